package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * This object wraps the different formats to create a `pattern`  A `pattern` is generic `flow`.
 * Pattern can be created from a `pattern` or from a `flow`  This object provides data needed to
 * fully specify a new Flow Pattern or a Flow. This method has three modes depending on the data
 * passed to the Flow Service: <p><b>Flow Pattern Version Copy Mode</b>: The pattern content is
 * extracted from a `flow`.  Properties for controlling the conversion into a `pattern` are
 * supplied as well.  The Flow Service will copy over that flow definition and apply a conversion
 * algorithm If the `id` is not provided then, the `id` will be derived from the `name` field of
 * the given flow content.  That `id` will  be calculated in such a way as to make the `id` unique.
 * <p><b>Flow Version Copy Mode</b>: The pattern content is extracted from a given version of a
 * `flow`.  Properties for controlling the conversion into a `pattern` are supplied as well.  The
 * Flow Service will copy over that flow definition and apply a conversion algorithm If the `id` is
 * not provided then, the `id` will be derived from the `name` field of the given flow content.
 * That `id` will  be calculated in such a way as to make the `id` unique. <p><b>Immediate Mode</b>:
 * The flow content is used to immediately create the `pattern` and return its HRN.  The flow
 * content will be validated as well.  If the `id` is not provided then, the `id` will be derived
 * from the `name` field of the given flow content.  That `id` will be calculated in such a way as
 * to make the `id` unique.
 */
@ApiModel(
    description =
        "This object wraps the different formats to create a `pattern`  "
            + "A `pattern` is generic `flow`.  "
            + "Pattern can be created from a `pattern` or from a `flow`  "
            + "This object provides data needed to "
            + "fully specify a new Flow Pattern or a Flow.  "
            + "This method has three modes depending on the data passed to the Flow Service:  "
            + "**Flow Pattern Version Copy Mode**: "
            + "The pattern content is extracted from a `flow`.  "
            + "Properties for controlling the conversion into a `pattern` are supplied as well.  "
            + "The Flow Service will copy over that flow definition and apply a conversion algorithm  "
            + "If the `id` is not provided then, "
            + "the `id` will be derived from the `name` field of the given flow content.  "
            + "That `id` will "
            + " be calculated in such a way as to make the `id` unique.  "
            + "**Flow Version Copy Mode**: "
            + "The pattern content is extracted from a given version of a `flow`.  "
            + "Properties for controlling the conversion into a `pattern` are supplied as well.  "
            + "The Flow Service will copy over that flow definition and apply a conversion algorithm  "
            + "If the `id` is not provided then, "
            + "the `id` will be derived from the `name` field of the given flow content.  "
            + "That `id` will "
            + " be calculated in such a way as to make the `id` unique.  "
            + "**Immediate Mode**: "
            + "The flow content is used to immediately create the `pattern` and return its HRN.  "
            + "The flow content will be validated as well.  "
            + "If the `id` is not provided then, "
            + "the `id` will be derived from the `name` field of the given flow content.  "
            + "That `id` will "
            + "be calculated in such a way as to make the `id` unique.")
@JsonPropertyOrder({
  // Serialization writes the properties in this order. The same constants also name the properties
  // on the getters, so changing a constant's value changes the JSON name in both places at once.
  FlowPatternCreateBody.JSON_PROPERTY_FROM_PATTERN,
  FlowPatternCreateBody.JSON_PROPERTY_FROM_FLOW,
  FlowPatternCreateBody.JSON_PROPERTY_FLOW,
  FlowPatternCreateBody.JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION,
  FlowPatternCreateBody.JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA
})
@JsonTypeName("FlowPatternCreateBody")
public class FlowPatternCreateBody {
  public static final String JSON_PROPERTY_FROM_PATTERN = "fromPattern";
  // fromPattern, fromFlow and flow carry the three creation modes described above. Nothing in this
  // class checks that exactly one of them is set, so all three, or none, are sent exactly as
  // given.
  private FromFlowPatternCreateContent fromPattern;

  public static final String JSON_PROPERTY_FROM_FLOW = "fromFlow";
  private FromFlowCreateContent fromFlow;

  public static final String JSON_PROPERTY_FLOW = "flow";
  private FlowCreateContent flow;

  public static final String JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION =
      "defaultRuntimeConfiguration";
  private RuntimeConfiguration defaultRuntimeConfiguration;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA =
      "runtimeConfigurationSchema";
  private RuntimeConfigurationSchema runtimeConfigurationSchema;

  // Fluent setter: it assigns the field and returns this, so calls can be chained, e.g. new
  // FlowPatternCreateBody().flow(content).defaultRuntimeConfiguration(config). Passing null clears
  // the field.
  public FlowPatternCreateBody fromPattern(FromFlowPatternCreateContent fromPattern) {

    this.fromPattern = fromPattern;
    return this;
  }

  /**
   * Get fromPattern
   *
   * @return fromPattern
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_FROM_PATTERN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public FromFlowPatternCreateContent getFromPattern() {
    // Jackson maps this property through the annotated getter. USE_DEFAULTS defers to class or
    // mapper inclusion settings, so whether a null fromPattern is written out or omitted depends
    // on the ObjectMapper in use.
    return fromPattern;
  }

  // Plain setter that Jackson uses when deserializing. It pairs with getFromPattern by name, so
  // renaming only one of the two splits the property.
  public void setFromPattern(FromFlowPatternCreateContent fromPattern) {
    this.fromPattern = fromPattern;
  }

  public FlowPatternCreateBody fromFlow(FromFlowCreateContent fromFlow) {

    this.fromFlow = fromFlow;
    return this;
  }

  /**
   * Get fromFlow
   *
   * @return fromFlow
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_FROM_FLOW)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public FromFlowCreateContent getFromFlow() {
    return fromFlow;
  }

  public void setFromFlow(FromFlowCreateContent fromFlow) {
    this.fromFlow = fromFlow;
  }

  public FlowPatternCreateBody flow(FlowCreateContent flow) {

    this.flow = flow;
    return this;
  }

  /**
   * Get flow
   *
   * @return flow
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_FLOW)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public FlowCreateContent getFlow() {
    return flow;
  }

  public void setFlow(FlowCreateContent flow) {
    this.flow = flow;
  }

  public FlowPatternCreateBody defaultRuntimeConfiguration(
      RuntimeConfiguration defaultRuntimeConfiguration) {

    this.defaultRuntimeConfiguration = defaultRuntimeConfiguration;
    return this;
  }

  /**
   * Get defaultRuntimeConfiguration
   *
   * @return defaultRuntimeConfiguration
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RuntimeConfiguration getDefaultRuntimeConfiguration() {
    return defaultRuntimeConfiguration;
  }

  public void setDefaultRuntimeConfiguration(RuntimeConfiguration defaultRuntimeConfiguration) {
    this.defaultRuntimeConfiguration = defaultRuntimeConfiguration;
  }

  public FlowPatternCreateBody runtimeConfigurationSchema(
      RuntimeConfigurationSchema runtimeConfigurationSchema) {

    this.runtimeConfigurationSchema = runtimeConfigurationSchema;
    return this;
  }

  /**
   * Get runtimeConfigurationSchema
   *
   * @return runtimeConfigurationSchema
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RuntimeConfigurationSchema getRuntimeConfigurationSchema() {
    return runtimeConfigurationSchema;
  }

  public void setRuntimeConfigurationSchema(
      RuntimeConfigurationSchema runtimeConfigurationSchema) {
    this.runtimeConfigurationSchema = runtimeConfigurationSchema;
  }

  // Compares all five fields with null-safe Objects.equals. Because it uses getClass rather than
  // instanceof, an instance of a subclass is never equal to an instance of this class.
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowPatternCreateBody flowPatternCreateBody = (FlowPatternCreateBody) o;
    return Objects.equals(this.fromPattern, flowPatternCreateBody.fromPattern)
        && Objects.equals(this.fromFlow, flowPatternCreateBody.fromFlow)
        && Objects.equals(this.flow, flowPatternCreateBody.flow)
        && Objects.equals(
            this.defaultRuntimeConfiguration,
            flowPatternCreateBody.defaultRuntimeConfiguration)
        && Objects.equals(
            this.runtimeConfigurationSchema,
            flowPatternCreateBody.runtimeConfigurationSchema);
  }

  // Hashes the same five fields that equals compares. A field added to one method must be added to
  // the other, or equal bodies may land in different hash buckets.
  @Override
  public int hashCode() {
    return Objects.hash(
        fromPattern, fromFlow, flow, defaultRuntimeConfiguration, runtimeConfigurationSchema);
  }

  // Debug text with one field per line. Nested models go through toIndentedString so their own
  // multi-line output stays readable.
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class FlowPatternCreateBody {\n");

    sb.append("    fromPattern: ").append(toIndentedString(fromPattern)).append("\n");
    sb.append("    fromFlow: ").append(toIndentedString(fromFlow)).append("\n");
    sb.append("    flow: ").append(toIndentedString(flow)).append("\n");
    sb.append("    defaultRuntimeConfiguration: ")
        .append(toIndentedString(defaultRuntimeConfiguration))
        .append("\n");
    sb.append("    runtimeConfigurationSchema: ")
        .append(toIndentedString(runtimeConfigurationSchema))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the literal text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Every newline gains four spaces, e.g. "a\nb" becomes "a\n    b". The first line gets none
    // because the caller has already written the field label in front of it.
    return o.toString().replace("\n", "\n    ");
  }
}
