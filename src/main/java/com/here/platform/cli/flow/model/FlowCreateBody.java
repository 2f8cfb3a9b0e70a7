package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * This object wraps the different formats to create a &#x60;flow&#x60;  A &#x60;pattern&#x60;
 * is generic &#x60;flow&#x60;.  Flow can be created from a &#x60;pattern&#x60; or from a &#x60;flow
 * &#x60;  This object provides data needed to fully specify a new Flow Pattern or a Flow.  This
 * method has three modes depending on the data passed to the Flow Service:  **Flow Pattern
 * Version Copy Mode**: The flow content is extracted from a &#x60;flow&#x60;.  Properties for
 * controlling the conversion into a &#x60;flow&#x60; are supplied as well.  The Flow Service
 * will copy over that flow definition and apply a conversion algorithm  If the &#x60;id&#x60;
 * is not provided then, the &#x60;id&#x60; will be derived from the &#x60;name&#x60; field of
 * the given flow content.  That &#x60;id&#x60; will  be calculated in such a way as to make
 * the &#x60;id&#x60; unique.  **Flow Version Copy Mode**: The flow content is extracted from a
 * given version of a &#x60;flow&#x60;.  Properties for controlling the conversion into a
 * &#x60;flow&#x60; are supplied as well.  The Flow Service will copy over that flow definition
 * and apply a conversion algorithm  If the &#x60;id&#x60; is not provided then, the
 * &#x60;id&#x60; will be derived from the &#x60;name&#x60; field of the given flow content.
 * That &#x60;id&#x60; will  be calculated in such a way as to make the &#x60;id&#x60;
 * unique.  **Immediate Mode**: The flow content is used to immediately create the &#x60;flow
 * &#x60; and return its HRN.  The flow content will be validated as well.  If the
 * &#x60;id&#x60; is not provided then, the &#x60;id&#x60; will be derived from the
 * &#x60;name&#x60; field of the given flow content.  That &#x60;id&#x60; will be calculated in
 * such a way as to make the &#x60;id&#x60; unique.
 */
@ApiModel(
    description =
        "This object wraps the different formats to create a `flow`  A `pattern` is generic `flow`. "
            + " Flow can be created from a `pattern` or from a `flow`  This object provides data needed to fully"
            + " specify a new Flow Pattern or a Flow.  This method has three modes depending on the data passed to the"
            + " Flow Service:  **Flow Pattern Version Copy Mode**: The flow content is extracted from a `flow`. "
            + " Properties for controlling the conversion into a `flow` are supplied as well.  The Flow Service will"
            + " copy over that flow definition and apply a conversion algorithm  If the `id` is not provided then, the"
            + " `id` will be derived from the `name` field of the given flow content.  That `id` will  be calculated"
            + " in such a way as to make the `id` unique.  **Flow Version Copy Mode**: The flow content is extracted"
            + " from a given version of a `flow`.  Properties for controlling the conversion into a `flow` are supplied"
            + " as well.  The Flow Service will copy over that flow definition and apply a conversion algorithm  If the"
            + " `id` is not provided then, the `id` will be derived from the `name` field of the given flow content. "
            + " That `id` will  be calculated in such a way as to make the `id` unique.  **Immediate Mode**: The flow"
            + " content is used to immediately create the `flow` and return its HRN.  The flow content will be"
            + " validated as well.  If the `id` is not provided then, the `id` will be derived from the `name` field of"
            + " the given flow content.  That `id` will be calculated in such a way as to make the `id` unique.")
@JsonPropertyOrder({"fromPattern", "fromFlow", "flow", "runtimeConfiguration"})
@JsonTypeName("FlowCreateBody")
public class FlowCreateBody {

  // Each JSON_PROPERTY_* constant is the wire name used by @JsonProperty on its getter. It must
  // match the string in @JsonPropertyOrder, or that field is written after the listed ones instead
  // of in the declared order.
  public static final String JSON_PROPERTY_FROM_PATTERN = "fromPattern";
  // The three content fields stand for the three creation modes. Nothing in this class checks that
  // only one is set, so any mix, including none, is serialized as given.
  private FromFlowPatternCreateContent fromPattern;

  public static final String JSON_PROPERTY_FROM_FLOW = "fromFlow";
  private FromFlowCreateContent fromFlow;

  public static final String JSON_PROPERTY_FLOW = "flow";
  private FlowCreateContent flow;

  public static final String JSON_PROPERTY_RUNTIME_CONFIGURATION = "runtimeConfiguration";
  private RuntimeConfiguration runtimeConfiguration;

  public FlowCreateBody() {}

  // Fluent form of setFromPattern. It stores the reference as is and returns this so calls chain,
  // as in new FlowCreateBody().fromFlow(f).runtimeConfiguration(r).
  public FlowCreateBody fromPattern(FromFlowPatternCreateContent fromPattern) {
    this.fromPattern = fromPattern;
    return this;
  }

  /**
   * Get fromPattern
   *
   * @return fromPattern
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_FROM_PATTERN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public FromFlowPatternCreateContent getFromPattern() {
    // USE_DEFAULTS defers to the mapper's inclusion setting, so a null value may be written as
    // null or left out, depending on how the ObjectMapper is configured.
    return fromPattern;
  }

  // Bean-style setter with the same effect as fromPattern(...), in the void setX form that Jackson
  // uses when reading the property.
  public void setFromPattern(FromFlowPatternCreateContent fromPattern) {
    this.fromPattern = fromPattern;
  }

  public FlowCreateBody fromFlow(FromFlowCreateContent fromFlow) {
    this.fromFlow = fromFlow;
    return this;
  }

  /**
   * Get fromFlow
   *
   * @return fromFlow
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_FROM_FLOW)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public FromFlowCreateContent getFromFlow() {
    return fromFlow;
  }

  public void setFromFlow(FromFlowCreateContent fromFlow) {
    this.fromFlow = fromFlow;
  }

  public FlowCreateBody flow(FlowCreateContent flow) {
    this.flow = flow;
    return this;
  }

  /**
   * Get flow
   *
   * @return flow
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_FLOW)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public FlowCreateContent getFlow() {
    return flow;
  }

  public void setFlow(FlowCreateContent flow) {
    this.flow = flow;
  }

  public FlowCreateBody runtimeConfiguration(RuntimeConfiguration runtimeConfiguration) {
    this.runtimeConfiguration = runtimeConfiguration;
    return this;
  }

  /**
   * Get runtimeConfiguration
   *
   * @return runtimeConfiguration
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RUNTIME_CONFIGURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public RuntimeConfiguration getRuntimeConfiguration() {
    return runtimeConfiguration;
  }

  public void setRuntimeConfiguration(RuntimeConfiguration runtimeConfiguration) {
    this.runtimeConfiguration = runtimeConfiguration;
  }

  @java.lang.Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so an instance of a subclass never
    // equals a FlowCreateBody.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowCreateBody flowCreateBody = (FlowCreateBody) o;
    // Two bodies are equal only when all four parts are equal by their own equals, and null
    // matches only null.
    return Objects.equals(this.fromPattern, flowCreateBody.fromPattern)
        && Objects.equals(this.fromFlow, flowCreateBody.fromFlow)
        && Objects.equals(this.flow, flowCreateBody.flow)
        && Objects.equals(this.runtimeConfiguration, flowCreateBody.runtimeConfiguration);
  }

  @java.lang.Override
  public int hashCode() {
    // Uses the same four fields as equals so equal bodies hash alike; keep both in step when a
    // field is added.
    return Objects.hash(fromPattern, fromFlow, flow, runtimeConfiguration);
  }

  @java.lang.Override
  public java.lang.String toString() {

    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class FlowCreateBody {\n");
    sb.append("    fromPattern: ").append(toIndentedString(fromPattern)).append("\n");
    sb.append("    fromFlow: ").append(toIndentedString(fromFlow)).append("\n");
    sb.append("    flow: ").append(toIndentedString(flow)).append("\n");
    sb.append("    runtimeConfiguration: ")
        .append(toIndentedString(runtimeConfiguration))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private java.lang.String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of failing on toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so a nested model's multi-line toString
    // sits under its label. For example, "class A {\n}" becomes "class A {\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
