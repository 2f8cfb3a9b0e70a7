/*
 * Holds an invitation of one user to the realm: email address, first and last name, and two string
 * lists, roles and groupHrns. These are mapped to JSON through Jackson annotations on the getters.
 * Each list can be replaced whole with its chaining method or setter, or grown one entry at a time
 * with its add method. The two lists are separate fields and never share storage with each other.
 * equals, hashCode and toString all cover the same five fields.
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

/** An invite of a user to the realm. */
@JsonPropertyOrder({
  // JSON output writes the three name and address fields before the two lists.
  RealmAuthorizationInvite.JSON_PROPERTY_EMAIL_ADDRESS,
  RealmAuthorizationInvite.JSON_PROPERTY_FIRST_NAME,
  RealmAuthorizationInvite.JSON_PROPERTY_LAST_NAME,
  RealmAuthorizationInvite.JSON_PROPERTY_ROLES,
  RealmAuthorizationInvite.JSON_PROPERTY_GROUP_HRNS
})
@JsonTypeName("RealmAuthorizationInvite")
public class RealmAuthorizationInvite {
  public static final String JSON_PROPERTY_EMAIL_ADDRESS = "emailAddress";
  private String emailAddress;

  public static final String JSON_PROPERTY_FIRST_NAME = "firstName";
  private String firstName;

  public static final String JSON_PROPERTY_LAST_NAME = "lastName";
  private String lastName;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Null until set. An invite with no roles list is not equal to one with an empty list.
  private List<String> roles = null;

  public static final String JSON_PROPERTY_GROUP_HRNS = "groupHrns";
  // Also starts null, independent of roles, so setting one list leaves the other unset.
  private List<String> groupHrns = null;

  public RealmAuthorizationInvite() {}

  public RealmAuthorizationInvite emailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
    return this;
  }

  /**
   * The email address of the invitee.
   *
   * @return emailAddress
   */
  @Nullable
  @ApiModelProperty(value = "The email address of the invitee.")
  @JsonProperty(JSON_PROPERTY_EMAIL_ADDRESS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public RealmAuthorizationInvite firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  /**
   * The first name of the invitee.
   *
   * @return firstName
   */
  @Nullable
  @ApiModelProperty(value = "The first name of the invitee.")
  @JsonProperty(JSON_PROPERTY_FIRST_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public RealmAuthorizationInvite lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  /**
   * The last name of the invitee.
   *
   * @return lastName
   */
  @Nullable
  @ApiModelProperty(value = "The last name of the invitee.")
  @JsonProperty(JSON_PROPERTY_LAST_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  // Stores the caller's list without copying it. An addRolesItem call afterwards modifies that
  // same list.
  public RealmAuthorizationInvite roles(List<String> roles) {
    this.roles = roles;
    return this;
  }

  // Creates an ArrayList on the first call and then appends, keeping duplicates and insertion
  // order. A list supplied earlier that cannot be modified makes add throw
  // UnsupportedOperationException.
  public RealmAuthorizationInvite addRolesItem(String rolesItem) {
    if (this.roles == null) {
      this.roles = new ArrayList<>();
    }
    this.roles.add(rolesItem);
    return this;
  }

  /**
   * The HRNs of the roles given to the invitee.
   *
   * @return roles
   */
  @Nullable
  @ApiModelProperty(value = "The HRNs of the roles given to the invitee.")
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getRoles() {
    return roles;
  }

  public void setRoles(List<String> roles) {
    this.roles = roles;
  }

  // Keeps the given list by reference, the same as roles.
  public RealmAuthorizationInvite groupHrns(List<String> groupHrns) {
    this.groupHrns = groupHrns;
    return this;
  }

  // Builds groupHrns lazily in the same way as addRolesItem, with no effect on roles.
  public RealmAuthorizationInvite addGroupHrnsItem(String groupHrnsItem) {
    if (this.groupHrns == null) {
      this.groupHrns = new ArrayList<>();
    }
    this.groupHrns.add(groupHrnsItem);
    return this;
  }

  /**
   * The HRNs of the groups the invitee joins.
   *
   * @return groupHrns
   */
  @Nullable
  @ApiModelProperty(value = "The HRNs of the groups the invitee joins.")
  @JsonProperty(JSON_PROPERTY_GROUP_HRNS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getGroupHrns() {
    return groupHrns;
  }

  public void setGroupHrns(List<String> groupHrns) {
    this.groupHrns = groupHrns;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match is required, so subclass instances are never equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RealmAuthorizationInvite realmAuthorizationInvite = (RealmAuthorizationInvite) o;
    // Both lists compare in order, so the same roles listed in a different order make two invites
    // unequal.
    return Objects.equals(this.emailAddress, realmAuthorizationInvite.emailAddress)
        && Objects.equals(this.firstName, realmAuthorizationInvite.firstName)
        && Objects.equals(this.lastName, realmAuthorizationInvite.lastName)
        && Objects.equals(this.roles, realmAuthorizationInvite.roles)
        && Objects.equals(this.groupHrns, realmAuthorizationInvite.groupHrns);
  }

  @Override
  public int hashCode() {
    // Covers the five fields that equals compares, so equal invites always hash alike.
    return Objects.hash(emailAddress, firstName, lastName, roles, groupHrns);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RealmAuthorizationInvite {\n");
    sb.append("    emailAddress: ").append(toIndentedString(emailAddress)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    // A list of plain strings prints as [a, b] with no newlines, so the indenting helper leaves it
    // as it is.
    sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
    sb.append("    groupHrns: ").append(toIndentedString(groupHrns)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    // A missing field prints as null rather than failing.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after each newline to keep nested text indented.
    return o.toString().replace("\n", "\n    ");
  }
}
