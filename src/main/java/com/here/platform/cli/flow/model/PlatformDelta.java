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

/** It provides delta of a flow resources with deployed resources. */
@ApiModel(description = "It provides delta of a flow resources with deployed resources.")
@JsonPropertyOrder({
  // Serialization writes the properties in this order. category, resourceId and deltas are
  // required and use Include.ALWAYS, so they are written even when null.
  PlatformDelta.JSON_PROPERTY_CATEGORY,
  PlatformDelta.JSON_PROPERTY_RESOURCE_ID,
  PlatformDelta.JSON_PROPERTY_PHYSICAL_ID,
  PlatformDelta.JSON_PROPERTY_PHYSICAL_VERSION,
  PlatformDelta.JSON_PROPERTY_OPERATION,
  PlatformDelta.JSON_PROPERTY_DELTAS
})
@JsonTypeName("PlatformDelta")
public class PlatformDelta {
  // Mutable data holder that ties a flow's resourceId to the physical id and version of the
  // deployed resource. The fluent methods and setters assign without checks.
  public static final String JSON_PROPERTY_CATEGORY = "category";
  private Category category;

  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_PHYSICAL_ID = "physicalId";
  private String physicalId;

  public static final String JSON_PROPERTY_PHYSICAL_VERSION = "physicalVersion";
  private String physicalVersion;

  public static final String JSON_PROPERTY_OPERATION = "operation";
  private Operation operation;

  public static final String JSON_PROPERTY_DELTAS = "deltas";
  // Starts as an empty list, so a new delta serializes deltas as [] rather than null.
  // addDeltasItem depends on this.
  private List<PlatformResourceDelta> deltas = new ArrayList<>();

  // Fluent form of setCategory. It returns this so that calls can be chained.
  public PlatformDelta category(Category category) {

    this.category = category;
    return this;
  }

   /** Get category **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_CATEGORY)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Category getCategory() {
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public PlatformDelta resourceId(String resourceId) {

    this.resourceId = resourceId;
    return this;
  }

   /** The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: &#x60;resources[].resourceId&#x60; from within in the Flow).  This allows the physical ID to be mapped back to the &#x60;flow&#x60; resources. **/
  @ApiModelProperty(example = "resource-data-workflowdemo", required = true, value = "The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getResourceId() {
    return resourceId;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  public PlatformDelta physicalId(String physicalId) {

    this.physicalId = physicalId;
    return this;
  }

   /** The physical id of the resource.  This can also contain the &#x60;HRN&#x60; of the resource if it is deployed on the platform. **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:data::olp-here:olp-traffic", value = "The physical id of the resource.  This can also contain the `HRN` of the resource if it is deployed on the platform.")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPhysicalId() {
    return physicalId;
  }

  public void setPhysicalId(String physicalId) {
    this.physicalId = physicalId;
  }

  public PlatformDelta physicalVersion(String physicalVersion) {

    this.physicalVersion = physicalVersion;
    return this;
  }

   /** The physical version of the resource.  This can contain the physical version of the resource if it is deployed on the platform **/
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

  public PlatformDelta operation(Operation operation) {

    this.operation = operation;
    return this;
  }

   /** Get operation **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_OPERATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Operation getOperation() {
    return operation;
  }

  public void setOperation(Operation operation) {
    this.operation = operation;
  }

  public PlatformDelta deltas(List<PlatformResourceDelta> deltas) {

    // Stores the list reference as given, so addDeltasItem appends to the caller's list. Null is
    // accepted here, and after that addDeltasItem throws NullPointerException.
    this.deltas = deltas;
    return this;
  }

  public PlatformDelta addDeltasItem(PlatformResourceDelta deltasItem) {
    // There is no lazy creation here. This relies on deltas being non-null, which holds from
    // construction until deltas(null) or setDeltas(null).
    this.deltas.add(deltasItem);
    return this;
  }

   /** The state of the deployment effort for one entity in a plan.  If operation is delete or create there will not be any deltas. **/
  @ApiModelProperty(required = true, value = "The state of the deployment effort for one entity in a plan.  If operation is delete or create there will not be any deltas.")
  @JsonProperty(JSON_PROPERTY_DELTAS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<PlatformResourceDelta> getDeltas() {
    // Returns the live list. Changes made through it alter this object, including its equals and
    // hashCode results.
    return deltas;
  }

  public void setDeltas(List<PlatformResourceDelta> deltas) {
    this.deltas = deltas;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass, so subclass instances never compare equal. The deltas lists must match
    // element by element and in order.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlatformDelta platformDelta = (PlatformDelta) o;
    return Objects.equals(this.category, platformDelta.category)
        && Objects.equals(this.resourceId, platformDelta.resourceId)
        && Objects.equals(this.physicalId, platformDelta.physicalId)
        && Objects.equals(this.physicalVersion, platformDelta.physicalVersion)
        && Objects.equals(this.operation, platformDelta.operation)
        && Objects.equals(this.deltas, platformDelta.deltas);
  }

  @Override
  public int hashCode() {
    // Hashes mutable fields, so changing this object after placing it in a hash-based collection
    // makes it impossible to find there.
    return Objects.hash(category, resourceId, physicalId, physicalVersion, operation, deltas);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PlatformDelta {\n");
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    physicalId: ").append(toIndentedString(physicalId)).append("\n");
    sb.append("    physicalVersion: ").append(toIndentedString(physicalVersion)).append("\n");
    sb.append("    operation: ").append(toIndentedString(operation)).append("\n");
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
    // Indents nested lines by four spaces. A multi-line PlatformResourceDelta inside deltas
    // therefore stays under the "deltas:" label.
    return o.toString().replace("\n", "\n    ");
  }
}
