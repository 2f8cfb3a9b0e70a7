/*
 * Carries the timing and the resolved input and output resources of one operation run as a
 * Jackson-mapped model. Each of the four fields has a fluent setter returning this, a plain setter
 * and an annotated getter. The two lists also have add helpers that create the list on first use.
 * equals, hashCode and toString cover the same four fields in their declared order.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  OperationRunDetailsAllOf.JSON_PROPERTY_ENDED,
  OperationRunDetailsAllOf.JSON_PROPERTY_STARTED,
  OperationRunDetailsAllOf.JSON_PROPERTY_INPUTS,
  OperationRunDetailsAllOf.JSON_PROPERTY_OUTPUTS
})
@JsonTypeName("OperationRunDetails_allOf")
public class OperationRunDetailsAllOf {
  public static final String JSON_PROPERTY_ENDED = "ended";
  // Timestamps are stored as given; no check relates ended to started.
  private OffsetDateTime ended;

  public static final String JSON_PROPERTY_STARTED = "started";
  private OffsetDateTime started;

  public static final String JSON_PROPERTY_INPUTS = "inputs";
  // Null until set or first added to, so an unset list and an empty one are told apart in equals
  // and by the mapper's inclusion rules.
  private List<ResourceReferenceFormatWithVersionAndValue> inputs = null;

  public static final String JSON_PROPERTY_OUTPUTS = "outputs";
  private List<ResourceReferenceFormatWithVersionAndValue> outputs = null;

  public OperationRunDetailsAllOf() {}

  // Assigns and returns this, so timing and resources can be set in one chained expression.
  public OperationRunDetailsAllOf ended(OffsetDateTime ended) {
    this.ended = ended;
    return this;
  }

  /**
   * When the operation transitioned to the end state.The end state can be completed/cancelled/failed
   *
   * @return ended
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "2023-12-17T02:00Z",
      value =
          "When the operation transitioned to the end state.The end state can be completed/cancelled/failed")
  @JsonProperty(JSON_PROPERTY_ENDED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getEnded() {
    // USE_DEFAULTS leaves a null ended to the mapper's inclusion setting. Writing an
    // OffsetDateTime at all needs Jackson's Java time support registered on that mapper.
    return ended;
  }

  public void setEnded(OffsetDateTime ended) {
    this.ended = ended;
  }

  public OperationRunDetailsAllOf started(OffsetDateTime started) {
    this.started = started;
    return this;
  }

  /**
   * When the operation was started.
   *
   * @return started
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "2023-12-17T02:00Z", value = "When the operation was started.")
  @JsonProperty(JSON_PROPERTY_STARTED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public OffsetDateTime getStarted() {
    return started;
  }

  public void setStarted(OffsetDateTime started) {
    this.started = started;
  }

  public OperationRunDetailsAllOf inputs(List<ResourceReferenceFormatWithVersionAndValue> inputs) {
    this.inputs = inputs;
    return this;
  }

  public OperationRunDetailsAllOf addInputsItem(
      ResourceReferenceFormatWithVersionAndValue inputsItem) {
    // Creates the list on the first add. A list given earlier through inputs() is appended to in
    // place, so the caller sees the new element.
    if (this.inputs == null) {
      this.inputs = new ArrayList<>();
    }
    this.inputs.add(inputsItem);
    return this;
  }

  /**
   * The input resources used by the operation. Each operation determines the applicable values in
   * the current project context. The UI may allow inspection of these resources and customers may
   * access them from an application.
   *
   * @return inputs
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "The input resources used by the operation. Each operation determines the applicable values in the current project context. The UI may allow inspection of these resources and customers may access them from an application.")
  @JsonProperty(JSON_PROPERTY_INPUTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourceReferenceFormatWithVersionAndValue> getInputs() {
    return inputs;
  }

  public void setInputs(List<ResourceReferenceFormatWithVersionAndValue> inputs) {
    this.inputs = inputs;
  }

  // Keeps the caller's list by reference. An unmodifiable list makes a later addOutputsItem throw
  // UnsupportedOperationException.
  public OperationRunDetailsAllOf outputs(
      List<ResourceReferenceFormatWithVersionAndValue> outputs) {
    this.outputs = outputs;
    return this;
  }

  public OperationRunDetailsAllOf addOutputsItem(
      ResourceReferenceFormatWithVersionAndValue outputsItem) {
    // Lazily creates the outputs list, matching addInputsItem.
    if (this.outputs == null) {
      this.outputs = new ArrayList<>();
    }
    this.outputs.add(outputsItem);
    return this;
  }

  /**
   * The output resources produced by the operation. Each operation determines the applicable values
   * in the current project context. The UI may allow inspection of these resources and customers
   * may access them from an application.
   *
   * @return outputs
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "The output resources produced by the operation. Each operation determines the applicable values in the current project context. The UI may allow inspection of these resources and customers may access them from an application.")
  @JsonProperty(JSON_PROPERTY_OUTPUTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourceReferenceFormatWithVersionAndValue> getOutputs() {
    return outputs;
  }

  public void setOutputs(List<ResourceReferenceFormatWithVersionAndValue> outputs) {
    this.outputs = outputs;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OperationRunDetailsAllOf operationRunDetailsAllOf = (OperationRunDetailsAllOf) o;
    // OffsetDateTime.equals compares both local date-time and offset, so the same instant written
    // at offsets +00:00 and +01:00 makes two otherwise equal runs unequal.
    return Objects.equals(this.ended, operationRunDetailsAllOf.ended)
        && Objects.equals(this.started, operationRunDetailsAllOf.started)
        && Objects.equals(this.inputs, operationRunDetailsAllOf.inputs)
        && Objects.equals(this.outputs, operationRunDetailsAllOf.outputs);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, keeping the two consistent.
    return Objects.hash(ended, started, inputs, outputs);
  }

  @Override
  public String toString() {
    // Lists ended, started, inputs and outputs one per line, nested values indented by
    // toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationRunDetailsAllOf {\n");
    sb.append("    ended: ").append(toIndentedString(ended)).append("\n");
    sb.append("    started: ").append(toIndentedString(started)).append("\n");
    sb.append("    inputs: ").append(toIndentedString(inputs)).append("\n");
    sb.append("    outputs: ").append(toIndentedString(outputs)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Null becomes "null"; otherwise each line after the first gains four spaces, e.g. "a\nb"
    // turns into "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
