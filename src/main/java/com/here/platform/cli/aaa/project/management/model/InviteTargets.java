/*
 * Lists the roles and groups an invite can carry, as a Jackson model written in the order roles
 * then groups. Both lists start null. The add methods create an ArrayList on first use, while the
 * list setters store the caller's list itself. equals, hashCode and toString use both lists.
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

/** The roles and groups an invite can assign. */
@JsonPropertyOrder({
  InviteTargets.JSON_PROPERTY_ROLES,
  InviteTargets.JSON_PROPERTY_GROUPS
})
@JsonTypeName("InviteTargets")
public class InviteTargets {
  public static final String JSON_PROPERTY_ROLES = "roles";
  // Null until set, so a target with null roles is not equal to one with an empty roles list.
  private List<RoleShort> roles = null;

  public static final String JSON_PROPERTY_GROUPS = "groups";
  private List<GroupInfo> groups = null;

  public InviteTargets() {}

  public InviteTargets roles(List<RoleShort> roles) {
    this.roles = roles;
    return this;
  }

  // After roles(...) or setRoles, this appends to the list that was passed in, so that list must
  // accept additions.
  public InviteTargets addRolesItem(RoleShort rolesItem) {
    if (this.roles == null) {
      this.roles = new ArrayList<>();
    }
    this.roles.add(rolesItem);
    return this;
  }

  /**
   * The roles an invitee can be given.
   *
   * @return roles
   */
  @Nullable
  @ApiModelProperty(value = "The roles an invitee can be given.")
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RoleShort> getRoles() {
    return roles;
  }

  public void setRoles(List<RoleShort> roles) {
    this.roles = roles;
  }

  public InviteTargets groups(List<GroupInfo> groups) {
    this.groups = groups;
    return this;
  }

  // Uses the same lazy creation as addRolesItem: the first call turns a null groups field into a
  // one-element ArrayList.
  public InviteTargets addGroupsItem(GroupInfo groupsItem) {
    if (this.groups == null) {
      this.groups = new ArrayList<>();
    }
    this.groups.add(groupsItem);
    return this;
  }

  /**
   * The groups an invitee can join.
   *
   * @return groups
   */
  @Nullable
  @ApiModelProperty(value = "The groups an invitee can join.")
  @JsonProperty(JSON_PROPERTY_GROUPS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<GroupInfo> getGroups() {
    return groups;
  }

  public void setGroups(List<GroupInfo> groups) {
    this.groups = groups;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InviteTargets inviteTargets = (InviteTargets) o;
    // List equality goes element by element in order, so the same roles in a different order make
    // two targets unequal.
    return Objects.equals(this.roles, inviteTargets.roles)
        && Objects.equals(this.groups, inviteTargets.groups);
  }

  @Override
  public int hashCode() {
    return Objects.hash(roles, groups);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class InviteTargets {\n");
    sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
    // Each nested GroupInfo prints its own multi-line block, which toIndentedString shifts four
    // spaces to the right.
    sb.append("    groups: ").append(toIndentedString(groups)).append("\n");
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
