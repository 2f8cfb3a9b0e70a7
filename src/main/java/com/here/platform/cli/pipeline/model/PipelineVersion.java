/*
 * Models one pipeline version as a mutable bean that Jackson maps to and from JSON, with Swagger
 * annotations documenting each property for the API schema. Thirteen of the twenty-four properties
 * can be set by callers, each through a fluent method that returns this for chaining and through a
 * void setter; the other eleven, such as id, state, versionNumber and the timestamps, have only
 * getters here. The two map properties start differently: inputCatalogs begins as an empty
 * HashMap, while streamConfiguration begins null and is created on the first put. equals, hashCode
 * and toString each walk all twenty-four fields, and toString passes every value through
 * toIndentedString so nested models line up.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The Swagger description here only feeds generated API documentation; it has no effect on how
 * Jackson reads or writes the object.
 */
@ApiModel(
    description =
        "Model representing a configured PipelineVersion. This includes all the configuration "
            + "to run actual processing, in particular the PipelineTemplate to be used, "
            + "that contains the implementation and provides metadata to instantiate and run it, "
            + "and actual input and output catalog instances, identified via HRNs.")
@JsonPropertyOrder({
  // Jackson writes properties in the order listed here, so a new field must also be added to this
  // list, or it will be written after the listed ones; the entries are the JSON_PROPERTY
  // constants, so they cannot drift from the names used in the getters.
  PipelineVersion.JSON_PROPERTY_ID,
  PipelineVersion.JSON_PROPERTY_PIPELINE_ID,
  PipelineVersion.JSON_PROPERTY_NAME,
  PipelineVersion.JSON_PROPERTY_STATE,
  PipelineVersion.JSON_PROPERTY_PIPELINE_TEMPLATE_ID,
  PipelineVersion.JSON_PROPERTY_INPUT_CATALOGS,
  PipelineVersion.JSON_PROPERTY_OUTPUT_CATALOG_H_R_N,
  PipelineVersion.JSON_PROPERTY_SCHEDULER_CONFIGURATION,
  PipelineVersion.JSON_PROPERTY_NEXT_JOB_ATTEMPT,
  PipelineVersion.JSON_PROPERTY_VERSION_NUMBER,
  PipelineVersion.JSON_PROPERTY_CLUSTER_CONFIGURATION,
  PipelineVersion.JSON_PROPERTY_CUSTOM_RUNTIME_CONFIGURATION,
  PipelineVersion.JSON_PROPERTY_STREAM_CONFIGURATION,
  PipelineVersion.JSON_PROPERTY_RUN_AS_ID,
  PipelineVersion.JSON_PROPERTY_RUNTIME_ENVIRONMENT_PATCH,
  PipelineVersion.JSON_PROPERTY_BILLING_TAG,
  PipelineVersion.JSON_PROPERTY_LOGGING_URL,
  PipelineVersion.JSON_PROPERTY_PIPELINE_U_I_URL,
  PipelineVersion.JSON_PROPERTY_LATEST_OPERATION,
  PipelineVersion.JSON_PROPERTY_LATEST_JOB,
  PipelineVersion.JSON_PROPERTY_MULTI_REGION_ENABLED,
  PipelineVersion.JSON_PROPERTY_TARGET_REGION_ID,
  PipelineVersion.JSON_PROPERTY_CREATED,
  PipelineVersion.JSON_PROPERTY_UPDATED
})
@JsonTypeName("PipelineVersion")
public class PipelineVersion {

  // Each JSON_PROPERTY constant is the exact JSON key for its field and is shared by the
  // property-order list and the getter's @JsonProperty, so changing a value renames the key on the
  // wire in both places at once.
  public static final String JSON_PROPERTY_ID = "id";
  // Has a getter but no fluent method or setter in this class, so code here can read the id but
  // not assign it.
  private UUID id;

  public static final String JSON_PROPERTY_PIPELINE_ID = "pipelineId";
  private UUID pipelineId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  // Maps the lower-case state strings used in JSON to Java constants; only these four spellings
  // are accepted when reading.
  public enum StateEnum {
    READY("ready"),

    SCHEDULED("scheduled"),

    RUNNING("running"),

    PAUSED("paused");

    /**
     * Set once by the constructor from the literal in each constant declaration, so it is never
     * null for any of the four constants.
     */
    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    @com.fasterxml.jackson.annotation.JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the same lower-case string as getValue, so logging a state shows "paused" rather
      // than PAUSED.
      return String.valueOf(value);
    }

    @com.fasterxml.jackson.annotation.JsonCreator
    public static StateEnum fromValue(String value) {
      // Linear scan over the four constants with a case-sensitive equals: "ready" matches READY,
      // but "Ready" or "READY" matches nothing and falls through to the throw.
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Any unknown string, including a null argument, ends here; a null argument gives the
      // message "Unexpected value 'null'" because equals(null) is false for every constant. A
      // state added on the server side needs a new constant here, or reading it fails.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_STATE = "state";
  // Read-only in this class; it is null on a freshly constructed instance and only holds a value
  // when something such as Jackson fills it.
  private StateEnum state;

  public static final String JSON_PROPERTY_PIPELINE_TEMPLATE_ID = "pipelineTemplateId";
  private UUID pipelineTemplateId;

  public static final String JSON_PROPERTY_INPUT_CATALOGS = "inputCatalogs";
  // Starts as an empty map so putInputCatalogsItem works on a new instance without first calling
  // inputCatalogs or setInputCatalogs.
  private Map<String, String> inputCatalogs = new HashMap<>();

  public static final String JSON_PROPERTY_OUTPUT_CATALOG_H_R_N = "outputCatalogHRN";
  private String outputCatalogHRN;

  public static final String JSON_PROPERTY_SCHEDULER_CONFIGURATION = "schedulerConfiguration";
  private SchedulerConfiguration schedulerConfiguration;

  public static final String JSON_PROPERTY_NEXT_JOB_ATTEMPT = "nextJobAttempt";
  private OffsetDateTime nextJobAttempt;

  public static final String JSON_PROPERTY_VERSION_NUMBER = "versionNumber";
  // Boxed Integer rather than int, so an absent version number is null instead of being silently
  // read as 0.
  private Integer versionNumber;

  public static final String JSON_PROPERTY_CLUSTER_CONFIGURATION = "clusterConfiguration";
  private ClusterConfiguration clusterConfiguration;

  public static final String JSON_PROPERTY_CUSTOM_RUNTIME_CONFIGURATION =
      "customRuntimeConfiguration";
  // Kept as one opaque string; this class neither parses it into properties nor checks its length.
  private String customRuntimeConfiguration;

  public static final String JSON_PROPERTY_STREAM_CONFIGURATION = "streamConfiguration";
  // Starts null, unlike inputCatalogs, so a version that never received stream settings holds
  // null, not an empty map, and putStreamConfigurationItem has to create the map on first use.
  private Map<String, Object> streamConfiguration = null;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public static final String JSON_PROPERTY_RUNTIME_ENVIRONMENT_PATCH =
      "runtimeEnvironmentPatch";
  private String runtimeEnvironmentPatch;

  public static final String JSON_PROPERTY_BILLING_TAG = "billingTag";
  private String billingTag;

  public static final String JSON_PROPERTY_LOGGING_URL = "loggingUrl";
  private String loggingUrl;

  public static final String JSON_PROPERTY_PIPELINE_U_I_URL = "pipelineUIUrl";
  private String pipelineUIUrl;

  public static final String JSON_PROPERTY_LATEST_OPERATION = "latestOperation";
  private Operation latestOperation;

  public static final String JSON_PROPERTY_LATEST_JOB = "latestJob";
  private Job latestJob;

  public static final String JSON_PROPERTY_MULTI_REGION_ENABLED = "multiRegionEnabled";
  // Boxed Boolean, so three states are possible: true, false and null for not given; unboxing it
  // directly in a condition throws NullPointerException when it is null.
  private Boolean multiRegionEnabled;

  public static final String JSON_PROPERTY_TARGET_REGION_ID = "targetRegionId";
  private String targetRegionId;

  public static final String JSON_PROPERTY_CREATED = "created";
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_UPDATED = "updated";
  private OffsetDateTime updated;

  /**
   * System generated identifier (UUID) for this PipelineVersion.
   *
   * @return id
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      value = "System generated identifier (UUID) for this PipelineVersion.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getId() {
    // No setter exists for id, so only reflection-based filling such as Jackson's can give this a
    // value; a version built in code returns null here.
    return id;
  }

  /**
   * System generated identifier (UUID) for the parent Pipeline.
   *
   * @return pipelineId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      value = "System generated identifier (UUID) for the parent Pipeline.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getPipelineId() {
    return pipelineId;
  }

  // Fluent form of setName: assigns and returns this so calls chain, for example new
  // PipelineVersion().name("n").pipelineTemplateId(t).outputCatalogHRN(h).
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
      value = "Name of this PipelineVersion, provided by the user.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getName() {
    // The getter carries Include.ALWAYS, so name is written to JSON even when null, whatever
    // inclusion default the ObjectMapper has; the same holds for pipelineTemplateId, inputCatalogs
    // and outputCatalogHRN, the four properties marked required.
    return name;
  }

  public void setName(String name) {
    // Same effect as name(String) but returns nothing, giving the bean-style setter that Jackson
    // and other bean tools look for.
    this.name = name;
  }

  /**
   * Current state of the PipelineVersion.
   *
   * @return state
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "ready",
      value = "Current state of the PipelineVersion.")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StateEnum getState() {
    // Null until filled from JSON, since no setter or fluent method for state exists in this
    // class.
    return state;
  }

  public PipelineVersion pipelineTemplateId(UUID pipelineTemplateId) {
    // Stored as given; a null UUID is accepted and, because of Include.ALWAYS on the getter, is
    // then written as an explicit JSON null.
    this.pipelineTemplateId = pipelineTemplateId;
    return this;
  }

  /**
   * System generated identifier (UUID) for the Pipeline Template that specifies implementation and
   * relative metadata to run the Pipeline Version.
   *
   * @return pipelineTemplateId
   */
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      required = true,
      value =
          "System generated identifier (UUID) for the Pipeline Template that specifies implementation "
              + "and relative metadata to run the Pipeline Version.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_TEMPLATE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public UUID getPipelineTemplateId() {
    return pipelineTemplateId;
  }

  public void setPipelineTemplateId(UUID pipelineTemplateId) {
    // Void counterpart of pipelineTemplateId(UUID), with the same assignment and no checks.
    this.pipelineTemplateId = pipelineTemplateId;
  }

  public PipelineVersion inputCatalogs(Map<String, String> inputCatalogs) {
    // Keeps a reference to the caller's map rather than a copy, so later changes to that map show
    // up here and in equals and hashCode; passing null replaces the default empty map with null.
    this.inputCatalogs = inputCatalogs;
    return this;
  }

  public PipelineVersion putInputCatalogsItem(String key, String inputCatalogsItem) {
    // Adds to whatever map is currently held. A repeated key overwrites the earlier HRN; an
    // immutable map passed in earlier, such as one from Map.of, makes put throw
    // UnsupportedOperationException; a null map makes it throw NullPointerException.
    this.inputCatalogs.put(key, inputCatalogsItem);
    return this;
  }

  /**
   * Input catalogs for the PipelineVersion as key, HRN pairs. Each key is an alpha-numeric string
   * (_- are also allowed) identifying the catalog.
   *
   * @return inputCatalogs
   */
  @ApiModelProperty(
      required = true,
      value =
          "Input catalogs for the PipelineVersion as key, HRN pairs. Each key is an alpha-numeric "
              + "string (_- are also allowed) identifying the catalog.")
  @JsonProperty(JSON_PROPERTY_INPUT_CATALOGS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Map<String, String> getInputCatalogs() {
    // Returns the live map, not a copy, so a caller who adds or removes entries changes this
    // object directly.
    return inputCatalogs;
  }

  public void setInputCatalogs(Map<String, String> inputCatalogs) {
    // Same reference assignment as inputCatalogs(Map), used by bean-style callers such as Jackson.
    this.inputCatalogs = inputCatalogs;
  }

  public PipelineVersion outputCatalogHRN(String outputCatalogHRN) {
    // Fluent setter; the value is stored without any check of its HRN format.
    this.outputCatalogHRN = outputCatalogHRN;
    return this;
  }

  /**
   * Unique HERE Resource Name of the output catalog.
   *
   * @return outputCatalogHRN
   */
  @ApiModelProperty(
      example = "hrn:here:data:::my-output",
      required = true,
      value = "Unique HERE Resource Name of the output catalog.")
  @JsonProperty(JSON_PROPERTY_OUTPUT_CATALOG_H_R_N)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getOutputCatalogHRN() {
    return outputCatalogHRN;
  }

  public void setOutputCatalogHRN(String outputCatalogHRN) {
    // Void counterpart of outputCatalogHRN(String), doing the same assignment.
    this.outputCatalogHRN = outputCatalogHRN;
  }

  public PipelineVersion schedulerConfiguration(SchedulerConfiguration schedulerConfiguration) {
    // Stores the reference to the nested configuration object, so later changes to that object are
    // visible through this version.
    this.schedulerConfiguration = schedulerConfiguration;
    return this;
  }

  /**
   * Get schedulerConfiguration
   *
   * @return schedulerConfiguration
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SCHEDULER_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public SchedulerConfiguration getSchedulerConfiguration() {
    // Include.USE_DEFAULTS on this getter, unlike the four required properties, defers to the
    // mapper's inclusion setting, so whether a null here is written or omitted depends on how the
    // ObjectMapper is configured.
    return schedulerConfiguration;
  }

  public void setSchedulerConfiguration(SchedulerConfiguration schedulerConfiguration) {
    this.schedulerConfiguration = schedulerConfiguration;
  }

  /**
   * Time when this PipelineVersion is set to be triggered next, or empty if not applicable. This is
   * in ISO-8601 calendar system.
   *
   * @return nextJobAttempt
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "Time when this PipelineVersion is set to be triggered next, or empty if not applicable. "
              + "This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_NEXT_JOB_ATTEMPT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getNextJobAttempt() {
    // Read-only here; null unless filled when reading JSON.
    return nextJobAttempt;
  }

  /**
   * The version number of this PipelineVersion for a given Pipeline. Starts with 1, incrementing
   * for each new PipelineVersion associated with a given Pipeline.
   *
   * @return versionNumber
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "2",
      value =
          "The version number of this PipelineVersion for a given Pipeline.  Starts with 1, "
              + "incrementing for each new PipelineVersion associated with a given Pipeline.")
  @JsonProperty(JSON_PROPERTY_VERSION_NUMBER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getVersionNumber() {
    // Null on an instance built in code; only a value read from JSON carries a number.
    return versionNumber;
  }

  public PipelineVersion clusterConfiguration(ClusterConfiguration clusterConfiguration) {
    // Fluent setter storing the nested configuration by reference.
    this.clusterConfiguration = clusterConfiguration;
    return this;
  }

  /**
   * Get clusterConfiguration
   *
   * @return clusterConfiguration
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLUSTER_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ClusterConfiguration getClusterConfiguration() {
    return clusterConfiguration;
  }

  public void setClusterConfiguration(ClusterConfiguration clusterConfiguration) {
    // Void counterpart of clusterConfiguration(ClusterConfiguration).
    this.clusterConfiguration = clusterConfiguration;
  }

  public PipelineVersion customRuntimeConfiguration(String customRuntimeConfiguration) {
    // Fluent setter; the string is kept verbatim with no parsing or size check in this class.
    this.customRuntimeConfiguration = customRuntimeConfiguration;
    return this;
  }

  /**
   * The custom runtime configuration for this Pipeline Version. Runtime configuration settings
   * supplied here will be added to any default runtime configuration settings from the parent
   * Pipeline Template. Any runtime configuration settings here will over-ride any defaults from the
   * parent Pipeline Template which are using the same key. The configuration settings are combined
   * and applied dynamically whenever this Pipeline Version is run. The combined configuration
   * values are made available in a resource file named `application.properties` on the runtime
   * classpath. When a particular Pipeline Version is retrieved, only the runtime configuration
   * settings that were stored directly as part of the PipelineVersion will be returned; any runtime
   * configuration settings from the parent Pipeline Template are visible only in the Template. For
   * more information, see the \"Configuration File Reference\" section of the developer
   * documentation.  The maximum property 'name' size is 2048 characters, the maximum property
   * 'value' size is 8192 characters, and the maximum total size of this customRuntimeConfiguration
   * string is 10243 characters.
   *
   * @return customRuntimeConfiguration
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "processing.type=live overwrite=enabled skipDuplicates=disabled ",
      value =
          "The custom runtime configuration for this Pipeline Version. Runtime configuration "
              + "settings supplied here will be added to any default runtime configuration settings "
              + "from the parent Pipeline Template. Any runtime configuration settings here will "
              + "over-ride any defaults from the parent Pipeline Template which are using the same "
              + "key. The configuration settings are combined and applied dynamically whenever this "
              + "Pipeline Version is run.   The combined configuration values are made available in "
              + "a resource file named `application.properties` on the runtime classpath. When a "
              + "particular Pipeline Version is retrieved, only the runtime configuration settings "
              + "that were stored directly as part of the PipelineVersion will be returned; any "
              + "runtime configuration settings from the parent Pipeline Template are visible only "
              + "in the Template. For more information, see the \"Configuration File Reference\" "
              + "section of the developer documentation.  The maximum property 'name' size is 2048 "
              + "characters, the maximum property 'value' size is 8192 characters, and the maximum "
              + "total size of this customRuntimeConfiguration string is 10243 characters.")
  @JsonProperty(JSON_PROPERTY_CUSTOM_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getCustomRuntimeConfiguration() {
    // Returns exactly what was stored or read, so only the settings kept on this version appear
    // here, as the property description states.
    return customRuntimeConfiguration;
  }

  public void setCustomRuntimeConfiguration(String customRuntimeConfiguration) {
    // Void counterpart of customRuntimeConfiguration(String).
    this.customRuntimeConfiguration = customRuntimeConfiguration;
  }

  public PipelineVersion streamConfiguration(Map<String, Object> streamConfiguration) {
    // Replaces the whole map by reference; passing null puts the property back to its initial
    // unset state.
    this.streamConfiguration = streamConfiguration;
    return this;
  }

  public PipelineVersion putStreamConfigurationItem(String key, Object streamConfigurationItem) {
    // Creates the map lazily, because the field starts null; without this check the first put on a
    // new instance would throw NullPointerException.
    if (this.streamConfiguration == null) {
      this.streamConfiguration = new HashMap<>();
    }
    // Values are untyped Objects, so numbers, strings or nested maps can be stored; a repeated key
    // overwrites the earlier value.
    this.streamConfiguration.put(key, streamConfigurationItem);
    return this;
  }

  /**
   * Allows overriding of the Flink Configuration. The properties that are allowed are limited.
   *
   * @return streamConfiguration
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "{\"taskmanager.numberOfTaskSlots\":2}",
      value =
          "Allows overriding of the Flink Configuration. The properties that are allowed are limited.")
  @JsonProperty(JSON_PROPERTY_STREAM_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, Object> getStreamConfiguration() {
    // May return null when nothing was set or put, so callers must check before iterating.
    return streamConfiguration;
  }

  public void setStreamConfiguration(Map<String, Object> streamConfiguration) {
    // Void counterpart of streamConfiguration(Map), with the same reference assignment.
    this.streamConfiguration = streamConfiguration;
  }

  public PipelineVersion runAsId(String runAsId) {
    // Fluent setter; the string is stored as given with no format check.
    this.runAsId = runAsId;
    return this;
  }

  /**
   * RunAsId Id to run the pipeline
   *
   * @return runAsId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here-dev:account::HERE:app/test-runas-id",
      value = "RunAsId Id to run the pipeline")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRunAsId() {
    return runAsId;
  }

  public void setRunAsId(String runAsId) {
    // Void counterpart of runAsId(String).
    this.runAsId = runAsId;
  }

  /**
   * This field describes the internal runtime environment in format x.y.z
   *
   * @return runtimeEnvironmentPatch
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "batch-3.0.0",
      value = "This field describes the internal runtime environment in format x.y.z")
  @JsonProperty(JSON_PROPERTY_RUNTIME_ENVIRONMENT_PATCH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRuntimeEnvironmentPatch() {
    // Read-only here; null unless filled from JSON.
    return runtimeEnvironmentPatch;
  }

  public PipelineVersion billingTag(String billingTag) {
    // Fluent setter; this class does not enforce any requirement for a billing tag, so null is
    // accepted.
    this.billingTag = billingTag;
    return this;
  }

  /**
   * Billing tag for this Pipeline Version. Might be required for a realm.
   *
   * @return billingTag
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "dataProcessing",
      value = "Billing tag for this Pipeline Version. Might be required for a realm.")
  @JsonProperty(JSON_PROPERTY_BILLING_TAG)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getBillingTag() {
    return billingTag;
  }

  public void setBillingTag(String billingTag) {
    // Void counterpart of billingTag(String).
    this.billingTag = billingTag;
  }

  /**
   * URL pointing to the logs of the running PipelineVersion.
   *
   * @return loggingUrl
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example =
          "https://logs.example/en-US/app/olp-realm/search?q=search+index%3Dolp-realm+source%3D%22*%2Fapplication_1122334455667_8899%2F*%22+",
      value = "URL pointing to the logs of the running PipelineVersion.")
  @JsonProperty(JSON_PROPERTY_LOGGING_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLoggingUrl() {
    // Read-only string; it is kept as text and not parsed into a URL object, so no URL validation
    // happens here.
    return loggingUrl;
  }

  /**
   * URL pointing to pipeline UI endpoint of running PipelineVersion.
   *
   * @return pipelineUIUrl
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example =
          "https://ui.example/jobs/bd03d684-3371-40ba-81f8-3ffbede12506/sparkui",
      value = "URL pointing to pipeline UI endpoint of running PipelineVersion.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_U_I_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPipelineUIUrl() {
    // Read-only like loggingUrl and kept as plain text.
    return pipelineUIUrl;
  }

  public PipelineVersion latestOperation(Operation latestOperation) {
    // Fluent setter storing the nested operation by reference.
    this.latestOperation = latestOperation;
    return this;
  }

  /**
   * Get latestOperation
   *
   * @return latestOperation
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LATEST_OPERATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Operation getLatestOperation() {
    return latestOperation;
  }

  public void setLatestOperation(Operation latestOperation) {
    // Void counterpart of latestOperation(Operation).
    this.latestOperation = latestOperation;
  }

  public PipelineVersion latestJob(Job latestJob) {
    // Fluent setter storing the nested job by reference.
    this.latestJob = latestJob;
    return this;
  }

  /**
   * Get latestJob
   *
   * @return latestJob
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LATEST_JOB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Job getLatestJob() {
    return latestJob;
  }

  public void setLatestJob(Job latestJob) {
    // Void counterpart of latestJob(Job).
    this.latestJob = latestJob;
  }

  public PipelineVersion multiRegionEnabled(Boolean multiRegionEnabled) {
    // Fluent setter; passing null leaves the flag unset rather than false.
    this.multiRegionEnabled = multiRegionEnabled;
    return this;
  }

  /**
   * This field determines whether the Multi-Region Failover feature is enabled for this Pipeline
   * Version.
   *
   * @return multiRegionEnabled
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "true",
      value =
          "This field determines whether the Multi-Region Failover feature is enabled for "
              + "this Pipeline Version.")
  @JsonProperty(JSON_PROPERTY_MULTI_REGION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getMultiRegionEnabled() {
    return multiRegionEnabled;
  }

  public void setMultiRegionEnabled(Boolean multiRegionEnabled) {
    // Void counterpart of multiRegionEnabled(Boolean).
    this.multiRegionEnabled = multiRegionEnabled;
  }

  /**
   * This field describes the region where this Pipeline Version would run, if started at this point
   * of time. Its value is either the primary or secondary region, depending on which is considered
   * active for this pipeline version.
   *
   * @return targetRegionId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "eu-ireland",
      value =
          "This field describes the region where this Pipeline Version would run, if started at this "
              + "point of time. Its value is either the primary or secondary region, "
              + "depending on which is considered active for this pipeline version.")
  @JsonProperty(JSON_PROPERTY_TARGET_REGION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTargetRegionId() {
    // Read-only here; null unless filled from JSON.
    return targetRegionId;
  }

  /**
   * Time when this PipelineVersion was created. This is in ISO-8601 calendar system.
   *
   * @return created
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "2007-12-03T10:15:30+01:00",
      value =
          "Time when this PipelineVersion was created. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getCreated() {
    // Read-only here, like updated; both stay null on instances built in code.
    return created;
  }

  /**
   * Time when this PipelineVersion was last updated. This is in ISO-8601 calendar system.
   *
   * @return updated
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "2007-12-03T10:15:30+01:00",
      value =
          "Time when this PipelineVersion was last updated. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_UPDATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getUpdated() {
    return updated;
  }

  // Value equality over all twenty-four fields, including the server-filled ones, so two versions
  // with the same settings but different ids or timestamps are not equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of any subclass is never
    // equal to a plain PipelineVersion, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineVersion pipelineVersion = (PipelineVersion) o;
    // Objects.equals treats two nulls as equal but null and an empty map as different, so a
    // version whose streamConfiguration was never set is not equal to one given an empty map.
    return Objects.equals(this.id, pipelineVersion.id)
        && Objects.equals(this.pipelineId, pipelineVersion.pipelineId)
        && Objects.equals(this.name, pipelineVersion.name)
        && Objects.equals(this.state, pipelineVersion.state)
        && Objects.equals(this.pipelineTemplateId, pipelineVersion.pipelineTemplateId)
        && Objects.equals(this.inputCatalogs, pipelineVersion.inputCatalogs)
        && Objects.equals(this.outputCatalogHRN, pipelineVersion.outputCatalogHRN)
        && Objects.equals(this.schedulerConfiguration, pipelineVersion.schedulerConfiguration)
        && Objects.equals(this.nextJobAttempt, pipelineVersion.nextJobAttempt)
        && Objects.equals(this.versionNumber, pipelineVersion.versionNumber)
        && Objects.equals(this.clusterConfiguration, pipelineVersion.clusterConfiguration)
        && Objects.equals(
            this.customRuntimeConfiguration, pipelineVersion.customRuntimeConfiguration)
        && Objects.equals(this.streamConfiguration, pipelineVersion.streamConfiguration)
        && Objects.equals(this.runAsId, pipelineVersion.runAsId)
        && Objects.equals(
            this.runtimeEnvironmentPatch, pipelineVersion.runtimeEnvironmentPatch)
        && Objects.equals(this.billingTag, pipelineVersion.billingTag)
        && Objects.equals(this.loggingUrl, pipelineVersion.loggingUrl)
        && Objects.equals(this.pipelineUIUrl, pipelineVersion.pipelineUIUrl)
        && Objects.equals(this.latestOperation, pipelineVersion.latestOperation)
        && Objects.equals(this.latestJob, pipelineVersion.latestJob)
        && Objects.equals(this.multiRegionEnabled, pipelineVersion.multiRegionEnabled)
        && Objects.equals(this.targetRegionId, pipelineVersion.targetRegionId)
        && Objects.equals(this.created, pipelineVersion.created)
        && Objects.equals(this.updated, pipelineVersion.updated);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty-four fields equals compares, so equal objects get equal hashes; since
    // the fields are mutable, changing a version while it is a HashMap key or HashSet member makes
    // later lookups miss it.
    return Objects.hash(
        id,
        pipelineId,
        name,
        state,
        pipelineTemplateId,
        inputCatalogs,
        outputCatalogHRN,
        schedulerConfiguration,
        nextJobAttempt,
        versionNumber,
        clusterConfiguration,
        customRuntimeConfiguration,
        streamConfiguration,
        runAsId,
        runtimeEnvironmentPatch,
        billingTag,
        loggingUrl,
        pipelineUIUrl,
        latestOperation,
        latestJob,
        multiRegionEnabled,
        targetRegionId,
        created,
        updated);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field, indented four spaces, in the
    // same order as the JSON property list.
    StringBuilder sb = new StringBuilder();
    sb.append("class PipelineVersion {\n");
    // Every value goes through toIndentedString, so nulls print as "null" and nested objects keep
    // their own lines indented under this field.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    pipelineId: ").append(toIndentedString(pipelineId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    pipelineTemplateId: ")
        .append(toIndentedString(pipelineTemplateId))
        .append("\n");
    sb.append("    inputCatalogs: ").append(toIndentedString(inputCatalogs)).append("\n");
    sb.append("    outputCatalogHRN: ").append(toIndentedString(outputCatalogHRN)).append("\n");
    sb.append("    schedulerConfiguration: ")
        .append(toIndentedString(schedulerConfiguration))
        .append("\n");
    sb.append("    nextJobAttempt: ").append(toIndentedString(nextJobAttempt)).append("\n");
    sb.append("    versionNumber: ").append(toIndentedString(versionNumber)).append("\n");
    sb.append("    clusterConfiguration: ")
        .append(toIndentedString(clusterConfiguration))
        .append("\n");
    sb.append("    customRuntimeConfiguration: ")
        .append(toIndentedString(customRuntimeConfiguration))
        .append("\n");
    sb.append("    streamConfiguration: ")
        .append(toIndentedString(streamConfiguration))
        .append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
    sb.append("    runtimeEnvironmentPatch: ")
        .append(toIndentedString(runtimeEnvironmentPatch))
        .append("\n");
    sb.append("    billingTag: ").append(toIndentedString(billingTag)).append("\n");
    sb.append("    loggingUrl: ").append(toIndentedString(loggingUrl)).append("\n");
    sb.append("    pipelineUIUrl: ").append(toIndentedString(pipelineUIUrl)).append("\n");
    sb.append("    latestOperation: ").append(toIndentedString(latestOperation)).append("\n");
    sb.append("    latestJob: ").append(toIndentedString(latestJob)).append("\n");
    sb.append("    multiRegionEnabled: ")
        .append(toIndentedString(multiRegionEnabled))
        .append("\n");
    sb.append("    targetRegionId: ").append(toIndentedString(targetRegionId)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    updated: ").append(toIndentedString(updated)).append("\n");
    // The closing brace sits at column zero, so when this text is itself nested through
    // toIndentedString it shifts right by four spaces along with the other lines.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the literal text "null" instead of calling toString on a null reference, which would
    // throw.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break, so nested text lines up under its field: "class Job
    // {\n    id: 1\n}" becomes "class Job {\n        id: 1\n    }". The first line gets no extra
    // indent because it follows the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
