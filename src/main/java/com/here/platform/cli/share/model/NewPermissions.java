/*
 * Wraps a list of permissions to share as a JSON object with a single permissions property. The
 * list starts as null. permissions and setPermissions store the given list reference, and
 * addPermissionsItem creates an ArrayList on first use and appends to it. equals, hashCode and
 * toString depend on the list alone.
 */
package com.here.platform.cli.share.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** Permissions to share. */
@JsonPropertyOrder({
  NewPermissions.JSON_PROPERTY_PERMISSIONS
})
@JsonTypeName("NewPermissions")
public class NewPermissions {
  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  // Null and empty are distinct: a fresh instance does not equal one that holds an empty list.
  private List<NewPermission> permissions = null;

  public NewPermissions() {}

  public NewPermissions permissions(List<NewPermission> permissions) {
    this.permissions = permissions;
    return this;
  }

  public NewPermissions addPermissionsItem(NewPermission permissionsItem) {
    // The first call replaces the null with a new ArrayList. An item appended to a list that came
    // in through permissions also changes the caller's list, because the reference is shared.
    if (this.permissions == null) {
      this.permissions = new ArrayList<>();
    }
    this.permissions.add(permissionsItem);
    return this;
  }

  /**
   * The permissions to share.
   *
   * @return permissions
   */
  @Nullable
  @ApiModelProperty(value = "The permissions to share.")
  @JsonProperty(JSON_PROPERTY_PERMISSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<NewPermission> getPermissions() {
    return permissions;
  }

  public void setPermissions(List<NewPermission> permissions) {
    this.permissions = permissions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewPermissions newPermissions = (NewPermissions) o;
    return Objects.equals(this.permissions, newPermissions.permissions);
  }

  @Override
  public int hashCode() {
    // Objects.hash of the single field is 31 plus the list's hash. That gives 31 for a null list
    // and 32 for an empty one, which matches equals treating them as different.
    return Objects.hash(permissions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NewPermissions {\n");
    sb.append("    permissions: ").append(toIndentedString(permissions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
