/*
 * Describes one service: its identifier, an alias, the names of its resource types and its allowed
 * actions, mapped to four JSON keys in that order. The two lists start null, and each has a fluent
 * replace method, a setter and an add method that creates an ArrayList on first use. resourceTypes
 * holds strings, while allowedActions is typed List<Object>, so Jackson fills it with generic
 * values such as strings, maps or lists. ServiceInformationWithPageToken carries pages of these
 * objects.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** A service, with its resource types and actions. */
@JsonPropertyOrder({
  ServiceInformation.JSON_PROPERTY_SERVICE_ID,
  ServiceInformation.JSON_PROPERTY_SERVICE_ID_ALIAS,
  ServiceInformation.JSON_PROPERTY_RESOURCE_TYPES,
  ServiceInformation.JSON_PROPERTY_ALLOWED_ACTIONS
})
@JsonTypeName("ServiceInformation")
public class ServiceInformation {
  public static final String JSON_PROPERTY_SERVICE_ID = "serviceId";
  // Nullable; equals treats two services with the same id but different aliases as different.
  private String serviceId;

  public static final String JSON_PROPERTY_SERVICE_ID_ALIAS = "serviceIdAlias";
  private String serviceIdAlias;

  public static final String JSON_PROPERTY_RESOURCE_TYPES = "resourceTypes";
  // Plain names as strings; nothing here links them to ResourceTypeInfo objects.
  private List<String> resourceTypes = null;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // With Object elements Jackson keeps each JSON value as a generic type, for example a JSON
  // object becomes a Map, so callers must check element types before casting.
  private List<Object> allowedActions = null;

  public ServiceInformation() {}

  public ServiceInformation serviceId(String serviceId) {
    this.serviceId = serviceId;
    return this;
  }

  /**
   * The identifier of the service.
   *
   * @return serviceId
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the service.")
  @JsonProperty(JSON_PROPERTY_SERVICE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getServiceId() {
    return serviceId;
  }

  public void setServiceId(String serviceId) {
    this.serviceId = serviceId;
  }

  public ServiceInformation serviceIdAlias(String serviceIdAlias) {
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

  // Stores the given list directly; a later addResourceTypesItem appends into that same list
  // object.
  public ServiceInformation resourceTypes(List<String> resourceTypes) {
    this.resourceTypes = resourceTypes;
    return this;
  }

  // Only the null case makes a new list; e.g. on a new object, adding two names yields a
  // two-element ArrayList.
  public ServiceInformation addResourceTypesItem(String resourceTypesItem) {
    if (this.resourceTypes == null) {
      this.resourceTypes = new ArrayList<>();
    }
    this.resourceTypes.add(resourceTypesItem);
    return this;
  }

  /**
   * The resource types of the service.
   *
   * @return resourceTypes
   */
  @Nullable
  @ApiModelProperty(value = "The resource types of the service.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getResourceTypes() {
    return resourceTypes;
  }

  public void setResourceTypes(List<String> resourceTypes) {
    this.resourceTypes = resourceTypes;
  }

  public ServiceInformation allowedActions(List<Object> allowedActions) {
    this.allowedActions = allowedActions;
    return this;
  }

  // Accepts any value, including null, since no type or null check is made before the add.
  public ServiceInformation addAllowedActionsItem(Object allowedActionsItem) {
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The actions of the service.
   *
   * @return allowedActions
   */
  @Nullable
  @ApiModelProperty(value = "The actions of the service.")
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Object> getAllowedActions() {
    return allowedActions;
  }

  public void setAllowedActions(List<Object> allowedActions) {
    this.allowedActions = allowedActions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceInformation serviceInformation = (ServiceInformation) o;
    // All four fields take part, and the lists compare element by element in order, so the same
    // resource types in another order make two services unequal.
    return Objects.equals(this.serviceId, serviceInformation.serviceId)
        && Objects.equals(this.serviceIdAlias, serviceInformation.serviceIdAlias)
        && Objects.equals(this.resourceTypes, serviceInformation.resourceTypes)
        && Objects.equals(this.allowedActions, serviceInformation.allowedActions);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal services hash alike.
    return Objects.hash(serviceId, serviceIdAlias, resourceTypes, allowedActions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceInformation {\n");
    sb.append("    serviceId: ").append(toIndentedString(serviceId)).append("\n");
    sb.append("    serviceIdAlias: ").append(toIndentedString(serviceIdAlias)).append("\n");
    sb.append("    resourceTypes: ").append(toIndentedString(resourceTypes)).append("\n");
    // allowedActions elements print through their own toString, so map elements appear as
    // {key=value} text.
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // A null value prints as null; in other text each line break is followed by four spaces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
