/*
 * Carries one invite entry as a Jackson-mapped bean with nine properties: the invite's HRN, the
 * invitee's email and names, the creator and realm HRNs, the roles to grant and two
 * epoch-millisecond timestamps. Every property is optional: all fields start null and all getters
 * use the mapper's default inclusion, so whether absent values appear in JSON depends on how the
 * ObjectMapper is configured. Values are set through chained fluent methods or the setters, and
 * equals, hashCode and toString each walk all nine fields in the same order.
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

import javax.annotation.Nullable;

/**
 * This list fixes the key order in serialized JSON; a property added to the class but not listed
 * here is written after these nine.
 */
@JsonPropertyOrder({ListInviteResponse.JSON_PROPERTY_HRN, ListInviteResponse.JSON_PROPERTY_EMAIL_ADDRESS, ListInviteResponse.JSON_PROPERTY_FIRST_NAME, ListInviteResponse.JSON_PROPERTY_LAST_NAME, ListInviteResponse.JSON_PROPERTY_CREATOR_HRN, ListInviteResponse.JSON_PROPERTY_REALM_HRN, ListInviteResponse.JSON_PROPERTY_ROLES, ListInviteResponse.JSON_PROPERTY_CREATED_TIME, ListInviteResponse.JSON_PROPERTY_UPDATED_TIME})
@JsonTypeName("ListInviteResponse")
public class ListInviteResponse {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_EMAIL_ADDRESS = "emailAddress";
  private String emailAddress;

  public static final String JSON_PROPERTY_FIRST_NAME = "firstName";
  private String firstName;

  public static final String JSON_PROPERTY_LAST_NAME = "lastName";
  private String lastName;

  public static final String JSON_PROPERTY_CREATOR_HRN = "creatorHrn";
  private String creatorHrn;

  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  private String realmHrn;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Left null so that an object with no roles set stays distinguishable from one given an empty
  // list; equals treats the two as different, and toString prints null versus [].
  private List<RoleShort> roles = null;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // A boxed Long, so a missing timestamp stays null instead of reading as 0, which would look like
  // the epoch itself.
  private Long createdTime;

  public static final String JSON_PROPERTY_UPDATED_TIME = "updatedTime";
  private Long updatedTime;

  public ListInviteResponse() {
  }

  // Fluent setters like this one assign and return this, allowing chains such as new
  // ListInviteResponse().hrn(h).emailAddress(e); they do no validation, so any value, including
  // null, is stored as given.
  public ListInviteResponse hrn(String hrn) {
    
    this.hrn = hrn;
    return this;
  }

   /**
   * The hrn of the authorization invite.
   * @return hrn
  **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:authorization::myrealm:invite/AUTHINVITE-84477c71-d0ab-451b-bd61-e3c47c16c80b", value = "The hrn of the authorization invite.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  public void setHrn(String hrn) {
    
    this.hrn = hrn;
  }


  public ListInviteResponse emailAddress(String emailAddress) {
    
    this.emailAddress = emailAddress;
    return this;
  }

   /**
   * The email address of the user.
   * @return emailAddress
  **/
  @Nullable
  @ApiModelProperty(example = "Steven@example.com", value = "The email address of the user.")
  @JsonProperty(JSON_PROPERTY_EMAIL_ADDRESS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getEmailAddress() {
    return emailAddress;
  }


  public void setEmailAddress(String emailAddress) {
    
    this.emailAddress = emailAddress;
  }


  public ListInviteResponse firstName(String firstName) {
    
    this.firstName = firstName;
    return this;
  }

   /**
   * The first name of the invitee.
   * @return firstName
  **/
  @Nullable
  @ApiModelProperty(example = "Steven", value = "The first name of the invitee.")
  @JsonProperty(JSON_PROPERTY_FIRST_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getFirstName() {
    return firstName;
  }


  public void setFirstName(String firstName) {
    
    this.firstName = firstName;
  }


  public ListInviteResponse lastName(String lastName) {
    
    this.lastName = lastName;
    return this;
  }

   /**
   * The last name of the invitee.
   * @return lastName
  **/
  @Nullable
  @ApiModelProperty(example = "Smith", value = "The last name of the invitee.")
  @JsonProperty(JSON_PROPERTY_LAST_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getLastName() {
    return lastName;
  }


  public void setLastName(String lastName) {
    
    this.lastName = lastName;
  }


  public ListInviteResponse creatorHrn(String creatorHrn) {
    
    this.creatorHrn = creatorHrn;
    return this;
  }

   /**
   * The HRN of the entity that created the authorization.
   * @return creatorHrn
  **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:user/HERE-fa438f6e-b41c-479a-bdab-c722feca11d9", value = "The HRN of the entity that created the authorization.")
  @JsonProperty(JSON_PROPERTY_CREATOR_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCreatorHrn() {
    return creatorHrn;
  }


  public void setCreatorHrn(String creatorHrn) {
    
    this.creatorHrn = creatorHrn;
  }


  public ListInviteResponse realmHrn(String realmHrn) {
    
    this.realmHrn = realmHrn;
    return this;
  }

   /**
   * The HRN of the realm of the invitation.
   * @return realmHrn
  **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:realm/myrealm", value = "The HRN of the realm of the invitation.")
  @JsonProperty(JSON_PROPERTY_REALM_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRealmHrn() {
    return realmHrn;
  }


  public void setRealmHrn(String realmHrn) {
    
    this.realmHrn = realmHrn;
  }


  // Keeps the caller's list by reference, so later addRolesItem calls append into that list;
  // passing null returns roles to the unset state.
  public ListInviteResponse roles(List<RoleShort> roles) {
    
    this.roles = roles;
    return this;
  }

  public ListInviteResponse addRolesItem(RoleShort rolesItem) {
    // Creates the list on first add. Example: on a fresh object, addRolesItem(r1).addRolesItem(r2)
    // yields a two-element ArrayList [r1, r2], while after roles(list) the items go into the given
    // list, which must then support add.
    if (this.roles == null) {
      this.roles = new ArrayList<RoleShort>();
    }
    this.roles.add(rolesItem);
    return this;
  }

   /**
   * The roles to be assigned to the invitee upon invite accepted.
   * @return roles
  **/
  @Nullable
  @ApiModelProperty(example = "[{\"hrn\":\"hrn:here:authorization::myrealm:role/ROLE-4451d8ed-42cd-4de1-ac16-3fa1ed7f393d\",\"name\":\"OrgAdmin\"},{\"hrn\":\"hrn:here:authorization::myrealm:role/ROLE-9dee6088-3684-47d3-a9ca-fc8004ee51c1\",\"name\":\"MonitoringDashboardEditor\"}]", value = "The roles to be assigned to the invitee upon invite accepted.")
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<RoleShort> getRoles() {
    // Returns the stored list itself or null, so callers iterating it have to handle the null
    // case.
    return roles;
  }


  public void setRoles(List<RoleShort> roles) {
    
    this.roles = roles;
  }


  public ListInviteResponse createdTime(Long createdTime) {
    
    this.createdTime = createdTime;
    return this;
  }

   /**
   * Timestamp (milliseconds since the Unix epoch) when the authorization was created.
   * @return createdTime
  **/
  @Nullable
  @ApiModelProperty(example = "1432216394712", value = "Timestamp (milliseconds since the Unix epoch) when the authorization was created.")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getCreatedTime() {
    return createdTime;
  }


  public void setCreatedTime(Long createdTime) {
    
    this.createdTime = createdTime;
  }


  // updatedTime is set independently of createdTime; nothing here checks that it is not earlier
  // than createdTime.
  public ListInviteResponse updatedTime(Long updatedTime) {
    
    this.updatedTime = updatedTime;
    return this;
  }

   /**
   * Timestamp (milliseconds since the Unix epoch) when the invite was last sent.
   * @return updatedTime
  **/
  @Nullable
  @ApiModelProperty(example = "1432216437420", value = "Timestamp (milliseconds since the Unix epoch) when the invite was last sent.")
  @JsonProperty(JSON_PROPERTY_UPDATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getUpdatedTime() {
    return updatedTime;
  }


  public void setUpdatedTime(Long updatedTime) {
    
    this.updatedTime = updatedTime;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact getClass match, so a subclass never equals this type even with the same
    // field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListInviteResponse listInviteResponse = (ListInviteResponse) o;
    // Compares all nine fields null-safely; roles is compared element by element through
    // RoleShort.equals in list order, so the same roles in another order make the objects unequal.
    return Objects.equals(this.hrn, listInviteResponse.hrn) &&
        Objects.equals(this.emailAddress, listInviteResponse.emailAddress) &&
        Objects.equals(this.firstName, listInviteResponse.firstName) &&
        Objects.equals(this.lastName, listInviteResponse.lastName) &&
        Objects.equals(this.creatorHrn, listInviteResponse.creatorHrn) &&
        Objects.equals(this.realmHrn, listInviteResponse.realmHrn) &&
        Objects.equals(this.roles, listInviteResponse.roles) &&
        Objects.equals(this.createdTime, listInviteResponse.createdTime) &&
        Objects.equals(this.updatedTime, listInviteResponse.updatedTime);
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields that equals uses, so equal objects get equal hashes; because every
    // field is mutable, changing an instance held in a hash-based collection can strand it.
    return Objects.hash(hrn, emailAddress, firstName, lastName, creatorHrn, realmHrn, roles, createdTime, updatedTime);
  }


  @Override
  public String toString() {
    
    StringBuilder sb = new StringBuilder();
    // Produces one line per field, each indented four spaces under the class header, and
    // toIndentedString keeps multi-line values such as roles aligned.
    sb.append("class ListInviteResponse {\n");    
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    emailAddress: ").append(toIndentedString(emailAddress)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("    creatorHrn: ").append(toIndentedString(creatorHrn)).append("\n");
    sb.append("    realmHrn: ").append(toIndentedString(realmHrn)).append("\n");
    // roles is rendered through List.toString, which calls each RoleShort's toString; any line
    // breaks in that text get the extra indent.
    sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
    // Timestamps print as raw millisecond numbers, not as formatted dates.
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
    sb.append("    updatedTime: ").append(toIndentedString(updatedTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of making toString throw.
    if (o == null) {
      return "null";
    }
    // Example: "x\ny" becomes "x\n    y", so only the lines after the first gain four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
