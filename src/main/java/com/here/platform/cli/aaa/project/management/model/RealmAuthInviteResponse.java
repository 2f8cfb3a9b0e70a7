/*
 * Holds one invite record as Jackson reads and writes it. Each private field is bound to the JSON
 * key in its JSON_PROPERTY_ constant through the @JsonProperty on its getter, and
 * @JsonPropertyOrder fixes the key order on output, from hrn first to updatedTime last. Every
 * field can be set in two ways: a plain setter, or a fluent method of the same name that returns
 * this so calls can be chained. The two list fields also take single items through add methods
 * that create the list on first use. equals, hashCode and toString all cover the same ten fields,
 * so two instances with the same values compare equal and print alike.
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

/**
 * Resource: Invite
 */
@JsonPropertyOrder({
  // The entries reuse the constants below, so renaming a key in its constant also renames it in
  // this order list. A property left out of this list would be written after all the listed ones.
  RealmAuthInviteResponse.JSON_PROPERTY_HRN,
  RealmAuthInviteResponse.JSON_PROPERTY_EMAIL_ADDRESS,
  RealmAuthInviteResponse.JSON_PROPERTY_FIRST_NAME,
  RealmAuthInviteResponse.JSON_PROPERTY_LAST_NAME,
  RealmAuthInviteResponse.JSON_PROPERTY_ROLES,
  RealmAuthInviteResponse.JSON_PROPERTY_GROUP_HRNS,
  RealmAuthInviteResponse.JSON_PROPERTY_CREATOR_HRN,
  RealmAuthInviteResponse.JSON_PROPERTY_REALM_HRN,
  RealmAuthInviteResponse.JSON_PROPERTY_CREATED_TIME,
  RealmAuthInviteResponse.JSON_PROPERTY_UPDATED_TIME
})
@JsonTypeName("RealmAuthInviteResponse")
public class RealmAuthInviteResponse {
  // Each JSON_PROPERTY_ constant is the exact wire key for the field under it. It is public, so
  // code outside the class can name the key without repeating the literal.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_EMAIL_ADDRESS = "emailAddress";
  private String emailAddress;

  public static final String JSON_PROPERTY_FIRST_NAME = "firstName";
  private String firstName;

  public static final String JSON_PROPERTY_LAST_NAME = "lastName";
  private String lastName;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Starts as null rather than empty, so on a new invite getRoles() returns null until roles,
  // setRoles or addRolesItem gives it a list.
  private List<RoleShort> roles = null;

  public static final String JSON_PROPERTY_GROUP_HRNS = "groupHrns";
  // Null by default, like roles; only addGroupHrnsItem creates a list on its own.
  private List<String> groupHrns = null;

  public static final String JSON_PROPERTY_CREATOR_HRN = "creatorHrn";
  private String creatorHrn;

  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  private String realmHrn;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // Boxed Long, so an absent timestamp stays null instead of reading as 0. updatedTime below works
  // the same way.
  private Long createdTime;

  public static final String JSON_PROPERTY_UPDATED_TIME = "updatedTime";
  private Long updatedTime;

  // Leaves every field null; Jackson uses this no-argument constructor to create the instance
  // before it fills in properties.
  public RealmAuthInviteResponse() {}

  // Fluent form of setHrn: it stores the value, null included, and returns this. For example, new
  // RealmAuthInviteResponse().hrn(a).emailAddress(b) sets both fields in one expression.
  public RealmAuthInviteResponse hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

  /**
   * The hrn of the authorization invite.
   *
   * @return hrn
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:authorization::myrealm:invite/AUTHINVITE-84477c71-d0ab-451b-bd61-e3c47c16c80b",
      value = "The hrn of the authorization invite.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public RealmAuthInviteResponse emailAddress(String emailAddress) {

    this.emailAddress = emailAddress;
    return this;
  }

  /**
   * The email address of the user.
   *
   * @return emailAddress
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Suzanne@example.com", value = "The email address of the user.")
  @JsonProperty(JSON_PROPERTY_EMAIL_ADDRESS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public RealmAuthInviteResponse firstName(String firstName) {

    this.firstName = firstName;
    return this;
  }

  /**
   * The first name of the invitee.
   *
   * @return firstName
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Suzanne", value = "The first name of the invitee.")
  @JsonProperty(JSON_PROPERTY_FIRST_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public RealmAuthInviteResponse lastName(String lastName) {

    this.lastName = lastName;
    return this;
  }

  /**
   * The last name of the invitee.
   *
   * @return lastName
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Smith", value = "The last name of the invitee.")
  @JsonProperty(JSON_PROPERTY_LAST_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  // Stores the caller's list itself rather than a copy, so later changes to that list show up here
  // and in equals, hashCode and toString.
  public RealmAuthInviteResponse roles(List<RoleShort> roles) {

    this.roles = roles;
    return this;
  }

  // Appends one role, first creating an ArrayList if roles is still null. Two calls on a fresh
  // instance leave a two-element list in call order. After roles(list) or setRoles, it appends to
  // that same list, which then has to accept add. A null item is stored like any other element.
  public RealmAuthInviteResponse addRolesItem(RoleShort rolesItem) {
    if (this.roles == null) {
      this.roles = new ArrayList<>();
    }
    this.roles.add(rolesItem);
    return this;
  }

  /**
   * The roles to be assigned to the invitee upon invite accepted.
   *
   * @return roles
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example =
          "[{\"hrn\":\"hrn:here:authorization::myrealm:role/ROLE-4451d8ed-42cd-4de1-ac16-3fa1ed7f393d\",\"name\":\"OrgAdmin\"},{\"hrn\":\"hrn:here:authorization::myrealm:role/ROLE-9dee6088-3684-47d3-a9ca-fc8004ee51c1\",\"name\":\"MonitoringDashboardEditor\"}]",
      value = "The roles to be assigned to the invitee upon invite accepted.")
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RoleShort> getRoles() {
    // Returns the stored list itself, so a caller that edits it changes this object.
    return roles;
  }

  public void setRoles(List<RoleShort> roles) {
    this.roles = roles;
  }

  public RealmAuthInviteResponse groupHrns(List<String> groupHrns) {

    this.groupHrns = groupHrns;
    return this;
  }

  // Uses the same lazy creation as addRolesItem: the first call on a null groupHrns makes an
  // ArrayList. Duplicate HRNs are kept, since a List does not reject them.
  public RealmAuthInviteResponse addGroupHrnsItem(String groupHrnsItem) {
    if (this.groupHrns == null) {
      this.groupHrns = new ArrayList<>();
    }
    this.groupHrns.add(groupHrnsItem);
    return this;
  }

  /**
   * The HRNs of the groups the invitee was added to during invite creation.
   *
   * @return groupHrns
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example =
          "[\"hrn:here:authorization::myrealm:group/GROUP-8e270653-f592-45a8-88d7-46d409ccfa8a\"]",
      value = "The HRNs of the groups the invitee was added to during invite creation.")
  @JsonProperty(JSON_PROPERTY_GROUP_HRNS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getGroupHrns() {
    return groupHrns;
  }

  public void setGroupHrns(List<String> groupHrns) {
    this.groupHrns = groupHrns;
  }

  public RealmAuthInviteResponse creatorHrn(String creatorHrn) {

    this.creatorHrn = creatorHrn;
    return this;
  }

  /**
   * The HRN of the entity that created the authorization.
   *
   * @return creatorHrn
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:user/HERE-fa438f6e-b41c-479a-bdab-c722feca11d9",
      value = "The HRN of the entity that created the authorization.")
  @JsonProperty(JSON_PROPERTY_CREATOR_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getCreatorHrn() {
    return creatorHrn;
  }

  public void setCreatorHrn(String creatorHrn) {
    this.creatorHrn = creatorHrn;
  }

  public RealmAuthInviteResponse realmHrn(String realmHrn) {

    this.realmHrn = realmHrn;
    return this;
  }

  /**
   * The HRN of the realm of the invitation.
   *
   * @return realmHrn
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:realm/myrealm",
      value = "The HRN of the realm of the invitation.")
  @JsonProperty(JSON_PROPERTY_REALM_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealmHrn() {
    return realmHrn;
  }

  public void setRealmHrn(String realmHrn) {
    this.realmHrn = realmHrn;
  }

  // Null is accepted and clears the timestamp; the value is not checked, so a negative or future
  // number is stored as given.
  public RealmAuthInviteResponse createdTime(Long createdTime) {

    this.createdTime = createdTime;
    return this;
  }

  /**
   * Timestamp (milliseconds since the Unix epoch) when the authorization was created.
   *
   * @return createdTime
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "1432216394712",
      value =
          "Timestamp (milliseconds since the Unix epoch) when the authorization was created.")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }

  public RealmAuthInviteResponse updatedTime(Long updatedTime) {

    this.updatedTime = updatedTime;
    return this;
  }

  /**
   * Timestamp (milliseconds since the Unix epoch) when the invite was last sent.
   *
   * @return updatedTime
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "1432216437420",
      value = "Timestamp (milliseconds since the Unix epoch) when the invite was last sent.")
  @JsonProperty(JSON_PROPERTY_UPDATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getUpdatedTime() {
    return updatedTime;
  }

  public void setUpdatedTime(Long updatedTime) {
    this.updatedTime = updatedTime;
  }

  // Two invites are equal only when both are of the exact same class and all ten fields match
  // under Objects.equals, which treats two nulls as equal. Lists compare element by element in
  // order, so roles [A, B] and [B, A] are not equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass() rather than instanceof means a subclass instance never equals a plain
    // RealmAuthInviteResponse, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RealmAuthInviteResponse realmAuthInviteResponse = (RealmAuthInviteResponse) o;
    return Objects.equals(this.hrn, realmAuthInviteResponse.hrn)
        && Objects.equals(this.emailAddress, realmAuthInviteResponse.emailAddress)
        && Objects.equals(this.firstName, realmAuthInviteResponse.firstName)
        && Objects.equals(this.lastName, realmAuthInviteResponse.lastName)
        && Objects.equals(this.roles, realmAuthInviteResponse.roles)
        && Objects.equals(this.groupHrns, realmAuthInviteResponse.groupHrns)
        && Objects.equals(this.creatorHrn, realmAuthInviteResponse.creatorHrn)
        && Objects.equals(this.realmHrn, realmAuthInviteResponse.realmHrn)
        && Objects.equals(this.createdTime, realmAuthInviteResponse.createdTime)
        && Objects.equals(this.updatedTime, realmAuthInviteResponse.updatedTime);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects get equal hashes. Because
    // the lists are stored uncopied, editing one after the object is placed in a hash-based set or
    // map changes its hash there.
    return Objects.hash(
        hrn,
        emailAddress,
        firstName,
        lastName,
        roles,
        groupHrns,
        creatorHrn,
        realmHrn,
        createdTime,
        updatedTime);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field, indented four spaces. Each
    // value passes through toIndentedString, so nested multi-line output stays inside this block.
    StringBuilder sb = new StringBuilder();
    sb.append("class RealmAuthInviteResponse {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    emailAddress: ").append(toIndentedString(emailAddress)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
    sb.append("    groupHrns: ").append(toIndentedString(groupHrns)).append("\n");
    sb.append("    creatorHrn: ").append(toIndentedString(creatorHrn)).append("\n");
    sb.append("    realmHrn: ").append(toIndentedString(realmHrn)).append("\n");
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
    sb.append("    updatedTime: ").append(toIndentedString(updatedTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of causing a NullPointerException on
    // toString().
    if (o == null) {
      return "null";
    }
    // Every line break in the value's text gets four spaces after it, while the first line stays
    // beside its label. For example, a value whose text is "a\nb" is printed as "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
