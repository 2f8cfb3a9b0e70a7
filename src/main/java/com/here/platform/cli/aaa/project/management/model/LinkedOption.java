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
 * Options for a single link with external ID.
 */
@JsonPropertyOrder({
  // Jackson writes the properties in this order, whatever order the fields are declared in.
  LinkedOption.JSON_PROPERTY_EXTERNAL_ID,
  LinkedOption.JSON_PROPERTY_ALLOWED_ACTIONS,
  LinkedOption.JSON_PROPERTY_SUBRESOURCES,
  LinkedOption.JSON_PROPERTY_ACTIVE
})
@JsonTypeName("linkedOption")
public class LinkedOption  {
  public static final String JSON_PROPERTY_EXTERNAL_ID = "externalId";
  private String externalId;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Left null rather than empty, so "never set" and "set to an empty list" stay distinct. equals
  // treats null and [] as different values.
  private List<String> allowedActions = null;

  public static final String JSON_PROPERTY_SUBRESOURCES = "subresources";
  // Follows the same rule as allowedActions: null until it is set or the first item is added.
  private List<String> subresources = null;

  public static final String JSON_PROPERTY_ACTIVE = "active";
  // Boxed, so it has three states: null when not reported, true, and false.
  private Boolean active;


  public LinkedOption externalId(String externalId) {
    this.externalId = externalId;
    return this;
  }

   /**
   * ID provided by an external system. For every resource in a target realm this must be unique. Typically, this holds the subscription ID used to license the resource. You can have the same resource with different external IDs in a target realm. The empty value is valid, and is the implicit value used for resource made explicitly linkable. 
   * @return externalId
  **/
  @Nullable
  @ApiModelProperty(example = "A-S0001234", value = "ID provided by an external system. For every resource in a target realm this must be unique. Typically, this holds the subscription ID used to license the resource. You can have the same resource with different external IDs in a target realm. The empty value is valid, and is the implicit value used for resource made explicitly linkable. ")
  @JsonProperty(JSON_PROPERTY_EXTERNAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getExternalId() {
    return externalId;
  }


  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  // Keeps the caller's list itself, not a copy. Passing null returns the field to its unset state.
  public LinkedOption allowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
    return this;
  }

  public LinkedOption addAllowedActionsItem(String allowedActionsItem) {
    // Creates the list on the first add, so item-wise building works from the null default.
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

   /**
   * The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. 
   * @return allowedActions
  **/
  @Nullable
  @ApiModelProperty(value = "The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. ")
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getAllowedActions() {
    return allowedActions;
  }


  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  public LinkedOption subresources(List<String> subresources) {
    this.subresources = subresources;
    return this;
  }

  public LinkedOption addSubresourcesItem(String subresourcesItem) {
    // Creates the list on the first add, so item-wise building works from the null default.
    if (this.subresources == null) {
      this.subresources = new ArrayList<>();
    }
    this.subresources.add(subresourcesItem);
    return this;
  }

   /**
   * The list of associated subresource identifiers. 
   * @return subresources
  **/
  @Nullable
  @ApiModelProperty(example = "[\"usa-il-chicago\",\"deu\"]", value = "The list of associated subresource identifiers. ")
  @JsonProperty(JSON_PROPERTY_SUBRESOURCES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getSubresources() {
    return subresources;
  }


  public void setSubresources(List<String> subresources) {
    this.subresources = subresources;
  }

  // Null is accepted and leaves the flag unset.
  public LinkedOption active(Boolean active) {
    this.active = active;
    return this;
  }

   /**
   * For resources with a relation of type 'reference', indicates whether this reference is active or not for the caller. If a reference is not active, the caller may not access the resource via project scope.  If there are multiple link options for a single resource, only some of them might be active. As long as there is at least one active link option, the caller will have access to the resource, but limited to the subresources of the active link options.  A reference is not active, if the relevant ResourcePlan with the associated externalId of the resource link is detached from the realm. 
   * @return active
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "For resources with a relation of type 'reference', indicates whether this reference is active or not for the caller. If a reference is not active, the caller may not access the resource via project scope.  If there are multiple link options for a single resource, only some of them might be active. As long as there is at least one active link option, the caller will have access to the resource, but limited to the subresources of the active link options.  A reference is not active, if the relevant ResourcePlan with the associated externalId of the resource link is detached from the realm. ")
  @JsonProperty(JSON_PROPERTY_ACTIVE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getActive() {
    return active;
  }


  public void setActive(Boolean active) {
    this.active = active;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass is used instead of instanceof, so an instance never equals an instance of a
    // subclass.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LinkedOption linkedOption = (LinkedOption) o;
    // Both list comparisons are order-sensitive, and a null list never equals an empty one.
    return Objects.equals(this.externalId, linkedOption.externalId) &&
        Objects.equals(this.allowedActions, linkedOption.allowedActions) &&
        Objects.equals(this.subresources, linkedOption.subresources) &&
        Objects.equals(this.active, linkedOption.active);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals. Mutating any of them after the object is put in a hash
    // set or used as a map key makes it unreachable there.
    return Objects.hash(externalId, allowedActions, subresources, active);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LinkedOption {\n");

    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("    subresources: ").append(toIndentedString(subresources)).append("\n");
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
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
    // Indents continuation lines by four spaces, so "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
