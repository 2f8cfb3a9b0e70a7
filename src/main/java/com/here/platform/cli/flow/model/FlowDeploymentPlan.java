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

/**
 * Captures/conveys the state of one deployed resource.  It includes status and HERE platform object IDs.  The &#x60;physicalId&#x60; field is not present in this block until the resource instance has been deployed into HERE platform. Prior to that point the entire field is missing.  Once the entity exists the field will remain indefinitely.
 */
@ApiModel(
    description =
        "Captures/conveys the state of one deployed resource.  It includes status and HERE platform"
            + " object IDs.  The `physicalId` field is not present in this block until the resource instance has"
            + " been deployed into HERE platform. Prior to that point the entire field is missing.  Once the entity"
            + " exists the field will remain indefinitely.")
@JsonPropertyOrder({
  "category",
  "resourceId",
  "physicalId",
  "physicalVersion",
  "aggregateState",
  "errorMessage",
  "deltas"
})
@JsonTypeName("FlowDeploymentPlan")
public class FlowDeploymentPlan {

  // category, resourceId, aggregateState and deltas are required. Their getters use
  // Include.ALWAYS, so they are written even when null.
  public static final String JSON_PROPERTY_CATEGORY = "category";
  private Category category;

  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_PHYSICAL_ID = "physicalId";
  // physicalId stays null until the resource has been deployed. Its getter uses USE_DEFAULTS, so
  // depending on the mapper's settings it can be left out of the JSON rather than written as null.
  private String physicalId;

  public static final String JSON_PROPERTY_PHYSICAL_VERSION = "physicalVersion";
  private String physicalVersion;

  public static final String JSON_PROPERTY_AGGREGATE_STATE = "aggregateState";
  private DeltaState aggregateState;

  public static final String JSON_PROPERTY_ERROR_MESSAGE = "errorMessage";
  private String errorMessage;

  public static final String JSON_PROPERTY_DELTAS = "deltas";
  // Starts as an empty list, not null, so addDeltasItem works on a fresh instance and an unset
  // plan serializes deltas as [].
  private List<FlowDeploymentPlanDelta> deltas = new ArrayList<>();

  public FlowDeploymentPlan() {}

  public FlowDeploymentPlan category(Category category) {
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
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public FlowDeploymentPlan resourceId(String resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  /**
   * The ID of the resource defined in the context of the flow itself (i.e. The value of the
   * relevant instance of the field: &#x60;resources[].resourceId&#x60; from within in the Flow).
   * This allows the physical ID to be mapped back to the &#x60;flow&#x60; resources.
   *
   * @return resourceId
   */
  @ApiModelProperty(
      example = "resource-data-workflowdemo",
      required = true,
      value =
          "The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant"
              + " instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical"
              + " ID to be mapped back to the `flow` resources.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getResourceId() {
    return resourceId;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  public FlowDeploymentPlan physicalId(String physicalId) {
    this.physicalId = physicalId;
    return this;
  }

  /**
   * The physical id of the resource.  This can also contain the &#x60;HRN&#x60; of the resource if it is deployed on the platform.
   *
   * @return physicalId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:data::olp-here:olp-traffic",
      value =
          "The physical id of the resource.  This can also contain the `HRN` of the resource if it is deployed on the"
              + " platform.")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPhysicalId() {
    return physicalId;
  }

  public void setPhysicalId(String physicalId) {
    this.physicalId = physicalId;
  }

  public FlowDeploymentPlan physicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
    return this;
  }

  /**
   * The physical version of the resource.  This can contain the physical version of the resource if it is deployed on the platform
   *
   * @return physicalVersion
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "1",
      value =
          "The physical version of the resource.  This can contain the physical version of the resource if it is "
              + "deployed on the platform")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPhysicalVersion() {
    return physicalVersion;
  }

  public void setPhysicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
  }

  public FlowDeploymentPlan aggregateState(DeltaState aggregateState) {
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
    return aggregateState;
  }

  public void setAggregateState(DeltaState aggregateState) {
    this.aggregateState = aggregateState;
  }

  public FlowDeploymentPlan errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

  /**
   * If an error occurs then this field will capture the error data from the HERE platform so the user can be informed as to what the problem was.
   *
   * @return errorMessage
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "If an error occurs then this field will capture the error data from the HERE platform so the user can"
              + " be informed as to what the problem was.")
  @JsonProperty(JSON_PROPERTY_ERROR_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public FlowDeploymentPlan deltas(List<FlowDeploymentPlanDelta> deltas) {
    // Keeps the caller's list by reference, so later changes to that list show through here.
    // Passing null makes the next addDeltasItem throw NullPointerException.
    this.deltas = deltas;
    return this;
  }

  // Appends to whatever list is held, which may be one the caller passed in. A fixed-size or
  // unmodifiable list passed earlier makes this throw.
  public FlowDeploymentPlan addDeltasItem(FlowDeploymentPlanDelta deltasItem) {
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
  public List<FlowDeploymentPlanDelta> getDeltas() {
    return deltas;
  }

  // Same reference rules as deltas(...): the list is kept as given, and null breaks addDeltasItem.
  public void setDeltas(List<FlowDeploymentPlanDelta> deltas) {
    this.deltas = deltas;
  }

  @java.lang.Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so subclass instances never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowDeploymentPlan flowDeploymentPlan = (FlowDeploymentPlan) o;
    // Delta lists compare element by element in order, so the same deltas in a different order
    // make two plans unequal.
    return Objects.equals(this.category, flowDeploymentPlan.category)
        && Objects.equals(this.resourceId, flowDeploymentPlan.resourceId)
        && Objects.equals(this.physicalId, flowDeploymentPlan.physicalId)
        && Objects.equals(this.physicalVersion, flowDeploymentPlan.physicalVersion)
        && Objects.equals(this.aggregateState, flowDeploymentPlan.aggregateState)
        && Objects.equals(this.errorMessage, flowDeploymentPlan.errorMessage)
        && Objects.equals(this.deltas, flowDeploymentPlan.deltas);
  }

  @java.lang.Override
  public int hashCode() {
    // The hash covers the deltas list, so changing that list after storing the plan in a HashSet
    // or as a HashMap key moves it to a bucket where it can no longer be found.
    return Objects.hash(
        category, resourceId, physicalId, physicalVersion, aggregateState, errorMessage, deltas);
  }

  @java.lang.Override
  public java.lang.String toString() {

    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class FlowDeploymentPlan {\n");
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
  private java.lang.String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents nested lines by four spaces, the same as the other models; a null value prints as
    // null.
    return o.toString().replace("\n", "\n" + "    ");
  }
}
