/*
 * Holds one resource type of a service as three nullable strings that Jackson maps to and from the
 * JSON keys serviceId, serviceIdAlias and resourceType, writing them in that order. Each value can
 * be set with the void setter or with the same-named fluent method, which returns this so calls
 * chain, e.g. new ResourceTypeInfo().serviceId("s").resourceType("r"). equals, hashCode and
 * toString all read the same three fields, so a new field must be added to each of them and to the
 * property order.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** A resource type of a service. */
@JsonPropertyOrder({
  // The order listed here is the order the keys appear when an instance is written to JSON;
  // reading accepts them in any order.
  ResourceTypeInfo.JSON_PROPERTY_SERVICE_ID,
  ResourceTypeInfo.JSON_PROPERTY_SERVICE_ID_ALIAS,
  ResourceTypeInfo.JSON_PROPERTY_RESOURCE_TYPE
})
@JsonTypeName("ResourceTypeInfo")
public class ResourceTypeInfo {
  public static final String JSON_PROPERTY_SERVICE_ID = "serviceId";
  private String serviceId;

  public static final String JSON_PROPERTY_SERVICE_ID_ALIAS = "serviceIdAlias";
  private String serviceIdAlias;

  public static final String JSON_PROPERTY_RESOURCE_TYPE = "resourceType";
  private String resourceType;

  public ResourceTypeInfo() {}

  // Fluent form of setServiceId: assigns the field and returns this same instance rather than a
  // copy, so chained calls all change one object.
  public ResourceTypeInfo serviceId(String serviceId) {
    this.serviceId = serviceId;
    return this;
  }

  /**
   * The service the resource type belongs to.
   *
   * @return serviceId
   */
  @Nullable
  @ApiModelProperty(value = "The service the resource type belongs to.")
  @JsonProperty(JSON_PROPERTY_SERVICE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getServiceId() {
    return serviceId;
  }

  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }

  public ResourceTypeInfo serviceIdAlias(String serviceIdAlias) {
    this.serviceIdAlias = serviceIdAlias;
    return this;
  }

  /**
   * The alias of the service.
   *
   * @return serviceIdAlias
   */
  @Nullable
  @ApiModelProperty(value = "The alias of the service.")
  @JsonProperty(JSON_PROPERTY_SERVICE_ID_ALIAS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getServiceIdAlias() {
    return serviceIdAlias;
  }

  public void setServiceIdAlias(String serviceIdAlias) {
    this.serviceIdAlias = serviceIdAlias;
  }

  public ResourceTypeInfo resourceType(String resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  /**
   * The resource type.
   *
   * @return resourceType
   */
  @Nullable
  @ApiModelProperty(value = "The resource type.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResourceType() {
    return resourceType;
  }

  public void setResourceType(String resourceType) {
    this.resourceType = resourceType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance is never equal
    // to a ResourceTypeInfo, even with the same three values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceTypeInfo resourceTypeInfo = (ResourceTypeInfo) o;
    // Objects.equals treats two null fields as equal, so two freshly constructed instances compare
    // equal.
    return Objects.equals(this.serviceId, resourceTypeInfo.serviceId)
        && Objects.equals(this.serviceIdAlias, resourceTypeInfo.serviceIdAlias)
        && Objects.equals(this.resourceType, resourceTypeInfo.resourceType);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal instances always produce the
    // same hash.
    return Objects.hash(serviceId, serviceIdAlias, resourceType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceTypeInfo {\n");
    sb.append("    serviceId: ").append(toIndentedString(serviceId)).append("\n");
    sb.append("    serviceIdAlias: ").append(toIndentedString(serviceIdAlias)).append("\n");
    sb.append("    resourceType: ").append(toIndentedString(resourceType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // A null field prints as the text null; otherwise each line break in the value's text gains
    // four spaces, so "a\nb" becomes "a\n    b" and stays under its label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
