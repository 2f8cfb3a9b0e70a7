/*
 * Pairs a group id with the list of permission entries shared with it, as a JSON-mapped value
 * object. Jackson maps groupId and permissions through the annotated getters and writes groupId
 * first. The list starts as null. permissions and setPermissions store the caller's list reference
 * itself, while addPermissionsItem creates an ArrayList on first use and appends to it. equals,
 * hashCode and toString cover both fields.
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

/** Permissions shared with a group. */
@JsonPropertyOrder({
  GroupPermissions.JSON_PROPERTY_GROUP_ID,
  GroupPermissions.JSON_PROPERTY_PERMISSIONS
})
@JsonTypeName("GroupPermissions")
public class GroupPermissions {
  public static final String JSON_PROPERTY_GROUP_ID = "groupId";
  private String groupId;

  public static final String JSON_PROPERTY_PERMISSIONS = "permissions";
  // The list stays null until it is set or an item is added. An instance with no list and one with
  // an empty list are therefore different states, because Objects.equals(null, emptyList) is
  // false.
  private List<PermissionsResponse> permissions = null;

  public GroupPermissions() {}

  public GroupPermissions groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * The identifier of the group.
   *
   * @return groupId
   */
  @Nullable
  @ApiModelProperty(value = "The identifier of the group.")
  @JsonProperty(JSON_PROPERTY_GROUP_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public GroupPermissions permissions(List<PermissionsResponse> permissions) {
    this.permissions = permissions;
    return this;
  }

  public GroupPermissions addPermissionsItem(PermissionsResponse permissionsItem) {
    // The list is created on first use so the first append works on a fresh instance. Later calls
    // append to whatever list is held, including one passed in, so a list passed in must support
    // add.
    if (this.permissions == null) {
      this.permissions = new ArrayList<>();
    }
    // Duplicates are kept: adding the same entry twice gives a list of size two.
    this.permissions.add(permissionsItem);
    return this;
  }

  /**
   * The shared permissions.
   *
   * @return permissions
   */
  @Nullable
  @ApiModelProperty(value = "The shared permissions.")
  @JsonProperty(JSON_PROPERTY_PERMISSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<PermissionsResponse> getPermissions() {
    return permissions;
  }

  public void setPermissions(List<PermissionsResponse> permissions) {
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
    GroupPermissions groupPermissions = (GroupPermissions) o;
    // List equality compares elements one by one in order, so the same permissions in a different
    // order make two instances unequal.
    return Objects.equals(this.groupId, groupPermissions.groupId)
        && Objects.equals(this.permissions, groupPermissions.permissions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(groupId, permissions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GroupPermissions {\n");
    sb.append("    groupId: ").append(toIndentedString(groupId)).append("\n");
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
