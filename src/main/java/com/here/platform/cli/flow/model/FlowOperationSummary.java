/*
 * Holds the summary of one operation: an id string, a PlanState value, a creator string and a
 * creation time, bound to JSON keys through Jackson annotations on the getters. An object is
 * either built empty and filled by setters, or chained through fluent methods that return this.
 * The same four fields drive equals, hashCode and toString, so a new field has to be added to all
 * three and to the property order list.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Output keys always appear as operationId, planState, creator, created.
 */
@JsonPropertyOrder({
  FlowOperationSummary.JSON_PROPERTY_OPERATION_ID,
  FlowOperationSummary.JSON_PROPERTY_PLAN_STATE,
  FlowOperationSummary.JSON_PROPERTY_CREATOR,
  FlowOperationSummary.JSON_PROPERTY_CREATED
})
@JsonTypeName("FlowOperationSummary")
public class FlowOperationSummary {
  public static final String JSON_PROPERTY_OPERATION_ID = "operationId";
  private String operationId;

  public static final String JSON_PROPERTY_PLAN_STATE = "planState";
  // Equality, hashing and printing of this field all rest on PlanState's own equals, hashCode and
  // toString.
  private PlanState planState;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // OffsetDateTime equality compares both the local date-time and the offset, so 10:00Z and
  // 12:00+02:00 name the same instant yet leave two summaries unequal.
  private OffsetDateTime created;

  public FlowOperationSummary() {
  }

  // Returns this so calls chain, as in new FlowOperationSummary().operationId(id).creator(name).
  public FlowOperationSummary operationId(String operationId) {
    this.operationId = operationId;
    return this;
  }

  /**
   * Get operationId
   * @return operationId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_OPERATION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getOperationId() {
    return operationId;
  }


  public void setOperationId(String operationId) {
    this.operationId = operationId;
  }


  public FlowOperationSummary planState(PlanState planState) {
    this.planState = planState;
    return this;
  }

  /**
   * Get planState
   * @return planState
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PLAN_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public PlanState getPlanState() {
    return planState;
  }


  public void setPlanState(PlanState planState) {
    this.planState = planState;
  }


  public FlowOperationSummary creator(String creator) {
    this.creator = creator;
    return this;
  }

  /**
   * Get creator
   * @return creator
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATOR)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCreator() {
    return creator;
  }


  public void setCreator(String creator) {
    this.creator = creator;
  }


  public FlowOperationSummary created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

  /**
   * Get created
   * @return created
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getCreated() {
    return created;
  }


  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match is required, so subclasses never compare equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowOperationSummary flowOperationSummary = (FlowOperationSummary) o;
    // Null-tolerant comparison of all four fields; two summaries with the same id but different
    // creators are unequal.
    return Objects.equals(this.operationId, flowOperationSummary.operationId) &&
        Objects.equals(this.planState, flowOperationSummary.planState) &&
        Objects.equals(this.creator, flowOperationSummary.creator) &&
        Objects.equals(this.created, flowOperationSummary.created);
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields equals uses, keeping equal summaries at equal hash codes.
    return Objects.hash(operationId, planState, creator, created);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowOperationSummary {\n");
    sb.append("    operationId: ").append(toIndentedString(operationId)).append("\n");
    // The planState and created values print through their own toString forms.
    sb.append("    planState: ").append(toIndentedString(planState)).append("\n");
    sb.append("    creator: ").append(toIndentedString(creator)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null value prints as null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Pushes every line after the first four spaces right so a nested block sits under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
