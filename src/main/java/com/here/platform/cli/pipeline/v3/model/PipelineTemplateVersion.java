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

/** A version of PipelineTemplate. */
@ApiModel(description = "A version of PipelineTemplate.")
@JsonPropertyOrder({
  // Jackson writes properties in this listed order, not field or alphabetical order. A new
  // property left out of this list is written after all listed ones.
  PipelineTemplateVersion.JSON_PROPERTY_CREATED,
  PipelineTemplateVersion.JSON_PROPERTY_DEFAULT_CLUSTER_CONFIGURATION,
  PipelineTemplateVersion.JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION,
  PipelineTemplateVersion.JSON_PROPERTY_ENTRY_POINT,
  PipelineTemplateVersion.JSON_PROPERTY_PORTS,
  PipelineTemplateVersion.JSON_PROPERTY_PORT_COMPATIBILITY,
  PipelineTemplateVersion.JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA,
  PipelineTemplateVersion.JSON_PROPERTY_RUNTIME_ENVIRONMENT,
  PipelineTemplateVersion.JSON_PROPERTY_STATE,
  PipelineTemplateVersion.JSON_PROPERTY_TEMPLATE_HRN,
  PipelineTemplateVersion.JSON_PROPERTY_MODIFIED,
  PipelineTemplateVersion.JSON_PROPERTY_VERSION_ID,
  PipelineTemplateVersion.JSON_PROPERTY_VERSION_NOTE
})
@JsonTypeName("PipelineTemplateVersion")
public class PipelineTemplateVersion {
  // These constants are the JSON property names used by the annotations below. Renaming a value
  // changes the wire format.
  public static final String JSON_PROPERTY_CREATED = "created";
  // There is no setter or fluent method for created, state, templateHrn, modified or versionId.
  // Client code cannot set them, yet equals, hashCode and toString still compare and print them.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_DEFAULT_CLUSTER_CONFIGURATION =
      "defaultClusterConfiguration";
  private DefaultClusterConfiguration defaultClusterConfiguration;

  public static final String JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION =
      "defaultRuntimeConfiguration";
  private String defaultRuntimeConfiguration;

  public static final String JSON_PROPERTY_ENTRY_POINT = "entryPoint";
  private String entryPoint;

  public static final String JSON_PROPERTY_PORTS = "ports";
  private Ports ports;

  public static final String JSON_PROPERTY_PORT_COMPATIBILITY = "portCompatibility";
  private PortCompatibility portCompatibility;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA =
      "runtimeConfigurationSchema";
  // Starts as null rather than an empty map, so an unset schema and an empty schema stay
  // distinguishable in equals and in JSON output.
  private Map<String, Object> runtimeConfigurationSchema = null;

  public static final String JSON_PROPERTY_RUNTIME_ENVIRONMENT = "runtimeEnvironment";
  private String runtimeEnvironment;

  public static final String JSON_PROPERTY_STATE = "state";
  private StateEnum state;

  public static final String JSON_PROPERTY_TEMPLATE_HRN = "templateHrn";
  private String templateHrn;

  public static final String JSON_PROPERTY_MODIFIED = "modified";
  private OffsetDateTime modified;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_VERSION_NOTE = "versionNote";
  private String versionNote;

  /** Current state of the PipelineTemplateVersion. */
  public enum StateEnum {
    /**
     * The string arguments are the JSON wire values. Changing one changes both reading and writing
     * of the state.
     */
    CREATING("creating"),

    CREATED("created"),

    CREATIONFAILED("creationFailed");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string, not the constant name, so logs show "creationFailed".
      return String.valueOf(value);
    }

    /**
     * Jackson calls this for every incoming "state" string. Matching is exact and case-sensitive
     * against the wire values, not the constant names, so "CREATED" or "Created" is rejected. An
     * unknown value, or null (which never equals any constant's value), throws instead of mapping
     * to null, and that fails deserialization of the whole object.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // String concatenation renders a null input as 'null' in the message.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * System generated: Time when this PipelineTemplateVersion was created. This is in ISO-8601
   * calendar system.
   *
   * @return created
   */
  @Nullable
  @ApiModelProperty(
      example = "2007-12-03T09:15:30Z",
      value =
          "System generated: Time when this PipelineTemplateVersion was created. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getCreated() {
    return created;
  }

  // Fluent form of the setter: it mutates this instance and returns it for chaining, not a copy.
  public PipelineTemplateVersion defaultClusterConfiguration(
      DefaultClusterConfiguration defaultClusterConfiguration) {
    this.defaultClusterConfiguration = defaultClusterConfiguration;
    return this;
  }

  /**
   * Get defaultClusterConfiguration
   *
   * @return defaultClusterConfiguration
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_DEFAULT_CLUSTER_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public DefaultClusterConfiguration getDefaultClusterConfiguration() {
    // Inclusion ALWAYS writes this as an explicit JSON null when unset, even if the mapper is
    // configured to drop nulls. The same holds for ports and runtimeEnvironment.
    return defaultClusterConfiguration;
  }

  public void setDefaultClusterConfiguration(
      DefaultClusterConfiguration defaultClusterConfiguration) {
    this.defaultClusterConfiguration = defaultClusterConfiguration;
  }

  public PipelineTemplateVersion defaultRuntimeConfiguration(String defaultRuntimeConfiguration) {
    this.defaultRuntimeConfiguration = defaultRuntimeConfiguration;
    return this;
  }

  /**
   * Default runtime config in Java Properties format (as a String). Runtime configuration values
   * supplied here will provide default values for PipelineVersions using this PipelineTemplateVersion.
   * If a PipelineVersion has its own custom runtime configuration values, they will be added to the
   * defaults provided here. Pipeline version customRuntimeConfiguration values with the same key will
   * over-ride any default configuration values from the PipelineTemplateVersion. The application of these
   * default values occurs dynamically whenever the PipelineVersion is run.   The combined configuration
   * values are made available in a resource file named `application.properties` on the runtime
   * classpath. For more information, see the \&quot;Configuration File Reference\&quot; section of the
   * developer documentation.    The maximum total size of this defaultRuntimeConfiguration string is
   * 100k. The maximum property &#39;name&#39; size is 2048 characters. There is no maximum size for
   * the property &#39;value&#39;, other than that the total configuration text should fit with in the
   * 100k characters of this field.    Key-value pairs are expected to be separated by new lines. A new
   * line must be escaped when used in the JSON request body as a double backslash (&#x60;\\&#x60;)
   * and the letter &#x60;n&#x60;.    The defaultRuntimeConfiguration field will be ignored if a
   * pipeline version is created with runtimeConfiguration instead of customRuntimeConfiguration.
   *
   * @return defaultRuntimeConfiguration
   */
  @Nullable
  @ApiModelProperty(
      example = "processing=live\\nminLevel=43\\n",
      value =
          "Default runtime config in Java Properties format (as a String). Runtime configuration values supplied here will provide default values for PipelineVersions using this PipelineTemplateVersion. If a PipelineVersion has its own custom runtime configuration values, they will be added to the defaults provided here. Pipeline version customRuntimeConfiguration values with the same key will over-ride any default configuration values from the PipelineTemplateVersion. The application of these default values occurs dynamically whenever the PipelineVersion is run.   The combined configuration values are made available in a resource file named `application.properties` on the runtime classpath. For more information, see the \"Configuration File Reference\" section of the developer documentation.    The maximum total size of this defaultRuntimeConfiguration string is 100k. The maximum property 'name' size is 2048 characters. There is no maximum size for the property 'value', other than that the total configuration text should fit with in the 100k characters of this field.    Key-value pairs are expected to be separated by new lines. A new line must be escaped when used in the JSON request body as a double backslash (`\\`) and the letter `n`.    The defaultRuntimeConfiguration field will be ignored if a pipeline version is created with runtimeConfiguration instead of customRuntimeConfiguration.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDefaultRuntimeConfiguration() {
    // USE_DEFAULTS leaves null handling to the mapper or class configuration, so whether an unset
    // value appears as null or is omitted depends on that setup.
    return defaultRuntimeConfiguration;
  }

  public void setDefaultRuntimeConfiguration(String defaultRuntimeConfiguration) {
    this.defaultRuntimeConfiguration = defaultRuntimeConfiguration;
  }

  public PipelineTemplateVersion entryPoint(String entryPoint) {
    this.entryPoint = entryPoint;
    return this;
  }

  /**
   * The fully qualified class name of the entry point in the implementation package.
   *
   * @return entryPoint
   */
  @Nullable
  @ApiModelProperty(
      example = "com.some.package.MyPipeline",
      value =
          "The fully qualified class name of the entry point in the implementation package.")
  @JsonProperty(JSON_PROPERTY_ENTRY_POINT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEntryPoint() {
    return entryPoint;
  }

  public void setEntryPoint(String entryPoint) {
    this.entryPoint = entryPoint;
  }

  public PipelineTemplateVersion ports(Ports ports) {
    this.ports = ports;
    return this;
  }

  /**
   * Get ports
   *
   * @return ports
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_PORTS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Ports getPorts() {
    return ports;
  }

  public void setPorts(Ports ports) {
    this.ports = ports;
  }

  public PipelineTemplateVersion portCompatibility(PortCompatibility portCompatibility) {
    this.portCompatibility = portCompatibility;
    return this;
  }

  /**
   * Get portCompatibility
   *
   * @return portCompatibility
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PORT_COMPATIBILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public PortCompatibility getPortCompatibility() {
    return portCompatibility;
  }

  public void setPortCompatibility(PortCompatibility portCompatibility) {
    this.portCompatibility = portCompatibility;
  }

  public PipelineTemplateVersion runtimeConfigurationSchema(
      Map<String, Object> runtimeConfigurationSchema) {
    // Stores the reference as given, with no copy, so later changes by the caller show up in this
    // object.
    this.runtimeConfigurationSchema = runtimeConfigurationSchema;
    return this;
  }

  public PipelineTemplateVersion putRuntimeConfigurationSchemaItem(
      String key, Object runtimeConfigurationSchemaItem) {
    // The map is created on the first put only. Before that, getRuntimeConfigurationSchema returns
    // null.
    if (this.runtimeConfigurationSchema == null) {
      this.runtimeConfigurationSchema = new HashMap<>();
    }
    // If a map was stored through the fluent method or the setter, this writes into that same
    // caller-supplied instance. The caller then sees the new entry, and a map that rejects
    // modification will throw here. HashMap accepts a null key and null values.
    this.runtimeConfigurationSchema.put(key, runtimeConfigurationSchemaItem);
    return this;
  }

  /**
   * A JSON Schema for the runtime configuration properties expected by the template at runtime. To
   * use this template version in a Pipeline Version, the properties provided in &#39;json&#39; type
   * of the runtime configuration provided in the Pipeline Version, must conform to this schema.
   * System will perform this validation on creation of Pipeline Version.
   *
   * @return runtimeConfigurationSchema
   */
  @Nullable
  @ApiModelProperty(
      example =
          "{\"$schema\":\"http://json-schema.org/draft-07/schema#\",\"title\":\"Example Template Configuration\",\"description\":\"Configurations for template\",\"type\":\"object\",\"properties\":{\"tiler.inLayer\":{\"description\":\"Example first property\",\"type\":\"string\"},\"tiler.minLevel\":{\"description\":\"Minimum tile level in the output\",\"title\":\"Minimum tile level\",\"type\":\"integer\",\"minimum\":5,\"maximum\":20,\"default\":10},\"tiler.maxLevel\":{\"description\":\"Maximum tile level in the output\",\"title\":\"Maximum tile level\",\"type\":\"integer,\",\"enum\":[5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20],\"default\":14}},\"required\":[\"tiler.minLevel\",\"tiler.maxLevel\"],\"additionalProperties\":false}",
      value =
          "A JSON Schema for the runtime configuration properties expected by the template at runtime. To use this template version in a Pipeline Version, the properties provided in 'json' type of the runtime configuration provided in the Pipeline Version, must conform to this schema. System will perform this validation on creation of Pipeline Version.")
  @JsonProperty(JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS, content = JsonInclude.Include.ALWAYS)
  public Map<String, Object> getRuntimeConfigurationSchema() {
    // The content=ALWAYS setting writes entries whose value is null as explicit JSON nulls instead
    // of dropping them. Whether the map itself is omitted when null is left to the mapper
    // defaults.
    return runtimeConfigurationSchema;
  }

  public void setRuntimeConfigurationSchema(Map<String, Object> runtimeConfigurationSchema) {
    this.runtimeConfigurationSchema = runtimeConfigurationSchema;
  }

  public PipelineTemplateVersion runtimeEnvironment(String runtimeEnvironment) {
    this.runtimeEnvironment = runtimeEnvironment;
    return this;
  }

  /**
   * The identifier of the runtime environment to use.
   *
   * @return runtimeEnvironment
   */
  @ApiModelProperty(
      example = "stream-4.0",
      required = true,
      value = "The identifier of the runtime environment to use.")
  @JsonProperty(JSON_PROPERTY_RUNTIME_ENVIRONMENT)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getRuntimeEnvironment() {
    return runtimeEnvironment;
  }

  public void setRuntimeEnvironment(String runtimeEnvironment) {
    this.runtimeEnvironment = runtimeEnvironment;
  }

  /**
   * System generated: Current state of the PipelineTemplateVersion.
   *
   * @return state
   */
  @Nullable
  @ApiModelProperty(
      example = "created",
      value = "System generated: Current state of the PipelineTemplateVersion.")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StateEnum getState() {
    return state;
  }

  /**
   * System generated: Unique HERE Resource Name of the parent PipelineTemplate.
   *
   * @return templateHrn
   */
  @Nullable
  @ApiModelProperty(
      example = "hrn:here:pipeline-template::olp-here:traction-template-42",
      value = "System generated: Unique HERE Resource Name of the parent PipelineTemplate.")
  @JsonProperty(JSON_PROPERTY_TEMPLATE_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTemplateHrn() {
    return templateHrn;
  }

  /**
   * System generated: Time when this state was last updated. This is in ISO-8601 calendar system.
   *
   * @return modified
   */
  @Nullable
  @ApiModelProperty(
      example = "2007-12-03T09:15:30Z",
      value =
          "System generated: Time when this state was last updated. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_MODIFIED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getModified() {
    return modified;
  }

  /**
   * System generated: A unique identifier of PipelineTemplateVersion.
   *
   * @return versionId
   */
  @Nullable
  @ApiModelProperty(
      example = "1",
      value = "System generated: A unique identifier of PipelineTemplateVersion.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersionId() {
    return versionId;
  }

  public PipelineTemplateVersion versionNote(String versionNote) {
    this.versionNote = versionNote;
    return this;
  }

  /**
   * Additional text describing the version of the PipelineTemplate. Use this to describe the
   * specifics of the version. E.g. changes since the previous version.
   *
   * @return versionNote
   */
  @Nullable
  @ApiModelProperty(
      example = "Road sign processing Template to be applied to all RSP Deployments",
      value =
          "Additional text describing the version of the PipelineTemplate. Use this to describe the specifics of the version. E.g. changes since the previous version.")
  @JsonProperty(JSON_PROPERTY_VERSION_NOTE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersionNote() {
    return versionNote;
  }

  public void setVersionNote(String versionNote) {
    this.versionNote = versionNote;
  }

  // Equality is value-based over all thirteen fields, including the system-generated ones. Two
  // objects with the same user fields but different timestamps are therefore unequal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class comparison means an instance of a subclass never equals an instance of this
    // class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineTemplateVersion pipelineTemplateVersion = (PipelineTemplateVersion) o;
    // The schema map is compared by content. Any field added to the class must be added here and
    // in hashCode together, or equal objects could hash differently.
    return Objects.equals(this.created, pipelineTemplateVersion.created)
        && Objects.equals(
            this.defaultClusterConfiguration, pipelineTemplateVersion.defaultClusterConfiguration)
        && Objects.equals(
            this.defaultRuntimeConfiguration, pipelineTemplateVersion.defaultRuntimeConfiguration)
        && Objects.equals(this.entryPoint, pipelineTemplateVersion.entryPoint)
        && Objects.equals(this.ports, pipelineTemplateVersion.ports)
        && Objects.equals(this.portCompatibility, pipelineTemplateVersion.portCompatibility)
        && Objects.equals(
            this.runtimeConfigurationSchema, pipelineTemplateVersion.runtimeConfigurationSchema)
        && Objects.equals(this.runtimeEnvironment, pipelineTemplateVersion.runtimeEnvironment)
        && Objects.equals(this.state, pipelineTemplateVersion.state)
        && Objects.equals(this.templateHrn, pipelineTemplateVersion.templateHrn)
        && Objects.equals(this.modified, pipelineTemplateVersion.modified)
        && Objects.equals(this.versionId, pipelineTemplateVersion.versionId)
        && Objects.equals(this.versionNote, pipelineTemplateVersion.versionNote);
  }

  // Uses exactly the fields compared in equals. Because the schema map is stored by reference,
  // mutating it after the object is placed in a hash-based collection changes this value.
  @Override
  public int hashCode() {
    return Objects.hash(
        created,
        defaultClusterConfiguration,
        defaultRuntimeConfiguration,
        entryPoint,
        ports,
        portCompatibility,
        runtimeConfigurationSchema,
        runtimeEnvironment,
        state,
        templateHrn,
        modified,
        versionId,
        versionNote);
  }

  // Produces one line per field. Nested multi-line values are indented by toIndentedString so the
  // block nesting stays readable.
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class PipelineTemplateVersion {\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    defaultClusterConfiguration: ")
        .append(toIndentedString(defaultClusterConfiguration))
        .append("\n");
    sb.append("    defaultRuntimeConfiguration: ")
        .append(toIndentedString(defaultRuntimeConfiguration))
        .append("\n");
    sb.append("    entryPoint: ").append(toIndentedString(entryPoint)).append("\n");
    sb.append("    ports: ").append(toIndentedString(ports)).append("\n");
    sb.append("    portCompatibility: ").append(toIndentedString(portCompatibility)).append("\n");
    sb.append("    runtimeConfigurationSchema: ")
        .append(toIndentedString(runtimeConfigurationSchema))
        .append("\n");
    sb.append("    runtimeEnvironment: ").append(toIndentedString(runtimeEnvironment)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    templateHrn: ").append(toIndentedString(templateHrn)).append("\n");
    sb.append("    modified: ").append(toIndentedString(modified)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    versionNote: ").append(toIndentedString(versionNote)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints the literal text null instead of throwing on a missing field.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. For example, "a\nb" becomes "a\n    b",
    // so a nested object's fields sit one level deeper than this object's.
    return o.toString().replace("\n", "\n    ");
  }
}
