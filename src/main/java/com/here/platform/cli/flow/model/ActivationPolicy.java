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
 * The activation policy of the resource contains an indicator about the kind of activation being
 * executed on the resource. The scheduled flag acts as the auto activate for the pipeline; the
 * OperationRequestOptions contain the options that map to the activation schema of the pipeline
 * version.
 */
@ApiModel(
    description =
        "The activation policy of the resource contains an indicator about the kind of activation being executed on the resource.  * The scheduled flag acts as the auto activate for the pipleine. If `true` flow service automatically activates the pipeline after deployment. * The OperationRequestOptions will contain the options that will map to the activation schema of the pipeline version."
)
@JsonPropertyOrder({
  // Fixes the JSON field order on output: scheduled, highAvailability, then
  // operationRequestOptions.
  ActivationPolicy.JSON_PROPERTY_SCHEDULED,
  ActivationPolicy.JSON_PROPERTY_HIGH_AVAILABILITY,
  ActivationPolicy.JSON_PROPERTY_OPERATION_REQUEST_OPTIONS
})
@JsonTypeName("ActivationPolicy")
public class ActivationPolicy {
  public static final String JSON_PROPERTY_SCHEDULED = "scheduled";
  private Boolean scheduled;

  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  private Boolean highAvailability;

  public static final String JSON_PROPERTY_OPERATION_REQUEST_OPTIONS =
      "operationRequestOptions";
  // Declared as Object so any JSON shape is accepted. Jackson maps a JSON object to a Map, an
  // array to a List and scalars to boxed types, and equals below relies on those types' own
  // equals.
  private Object operationRequestOptions;

  public ActivationPolicy() {}

  // Fluent setter that stores the value and returns this so calls can be chained.
  public ActivationPolicy scheduled(Boolean scheduled) {

    this.scheduled = scheduled;
    return this;
  }

  /**
   * Get scheduled
   *
   * @return scheduled
   */
  @ApiModelProperty(example = "false", required = true, value = "")
  @JsonProperty(JSON_PROPERTY_SCHEDULED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Boolean getScheduled() {
    // Include.ALWAYS writes the "scheduled" key even when the field is null, whatever the mapper's
    // default inclusion is.
    return scheduled;
  }

  public void setScheduled(Boolean scheduled) {
    this.scheduled = scheduled;
  }

  public ActivationPolicy highAvailability(Boolean highAvailability) {

    this.highAvailability = highAvailability;
    return this;
  }

  /**
   * Get highAvailability
   *
   * @return highAvailability
   */
  @ApiModelProperty(example = "false", required = true, value = "")
  @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Boolean getHighAvailability() {
    // Same ALWAYS rule as scheduled: a null highAvailability is written as an explicit null.
    return highAvailability;
  }

  public void setHighAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
  }

  public ActivationPolicy operationRequestOptions(Object operationRequestOptions) {

    this.operationRequestOptions = operationRequestOptions;
    return this;
  }

  /**
   * A generic data type for handling sections of schema defined externally.
   *
   * @return operationRequestOptions
   */
  @Nullable
  @ApiModelProperty(
      value = "A generic data type for handling sections of schema defined externally."
  )
  @JsonProperty(JSON_PROPERTY_OPERATION_REQUEST_OPTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Object getOperationRequestOptions() {
    // USE_DEFAULTS defers to the mapper's configured inclusion, so a null value may be omitted or
    // written depending on that setting.
    return operationRequestOptions;
  }

  public void setOperationRequestOptions(Object operationRequestOptions) {
    this.operationRequestOptions = operationRequestOptions;
  }

  /** Return true if this ActivationPolicy object is equal to o. */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
    // ActivationPolicy.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ActivationPolicy activationPolicy = (ActivationPolicy) o;
    return Objects.equals(this.scheduled, activationPolicy.scheduled)
        && Objects.equals(this.highAvailability, activationPolicy.highAvailability)
        && Objects.equals(
            this.operationRequestOptions, activationPolicy.operationRequestOptions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(scheduled, highAvailability, operationRequestOptions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ActivationPolicy {\n");
    sb.append("    scheduled: ").append(toIndentedString(scheduled)).append("\n");
    sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
    sb.append("    operationRequestOptions: ")
        .append(toIndentedString(operationRequestOptions))
        .append("\n");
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
    // Indents continuation lines of nested values, so "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
