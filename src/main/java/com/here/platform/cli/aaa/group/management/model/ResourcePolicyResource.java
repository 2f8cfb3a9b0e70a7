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

@JsonPropertyOrder({
  ResourcePolicyResource.JSON_PROPERTY_RESOURCE,
  ResourcePolicyResource.JSON_PROPERTY_ALLOWED_ACTIONS,
  ResourcePolicyResource.JSON_PROPERTY_SUBRESOURCES
})
@JsonTypeName("ResourcePolicyResource")
public class ResourcePolicyResource {
  public static final String JSON_PROPERTY_RESOURCE = "resource";
  private String resource;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Both lists start null, not empty, so their getters return null until a list is set or an item
  // is added.
  private List<String> allowedActions = null;

  public static final String JSON_PROPERTY_SUBRESOURCES = "subresources";
  private List<String> subresources = null;

  public ResourcePolicyResource() {}

  public ResourcePolicyResource resource(String resource) {

    this.resource = resource;
    return this;
  }

  /**
   * The hrn of the resource
   *
   * @return resource
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:data::myrealm:my-catalog",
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

  public ResourcePolicyResource allowedActions(List<String> allowedActions) {

    this.allowedActions = allowedActions;
    return this;
  }

  // Creates the list on the first add. After allowedActions(list) or setAllowedActions(list),
  // items go into that same caller-supplied list, so an unmodifiable list makes this throw
  // UnsupportedOperationException.
  public ResourcePolicyResource addAllowedActionsItem(String allowedActionsItem) {
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<String>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The list of actions made available for referencing for the resourceType. These actions must be
   * one of the \&quot;projectLinkingEnabled\&quot; actions of the service inferred via the reserved
   * resource prefix of the resource in the path.
   *
   * @return allowedActions
   */
  @Nullable
  @ApiModelProperty(
    value =
        "The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. "
  )
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  public ResourcePolicyResource subresources(List<String> subresources) {

    this.subresources = subresources;
    return this;
  }

  // Same lazy creation as addAllowedActionsItem, with the same effect on a list passed in from
  // outside.
  public ResourcePolicyResource addSubresourcesItem(String subresourcesItem) {
    if (this.subresources == null) {
      this.subresources = new ArrayList<String>();
    }
    this.subresources.add(subresourcesItem);
    return this;
  }

  /**
   * The list of associated subresource identifiers.
   *
   * @return subresources
   */
  @Nullable
  @ApiModelProperty(
    example = "[\"usa-il-chicago\",\"deu\"]",
    value = "The list of associated subresource identifiers. "
  )
  @JsonProperty(JSON_PROPERTY_SUBRESOURCES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getSubresources() {
    return subresources;
  }

  public void setSubresources(List<String> subresources) {
    this.subresources = subresources;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals one of this
    // class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourcePolicyResource resourcePolicyResource = (ResourcePolicyResource) o;
    // A null list and an empty list count as different here.
    return Objects.equals(this.resource, resourcePolicyResource.resource)
        && Objects.equals(this.allowedActions, resourcePolicyResource.allowedActions)
        && Objects.equals(this.subresources, resourcePolicyResource.subresources);
  }

  // Hashes the same fields as equals. Every field is mutable, so changing one after the object is
  // put in a hash set or used as a map key breaks lookup.
  @Override
  public int hashCode() {
    return Objects.hash(resource, allowedActions, subresources);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourcePolicyResource {\n");

    sb.append("    resource: ").append(toIndentedString(resource)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("    subresources: ").append(toIndentedString(subresources)).append("\n");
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
    // Indents continuation lines so a multi-line value stays under its field. For example, "a\nb"
    // becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
