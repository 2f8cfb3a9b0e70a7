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
 * This object wraps the different formats to update a `pattern`  A `pattern` is generic `flow`.
 * Pattern can be updated from a `pattern` or from a `flow`  This object provides data needed to
 * fully specify a  Flow Pattern or a Flow. This method has three modes depending on the data passed
 * to the Flow Service: <p><b>Flow Pattern Version Copy Mode</b>: The pattern content is extracted
 * from a `flow`.  Properties for controlling the conversion into a `pattern` are supplied as well.
 * The Flow Service will copy over that flow definition and apply a conversion algorithm <p><b>Flow
 * Version Copy Mode</b>: The pattern content is extracted from a given version of a `flow`.
 * Properties for controlling the conversion into a `pattern` are supplied as well.  The Flow
 * Service will copy over that flow definition and apply a conversion algorithm <p><b>Immediate
 * Mode</b>: The flow content is used to immediately update the `pattern` and return its HRN.  The
 * flow content will be validated as well.
 */
@ApiModel(
    description =
        "This object wraps the different formats to update a `pattern`  "
            + "A `pattern` is generic `flow`.  "
            + "Pattern can be updated from a `pattern` or from a `flow`  "
            + "This object provides data needed to "
            + "fully specify a  Flow Pattern or a Flow.  "
            + "This method has three modes depending on the data passed to the Flow Service:  "
            + "**Flow Pattern Version Copy Mode**: "
            + "The pattern content is extracted from a `flow`.  "
            + "Properties for controlling the conversion into a `pattern` are supplied as well.  "
            + "The Flow Service will copy over that flow definition and apply a conversion algorithm "
            + " "
            + "**Flow Version Copy Mode**: "
            + "The pattern content is extracted from a given version of a `flow`.  "
            + "Properties for controlling the conversion into a `pattern` are supplied as well.  "
            + "The Flow Service will copy over that flow definition and apply a conversion algorithm "
            + " "
            + "**Immediate Mode**: "
            + "The flow content is used to immediately update the `pattern` and return its HRN.  "
            + "The flow content will be validated as well.")
@JsonPropertyOrder({
  // Sets the order of the properties in the serialized JSON. The same constants name the
  // properties on the getters, so each wire name is defined only once.
  FlowPatternUpdateBody.JSON_PROPERTY_FROM_PATTERN,
  FlowPatternUpdateBody.JSON_PROPERTY_FROM_FLOW,
  FlowPatternUpdateBody.JSON_PROPERTY_FLOW,
  FlowPatternUpdateBody.JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION,
  FlowPatternUpdateBody.JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA
})
@JsonTypeName("FlowPatternUpdateBody")
public class FlowPatternUpdateBody {
  public static final String JSON_PROPERTY_FROM_PATTERN = "fromPattern";
  // These are the same three mode fields as in the create body, but typed with the update content
  // classes. No check here enforces that only one of fromPattern, fromFlow or flow is set.
  private FromFlowPatternUpdateContent fromPattern;

  public static final String JSON_PROPERTY_FROM_FLOW = "fromFlow";
  private FromFlowUpdateContent fromFlow;

  public static final String JSON_PROPERTY_FLOW = "flow";
  // Content for Immediate Mode. According to the class description, the Flow Service validates it
  // before updating the pattern.
  private FlowUpdateContent flow;

  public static final String JSON_PROPERTY_DEFAULT_RUNTIME_CONFIGURATION =
      "defaultRuntimeConfiguration";
  private RuntimeConfiguration defaultRuntimeConfiguration;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION_SCHEMA =
      "runtimeConfigurationSchema";
  private RuntimeConfigurationSchema runtimeConfigurationSchema;

  // Chainable setter: it sets the field and returns this same instance, not a copy, so every
  // chained call modifies one body.
  public FlowPatternUpdateBody fromPattern(FromFlowPatternUpdateContent fromPattern) {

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
  public FromFlowPatternUpdateContent getFromPattern() {
    // USE_DEFAULTS leaves null handling to the surrounding Jackson configuration. A null
    // fromPattern may therefore be omitted or written as null, depending on the mapper.
    return fromPattern;
  }

  public void setFromPattern(FromFlowPatternUpdateContent fromPattern) {
    this.fromPattern = fromPattern;
  }

  public FlowPatternUpdateBody fromFlow(FromFlowUpdateContent fromFlow) {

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
  public FromFlowUpdateContent getFromFlow() {
    return fromFlow;
  }

  public void setFromFlow(FromFlowUpdateContent fromFlow) {
    this.fromFlow = fromFlow;
  }

  public FlowPatternUpdateBody flow(FlowUpdateContent flow) {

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
  public FlowUpdateContent getFlow() {
    return flow;
  }

  public void setFlow(FlowUpdateContent flow) {
    this.flow = flow;
  }

  public FlowPatternUpdateBody defaultRuntimeConfiguration(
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

  public FlowPatternUpdateBody runtimeConfigurationSchema(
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

  // Two update bodies are equal only when their runtime classes match and all five fields are
  // equal by Objects.equals, which treats two nulls as equal.
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowPatternUpdateBody flowPatternUpdateBody = (FlowPatternUpdateBody) o;
    return Objects.equals(this.fromPattern, flowPatternUpdateBody.fromPattern)
        && Objects.equals(this.fromFlow, flowPatternUpdateBody.fromFlow)
        && Objects.equals(this.flow, flowPatternUpdateBody.flow)
        && Objects.equals(
            this.defaultRuntimeConfiguration,
            flowPatternUpdateBody.defaultRuntimeConfiguration)
        && Objects.equals(
            this.runtimeConfigurationSchema,
            flowPatternUpdateBody.runtimeConfigurationSchema);
  }

  // Must cover exactly the fields compared in equals. That keeps the equals/hashCode contract
  // intact when bodies are used as map keys or set members.
  @Override
  public int hashCode() {
    return Objects.hash(
        fromPattern, fromFlow, flow, defaultRuntimeConfiguration, runtimeConfigurationSchema);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class FlowPatternUpdateBody {\n");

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
    // Null fields render as "null", so toString never fails on an unset property.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a nested model's toString by four spaces so they line up
    // under its field label. A single-line value comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
