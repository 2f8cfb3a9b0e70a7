/*
 * Records one operation on a flow version: an hrn, a version id, an operation id, a
 * FlowOperationSettings object, a PlanState, the creator and the creation time. Each field may be
 * null and is filled through the chainable methods or the setters. Jackson reads and writes the
 * fields under the constant names in the listed order. equals, hashCode and toString all reach
 * into the nested settings object, so their results depend on how FlowOperationSettings implements
 * those methods.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

@JsonPropertyOrder({
  FlowOperation.JSON_PROPERTY_HRN,
  FlowOperation.JSON_PROPERTY_VERSION_ID,
  FlowOperation.JSON_PROPERTY_OPERATION_ID,
  FlowOperation.JSON_PROPERTY_SETTINGS,
  FlowOperation.JSON_PROPERTY_PLAN_STATE,
  FlowOperation.JSON_PROPERTY_CREATOR,
  FlowOperation.JSON_PROPERTY_CREATED
})
@JsonTypeName("FlowOperation")
public class FlowOperation {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_OPERATION_ID = "operationId";
  private String operationId;

  public static final String JSON_PROPERTY_SETTINGS = "settings";
  // Holds a reference to a separate settings object rather than a copy of its values. Later
  // changes made to that object are visible through this operation.
  private FlowOperationSettings settings;

  public static final String JSON_PROPERTY_PLAN_STATE = "planState";
  // The same PlanState type that FlowDeploymentSummary uses for its state.
  private PlanState planState;

  public static final String JSON_PROPERTY_CREATOR = "creator";
  private String creator;

  public static final String JSON_PROPERTY_CREATED = "created";
  // The Jackson mapper needs java.time support to read or write this field, and the offset is kept
  // as part of the value.
  private OffsetDateTime created;

  public FlowOperation() {
  }

  // Chainable: stores the value and returns this, for example new
  // FlowOperation().hrn(h).versionId(v).operationId(id).
  public FlowOperation hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   * @return hrn
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public FlowOperation versionId(String versionId) {
    this.versionId = versionId;
    return this;
  }

  /**
   * Get versionId
   * @return versionId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVersionId() {
    return versionId;
  }


  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }


  public FlowOperation operationId(String operationId) {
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


  // Takes the given settings object as it is; passing null clears the field.
  public FlowOperation settings(FlowOperationSettings settings) {
    this.settings = settings;
    return this;
  }

  /**
   * Get settings
   * @return settings
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SETTINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public FlowOperationSettings getSettings() {
    return settings;
  }


  public void setSettings(FlowOperationSettings settings) {
    this.settings = settings;
  }


  public FlowOperation planState(PlanState planState) {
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


  public FlowOperation creator(String creator) {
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


  public FlowOperation created(OffsetDateTime created) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowOperation flowOperation = (FlowOperation) o;
    // Compares all seven fields with Objects.equals, and settings goes through
    // FlowOperationSettings.equals. The created values differ when two times share an instant but
    // carry different offsets.
    return Objects.equals(this.hrn, flowOperation.hrn) &&
        Objects.equals(this.versionId, flowOperation.versionId) &&
        Objects.equals(this.operationId, flowOperation.operationId) &&
        Objects.equals(this.settings, flowOperation.settings) &&
        Objects.equals(this.planState, flowOperation.planState) &&
        Objects.equals(this.creator, flowOperation.creator) &&
        Objects.equals(this.created, flowOperation.created);
  }

  @Override
  public int hashCode() {
    // Combines the same seven fields, including the settings object's own hash. It matches equals
    // as long as FlowOperationSettings keeps its equals and hashCode consistent with each other.
    return Objects.hash(hrn, versionId, operationId, settings, planState, creator, created);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowOperation {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    operationId: ").append(toIndentedString(operationId)).append("\n");
    // Nests the settings object's own toString here. If that text spans several lines,
    // toIndentedString indents them four spaces under the settings label.
    sb.append("    settings: ").append(toIndentedString(settings)).append("\n");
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
    if (o == null) {
      // Gives null for an unset field, so none of the seven lines calls a method on null.
      return "null";
    }
    // Adds four spaces after each newline and leaves the first line on the label's line. Nested
    // blocks therefore step in four spaces per level.
    return o.toString().replace("\n", "\n    ");
  }

}
