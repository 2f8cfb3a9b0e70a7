/*
 * Holds one linkable-resource payload as a mutable bean that Jackson reads and writes under the
 * JSON_PROPERTY_* key names, emitting them in the order resource, projectHrn, realmHrn,
 * allowedActions. Callers fill it through the fluent methods, which assign a field and return this
 * so calls can be chained, or through the plain bean setters; both write the same fields. equals,
 * hashCode and toString all read the same four fields, so a change to the field set has to be made
 * in each of them.
 */
package com.here.platform.cli.aaa.group.management.model;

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
 * The resource which should be made linkable to projects from within this realm.
 */
@JsonPropertyOrder({LinkableResource.JSON_PROPERTY_RESOURCE, LinkableResource.JSON_PROPERTY_PROJECT_HRN, LinkableResource.JSON_PROPERTY_REALM_HRN, LinkableResource.JSON_PROPERTY_ALLOWED_ACTIONS})
@JsonTypeName("LinkableResource")
public class LinkableResource {
  // Each constant is the single source of a JSON key, shared by @JsonPropertyOrder and the
  // matching @JsonProperty getter, so renaming a key here changes both the order and the mapping.
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_PROJECT_HRN = "projectHrn";
  private String projectHrn;

  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  private String realmHrn;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Starts as an empty ArrayList rather than null, which lets addAllowedActionsItem append without
  // a null check; after allowedActions(null) or setAllowedActions(null) that call throws
  // NullPointerException.
  private List<String> allowedActions = new ArrayList<>();

  public LinkableResource() {
  }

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
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getResource() {
    // Because this getter carries Include.ALWAYS, the resource key is written even when the value
    // is null, whereas projectHrn and realmHrn follow the mapper's default inclusion.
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
   * The hrn of the project that the resource is made linkable to 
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


  // Stores the caller's list itself, not a copy, so later addAllowedActionsItem calls append into
  // that same list, and changes the caller makes to it show up here.
  public LinkableResource allowedActions(List<String> allowedActions) {
    
    this.allowedActions = allowedActions;
    return this;
  }

  public LinkableResource addAllowedActionsItem(String allowedActionsItem) {
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

   /**
   * The list of actions made available for referencing for the resourceType. These actions must be one of the \&quot;projectLinkingEnabled\&quot; actions of the service inferred via the reserved resource prefix of the resource in the path. 
   * @return allowedActions
  **/
  @ApiModelProperty(required = true, value = "The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. ")
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<String> getAllowedActions() {
    // Returns the live internal list; mutating it changes this object's state, its equals result
    // and its hashCode.
    return allowedActions;
  }


  public void setAllowedActions(List<String> allowedActions) {
    
    this.allowedActions = allowedActions;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means a subclass instance never equals a LinkableResource, even with
    // identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LinkableResource linkableResource = (LinkableResource) o;
    // Objects.equals lets two null fields compare equal; allowedActions is compared with
    // List.equals, so the same actions in a different order make the objects unequal.
    return Objects.equals(this.resource, linkableResource.resource) &&
        Objects.equals(this.projectHrn, linkableResource.projectHrn) &&
        Objects.equals(this.realmHrn, linkableResource.realmHrn) &&
        Objects.equals(this.allowedActions, linkableResource.allowedActions);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, including the mutable list, so an instance
    // used as a HashSet or HashMap key must not be changed afterwards or it can no longer be
    // found.
    return Objects.hash(resource, projectHrn, realmHrn, allowedActions);
  }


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
    // Example: a value whose toString is "a\nb" becomes "a\n    b", which keeps continuation lines
    // under the field label in toString output.
    return o.toString().replace("\n", "\n    ");
  }

}
