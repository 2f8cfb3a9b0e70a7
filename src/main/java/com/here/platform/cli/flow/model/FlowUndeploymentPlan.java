package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Captures/conveys the state of one deployed resource.  It includes status and HERE platform
 * object IDs.  The `physicalId` field is not removed in this block until the resource instance has
 * been undeployed from HERE platform.
 */
@ApiModel(
    description = "Captures/conveys the state of one deployed resource.  It includes status and HERE "
        + "platform object IDs.  "
        + "The `physicalId` field is not removed in this block until the resource instance has been undeployed from "
        + "HERE platform.")
@JsonPropertyOrder({
  // Serialized order follows this list, from category through deltas.
  FlowUndeploymentPlan.JSON_PROPERTY_CATEGORY,
  FlowUndeploymentPlan.JSON_PROPERTY_RESOURCE_ID,
  FlowUndeploymentPlan.JSON_PROPERTY_PHYSICAL_ID,
  FlowUndeploymentPlan.JSON_PROPERTY_PHYSICAL_VERSION,
  FlowUndeploymentPlan.JSON_PROPERTY_AGGREGATE_STATE,
  FlowUndeploymentPlan.JSON_PROPERTY_ERROR_MESSAGE,
  FlowUndeploymentPlan.JSON_PROPERTY_DELTAS
})
@JsonTypeName("FlowUndeploymentPlan")
public class FlowUndeploymentPlan {
  public static final String JSON_PROPERTY_CATEGORY = "category";
  private Category category;

  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_PHYSICAL_ID = "physicalId";
  private String physicalId;

  public static final String JSON_PROPERTY_PHYSICAL_VERSION = "physicalVersion";
  private String physicalVersion;

  public static final String JSON_PROPERTY_AGGREGATE_STATE = "aggregateState";
  private DeltaState aggregateState;

  public static final String JSON_PROPERTY_ERROR_MESSAGE = "errorMessage";
  private String errorMessage;

  public static final String JSON_PROPERTY_DELTAS = "deltas";
  // Starts as an empty list, unlike the other fields. This lets addDeltasItem append without a
  // null check, and a fresh plan serializes deltas as [].
  private List<FlowUndeploymentPlanDelta> deltas = new ArrayList<>();

  public FlowUndeploymentPlan category(Category category) {
    this.category = category;
    return this;
  }

  /**
   * Get category
   *
   * @return category
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_CATEGORY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Category getCategory() {
    // Required and written even when null (ALWAYS).
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public FlowUndeploymentPlan resourceId(String resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  /**
   * The ID of the resource defined in the context of the flow itself (i.e. The value of the
   * relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows
   * the physical ID to be mapped back to the `flow` resources.
   *
   * @return resourceId
   */
  @ApiModelProperty(
      example = "resource-data-workflowdemo",
      required = true,
      value = "The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant "
          + "instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back "
          + "to the `flow` resources.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getResourceId() {
    // Required and always written. It is the key that maps this entry back to
    // resources[].resourceId in the flow.
    return resourceId;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  public FlowUndeploymentPlan physicalId(String physicalId) {
    this.physicalId = physicalId;
    return this;
  }

  /**
   * The physical id of the resource.  This can also contain the `HRN` of the resource if it is
   * deployed on the platform.
   *
   * @return physicalId
   */
  @Nullable
  @ApiModelProperty(
      example = "hrn:here:data::olp-here:olp-traffic",
      value = "The physical id of the resource.  This can also contain the `HRN` of the resource if "
          + "it is deployed on the platform.")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPhysicalId() {
    // USE_DEFAULTS defers to the mapper, so a null physicalId may be omitted.
    return physicalId;
  }

  public void setPhysicalId(String physicalId) {
    this.physicalId = physicalId;
  }

  public FlowUndeploymentPlan physicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
    return this;
  }

  /**
   * The physical version of the resource.  This can contain the physical version of the resource if
   * it is deployed on the platform
   *
   * @return physicalVersion
   */
  @Nullable
  @ApiModelProperty(
      example = "1",
      value = "The physical version of the resource.  This can contain the physical version of the resource if it is deployed on the platform")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPhysicalVersion() {
    // Kept as text, not a number, so no parsing or range check happens. "01" and "1" are different
    // values for equals.
    return physicalVersion;
  }

  public void setPhysicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
  }

  public FlowUndeploymentPlan aggregateState(DeltaState aggregateState) {
    this.aggregateState = aggregateState;
    return this;
  }

  /**
   * Get aggregateState
   *
   * @return aggregateState
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_AGGREGATE_STATE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public DeltaState getAggregateState() {
    // Required and written even when null (ALWAYS).
    return aggregateState;
  }

  public void setAggregateState(DeltaState aggregateState) {
    this.aggregateState = aggregateState;
  }

  public FlowUndeploymentPlan errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

  /**
   * If an error occurs then this field will capture the error data from the HERE platform so the
   * user can be informed as to what the problem was.
   *
   * @return errorMessage
   */
  @Nullable
  @ApiModelProperty(
      value = "If an error occurs then this field will capture the error data from the HERE platform "
          + "so the user can be informed as to what the problem was.")
  @JsonProperty(JSON_PROPERTY_ERROR_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  // Replaces the list by reference. Passing null makes a later addDeltasItem throw
  // NullPointerException; passing an unmodifiable list makes it throw
  // UnsupportedOperationException.
  public FlowUndeploymentPlan deltas(List<FlowUndeploymentPlanDelta> deltas) {
    this.deltas = deltas;
    return this;
  }

  public FlowUndeploymentPlan addDeltasItem(FlowUndeploymentPlanDelta deltasItem) {
    // No null guard here. This relies on deltas still holding a mutable list.
    this.deltas.add(deltasItem);
    return this;
  }

  /**
   * The state of the deployment effort for one entity in a plan.
   *
   * @return deltas
   */
  @ApiModelProperty(
      required = true,
      value = "The state of the deployment effort for one entity in a plan.")
  @JsonProperty(JSON_PROPERTY_DELTAS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<FlowUndeploymentPlanDelta> getDeltas() {
    return deltas;
  }

  public void setDeltas(List<FlowUndeploymentPlanDelta> deltas) {
    this.deltas = deltas;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Exact class comparison, so subclass instances never compare equal to this class.
      return false;
    }
    FlowUndeploymentPlan flowUndeploymentPlan = (FlowUndeploymentPlan) o;
    // Deltas are compared element by element in order, so reordering them breaks equality.
    return Objects.equals(this.category, flowUndeploymentPlan.category)
        && Objects.equals(this.resourceId, flowUndeploymentPlan.resourceId)
        && Objects.equals(this.physicalId, flowUndeploymentPlan.physicalId)
        && Objects.equals(this.physicalVersion, flowUndeploymentPlan.physicalVersion)
        && Objects.equals(this.aggregateState, flowUndeploymentPlan.aggregateState)
        && Objects.equals(this.errorMessage, flowUndeploymentPlan.errorMessage)
        && Objects.equals(this.deltas, flowUndeploymentPlan.deltas);
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, so equal plans hash alike.
    return Objects.hash(
        category,
        resourceId,
        physicalId,
        physicalVersion,
        aggregateState,
        errorMessage,
        deltas);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUndeploymentPlan {\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    physicalId: ").append(toIndentedString(physicalId)).append("\n");
    sb.append("    physicalVersion: ").append(toIndentedString(physicalVersion)).append("\n");
    sb.append("    aggregateState: ").append(toIndentedString(aggregateState)).append("\n");
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
    sb.append("    deltas: ").append(toIndentedString(deltas)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines by four spaces so each nested delta's output stays under the
    // deltas label.
    return o.toString().replace("\n", "\n    ");
  }
}
