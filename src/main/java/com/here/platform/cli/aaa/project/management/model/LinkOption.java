/*
 * Describes one link option as a Jackson model: an external id and a list of allowed action
 * strings, written in that order. Fields are set through chaining methods that return this,
 * through plain setters, or by Jackson when reading. The action list starts null, and
 * addAllowedActionsItem creates it on first use. equals, hashCode and toString read both fields.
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

/** A way the resource can be linked to a project. */
@JsonPropertyOrder({
  LinkOption.JSON_PROPERTY_EXTERNAL_ID,
  LinkOption.JSON_PROPERTY_ALLOWED_ACTIONS
})
@JsonTypeName("LinkOption")
public class LinkOption {
  public static final String JSON_PROPERTY_EXTERNAL_ID = "externalId";
  private String externalId;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Null until set or first added to. A null list and an empty list count as different values for
  // equals and hashCode.
  private List<String> allowedActions = null;

  public LinkOption() {}

  public LinkOption externalId(String externalId) {
    this.externalId = externalId;
    return this;
  }

  /**
   * The external identifier of the resource plan.
   *
   * @return externalId
   */
  @Nullable
  @ApiModelProperty(value = "The external identifier of the resource plan.")
  @JsonProperty(JSON_PROPERTY_EXTERNAL_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  public LinkOption allowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
    return this;
  }

  // Appending to a list supplied through allowedActions(...) or setAllowedActions changes the
  // caller's list. Duplicates are kept because the field is a List.
  public LinkOption addAllowedActionsItem(String allowedActionsItem) {
    if (this.allowedActions == null) {
      this.allowedActions = new ArrayList<>();
    }
    this.allowedActions.add(allowedActionsItem);
    return this;
  }

  /**
   * The actions allowed through the link.
   *
   * @return allowedActions
   */
  @Nullable
  @ApiModelProperty(value = "The actions allowed through the link.")
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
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
    // Uses getClass rather than instanceof, so only objects of exactly this class can be equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LinkOption linkOption = (LinkOption) o;
    return Objects.equals(this.externalId, linkOption.externalId)
        && Objects.equals(this.allowedActions, linkOption.allowedActions);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields that equals compares, which keeps hash codes consistent for
    // equal options.
    return Objects.hash(externalId, allowedActions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LinkOption {\n");
    sb.append("    externalId: ").append(toIndentedString(externalId)).append("\n");
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts every line after the first four spaces to the right; a one-line value such as an id
    // comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
