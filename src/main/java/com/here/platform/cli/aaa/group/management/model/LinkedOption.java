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
 * Every field here is optional, so a default-constructed instance holds only nulls and each getter
 * may return null.
 */
@JsonPropertyOrder({LinkedOption.JSON_PROPERTY_EXTERNAL_ID, LinkedOption.JSON_PROPERTY_ALLOWED_ACTIONS, LinkedOption.JSON_PROPERTY_SUBRESOURCES, LinkedOption.JSON_PROPERTY_ACTIVE})
@JsonTypeName("linkedOption")
public class LinkedOption {
  public static final String JSON_PROPERTY_EXTERNAL_ID = "externalId";
  private String externalId;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Starts null rather than empty, so an option whose actions were never sent stays distinct from
  // one with an empty list, and equals treats the two as different.
  private List<String> allowedActions = null;

  public static final String JSON_PROPERTY_SUBRESOURCES = "subresources";
  private List<String> subresources = null;

  public static final String JSON_PROPERTY_ACTIVE = "active";
  // Boxed so that null can mean the flag was not sent. Unboxing it to boolean without a null check
  // throws NullPointerException.
  private Boolean active;

  public LinkedOption() {
  }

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


  public LinkedOption allowedActions(List<String> allowedActions) {
    
    // Stored as given, not copied, so addAllowedActionsItem appends to the caller's own list and
    // fails if that list is unmodifiable.
    this.allowedActions = allowedActions;
    return this;
  }

  public LinkedOption addAllowedActionsItem(String allowedActionsItem) {
    // The list is created only on the first add, so it stays null until an item is actually
    // appended.
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<String>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

   /**
   * The list of actions made available for referencing for the resourceType. These actions must be one of the \&quot;projectLinkingEnabled\&quot; actions of the service inferred via the reserved resource prefix of the resource in the path. 
   * @return allowedActions
  **/
  @Nullable
  @ApiModelProperty("The list of actions made available for referencing for the resourceType. These actions must be one of the \"projectLinkingEnabled\" actions of the service inferred via the reserved resource prefix of the resource in the path. ")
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
    // Same lazy creation as for allowedActions: subresources stays null until the first item
    // arrives.
    if (this.subresources == null) {
      this.subresources = new ArrayList<String>();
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


  public LinkedOption active(Boolean active) {
    
    this.active = active;
    return this;
  }

   /**
   * For resources with a relation of type &#39;reference&#39;, indicates whether this reference is active or not for the caller. If a reference is not active, the caller may not access the resource via project scope.  If there are multiple link options for a single resource, only some of them might be active. As long as there is at least one active link option, the caller will have access to the resource, but limited to the subresources of the active link options.  A reference is not active, if the relevant ResourcePlan with the associated externalId of the resource link is detached from the realm. 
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LinkedOption linkedOption = (LinkedOption) o;
    // Null and empty lists are unequal here, as are the same entries in a different order. An
    // option with active null also differs from one with active false.
    return Objects.equals(this.externalId, linkedOption.externalId) &&
        Objects.equals(this.allowedActions, linkedOption.allowedActions) &&
        Objects.equals(this.subresources, linkedOption.subresources) &&
        Objects.equals(this.active, linkedOption.active);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so mutating an instance stored in a hash-based collection
    // leaves it under a stale hash.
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
    // Null prints as the text "null", and embedded newlines gain four spaces so nested values stay
    // indented.
    return o.toString().replace("\n", "\n    ");
  }

}
