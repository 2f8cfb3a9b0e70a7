/*
 * Describes one platform resource as a Jackson bean with five properties: a category, a resource
 * id, a physical id and version, and the resource body as a free-form Object. Jackson builds it
 * through the no-argument constructor and the setters, while callers can chain the fluent methods,
 * each of which sets one field and returns the same instance. The JSON key order is fixed by the
 * property-order annotation, and equals, hashCode and toString all cover every one of the five
 * fields.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the written key order to category, resourceId, physicalId, physicalVersion, resource,
 * whatever order the fields are declared or set in.
 */
@JsonPropertyOrder({
  ResourceDetails.JSON_PROPERTY_CATEGORY,
  ResourceDetails.JSON_PROPERTY_RESOURCE_ID,
  ResourceDetails.JSON_PROPERTY_PHYSICAL_ID,
  ResourceDetails.JSON_PROPERTY_PHYSICAL_VERSION,
  ResourceDetails.JSON_PROPERTY_RESOURCE
})
@JsonTypeName("ResourceDetails")
public class ResourceDetails {
  public static final String JSON_PROPERTY_CATEGORY = "category";
  // Compared in equals through Category's own equals and printed through its own toString.
  private Category category;

  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_PHYSICAL_ID = "physicalId";
  private String physicalId;

  public static final String JSON_PROPERTY_PHYSICAL_VERSION = "physicalVersion";
  // Physical id and version are kept as strings and never parsed, so two versions are equal only
  // when their text matches exactly, e.g. "1.0" and "1.00" differ.
  private String physicalVersion;

  public static final String JSON_PROPERTY_RESOURCE = "resource";
  // Holds the resource body as whatever Jackson produces for the JSON value, so callers must check
  // its runtime type before casting it.
  private Object resource;

  public ResourceDetails() {
  }

  // A chain such as new ResourceDetails().category(c).resourceId(id) sets two fields and leaves
  // the other three null.
  public ResourceDetails category(Category category) {
    this.category = category;
    return this;
  }

  /**
   * Get category
   * @return category
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CATEGORY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Category getCategory() {
    return category;
  }


  // Setters mirror the fluent methods but return nothing; these are what Jackson calls when
  // reading JSON.
  public void setCategory(Category category) {
    this.category = category;
  }


  public ResourceDetails resourceId(String resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  /**
   * Get resourceId
   * @return resourceId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getResourceId() {
    return resourceId;
  }


  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }


  public ResourceDetails physicalId(String physicalId) {
    this.physicalId = physicalId;
    return this;
  }

  /**
   * Get physicalId
   * @return physicalId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPhysicalId() {
    return physicalId;
  }


  public void setPhysicalId(String physicalId) {
    this.physicalId = physicalId;
  }


  public ResourceDetails physicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
    return this;
  }

  /**
   * Get physicalVersion
   * @return physicalVersion
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PHYSICAL_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPhysicalVersion() {
    return physicalVersion;
  }


  public void setPhysicalVersion(String physicalVersion) {
    this.physicalVersion = physicalVersion;
  }


  public ResourceDetails resource(Object resource) {
    this.resource = resource;
    return this;
  }

  /**
   * Get resource
   * @return resource
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Object getResource() {
    return resource;
  }


  public void setResource(Object resource) {
    this.resource = resource;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceDetails resourceDetails = (ResourceDetails) o;
    // Checks fields in declaration order and stops at the first mismatch; a null field equals only
    // a null field in the other instance.
    return Objects.equals(this.category, resourceDetails.category) &&
        Objects.equals(this.resourceId, resourceDetails.resourceId) &&
        Objects.equals(this.physicalId, resourceDetails.physicalId) &&
        Objects.equals(this.physicalVersion, resourceDetails.physicalVersion) &&
        Objects.equals(this.resource, resourceDetails.resource);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so instances with equal fields, including equal
    // resource bodies, hash alike.
    return Objects.hash(category, resourceId, physicalId, physicalVersion, resource);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceDetails {\n");
    // Each property becomes a line indented four spaces under the class header, showing the
    // value's own text or null.
    sb.append("    category: ").append(toIndentedString(category)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    physicalId: ").append(toIndentedString(physicalId)).append("\n");
    sb.append("    physicalVersion: ").append(toIndentedString(physicalVersion)).append("\n");
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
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
    // Shifts the continuation lines of a nested value, such as a multi-line resource body, four
    // spaces so they stay under their key.
    return o.toString().replace("\n", "\n    ");
  }

}
