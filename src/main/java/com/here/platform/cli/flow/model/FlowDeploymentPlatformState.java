package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The flow deployment platform state
 */
@ApiModel(description = "The flow deployment platform state")
@JsonPropertyOrder({"category", "resourceId", "physicalId", "physicalVersion"})
@JsonTypeName("FlowDeploymentPlatformState")
public class FlowDeploymentPlatformState {

  // Carries the same four identifying fields as FlowDeploymentPlan, without state, error or
  // deltas. category and resourceId are required and always written, even when null.
  public static final String JSON_PROPERTY_CATEGORY = "category";
  private Category category;

  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_PHYSICAL_ID = "physicalId";
  // physicalId and physicalVersion are null until deployment. Because their getters use
  // USE_DEFAULTS, whether a null is written depends on the mapper.
  private String physicalId;

  public static final String JSON_PROPERTY_PHYSICAL_VERSION = "physicalVersion";
  private String physicalVersion;

  public FlowDeploymentPlatformState() {}

  public FlowDeploymentPlatformState category(Category category) {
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

  public FlowDeploymentPlatformState resourceId(String resourceId) {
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

  // Fluent setter that stores the value as given and returns this for chaining.
  public FlowDeploymentPlatformState physicalId(String physicalId) {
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

  public FlowDeploymentPlatformState physicalVersion(String physicalVersion) {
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

  @java.lang.Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so a subclass instance never equals this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowDeploymentPlatformState flowDeploymentPlatformState = (FlowDeploymentPlatformState) o;
    // Equal only when all four fields match, with null matching only null.
    return Objects.equals(this.category, flowDeploymentPlatformState.category)
        && Objects.equals(this.resourceId, flowDeploymentPlatformState.resourceId)
        && Objects.equals(this.physicalId, flowDeploymentPlatformState.physicalId)
        && Objects.equals(this.physicalVersion, flowDeploymentPlatformState.physicalVersion);
  }

  @java.lang.Override
  public int hashCode() {
    // Hashes the same fields as equals; change both together.
    return Objects.hash(category, resourceId, physicalId, physicalVersion);
  }

  @java.lang.Override
  public java.lang.String toString() {

    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class FlowDeploymentPlatformState {\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    physicalId: ").append(toIndentedString(physicalId)).append("\n");
    sb.append("    physicalVersion: ").append(toIndentedString(physicalVersion)).append("\n");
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
    // Indents each following line by four spaces so nested output lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
