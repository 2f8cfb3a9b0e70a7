/*
 * Holds the JSON body of one authorization invite, with ten nullable fields mapped to keys by
 * Jackson annotations. Callers can fill an instance in two ways: by chaining the fluent methods,
 * or by calling the plain setters the way a deserializer would. The two list fields start as null.
 * The add*Item methods create an ArrayList on their first call. equals, hashCode and toString all
 * read the same ten fields, so a new field has to be added to all three.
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

/**
 * Jackson writes the keys in the order listed here. The names come from the constants below, so
 * changing a constant changes both the order entry and the key read by the matching getter.
 */
@JsonPropertyOrder({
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
  // Each JSON_PROPERTY_* constant feeds both @JsonPropertyOrder and the @JsonProperty on its
  // getter, so every key name is defined in one place.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_EMAIL_ADDRESS = "emailAddress";
  private String emailAddress;

  public static final String JSON_PROPERTY_FIRST_NAME = "firstName";
  private String firstName;

  public static final String JSON_PROPERTY_LAST_NAME = "lastName";
  private String lastName;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // The default is null rather than an empty list, so getRoles returns null until a list is set or
  // an item is added, and an absent list stays distinct from an empty one.
  private List<RoleShort> roles = null;

  public static final String JSON_PROPERTY_GROUP_HRNS = "groupHrns";
  private List<String> groupHrns = null;

  public static final String JSON_PROPERTY_CREATOR_HRN = "creatorHrn";
  private String creatorHrn;

  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  private String realmHrn;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  private Long createdTime;

  public static final String JSON_PROPERTY_UPDATED_TIME = "updatedTime";
  private Long updatedTime;

  // The public no-argument constructor lets Jackson create an empty instance and then fill it
  // through the setters.
  public RealmAuthInviteResponse() {}

  // Returns this so that calls can chain, for example new
  // RealmAuthInviteResponse().hrn(h).emailAddress(e).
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

  // Stores the caller's list reference without copying it, so later changes to that list are
  // visible through this object.
  public RealmAuthInviteResponse roles(List<RoleShort> roles) {

    this.roles = roles;
    return this;
  }

  // On the first call with roles still null, a fresh ArrayList is created. Otherwise the item is
  // appended to whatever list is held, so a list passed in earlier through roles or setRoles must
  // support add.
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
    return roles;
  }

  public void setRoles(List<RoleShort> roles) {
    this.roles = roles;
  }

  // Like roles, this keeps the caller's list reference rather than a copy.
  public RealmAuthInviteResponse groupHrns(List<String> groupHrns) {

    this.groupHrns = groupHrns;
    return this;
  }

  // Same lazy creation as addRolesItem: the first call on a null groupHrns creates an ArrayList,
  // and later calls append to the list already held.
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
      value =
          "The HRNs of the groups the invitee was added to during invite creation.")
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

  // Boxed Long, so an unknown time stays null instead of turning into 0.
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

  // The getClass comparison means an instance of a subclass is never equal to an instance of this
  // class. All ten fields are compared with Objects.equals, so two nulls count as equal, and lists
  // match only when they hold equal elements in the same order.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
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

  // Hashes the same ten fields that equals compares, so equal instances get equal hash codes. The
  // two methods must list the same fields.
  @Override
  public int hashCode() {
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

  // Prints one "name: value" line per field inside braces, and a null field prints as the text
  // null. Nested multi-line values, such as a role's own toString, pass through toIndentedString
  // so their extra lines stay under their key.
  @Override
  public String toString() {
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
    if (o == null) {
      return "null";
    }
    // For example, "a\nb" becomes "a\n    b". The first line is not indented here because the
    // caller has already written the key prefix in front of it.
    return o.toString().replace("\n", "\n    ");
  }
}
