package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * A Pipeline Template is the top-level entity which holds the information to fully define and
 * independently reuse a data processing Pipeline, including its implementation, the schema for its
 * required input and output catalogs, and its default configuration.
 */
@ApiModel(
    description =
        "A PipelineTemplate is the top-level entity which holds the information to fully"
            + " define and independently reuse a data processing Pipeline, including its implementation, the"
            + " schema for its required input and output catalogs, and its default configuration.")
@JsonPropertyOrder({
  "id",
  "name",
  "state",
  "runtimeEnvironment",
  "packageId",
  "entryPointClassName",
  "groupId",
  "hrn",
  "defaultClusterConfiguration",
  "inputCatalogIds",
  "description",
  "defaultRuntimeConfiguration",
  "created",
  "updated",
  "realm"
})
@JsonTypeName("PipelineTemplate")
public class PipelineTemplate {
  public static final String JSON_PROPERTY_ID = "id";
  private UUID id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_STATE = "state";
  private StateEnum state;

  public static final String JSON_PROPERTY_RUNTIME_ENVIRONMENT = "runtimeEnvironment";
  private String runtimeEnvironment;

  public static final String JSON_PROPERTY_PACKAGE_ID = "packageId";
  private UUID packageId;

  public static final String JSON_PROPERTY_ENTRY_POINT_CLASS_NAME = "entryPointClassName";
  private String entryPointClassName;

  public static final String JSON_PROPERTY_GROUP_ID = "groupId";
  private String groupId;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_DEFAULT_CLUSTER_CONFIGURATION =
      "defaultClusterConfiguration";
  private ClusterConfiguration defaultClusterConfiguration;

  /** Current state of the Pipeline Template. */
  public enum StateEnum {
    /**
     * Each constant carries its wire string. Lookup in fromValue walks values() in declaration
     * order, which is fine for three entries.
     */
    CREATING("creating"),

    CREATED("created"),

    CREATION_FAILED("creation_failed");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    /**
     * The lowercase wire string, not the constant name, is what gets serialized, so
     * CREATION_FAILED is written as "creation_failed". Renaming a constant is harmless, but
     * changing a string breaks the JSON contract.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string rather than name(), so string concatenation and logs show
      // "created" and not "CREATED".
      return String.valueOf(value);
    }

    /**
     * Jackson calls this for every incoming "state" value. The match is exact and case-sensitive
     * on the lowercase wire string, so "CREATED" or any state this enum lacks throws
     * IllegalArgumentException and fails the whole PipelineTemplate read. A null value never
     * matches and throws as well.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_INPUT_CATALOG_IDS = "inputCatalogIds";
  // Starts as an empty list so addInputCatalogIdsItem works on a fresh instance and the field
  // serializes as [] rather than null.
  private List<String> inputCatalogIds = new ArrayList<>();

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION =
      "defaultRuntimeConfiguration";
  private String defaultRuntimeConfiguration;

  public static final String JSON_PROPERTY_CREATED = "created";
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_UPDATED = "updated";
  private OffsetDateTime updated;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  // The no-argument constructor lets Jackson instantiate the class before filling fields.
  public PipelineTemplate() {}

  /** System generated identifier (UUID) of the Pipeline Template. */
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      value = "System generated identifier (UUID) of the Pipeline Template.")
  @Nullable
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getId() {
    // There is no setter or fluent method for id, state, hrn, created, updated or realm. Jackson's
    // default mutator inference fills these private fields from the annotated getters during
    // deserialization, so in code they are only readable.
    return id;
  }

  // Fluent setters return this so calls chain. None of them validates, so a null or empty name is
  // accepted here and only the receiving service can reject it.
  public PipelineTemplate name(String name) {
    this.name = name;
    return this;
  }

  /** User provided name for the Pipeline Template. */
  @ApiModelProperty(
      example = "Road Sign Processing Template",
      required = true,
      value = "User provided name for the Pipeline Template.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getName() {
    // ALWAYS means a null name is still written as "name": null rather than dropped. The other
    // required fields behave the same way.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** Current state of the Pipeline Template. */
  @ApiModelProperty(example = "created", value = "Current state of the Pipeline Template.")
  @Nullable
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StateEnum getState() {
    // USE_DEFAULTS defers to the mapper's or class-level inclusion setting, so whether a null
    // state is omitted depends on how the ObjectMapper is configured.
    return state;
  }

  public PipelineTemplate runtimeEnvironment(String runtimeEnvironment) {
    this.runtimeEnvironment = runtimeEnvironment;
    return this;
  }

  /**
   * The runtime environment to run. For the list of supported runtime environments, see developer
   * documentation and the list of available runtimes for the customer returned by the GET
   * ./runtimeEnvironments endpoint.
   */
  @ApiModelProperty(
      example = "stream-x.y.z",
      value =
          "The runtime environment to run. For the list of supported runtime environments, see developer"
              + " documentation at "
              + "https://docs.example/documentation/pipeline/dev_guide/topics/creating-pipelines.html and"
              + " the list of available runtimes for the customer returned by the GET ./runtimeEnvironments"
              + " endpoint.")
  @Nullable
  @JsonProperty(JSON_PROPERTY_RUNTIME_ENVIRONMENT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRuntimeEnvironment() {
    return runtimeEnvironment;
  }

  public void setRuntimeEnvironment(String runtimeEnvironment) {
    this.runtimeEnvironment = runtimeEnvironment;
  }

  public PipelineTemplate packageId(UUID packageId) {
    this.packageId = packageId;
    return this;
  }

  /**
   * System generated identifier (UUID) for the Package containing the implementation of this
   * PipelineTemplate.
   */
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      required = true,
      value =
          "System generated identifier (UUID) for the Package containing the implementation of this"
              + " PipelineTemplate.")
  @JsonProperty(JSON_PROPERTY_PACKAGE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public UUID getPackageId() {
    return packageId;
  }

  public void setPackageId(UUID packageId) {
    this.packageId = packageId;
  }

  public PipelineTemplate entryPointClassName(String entryPointClassName) {
    this.entryPointClassName = entryPointClassName;
    return this;
  }

  /** The fully qualified class name of the entry point of this PipelineTemplate. */
  @ApiModelProperty(
      example = "com.some.package.MyPipeline",
      required = true,
      value = "The fully qualified class name of the entry point of this PipelineTemplate.")
  @JsonProperty(JSON_PROPERTY_ENTRY_POINT_CLASS_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getEntryPointClassName() {
    return entryPointClassName;
  }

  public void setEntryPointClassName(String entryPointClassName) {
    this.entryPointClassName = entryPointClassName;
  }

  public PipelineTemplate groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * Sharing group identifier in which this pipeline template will be created. Required unless this
   * pipeline template is created in project scope (with a project-scoped token) in which case this
   * field must be null.
   */
  @ApiModelProperty(
      example = "GROUP-00000000-0000-0000-0000-000000000000",
      value =
          "Sharing group identifier in which this pipeline template will be created.  Required unless this"
              + " pipeline template is created in project scope (with a project-scoped token) in which case this"
              + " field must be null.")
  @Nullable
  @JsonProperty(JSON_PROPERTY_GROUP_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getGroupId() {
    // No check here enforces the rule that groupId is null in project scope. Whatever is set is
    // sent as-is.
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  /** Unique HERE Resource Name of this pipeline template. */
  @ApiModelProperty(
      example = "hrn:here:pipeline-template:::00112233-4455-6677-8899-aabbccddeeff",
      value = "Unique HERE Resource Name of this pipeline template.")
  @Nullable
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public PipelineTemplate defaultClusterConfiguration(
      ClusterConfiguration defaultClusterConfiguration) {
    this.defaultClusterConfiguration = defaultClusterConfiguration;
    return this;
  }

  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_DEFAULT_CLUSTER_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public ClusterConfiguration getDefaultClusterConfiguration() {
    // Required, but nothing prevents null. It is then serialized as an explicit null because of
    // ALWAYS.
    return defaultClusterConfiguration;
  }

  public void setDefaultClusterConfiguration(ClusterConfiguration defaultClusterConfiguration) {
    this.defaultClusterConfiguration = defaultClusterConfiguration;
  }

  public PipelineTemplate inputCatalogIds(List<String> inputCatalogIds) {
    // Stores the caller's list itself, not a copy. Later addInputCatalogIdsItem calls change that
    // list, and a List.of(...) argument makes them throw UnsupportedOperationException.
    this.inputCatalogIds = inputCatalogIds;
    return this;
  }

  public PipelineTemplate addInputCatalogIdsItem(String inputCatalogIdsItem) {
    // Needs a non-null, mutable list. After inputCatalogIds(null) or setInputCatalogIds(null),
    // this throws NullPointerException.
    this.inputCatalogIds.add(inputCatalogIdsItem);
    return this;
  }

  /**
   * List of input catalog identifiers for PipelineTemplate. This list of identifiers can be used by
   * a client to describe a list of HRNs needed for a valid Pipeline Version. Each identifier is an
   * alpha-numeric string (_- are also allowed) providing a label for a catalog HRN.
   */
  @ApiModelProperty(
      example = "\"weather\", \"traffic\"",
      required = true,
      value =
          "List of input catalog identifiers for PipelineTemplate.  This list of identifiers can be used by"
              + " a client to describe a list of HRNs needed for a valid Pipeline Version. Each identifier is an"
              + " alpha-numeric string (_- are also allowed) providing a label for a catalog HRN.")
  @JsonProperty(JSON_PROPERTY_INPUT_CATALOG_IDS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<String> getInputCatalogIds() {
    return inputCatalogIds;
  }

  public void setInputCatalogIds(List<String> inputCatalogIds) {
    this.inputCatalogIds = inputCatalogIds;
  }

  public PipelineTemplate description(String description) {
    this.description = description;
    return this;
  }

  /** Additional text describing the Pipeline Template. */
  @ApiModelProperty(
      example = "Road sign processing template to be applied to all RSP Pipelines",
      value = "Additional text describing the Pipeline Template.")
  @Nullable
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public PipelineTemplate defaultRuntimeConfiguration(String defaultRuntimeConfiguration) {
    this.defaultRuntimeConfiguration = defaultRuntimeConfiguration;
    return this;
  }

  /**
   * Default runtime config in Java Properties format (as a String). Any runtime configuration
   * values supplied in this PipelineTemplate will provide default values for PipelineVersions using
   * this Template. If a PipelineVersion has its own runtime configuration values, they will be
   * added to any defaults available from the parent PipelineTemplate. PipelineVersion runtime
   * configuration values with the same key will over-ride any default configuration values from the
   * PipelineTemplate. The application of these default values occurs dynamically whenever the
   * PipelineVersion is run.  The combined configuration values are made available in a resource
   * file named `application.properties` on the runtime classpath.  For more information, see the
   * "Configuration File Reference" section of the developer documentation.  The maximum property
   * 'name' size is 2048 characters, the maximum property 'value' size is 8192 characters, and the
   * maximum total size of this defaultRuntimeConfiguration string is 10243 characters.
   */
  @ApiModelProperty(
      example =
          "processing.type=defaultoverwrite=disabledskipDuplicates=enabled",
      value =
          "Default runtime config in Java Properties format (as a String). Any runtime configuration"
              + " values supplied in this PipelineTemplate will provide default values for PipelineVersions using"
              + " this Template. If a PipelineVersion has its own runtime configuration values, they will be"
              + " added to any defaults available from the parent PipelineTemplate. PipelineVersion runtime"
              + " configuration values with the same key will over-ride any default configuration values from the"
              + " PipelineTemplate. The application of these default values occurs dynamically whenever the"
              + " PipelineVersion is run.  The combined configuration values are made available in a resource"
              + " file named `application.properties` on the runtime classpath.  For more information, see the"
              + " \"Configuration File Reference\" section of the developer documentation.  The maximum property"
              + " 'name' size is 2048 characters, the maximum property 'value' size is 8192 characters, and the"
              + " maximum total size of this defaultRuntimeConfiguration string is 10243 characters.")
  @Nullable
  @JsonProperty(JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDefaultRuntimeConfiguration() {
    // The name, value and total size limits in the Javadoc are not checked in this class. An
    // oversized string is only rejected by the receiving service.
    return defaultRuntimeConfiguration;
  }

  public void setDefaultRuntimeConfiguration(String defaultRuntimeConfiguration) {
    this.defaultRuntimeConfiguration = defaultRuntimeConfiguration;
  }

  /**
   * Time when this PipelineTemplate was created. This is in ISO-8601 calendar system.
   *
   * @return created
   */
  @ApiModelProperty(
      example = "2007-12-03T10:15:30+01:00",
      value = "Time when this PipelineTemplate was created. This is in ISO-8601 calendar system.")
  @Nullable
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getCreated() {
    return created;
  }

  /**
   * Time when this PipelineTemplate was last updated. This is in ISO-8601 calendar system.
   *
   * @return updated
   */
  @ApiModelProperty(
      example = "2007-12-03T10:15:30+01:00",
      value =
          "Time when this PipelineTemplate was last updated. This is in ISO-8601 calendar system.")
  @Nullable
  @JsonProperty(JSON_PROPERTY_UPDATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getUpdated() {
    return updated;
  }

  /**
   * The realm for this PipelineTemplate
   *
   * @return realm
   */
  @ApiModelProperty(example = "olp-here", value = "The realm for this PipelineTemplate")
  @Nullable
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealm() {
    return realm;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof means a subclass instance is never equal to a
    // PipelineTemplate, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineTemplate pipelineTemplate = (PipelineTemplate) o;
    // Every field takes part, including server-set state, hrn and timestamps. A template fetched
    // before and after an update is therefore unequal even when its user-set fields match. List
    // equality is order-sensitive, so ["weather","traffic"] differs from ["traffic","weather"].
    return Objects.equals(this.id, pipelineTemplate.id)
        && Objects.equals(this.name, pipelineTemplate.name)
        && Objects.equals(this.state, pipelineTemplate.state)
        && Objects.equals(this.runtimeEnvironment, pipelineTemplate.runtimeEnvironment)
        && Objects.equals(this.packageId, pipelineTemplate.packageId)
        && Objects.equals(this.entryPointClassName, pipelineTemplate.entryPointClassName)
        && Objects.equals(this.groupId, pipelineTemplate.groupId)
        && Objects.equals(this.hrn, pipelineTemplate.hrn)
        && Objects.equals(
            this.defaultClusterConfiguration, pipelineTemplate.defaultClusterConfiguration)
        && Objects.equals(this.inputCatalogIds, pipelineTemplate.inputCatalogIds)
        && Objects.equals(this.description, pipelineTemplate.description)
        && Objects.equals(
            this.defaultRuntimeConfiguration, pipelineTemplate.defaultRuntimeConfiguration)
        && Objects.equals(this.created, pipelineTemplate.created)
        && Objects.equals(this.updated, pipelineTemplate.updated)
        && Objects.equals(this.realm, pipelineTemplate.realm);
  }

  @Override
  public int hashCode() {
    // Must hash the same fields as equals. A field added to one and not the other breaks
    // hash-based collections. The fluent methods and setters change the hash, so an instance
    // should not be mutated while it is a HashSet member or HashMap key.
    return Objects.hash(
        id,
        name,
        state,
        runtimeEnvironment,
        packageId,
        entryPointClassName,
        groupId,
        hrn,
        defaultClusterConfiguration,
        inputCatalogIds,
        description,
        defaultRuntimeConfiguration,
        created,
        updated,
        realm);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PipelineTemplate {\n");
    // Field labels and order mirror the JSON property order so log output reads like the payload.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    runtimeEnvironment: ")
        .append(toIndentedString(runtimeEnvironment))
        .append("\n");
    sb.append("    packageId: ").append(toIndentedString(packageId)).append("\n");
    sb.append("    entryPointClassName: ")
        .append(toIndentedString(entryPointClassName))
        .append("\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    defaultClusterConfiguration: ")
        .append(toIndentedString(defaultClusterConfiguration))
        .append("\n");
    sb.append("    inputCatalogIds: ").append(toIndentedString(inputCatalogIds)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    defaultRuntimeConfiguration: ")
        .append(toIndentedString(defaultRuntimeConfiguration))
        .append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    updated: ").append(toIndentedString(updated)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Writes the literal "null" for unset fields rather than throwing on o.toString().
    if (o == null) {
      return "null";
    }
    // Keeps nested multi-line values inside the block. For example, "a\nb" becomes "a\n    b", so
    // a nested ClusterConfiguration or a multi-line properties string lines up under its field
    // label.
    return o.toString().replace("\n", "\n    ");
  }
}
