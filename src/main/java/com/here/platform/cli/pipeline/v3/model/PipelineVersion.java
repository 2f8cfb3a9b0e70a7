package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Represents the configuration of a specific version of the Pipeline. This includes everything
 * required for scheduling and processing. Specifically all the configuration to run actual
 * processing, like - the PipelineTemplateVersion to be used, which contains the implementation and
 * metadata - bindings of input and output catalog ids to catalog HRNs. - cluster configuration -
 * scheduling configuration - logging configuration
 */
@ApiModel(
  description =
      "Represents the configuration of a specific version of the Pipeline. "
          + "This includes everything required for scheduling and processing. "
          + "Specifically all the configuration to run actual processing, like "
          + "  - the PipelineTemplateVersion to be used, which contains the implementation and metadata "
          + "  - bindings of input and output catalog ids to catalog HRNs. "
          + "  - cluster configuration "
          + "  - scheduling configuration "
          + "  - logging configuration"
)
@JsonPropertyOrder(
  value = {
    PipelineVersion.JSON_PROPERTY_BILLING_TAG,
    PipelineVersion.JSON_PROPERTY_BINDINGS,
    PipelineVersion.JSON_PROPERTY_CLUSTER_CONFIGURATION,
    PipelineVersion.JSON_PROPERTY_CREATED,
    PipelineVersion.JSON_PROPERTY_RUNTIME_CONFIGURATION,
    PipelineVersion.JSON_PROPERTY_CUSTOM_RUNTIME_CONFIGURATION,
    PipelineVersion.JSON_PROPERTY_LATEST_JOB,
    PipelineVersion.JSON_PROPERTY_LATEST_OPERATION,
    PipelineVersion.JSON_PROPERTY_LOGGING_CONFIGURATION,
    PipelineVersion.JSON_PROPERTY_LOGGING_URL,
    PipelineVersion.JSON_PROPERTY_MULTI_REGION_ENABLED,
    PipelineVersion.JSON_PROPERTY_NAME,
    PipelineVersion.JSON_PROPERTY_NEXT_JOB_ATTEMPT,
    PipelineVersion.JSON_PROPERTY_PIPELINE_HRN,
    PipelineVersion.JSON_PROPERTY_PIPELINE_U_I_URL,
    PipelineVersion.JSON_PROPERTY_RUN_AS_ID,
    PipelineVersion.JSON_PROPERTY_SCHEDULER_CONFIGURATION,
    PipelineVersion.JSON_PROPERTY_STATE,
    PipelineVersion.JSON_PROPERTY_STREAM_CONFIGURATION,
    PipelineVersion.JSON_PROPERTY_TARGET_REGION_ID,
    PipelineVersion.JSON_PROPERTY_TEMPLATE_HRN,
    PipelineVersion.JSON_PROPERTY_TEMPLATE_VERSION_ID,
    PipelineVersion.JSON_PROPERTY_MODIFIED,
    PipelineVersion.JSON_PROPERTY_VERSION_ID
  }
)
@JsonTypeName("PipelineVersion")
public class PipelineVersion {
  // Jackson data model for one version of a pipeline. Each JSON_PROPERTY_* constant is the wire
  // name shared by the JsonPropertyOrder list and the getter's JsonProperty, so renaming a
  // constant's value changes the JSON key. A new property needs a constant, a field, an entry in
  // that order list, and matching lines in equals, hashCode and toString, or those places drift
  // apart.
  public static final String JSON_PROPERTY_BILLING_TAG = "billingTag";

  private String billingTag;

  // bindings, name, templateHrn and templateVersionId are the only properties whose getters use
  // JsonInclude ALWAYS, matching their required flag. They are written even when null, as an
  // explicit JSON null. Every other getter uses USE_DEFAULTS, so whether a null there is left out
  // depends on the mapper's or class-level inclusion setting, not on this class.
  public static final String JSON_PROPERTY_BINDINGS = "bindings";

  private Bindings bindings;

  public static final String JSON_PROPERTY_CLUSTER_CONFIGURATION = "clusterConfiguration";

  private ClusterConfiguration clusterConfiguration;

  public static final String JSON_PROPERTY_CREATED = "created";

  // created has only a getter. No setter or fluent method exists, so Java code outside this class
  // can read it but never assign it. The same holds for latestJob, latestOperation, loggingUrl,
  // nextJobAttempt, pipelineHrn, pipelineUIUrl, state, targetRegionId, modified and versionId.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION = "runtimeConfiguration";

  private RuntimeConfiguration runtimeConfiguration;

  public static final String JSON_PROPERTY_CUSTOM_RUNTIME_CONFIGURATION = "customRuntimeConfiguration";

  private String customRuntimeConfiguration;

  public static final String JSON_PROPERTY_LATEST_JOB = "latestJob";

  private Job latestJob = null;

  public static final String JSON_PROPERTY_LATEST_OPERATION = "latestOperation";

  private PipelineOperation latestOperation = null;

  public static final String JSON_PROPERTY_LOGGING_CONFIGURATION = "loggingConfiguration";

  private LoggingConfiguration loggingConfiguration;

  public static final String JSON_PROPERTY_LOGGING_URL = "loggingUrl";

  private String loggingUrl;

  public static final String JSON_PROPERTY_MULTI_REGION_ENABLED = "multiRegionEnabled";

  // A Boolean rather than a boolean, so it has three states: true, false and unset (null). Callers
  // that unbox the getter's result directly get a NullPointerException when it is unset.
  private Boolean multiRegionEnabled;

  public static final String JSON_PROPERTY_NAME = "name";

  private String name;

  public static final String JSON_PROPERTY_NEXT_JOB_ATTEMPT = "nextJobAttempt";

  private OffsetDateTime nextJobAttempt;

  public static final String JSON_PROPERTY_PIPELINE_HRN = "pipelineHrn";

  private String pipelineHrn;

  public static final String JSON_PROPERTY_PIPELINE_U_I_URL = "pipelineUIUrl";

  private String pipelineUIUrl;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";

  private String runAsId;

  public static final String JSON_PROPERTY_SCHEDULER_CONFIGURATION = "schedulerConfiguration";

  private SchedulerConfiguration schedulerConfiguration;

  public static final String JSON_PROPERTY_STATE = "state";

  private StateEnum state;

  /** System Generated: Current state of the PipelineVersion. */
  public enum StateEnum {
    /**
     * Each constant carries a lowercase wire string, and JSON uses that string, not the constant
     * name, in both directions. A state string with no constant here makes parsing fail, so any
     * new state must be added as a constant.
     */
    READY("ready"),
    SCHEDULED("scheduled"),
    RUNNING("running"),
    PAUSED("paused"),
    ;

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write the lowercase string, so RUNNING becomes "running". That is the only
     * form fromValue accepts back.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string rather than the constant name, so RUNNING prints as "running"
      // while name() still gives "RUNNING". Every constant sets value, so the null branch of
      // String.valueOf is never reached by the constants shown.
      return String.valueOf(value);
    }

    /**
     * Jackson uses this as the creator when it reads the state property. Matching is exact and
     * case-sensitive: "running" maps to RUNNING, but "RUNNING" or " running" does not.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any string without a match. A direct call with null also ends here, because no
      // value equals null, and the message then reads Unexpected value 'null'.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_STREAM_CONFIGURATION = "streamConfiguration";

  private Map<String, Object> streamConfiguration = null;

  public static final String JSON_PROPERTY_TARGET_REGION_ID = "targetRegionId";

  private String targetRegionId;

  public static final String JSON_PROPERTY_TEMPLATE_HRN = "templateHrn";

  private String templateHrn;

  public static final String JSON_PROPERTY_TEMPLATE_VERSION_ID = "templateVersionId";

  private String templateVersionId;

  public static final String JSON_PROPERTY_MODIFIED = "modified";

  private OffsetDateTime modified;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";

  private String versionId;

  // This and the other fluent methods assign the field and return the same instance for chaining.
  // No copy is made, so a chain changes the object it starts from.
  public PipelineVersion billingTag(String billingTag) {

    this.billingTag = billingTag;
    return this;
  }

  /**
   * Billing tag for this PipelineVersion. Might be required for a realm.
   *
   * @return billingTag
   */
  @Nullable
  @ApiModelProperty(
    example = "dataProcessing",
    value = "Billing tag for this PipelineVersion. Might be required for a realm."
  )
  @JsonProperty(JSON_PROPERTY_BILLING_TAG)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getBillingTag() {
    return billingTag;
  }

  public void setBillingTag(String billingTag) {
    this.billingTag = billingTag;
  }

  public PipelineVersion bindings(Bindings bindings) {

    this.bindings = bindings;
    return this;
  }

  /**
   * Get bindings
   *
   * @return bindings
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_BINDINGS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Bindings getBindings() {
    return bindings;
  }

  public void setBindings(Bindings bindings) {
    this.bindings = bindings;
  }

  public PipelineVersion clusterConfiguration(ClusterConfiguration clusterConfiguration) {

    this.clusterConfiguration = clusterConfiguration;
    return this;
  }

  /**
   * Get clusterConfiguration
   *
   * @return clusterConfiguration
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLUSTER_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ClusterConfiguration getClusterConfiguration() {
    return clusterConfiguration;
  }

  public void setClusterConfiguration(ClusterConfiguration clusterConfiguration) {
    this.clusterConfiguration = clusterConfiguration;
  }

  /**
   * System generated: Time when this PipelineVersion was created. This is in ISO-8601 calendar
   * system.
   *
   * @return created
   */
  @Nullable
  @ApiModelProperty(
    example = "2007-12-03T10:15:30+01:00",
    value =
        "System generated: Time when this PipelineVersion was created. This is in ISO-8601 calendar system."
  )
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getCreated() {
    return created;
  }

  public PipelineVersion runtimeConfiguration(RuntimeConfiguration runtimeConfiguration) {

    this.runtimeConfiguration = runtimeConfiguration;
    return this;
  }

  /**
   * Get runtimeConfiguration
   *
   * @return runtimeConfiguration
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RuntimeConfiguration getRuntimeConfiguration() {
    return runtimeConfiguration;
  }

  public void setRuntimeConfiguration(RuntimeConfiguration runtimeConfiguration) {
    this.runtimeConfiguration = runtimeConfiguration;
  }

  // The size limits, the 2048-character name limit and the ban on combining this with
  // runtimeConfiguration are only described in the getter's documentation. None of them is checked
  // in this class: this method and the setter store whatever string they receive, including null.
  public PipelineVersion customRuntimeConfiguration(String customRuntimeConfiguration) {

    this.customRuntimeConfiguration = customRuntimeConfiguration;
    return this;
  }

  /**
   * The custom runtime configuration for this PipelineVersion. Runtime configuration properties supplied here
   * will be added to the defaultRuntimeConfiguration settings from the associated PipelineTemplateVersion.
   * Custom runtime configuration settings using the same key will over-ride the value from the defaultRuntimeConfiguration settings in the associated PipelineTemplateVersion.
   * The configuration settings are combined and applied dynamically whenever this PipelineVersion is run.
   * The combined configuration values are made available in a resource file named `application.properties` on the runtime classpath.
   * When a particular PipelineVersion is retrieved, only the runtime configuration settings that were stored directly as part of the PipelineVersion will be returned;
   * any runtime configuration settings from the associated PipelineTemplate are visible only in the PipelineTemplate.
   * For more information, see the "Configuration File Reference" section of the developer
   * documentation.
   * The maximum total size of this customRuntimeConfiguration string is 100k.
   * The maximum property 'name' size is 2048 characters.
   * There is no maximum size for the property 'value', other than that the total configuration text should fit with in the 100k characters of this field.
   * Key-value pairs are expected to be separated by new lines.
   * A new line must be escaped when used in the JSON request body as a double backslash and the letter `n`.
   * It is not allowed to provide customRuntimeConfiguration together with runtimeConfiguration.
   *
   * @return customRuntimeConfiguration
   */
  @Nullable
  @ApiModelProperty(
    example = "processing.type=live\\noverwrite=enabled\\nskipDuplicates=disabled\\n",
    value =
        "The custom runtime configuration for this PipelineVersion. Runtime configuration properties supplied here"
            + " will be added to the defaultRuntimeConfiguration settings from the associated PipelineTemplateVersion."
            + " Custom runtime configuration settings using the same key will over-ride the value from the defaultRuntimeConfiguration settings in the associated PipelineTemplateVersion."
            + " The configuration settings are combined and applied dynamically whenever this PipelineVersion is run."
            + " The combined configuration values are made available in a resource file named `application.properties` on the runtime classpath."
            + " When a particular PipelineVersion is retrieved, only the runtime configuration settings that were stored directly as part of the PipelineVersion will be returned;"
            + " any runtime configuration settings from the associated PipelineTemplate are visible only in the PipelineTemplate."
            + " For more information, see the \"Configuration File Reference\" section of the developer"
            + " documentation."
            + "    The maximum total size of this customRuntimeConfiguration string is 100k."
            + " The maximum property 'name' size is 2048 characters."
            + " There is no maximum size for the property 'value', other than that the total configuration text should fit with in the 100k characters of this field."
            + "    Key-value pairs are expected to be separated by new lines."
            + " A new line must be escaped when used in the JSON request body as a double backslash (`\\`) and the letter `n`."
            + "    It is not allowed to provide customRuntimeConfiguration together with runtimeConfiguration."
  )
  @JsonProperty(JSON_PROPERTY_CUSTOM_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getCustomRuntimeConfiguration() {
    return customRuntimeConfiguration;
  }

  public void setCustomRuntimeConfiguration(String customRuntimeConfiguration) {
    this.customRuntimeConfiguration = customRuntimeConfiguration;
  }

  /**
   * Get latestJob
   *
   * @return latestJob
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LATEST_JOB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Job getLatestJob() {
    return latestJob;
  }

  /**
   * Get latestOperation
   *
   * @return latestOperation
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LATEST_OPERATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public PipelineOperation getLatestOperation() {
    return latestOperation;
  }

  public PipelineVersion loggingConfiguration(LoggingConfiguration loggingConfiguration) {

    this.loggingConfiguration = loggingConfiguration;
    return this;
  }

  /**
   * Get loggingConfiguration
   *
   * @return loggingConfiguration
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LOGGING_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public LoggingConfiguration getLoggingConfiguration() {
    return loggingConfiguration;
  }

  public void setLoggingConfiguration(LoggingConfiguration loggingConfiguration) {
    this.loggingConfiguration = loggingConfiguration;
  }

  /**
   * System generated: URL pointing to the logs of the running PipelineVersion.
   *
   * @return loggingUrl
   */
  @Nullable
  @ApiModelProperty(
    example =
        "https://logs.example/en-US/app/olp-realm/search?q=search+index%3Dolp-realm+source%3D%22*%2Fapplication_1122334455667_8899%2F*%22+",
    value = "System generated: URL pointing to the logs of the running PipelineVersion."
  )
  @JsonProperty(JSON_PROPERTY_LOGGING_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLoggingUrl() {
    return loggingUrl;
  }

  public PipelineVersion multiRegionEnabled(Boolean multiRegionEnabled) {

    this.multiRegionEnabled = multiRegionEnabled;
    return this;
  }

  /**
   * This field determines whether the Multi-Region Failover feature is enabled for this
   * PipelineVersion.
   *
   * @return multiRegionEnabled
   */
  @Nullable
  @ApiModelProperty(
    example = "true",
    value =
        "This field determines whether the Multi-Region Failover feature is enabled for this PipelineVersion."
  )
  @JsonProperty(JSON_PROPERTY_MULTI_REGION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getMultiRegionEnabled() {
    // May return null when the flag was never set or was absent from the JSON.
    return multiRegionEnabled;
  }

  public void setMultiRegionEnabled(Boolean multiRegionEnabled) {
    this.multiRegionEnabled = multiRegionEnabled;
  }

  public PipelineVersion name(String name) {

    this.name = name;
    return this;
  }

  /**
   * Name of this PipelineVersion, provided by the user.
   *
   * @return name
   */
  @ApiModelProperty(
    example = "Northern Europe Weather Analysis",
    required = true,
    value = "Name of this PipelineVersion, provided by the user."
  )
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * System generated: Time when this PipelineVersion is set to be triggered next, or empty if not
   * applicable. This is in ISO-8601 calendar system.
   *
   * @return nextJobAttempt
   */
  @Nullable
  @ApiModelProperty(
    value =
        "System generated: Time when this PipelineVersion is set to be triggered next, or empty if not applicable. This is in ISO-8601 calendar system."
  )
  @JsonProperty(JSON_PROPERTY_NEXT_JOB_ATTEMPT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getNextJobAttempt() {
    return nextJobAttempt;
  }

  /**
   * System generated: Unique HERE Resource Name of the parent pipeline.
   *
   * @return pipelineHrn
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:pipeline::olp-here:00112233-4455-6677-8899-aabbccddeeff",
    value = "System generated: Unique HERE Resource Name of the parent pipeline."
  )
  @JsonProperty(JSON_PROPERTY_PIPELINE_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPipelineHrn() {
    return pipelineHrn;
  }

  /**
   * System generated: URL pointing to pipeline UI endpoint of running PipelineVersion.
   *
   * @return pipelineUIUrl
   */
  @Nullable
  @ApiModelProperty(
    example = "https://jobs-ui.example/jobs/bd03d684-3371-40ba-81f8-3ffbede12506/ui",
    value = "System generated: URL pointing to pipeline UI endpoint of running PipelineVersion."
  )
  @JsonProperty(JSON_PROPERTY_PIPELINE_U_I_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPipelineUIUrl() {
    return pipelineUIUrl;
  }

  public PipelineVersion runAsId(String runAsId) {

    this.runAsId = runAsId;
    return this;
  }

  /**
   * RunAsId to run the pipeline
   *
   * @return runAsId
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:account::olp-here:app/test-runas-id",
    value = "RunAsId to run the pipeline"
  )
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRunAsId() {
    return runAsId;
  }

  public void setRunAsId(String runAsId) {
    this.runAsId = runAsId;
  }

  public PipelineVersion schedulerConfiguration(SchedulerConfiguration schedulerConfiguration) {

    this.schedulerConfiguration = schedulerConfiguration;
    return this;
  }

  /**
   * Get schedulerConfiguration
   *
   * @return schedulerConfiguration
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SCHEDULER_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public SchedulerConfiguration getSchedulerConfiguration() {
    return schedulerConfiguration;
  }

  public void setSchedulerConfiguration(SchedulerConfiguration schedulerConfiguration) {
    this.schedulerConfiguration = schedulerConfiguration;
  }

  /**
   * System Generated: Current state of the PipelineVersion.
   *
   * @return state
   */
  @Nullable
  @ApiModelProperty(
    example = "ready",
    value = "System Generated: Current state of the PipelineVersion."
  )
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StateEnum getState() {
    return state;
  }

  // Stores the given map itself, not a copy. Later changes through either reference are visible to
  // both, and putStreamConfigurationItem writes into the caller's map. Pass a mutable map if items
  // will be added afterwards, since put on an unmodifiable map throws.
  public PipelineVersion streamConfiguration(Map<String, Object> streamConfiguration) {

    this.streamConfiguration = streamConfiguration;
    return this;
  }

  public PipelineVersion putStreamConfigurationItem(String key, Object streamConfigurationItem) {
    // Creates the map lazily on the first insert. A version that never received stream settings
    // keeps null, so the getter returns null rather than an empty map. A repeated key replaces the
    // earlier value, and HashMap accepts null keys and values.
    if (this.streamConfiguration == null) {
      this.streamConfiguration = new HashMap<String, Object>();
    }
    this.streamConfiguration.put(key, streamConfigurationItem);
    return this;
  }

  /**
   * Allows overriding of the Flink Configuration. The properties that are allowed are limited.
   *
   * @return streamConfiguration
   */
  @Nullable
  @ApiModelProperty(
    example = "{\"taskmanager.numberOfTaskSlots\":2}",
    value =
        "Allows overriding of the Flink Configuration. The properties that are allowed are limited."
  )
  @JsonProperty(JSON_PROPERTY_STREAM_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, Object> getStreamConfiguration() {
    // Returns the internal map itself, so changes a caller makes to it change this object and its
    // equality and hash.
    return streamConfiguration;
  }

  public void setStreamConfiguration(Map<String, Object> streamConfiguration) {
    this.streamConfiguration = streamConfiguration;
  }

  /**
   * System generated: This field describes the region where this PipelineVersion would run, if
   * started at this point of time. Its value is either the primary or secondary region, depending
   * on which is considered active for this PipelineVersion.
   *
   * @return targetRegionId
   */
  @Nullable
  @ApiModelProperty(
    example = "eu-ireland",
    value =
        "System generated: This field describes the region where this PipelineVersion would run, if started at this point of time. Its value is either the primary or secondary region, depending on which is considered active for this PipelineVersion."
  )
  @JsonProperty(JSON_PROPERTY_TARGET_REGION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTargetRegionId() {
    return targetRegionId;
  }

  public PipelineVersion templateHrn(String templateHrn) {

    this.templateHrn = templateHrn;
    return this;
  }

  /**
   * Unique Here Resource Name (HRN) for the PipelineTemplate that specifies implementation and
   * relative metadata to run the Pipeline Version.
   *
   * @return templateHrn
   */
  @ApiModelProperty(
    example = "hrn:here:pipeline-template::olp-here:00000000-0000-0000-0000-000000000000",
    required = true,
    value =
        "Unique Here Resource Name (HRN) for the PipelineTemplate that specifies implementation and relative metadata to run the Pipeline Version."
  )
  @JsonProperty(JSON_PROPERTY_TEMPLATE_HRN)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getTemplateHrn() {
    return templateHrn;
  }

  public void setTemplateHrn(String templateHrn) {
    this.templateHrn = templateHrn;
  }

  public PipelineVersion templateVersionId(String templateVersionId) {

    this.templateVersionId = templateVersionId;
    return this;
  }

  /**
   * Id that identifies the version of the PipelineTemplate specified in \&quot;templateHrn\&quot;
   * that specifies implementation and relative metadata to run the PipelineVersion. The reserved id
   * \&quot;latest\&quot; can be used when creating a version. The system will then select the id of
   * the most recently created version of the PipelineTemplate at the time of creation. The selected
   * id will be returned in the response.
   *
   * @return templateVersionId
   */
  @ApiModelProperty(
    example = "12",
    required = true,
    value =
        "Id that identifies the version of the PipelineTemplate specified in \"templateHrn\" that specifies implementation and relative metadata to run the PipelineVersion. The reserved id \"latest\" can be used when creating a version. The system will then select the id of the most recently created version of the PipelineTemplate at the time of creation. The selected id will be returned in the response."
  )
  @JsonProperty(JSON_PROPERTY_TEMPLATE_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getTemplateVersionId() {
    return templateVersionId;
  }

  public void setTemplateVersionId(String templateVersionId) {
    this.templateVersionId = templateVersionId;
  }

  /**
   * System generated: Time when this PipelineVersion was last updated. This is in ISO-8601 calendar
   * system.
   *
   * @return modified
   */
  @Nullable
  @ApiModelProperty(
    example = "2007-12-03T10:15:30+01:00",
    value =
        "System generated: Time when this PipelineVersion was last updated. This is in ISO-8601 calendar system."
  )
  @JsonProperty(JSON_PROPERTY_MODIFIED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getModified() {
    return modified;
  }

  /**
   * System generated: The id uniquely identifying this version within its pipeline.  Effectively
   * this may be implemented as a sequential number starting at 1.
   *
   * @return versionId
   */
  @Nullable
  @ApiModelProperty(
    example = "2",
    value =
        "System generated: The id uniquely identifying this version within its pipeline.  Effectively this may be implemented as a sequential number starting at 1."
  )
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersionId() {
    return versionId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means a subclass instance never equals a PipelineVersion, even when every
    // field matches. This keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineVersion pipelineVersion = (PipelineVersion) o;
    // Compares all 24 properties, system-generated ones included. Two reads of the same version
    // therefore stop being equal as soon as modified, state, latestJob or nextJobAttempt differ.
    // Nested objects are compared through their own equals, and streamConfiguration by map
    // content.
    return Objects.equals(this.billingTag, pipelineVersion.billingTag) &&
        Objects.equals(this.bindings, pipelineVersion.bindings) &&
        Objects.equals(this.clusterConfiguration, pipelineVersion.clusterConfiguration) &&
        Objects.equals(this.created, pipelineVersion.created) &&
        Objects.equals(this.runtimeConfiguration, pipelineVersion.runtimeConfiguration) &&
        Objects.equals(this.customRuntimeConfiguration, pipelineVersion.customRuntimeConfiguration) &&
        Objects.equals(this.latestJob, pipelineVersion.latestJob) &&
        Objects.equals(this.latestOperation, pipelineVersion.latestOperation) &&
        Objects.equals(this.loggingConfiguration, pipelineVersion.loggingConfiguration) &&
        Objects.equals(this.loggingUrl, pipelineVersion.loggingUrl) &&
        Objects.equals(this.multiRegionEnabled, pipelineVersion.multiRegionEnabled) &&
        Objects.equals(this.name, pipelineVersion.name) &&
        Objects.equals(this.nextJobAttempt, pipelineVersion.nextJobAttempt) &&
        Objects.equals(this.pipelineHrn, pipelineVersion.pipelineHrn) &&
        Objects.equals(this.pipelineUIUrl, pipelineVersion.pipelineUIUrl) &&
        Objects.equals(this.runAsId, pipelineVersion.runAsId) &&
        Objects.equals(this.schedulerConfiguration, pipelineVersion.schedulerConfiguration) &&
        Objects.equals(this.state, pipelineVersion.state) &&
        Objects.equals(this.streamConfiguration, pipelineVersion.streamConfiguration) &&
        Objects.equals(this.targetRegionId, pipelineVersion.targetRegionId) &&
        Objects.equals(this.templateHrn, pipelineVersion.templateHrn) &&
        Objects.equals(this.templateVersionId, pipelineVersion.templateVersionId) &&
        Objects.equals(this.modified, pipelineVersion.modified) &&
        Objects.equals(this.versionId, pipelineVersion.versionId);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares. Keep both lists identical so that equal objects
    // get equal hashes. Every field is mutable, so changing one after the object was put into a
    // hash-based set, or used as a map key, leaves it filed under its old hash, where lookups no
    // longer find it.
    return Objects.hash(
        billingTag,
        bindings,
        clusterConfiguration,
        created,
        runtimeConfiguration,
        customRuntimeConfiguration,
        latestJob,
        latestOperation,
        loggingConfiguration,
        loggingUrl,
        multiRegionEnabled,
        name,
        nextJobAttempt,
        pipelineHrn,
        pipelineUIUrl,
        runAsId,
        schedulerConfiguration,
        state,
        streamConfiguration,
        targetRegionId,
        templateHrn,
        templateVersionId,
        modified,
        versionId
    );
  }

  @Override
  public String toString() {

    // Prints every field, one per line, under a "class PipelineVersion {" header, with null fields
    // shown as null. Nested values go through toIndentedString so their own multi-line output
    // stays inside this block.
    StringBuilder sb = new StringBuilder();
    sb.append("class PipelineVersion {\n");
    sb.append("    billingTag: ").append(toIndentedString(billingTag)).append("\n");
    sb.append("    bindings: ").append(toIndentedString(bindings)).append("\n");
    sb.append("    clusterConfiguration: ")
        .append(toIndentedString(clusterConfiguration))
        .append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    runtimeConfiguration: ")
        .append(toIndentedString(runtimeConfiguration))
        .append("\n");
    sb.append("    customRuntimeConfiguration: ")
        .append(toIndentedString(customRuntimeConfiguration))
        .append("\n");
    sb.append("    latestJob: ").append(toIndentedString(latestJob)).append("\n");
    sb.append("    latestOperation: ").append(toIndentedString(latestOperation)).append("\n");
    sb.append("    loggingConfiguration: ")
        .append(toIndentedString(loggingConfiguration))
        .append("\n");
    sb.append("    loggingUrl: ").append(toIndentedString(loggingUrl)).append("\n");
    sb.append("    multiRegionEnabled: ")
        .append(toIndentedString(multiRegionEnabled))
        .append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    nextJobAttempt: ").append(toIndentedString(nextJobAttempt)).append("\n");
    sb.append("    pipelineHrn: ").append(toIndentedString(pipelineHrn)).append("\n");
    sb.append("    pipelineUIUrl: ").append(toIndentedString(pipelineUIUrl)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
    sb.append("    schedulerConfiguration: ")
        .append(toIndentedString(schedulerConfiguration))
        .append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    streamConfiguration: ")
        .append(toIndentedString(streamConfiguration))
        .append("\n");
    sb.append("    targetRegionId: ").append(toIndentedString(targetRegionId)).append("\n");
    sb.append("    templateHrn: ").append(toIndentedString(templateHrn)).append("\n");
    sb.append("    templateVersionId: ").append(toIndentedString(templateVersionId)).append("\n");
    sb.append("    modified: ").append(toIndentedString(modified)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null value prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four more spaces, because the first line follows the
    // label on the same line. For example "class Bindings {\n    a: 1\n}" becomes "class Bindings
    // {\n        a: 1\n    }". Newlines inside string fields such as customRuntimeConfiguration
    // are indented the same way.
    return o.toString().replace("\n", "\n    ");
  }
}
