package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/** The flow version operation plan status. */
@ApiModel(description = "The flow version operation plan status.")
@JsonPropertyOrder({
  // Serialization writes the keys in this order. The constants below are the JSON keys.
  FlowVersionOperationPlanStatus.JSON_PROPERTY_CATEGORY,
  FlowVersionOperationPlanStatus.JSON_PROPERTY_RESOURCE_ID,
  FlowVersionOperationPlanStatus.JSON_PROPERTY_PHYSICAL_ID,
  FlowVersionOperationPlanStatus.JSON_PROPERTY_PHYSICAL_VERSION,
  FlowVersionOperationPlanStatus.JSON_PROPERTY_RESOURCE,
  FlowVersionOperationPlanStatus.JSON_PROPERTY_ERROR_MESSAGE
})
@JsonTypeName("FlowVersionOperationPlanStatus")
public class FlowVersionOperationPlanStatus {

  // category and resourceId are the required pair. Their getters use Include.ALWAYS, so they are
  // written even when null. The other four fields follow the mapper's default inclusion.
  public static final String JSON_PROPERTY_CATEGORY = "category";
  private Category category;

  // Links this status back to an entry in the flow's resources list through that entry's
  // resourceId, so it must match that value exactly.
  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_PHYSICAL_ID = "physicalId";
  private String physicalId;

  public static final String JSON_PROPERTY_PHYSICAL_VERSION = "physicalVersion";
  // Held as text even when numeric. It compares as a string, so "1" and "01" are different
  // versions here.
  private String physicalVersion;

  public static final String JSON_PROPERTY_RESOURCE = "resource";
  // Untyped. Jackson fills it with maps, lists, strings, numbers, booleans or null, depending on
  // the JSON shape. Callers must check the runtime type before casting.
  private Object resource;

  public static final String JSON_PROPERTY_ERROR_MESSAGE = "errorMessage";
  private String errorMessage;

  public FlowVersionOperationPlanStatus category(Category category) {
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

  public FlowVersionOperationPlanStatus resourceId(String resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  /**
   * The ID of the resource defined in the context of the flow itself (i.e. The value of the
   * relevant instance of the field: `resources[].resourceId` from within in the Flow). This allows
   * the physical ID to be mapped back to the `flow` resources.
   *
   * @return resourceId
   */
  @ApiModelProperty(
      example = "resource-data-workflowdemo",
      required = true,
      value =
          "The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getResourceId() {
    return resourceId;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  public FlowVersionOperationPlanStatus physicalId(String physicalId) {
    this.physicalId = physicalId;
    return this;
  }

  /**
   * The physical id of the resource. This can also contain the `HRN` of the resource if it is
   * deployed on the platform.
   *
   * @return physicalId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:data::olp-here:olp-traffic",
      value =
          "The physical id of the resource.  This can also contain the `HRN` of the resource if it is deployed on the platform.")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPhysicalId() {
    return physicalId;
  }

  public void setPhysicalId(String physicalId) {
    this.physicalId = physicalId;
  }

  public FlowVersionOperationPlanStatus physicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
    return this;
  }

  /**
   * The physical version of the resource. This can contain the physical version of the resource if
   * it is deployed on the platform
   *
   * @return physicalVersion
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "1",
      value =
          "The physical version of the resource.  This can contain the physical version of the resource if it is deployed on the platform")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPhysicalVersion() {
    return physicalVersion;
  }

  public void setPhysicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
  }

  public FlowVersionOperationPlanStatus resource(Object resource) {
    this.resource = resource;
    return this;
  }

  /**
   * A generic data type for handling sections of schema defined externally.
   *
   * @return resource
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value = "A generic data type for handling sections of schema defined externally.")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Object getResource() {
    return resource;
  }

  public void setResource(Object resource) {
    this.resource = resource;
  }

  public FlowVersionOperationPlanStatus errorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

  /**
   * If an error occurs then this field will capture the error data from the HERE platform so the
   * user can be informed as to what the problem was.
   *
   * @return errorMessage
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "If an error occurs then this field will capture the error data from the HERE platform so the user can be informed as to what the problem was.")
  @JsonProperty(JSON_PROPERTY_ERROR_MESSAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowVersionOperationPlanStatus flowVersionOperationPlanStatus =
        (FlowVersionOperationPlanStatus) o;
    // All six fields take part, including the untyped resource. Its equality is that of the object
    // Jackson built: two maps with the same entries are equal whatever their key order.
    return Objects.equals(this.category, flowVersionOperationPlanStatus.category)
        && Objects.equals(this.resourceId, flowVersionOperationPlanStatus.resourceId)
        && Objects.equals(this.physicalId, flowVersionOperationPlanStatus.physicalId)
        && Objects.equals(this.physicalVersion, flowVersionOperationPlanStatus.physicalVersion)
        && Objects.equals(this.resource, flowVersionOperationPlanStatus.resource)
        && Objects.equals(this.errorMessage, flowVersionOperationPlanStatus.errorMessage);
  }

  @Override
  public int hashCode() {
    // Must list the same six fields as equals, or equal objects could hash differently.
    return Objects.hash(
        category, resourceId, physicalId, physicalVersion, resource, errorMessage);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowVersionOperationPlanStatus {\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    physicalId: ").append(toIndentedString(physicalId)).append("\n");
    sb.append("    physicalVersion: ").append(toIndentedString(physicalVersion)).append("\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    // A multi-line error message is indented by toIndentedString, so its later lines stay under
    // this label.
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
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
    // Example: "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
