/*
 * Holds one resource together with the project and realm it can be linked to and the actions
 * allowed on it, and Jackson maps it to and from JSON through the annotated getters. Each field
 * can be filled either by a fluent method that returns the same instance for chaining or by a
 * plain setter, and both write the same field. equals, hashCode and toString all walk the same
 * seven fields, so a new field has to be added to all three and to the property order as well.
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
 * Fixes the order in which Jackson writes the properties, using the same constants the getters
 * use, so a renamed JSON key only changes in its constant.
 */
@JsonPropertyOrder({
  DetailedLinkableResource.JSON_PROPERTY_RESOURCE,
  DetailedLinkableResource.JSON_PROPERTY_PROJECT_HRN,
  DetailedLinkableResource.JSON_PROPERTY_REALM_HRN,
  DetailedLinkableResource.JSON_PROPERTY_ALLOWED_ACTIONS,
  DetailedLinkableResource.JSON_PROPERTY_PROJECT_ID,
  DetailedLinkableResource.JSON_PROPERTY_PROJECT_NAME,
  DetailedLinkableResource.JSON_PROPERTY_PROJECT_DESCRIPTION
})
@JsonTypeName("DetailedLinkableResource")
public class DetailedLinkableResource {
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_PROJECT_HRN = "projectHrn";
  private String projectHrn;

  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  private String realmHrn;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Starts as an empty mutable list rather than null, so addAllowedActionsItem works on a new
  // instance without any setup; the setters below can still replace it with null.
  private List<String> allowedActions = new ArrayList<String>();

  public static final String JSON_PROPERTY_PROJECT_ID = "projectId";
  private String projectId;

  public static final String JSON_PROPERTY_PROJECT_NAME = "projectName";
  private String projectName;

  public static final String JSON_PROPERTY_PROJECT_DESCRIPTION = "projectDescription";
  private String projectDescription;

  // Fluent form of setResource: it writes the same field and returns this, so calls chain, e.g.
  // new DetailedLinkableResource().resource(r).projectId(p).
  public DetailedLinkableResource resource(String resource) {
    this.resource = resource;
    return this;
  }

  /**
   * The hrn of the resource
   *
   * @return resource
   */
  @ApiModelProperty(
    example = "hrn:here:data::myrealm:my-catalog",
    required = true,
    value = "The hrn of the resource "
  )
  @JsonProperty(JSON_PROPERTY_RESOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResource() {
    return resource;
  }

  public void setResource(String resource) {
    this.resource = resource;
  }

  public DetailedLinkableResource projectHrn(String projectHrn) {
    this.projectHrn = projectHrn;
    return this;
  }

  /**
   * The hrn of the project that the resource is made linkable to
   *
   * @return projectHrn
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:authorization::myrealm:project/Project-00000",
    value = "The hrn of the project that the resource is made linkable to "
  )
  @JsonProperty(JSON_PROPERTY_PROJECT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getProjectHrn() {
    return projectHrn;
  }

  public void setProjectHrn(String projectHrn) {
    this.projectHrn = projectHrn;
  }

  public DetailedLinkableResource realmHrn(String realmHrn) {
    this.realmHrn = realmHrn;
    return this;
  }

  /**
   * The hrn of the realm
   *
   * @return realmHrn
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:account::myrealm:realm/myrealm",
    value = "The hrn of the project that the resource is made linkable to "
  )
  @JsonProperty(JSON_PROPERTY_REALM_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealmHrn() {
    return realmHrn;
  }

  public void setRealmHrn(String realmHrn) {
    this.realmHrn = realmHrn;
  }

  // Stores the caller's list itself without copying it, so later changes the caller makes to that
  // list show up in this object and in equals and hashCode.
  public DetailedLinkableResource allowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
    return this;
  }

  // Appends to whatever list is currently held; after allowedActions(null) or
  // setAllowedActions(null) this throws NullPointerException, and if an unmodifiable list was
  // passed in, add fails on that list.
  public DetailedLinkableResource addAllowedActionsItem(String allowedActionsItem) {
    allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The list of actions made available for referencing for the resourceType. These actions must be
   * one of the "projectLinkingEnabled" actions of the service inferred via the reserved resource
   * prefix of the resource in the path.
   *
   * @return allowedActions
   */
  @ApiModelProperty(
    required = true,
    value =
        "The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. "
  )
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    // Returns the held list itself, so a caller adding to it changes this object's state directly.
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  public DetailedLinkableResource projectId(String projectId) {
    this.projectId = projectId;
    return this;
  }

  /**
   * The id of the Project
   *
   * @return projectId
   */
  @Nullable
  @ApiModelProperty(example = "my-project-0000", value = "The id of the Project ")
  @JsonProperty(JSON_PROPERTY_PROJECT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getProjectId() {
    return projectId;
  }

  public void setProjectId(String projectId) {
    this.projectId = projectId;
  }

  public DetailedLinkableResource projectName(String projectName) {
    this.projectName = projectName;
    return this;
  }

  /**
   * The name of the Project
   *
   * @return projectName
   */
  @Nullable
  @ApiModelProperty(example = "My Project", value = "The name of the Project ")
  @JsonProperty(JSON_PROPERTY_PROJECT_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getProjectName() {
    return projectName;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  public DetailedLinkableResource projectDescription(String projectDescription) {
    this.projectDescription = projectDescription;
    return this;
  }

  /**
   * The description of the Project
   *
   * @return projectDescription
   */
  @Nullable
  @ApiModelProperty(example = "This is my demo Project", value = "The description of the Project ")
  @JsonProperty(JSON_PROPERTY_PROJECT_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getProjectDescription() {
    return projectDescription;
  }

  public void setProjectDescription(String projectDescription) {
    this.projectDescription = projectDescription;
  }

  // Equal only when both are exactly the same class and all seven fields match under
  // Objects.equals, which treats two nulls as equal; allowedActions compares element by element in
  // order, so [read, write] and [write, read] differ.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DetailedLinkableResource detailedLinkableResource = (DetailedLinkableResource) o;
    return Objects.equals(this.resource, detailedLinkableResource.resource)
        && Objects.equals(this.projectHrn, detailedLinkableResource.projectHrn)
        && Objects.equals(this.realmHrn, detailedLinkableResource.realmHrn)
        && Objects.equals(this.allowedActions, detailedLinkableResource.allowedActions)
        && Objects.equals(this.projectId, detailedLinkableResource.projectId)
        && Objects.equals(this.projectName, detailedLinkableResource.projectName)
        && Objects.equals(this.projectDescription, detailedLinkableResource.projectDescription);
  }

  // Hashes the same seven fields that equals compares, so equal objects get equal hash codes; a
  // null field is hashed like any other value instead of throwing.
  @Override
  public int hashCode() {
    return Objects.hash(
        resource,
        projectHrn,
        realmHrn,
        allowedActions,
        projectId,
        projectName,
        projectDescription
    );
  }

  // Builds a multi-line description with one field per line, each value passed through
  // toIndentedString so nested values keep their indentation under the field name.
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class DetailedLinkableResource {\n");

    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    projectHrn: ").append(toIndentedString(projectHrn)).append("\n");
    sb.append("    realmHrn: ").append(toIndentedString(realmHrn)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("    projectId: ").append(toIndentedString(projectId)).append("\n");
    sb.append("    projectName: ").append(toIndentedString(projectName)).append("\n");
    sb.append("    projectDescription: ").append(toIndentedString(projectDescription)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Shifts every line after the first four spaces right, e.g. a value whose text is a, newline,
    // b becomes a, newline, four spaces, b, so it lines up inside the enclosing block.
    return o.toString().replace("\n", "\n    ");
  }
}
