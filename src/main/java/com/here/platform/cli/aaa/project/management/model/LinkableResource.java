/*
 * Holds a resource HRN, optional project and realm HRNs, and the actions the resource may be
 * linked with, mapped to and from JSON through Jackson annotations on the getters. Each property
 * has a JSON-name constant, a chaining method that returns this, and a plain getter and setter.
 * Only allowedActions starts non-null. equals, hashCode and toString all read the same four
 * fields, so a new field must be added to all three.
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

/**
 * The resource and list of allowed actions that the resource can be used/linked with.
 */
@JsonPropertyOrder({
  // Fixes the order Jackson writes the properties in: resource, projectHrn, realmHrn, then
  // allowedActions, whatever the field declaration order.
  LinkableResource.JSON_PROPERTY_RESOURCE,
  LinkableResource.JSON_PROPERTY_PROJECT_HRN,
  LinkableResource.JSON_PROPERTY_REALM_HRN,
  LinkableResource.JSON_PROPERTY_ALLOWED_ACTIONS
})
@JsonTypeName("LinkableResource")
public class LinkableResource  {
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_PROJECT_HRN = "projectHrn";
  private String projectHrn;

  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  private String realmHrn;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Starts as an empty ArrayList, so addAllowedActionsItem works on a new instance and
  // getAllowedActions returns null only if null is set explicitly.
  private List<String> allowedActions = new ArrayList<>();


  // Chaining form of setResource: stores the value and returns this, so several fields can be set
  // in one expression.
  public LinkableResource resource(String resource) {
    this.resource = resource;
    return this;
  }

   /**
   * The hrn of the resource 
   * @return resource
  **/
  @ApiModelProperty(example = "hrn:here:data::myrealm:my-catalog", required = true, value = "The hrn of the resource ")
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getResource() {
    return resource;
  }


  public void setResource(String resource) {
    this.resource = resource;
  }

  public LinkableResource projectHrn(String projectHrn) {
    this.projectHrn = projectHrn;
    return this;
  }

   /**
   * The hrn of the project that the resource is made linkable to 
   * @return projectHrn
  **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:authorization::myrealm:project/Project-00000", value = "The hrn of the project that the resource is made linkable to ")
  @JsonProperty(JSON_PROPERTY_PROJECT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getProjectHrn() {
    return projectHrn;
  }


  public void setProjectHrn(String projectHrn) {
    this.projectHrn = projectHrn;
  }

  public LinkableResource realmHrn(String realmHrn) {
    this.realmHrn = realmHrn;
    return this;
  }

   /**
   * The hrn of the realm of the resource
   * @return realmHrn
  **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:realm/myrealm", value = "The hrn of the project that the resource is made linkable to ")
  @JsonProperty(JSON_PROPERTY_REALM_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRealmHrn() {
    return realmHrn;
  }


  public void setRealmHrn(String realmHrn) {
    this.realmHrn = realmHrn;
  }

  // Keeps the given list itself rather than a copy, so later changes by the caller show up here;
  // null replaces the default empty list.
  public LinkableResource allowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
    return this;
  }

  // Appends to the list currently held, which must be non-null and accept add; the default
  // ArrayList does, but a list passed through allowedActions or setAllowedActions is used as
  // given.
  public LinkableResource addAllowedActionsItem(String allowedActionsItem) {
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

   /**
   * The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. 
   * @return allowedActions
  **/
  @ApiModelProperty(required = true, value = "The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. ")
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getAllowedActions() {
    // Returns the stored list directly, so adding to it changes this object and therefore its
    // equals and hashCode results.
    return allowedActions;
  }


  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }


  // Equal only to an object of exactly this class whose four fields all match; Objects.equals
  // counts two nulls as equal, and lists match when they hold equal elements in the same order.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LinkableResource linkableResource = (LinkableResource) o;
    return Objects.equals(this.resource, linkableResource.resource) &&
        Objects.equals(this.projectHrn, linkableResource.projectHrn) &&
        Objects.equals(this.realmHrn, linkableResource.realmHrn) &&
        Objects.equals(this.allowedActions, linkableResource.allowedActions);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal objects always hash alike.
    return Objects.hash(resource, projectHrn, realmHrn, allowedActions);
  }


  // Produces multi-line debug text with one indented "name: value" line per field between "class
  // LinkableResource {" and "}".
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LinkableResource {\n");
    
    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    projectHrn: ").append(toIndentedString(projectHrn)).append("\n");
    sb.append("    realmHrn: ").append(toIndentedString(realmHrn)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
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
    // Adds four spaces after each newline so a multi-line value, such as a nested object's
    // toString, stays indented under its field label.
    return o.toString().replace("\n", "\n    ");
  }

}
