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
 * The flow undeployment platform state
 */
@ApiModel(description = "The flow undeployment platform state")
@JsonPropertyOrder({
  // This list fixes the order of fields in the JSON output. Each entry is the constant declared
  // below, so renaming a key keeps the order list in step.
  FlowUndeploymentPlatformState.JSON_PROPERTY_CATEGORY,
  FlowUndeploymentPlatformState.JSON_PROPERTY_RESOURCE_ID,
  FlowUndeploymentPlatformState.JSON_PROPERTY_PHYSICAL_ID,
  FlowUndeploymentPlatformState.JSON_PROPERTY_PHYSICAL_VERSION
})
@JsonTypeName("FlowUndeploymentPlatformState")
public class FlowUndeploymentPlatformState {
  // Each JSON_PROPERTY constant is the wire key used by @JsonProperty on its getter. Changing the
  // string changes the JSON field name.
  public static final String JSON_PROPERTY_CATEGORY = "category";
  private Category category;

  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_PHYSICAL_ID = "physicalId";
  private String physicalId;

  public static final String JSON_PROPERTY_PHYSICAL_VERSION = "physicalVersion";
  private String physicalVersion;

  public FlowUndeploymentPlatformState() {}

  // This fluent setter stores the argument without copying it and returns this same instance, so
  // calls can be chained.
  public FlowUndeploymentPlatformState category(Category category) {

    this.category = category;
    return this;
  }

  /**
   * Get category
   * @return category
   **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_CATEGORY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public Category getCategory() {
    // category is required and uses Include.ALWAYS, so a null value is still written as an
    // explicit "category": null rather than left out. resourceId behaves the same way.
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public FlowUndeploymentPlatformState resourceId(String resourceId) {

    this.resourceId = resourceId;
    return this;
  }

  /**
   * The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.
   * @return resourceId
   **/
  @ApiModelProperty(example = "resource-data-workflowdemo", required = true, value = "The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getResourceId() {
    return resourceId;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  public FlowUndeploymentPlatformState physicalId(String physicalId) {

    this.physicalId = physicalId;
    return this;
  }

  /**
   * The physical id of the resource.  This can also contain the `HRN` of the resource if it is deployed on the platform.
   * @return physicalId
   **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:data::olp-here:olp-traffic", value = "The physical id of the resource.  This can also contain the `HRN` of the resource if it is deployed on the platform.")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPhysicalId() {
    // Unlike the required fields, USE_DEFAULTS leaves whether a null physicalId is written to the
    // mapper's default inclusion setting. physicalVersion works the same way.
    return physicalId;
  }

  public void setPhysicalId(String physicalId) {
    this.physicalId = physicalId;
  }

  public FlowUndeploymentPlatformState physicalVersion(String physicalVersion) {

    this.physicalVersion = physicalVersion;
    return this;
  }

  /**
   * The physical version of the resource.  This can contain the physical version of the resource if it is deployed on the platform
   * @return physicalVersion
   **/
  @Nullable
  @ApiModelProperty(example = "1", value = "The physical version of the resource.  This can contain the physical version of the resource if it is deployed on the platform")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPhysicalVersion() {
    return physicalVersion;
  }

  public void setPhysicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass means a subclass instance never equals an instance of this class,
    // even when all four fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowUndeploymentPlatformState flowUndeploymentPlatformState = (FlowUndeploymentPlatformState) o;
    return Objects.equals(this.category, flowUndeploymentPlatformState.category) &&
        Objects.equals(this.resourceId, flowUndeploymentPlatformState.resourceId) &&
        Objects.equals(this.physicalId, flowUndeploymentPlatformState.physicalId) &&
        Objects.equals(this.physicalVersion, flowUndeploymentPlatformState.physicalVersion);
  }

  @Override
  public int hashCode() {
    // This hashes the same four fields that equals compares. The fields are mutable, so changing
    // one after using the object as a hash key makes it unreachable in that map or set.
    return Objects.hash(category, resourceId, physicalId, physicalVersion);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUndeploymentPlatformState {\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    physicalId: ").append(toIndentedString(physicalId)).append("\n");
    sb.append("    physicalVersion: ").append(toIndentedString(physicalVersion)).append("\n");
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
    // Continuation lines of a nested multi-line toString get four spaces, so they line up under
    // the field label. A null field prints as the text "null".
    return o.toString().replace("\n", "\n    ");
  }

}
