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
 * This object wraps the different formats to update a `flow`  A `pattern` is generic `flow`.  Flow can be updated from a `pattern` or from a `flow`  This object provides data needed to fully specify a Flow Pattern or a Flow.  This method has three modes depending on the data passed to the Flow Service:  **Flow Pattern Version Copy Mode**: The flow content is extracted from a `flow`.  Properties for controlling the conversion into a `flow` are supplied as well.  The Flow Service will copy over that flow definition and apply a conversion algorithm  **Flow Version Copy Mode**: The flow content is extracted from a given version of a `flow`.  Properties for controlling the conversion into a `flow` are supplied as well.  The Flow Service will copy over that flow definition and apply a conversion algorithm  **Immediate Mode**: The flow content is used to immediately update the `flow` and return its HRN.  The flow content will be validated as well.
 */
@ApiModel(description = "This object wraps the different formats to update a `flow`  A `pattern` is generic `flow`.  Flow can be updated from a `pattern` or from a `flow`  This object provides data needed to fully specify a Flow Pattern or a Flow.  This method has three modes depending on the data passed to the Flow Service:  **Flow Pattern Version Copy Mode**: The flow content is extracted from a `flow`.  Properties for controlling the conversion into a `flow` are supplied as well.  The Flow Service will copy over that flow definition and apply a conversion algorithm  **Flow Version Copy Mode**: The flow content is extracted from a given version of a `flow`.  Properties for controlling the conversion into a `flow` are supplied as well.  The Flow Service will copy over that flow definition and apply a conversion algorithm  **Immediate Mode**: The flow content is used to immediately update the `flow` and return its HRN.  The flow content will be validated as well.")
@JsonPropertyOrder({
  // This list fixes the order of fields in the JSON output. Each entry is the constant declared
  // below.
  FlowUpdateBody.JSON_PROPERTY_FROM_PATTERN,
  FlowUpdateBody.JSON_PROPERTY_FROM_FLOW,
  FlowUpdateBody.JSON_PROPERTY_FLOW,
  FlowUpdateBody.JSON_PROPERTY_RUNTIME_CONFIGURATION
})
@JsonTypeName("FlowUpdateBody")
public class FlowUpdateBody {
  // fromPattern, fromFlow and flow correspond to the three update modes. This class does not check
  // that exactly one is set; none, several or all are accepted and serialized as they are.
  public static final String JSON_PROPERTY_FROM_PATTERN = "fromPattern";
  private FromFlowPatternUpdateContent fromPattern;

  public static final String JSON_PROPERTY_FROM_FLOW = "fromFlow";
  private FromFlowUpdateContent fromFlow;

  public static final String JSON_PROPERTY_FLOW = "flow";
  private FlowUpdateContent flow;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION = "runtimeConfiguration";
  private RuntimeConfiguration runtimeConfiguration;

  public FlowUpdateBody() {}

  // These fluent setters store the given object without copying it and return this same instance.
  // Mutating the nested content afterwards also changes this body.
  public FlowUpdateBody fromPattern(FromFlowPatternUpdateContent fromPattern) {

    this.fromPattern = fromPattern;
    return this;
  }

  /**
   * Get fromPattern
   * @return fromPattern
   **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_FROM_PATTERN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public FromFlowPatternUpdateContent getFromPattern() {
    // All four properties are optional and use USE_DEFAULTS, so whether a null one is omitted or
    // written as null depends on the mapper's default inclusion.
    return fromPattern;
  }

  public void setFromPattern(FromFlowPatternUpdateContent fromPattern) {
    this.fromPattern = fromPattern;
  }

  public FlowUpdateBody fromFlow(FromFlowUpdateContent fromFlow) {

    this.fromFlow = fromFlow;
    return this;
  }

  /**
   * Get fromFlow
   * @return fromFlow
   **/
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

  public FlowUpdateBody flow(FlowUpdateContent flow) {

    this.flow = flow;
    return this;
  }

  /**
   * Get flow
   * @return flow
   **/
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

  public FlowUpdateBody runtimeConfiguration(RuntimeConfiguration runtimeConfiguration) {

    this.runtimeConfiguration = runtimeConfiguration;
    return this;
  }

  /**
   * Get runtimeConfiguration
   * @return runtimeConfiguration
   **/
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass means a subclass instance never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowUpdateBody flowUpdateBody = (FlowUpdateBody) o;
    // Equality compares the nested content objects through their own equals, so it is only as deep
    // as those types make it.
    return Objects.equals(this.fromPattern, flowUpdateBody.fromPattern) &&
        Objects.equals(this.fromFlow, flowUpdateBody.fromFlow) &&
        Objects.equals(this.flow, flowUpdateBody.flow) &&
        Objects.equals(this.runtimeConfiguration, flowUpdateBody.runtimeConfiguration);
  }

  @Override
  public int hashCode() {
    // This hashes the same four fields equals compares. Changing a nested object after using the
    // body as a hash key makes it unreachable in that map or set.
    return Objects.hash(fromPattern, fromFlow, flow, runtimeConfiguration);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUpdateBody {\n");
    sb.append("    fromPattern: ").append(toIndentedString(fromPattern)).append("\n");
    sb.append("    fromFlow: ").append(toIndentedString(fromFlow)).append("\n");
    sb.append("    flow: ").append(toIndentedString(flow)).append("\n");
    sb.append("    runtimeConfiguration: ").append(toIndentedString(runtimeConfiguration)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // The nested content objects' toString output may span several lines. Each following line is
    // indented four spaces so it nests under its label here.
    return o.toString().replace("\n", "\n    ");
  }

}
