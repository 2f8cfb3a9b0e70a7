/*
 * Models a resume request that extends OperationRequest with two optional settings, a
 * high-availability flag and a run-as id. Values are set either through the chaining methods or
 * the plain setters. Both the JSON mapping and equality include these two fields together with the
 * parent's state.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the order in which the two own fields are written.
 */
@JsonPropertyOrder({
  OperationRequestResume.JSON_PROPERTY_HIGH_AVAILABILITY,
  OperationRequestResume.JSON_PROPERTY_RUN_AS_ID
})
@JsonTypeName("OperationRequestResume")
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "requestType",
    visible = true)
@JsonSubTypes({
  @JsonSubTypes.Type(value = OperationRequestActivate.class, name = "activate"),
  @JsonSubTypes.Type(value = OperationRequestCancel.class, name = "cancel"),
  @JsonSubTypes.Type(value = OperationRequestDeactivate.class, name = "deactivate"),
  @JsonSubTypes.Type(value = OperationRequestPause.class, name = "pause"),
  @JsonSubTypes.Type(value = OperationRequestResume.class, name = "resume"),
  @JsonSubTypes.Type(value = OperationRequestUpgrade.class, name = "upgrade"),
})
public class OperationRequestResume extends OperationRequest {
  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  // The field is a Boolean rather than a boolean, so null can mean the flag was not given, which
  // is distinct from an explicit false.
  private Boolean highAvailability;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public OperationRequestResume() {
  }

  // Returns this so calls can be chained, e.g. highAvailability(true).runAsId(id) on one new
  // instance.
  public OperationRequestResume highAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
    return this;
  }

  /**
   * Get highAvailability
   * @return highAvailability
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getHighAvailability() {
    return highAvailability;
  }


  public void setHighAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
  }


  public OperationRequestResume runAsId(String runAsId) {
    this.runAsId = runAsId;
    return this;
  }

  /**
   * Get runAsId
   * @return runAsId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRunAsId() {
    return runAsId;
  }


  public void setRunAsId(String runAsId) {
    this.runAsId = runAsId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OperationRequestResume operationRequestResume = (OperationRequestResume) o;
    // Compares both own fields with the null-tolerant Objects.equals before asking the parent, so
    // two requests that differ only in runAsId are unequal.
    return Objects.equals(this.highAvailability, operationRequestResume.highAvailability) &&
        Objects.equals(this.runAsId, operationRequestResume.runAsId) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Folds in the two own fields and then the parent hash, in that order, and a null field
    // contributes 0. For example, both fields null with a parent hash of 5 gives (31 × 31) × 31 +
    // 5 = 29796.
    return Objects.hash(highAvailability, runAsId, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationRequestResume {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    // A null flag prints as null, not false, so the output shows whether the flag was set.
    sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
