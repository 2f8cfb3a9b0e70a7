/*
 * Holds one realm member's user record as read from or written to JSON: identity strings, names
 * and email, a status value, nested realm info, a role list and a creation time. Jackson maps each
 * field through the JSON_PROPERTY_ constants, which are used both in the property order and on the
 * getters, so a renamed key must change in only one place. Only realmInfo, roles and createdTime
 * have setters and chainable builder methods here; the other fields are exposed through annotated
 * getters only. equals, hashCode and toString all cover the same ten fields, so two instances that
 * compare equal also hash alike.
 */
package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** User information for a realm member */
@JsonPropertyOrder({
    // Fixes the key order Jackson uses when writing JSON; keys missing from this list would be
    // written after these ones.
    RealmMemberUserInfo.JSON_PROPERTY_USER_ID,
    RealmMemberUserInfo.JSON_PROPERTY_USER_HRN,
    RealmMemberUserInfo.JSON_PROPERTY_REALM,
    RealmMemberUserInfo.JSON_PROPERTY_FIRSTNAME,
    RealmMemberUserInfo.JSON_PROPERTY_LASTNAME,
    RealmMemberUserInfo.JSON_PROPERTY_EMAIL,
    RealmMemberUserInfo.JSON_PROPERTY_STATE,
    RealmMemberUserInfo.JSON_PROPERTY_REALM_INFO,
    RealmMemberUserInfo.JSON_PROPERTY_ROLES,
    RealmMemberUserInfo.JSON_PROPERTY_CREATED_TIME
})
@JsonTypeName("RealmMemberUserInfo")
public class RealmMemberUserInfo {
  // Each constant is the exact JSON key for the field below it, and is reused in
  // @JsonPropertyOrder and @JsonProperty.
  public static final String JSON_PROPERTY_USER_ID = "userId";
  private String userId;

  public static final String JSON_PROPERTY_USER_HRN = "userHrn";
  private String userHrn;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_FIRSTNAME = "firstname";
  private String firstname;

  public static final String JSON_PROPERTY_LASTNAME = "lastname";
  private String lastname;

  public static final String JSON_PROPERTY_EMAIL = "email";
  private String email;

  /** The status of this user. */
  public enum StateEnum {
    /**
     * Each constant carries the lowercase wire string that is written and matched in JSON, not the
     * Java constant name.
     */
    DELETED("deleted"),

    DISABLED("disabled"),

    LOCKED("locked"),

    ENABLED("enabled");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write the wire string, so ENABLED serializes as "enabled".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Used by Jackson to turn a JSON string back into a constant, by a linear scan over every
     * constant.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        // The match is exact and case-sensitive: "enabled" gives ENABLED, while "Enabled" matches
        // nothing.
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Any unmatched input, including null, ends here; fromValue(null) throws with the message
      // "Unexpected value 'null'", which fails deserialization of the whole object.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_STATE = "state";
  private StateEnum state;

  public static final String JSON_PROPERTY_REALM_INFO = "realmInfo";
  private CompactRealmInfo realmInfo;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Starts as null rather than empty, so an object with no roles set keeps roles absent instead of
  // holding an empty list.
  private List<String> roles = null;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // Milliseconds since the Unix epoch, boxed so that an unknown time stays null rather than 0.
  private Long createdTime;

  /**
   * The unique identifier of the user.
   *
   * @return userId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "HERE-00000000-0000-0000-0000-000000000000",
      value = "The unique identifier of the user.")
  @JsonProperty(JSON_PROPERTY_USER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUserId() {
    // USE_DEFAULTS on these getters defers to the mapper's own inclusion setting, so whether null
    // fields appear in the output depends on how the ObjectMapper is configured.
    return userId;
  }

  /**
   * The HRN of the user.
   *
   * @return userHrn
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000",
      value = "The HRN of the user.")
  @JsonProperty(JSON_PROPERTY_USER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUserHrn() {
    return userHrn;
  }

  /**
   * A realm which the user belongs to.
   *
   * @return realm
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "myrealm", value = "A realm which the user belongs to.")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealm() {
    return realm;
  }

  /**
   * The first name of the user. Only included if entityType is user
   *
   * @return firstname
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "John",
      value = "The first name of the user. Only included if entityType is user")
  @JsonProperty(JSON_PROPERTY_FIRSTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFirstname() {
    return firstname;
  }

  /**
   * The lastname of the user. Only included if entityType is user
   *
   * @return lastname
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "Williams",
      value = "The lastname of the user.  Only included if entityType is user")
  @JsonProperty(JSON_PROPERTY_LASTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLastname() {
    return lastname;
  }

  /**
   * Email address of the user. Only included if entityType is user
   *
   * @return email
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "john.williams@example.com",
      value = "Email address of the user.  Only included if entityType is user")
  @JsonProperty(JSON_PROPERTY_EMAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEmail() {
    return email;
  }

  /**
   * The status of this user.
   *
   * @return state
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "enabled", value = "The status of this user.")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StateEnum getState() {
    return state;
  }

  // Returns this so that calls can be chained, for example new
  // RealmMemberUserInfo().realmInfo(info).createdTime(t).
  public RealmMemberUserInfo realmInfo(CompactRealmInfo realmInfo) {
    this.realmInfo = realmInfo;
    return this;
  }

  /**
   * Get realmInfo
   *
   * @return realmInfo
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REALM_INFO)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public CompactRealmInfo getRealmInfo() {
    return realmInfo;
  }

  public void setRealmInfo(CompactRealmInfo realmInfo) {
    this.realmInfo = realmInfo;
  }

  // Stores the caller's list itself, so later changes to that list, or to it through addRolesItem,
  // are shared with the caller.
  public RealmMemberUserInfo roles(List<String> roles) {
    this.roles = roles;
    return this;
  }

  // Appends one role, creating the list on first use; two calls with "OrgAdmin" then "GroupAdmin"
  // leave [OrgAdmin, GroupAdmin].
  public RealmMemberUserInfo addRolesItem(String rolesItem) {
    // Without this check, adding to an object whose roles were never set would throw a
    // NullPointerException.
    if (this.roles == null) {
      this.roles = new ArrayList<>();
    }
    // Duplicates are not filtered, and a list passed in through roles or setRoles that cannot be
    // changed will throw here.
    this.roles.add(rolesItem);
    return this;
  }

  /**
   * The list of roles assigned to the user.
   *
   * @return roles
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"OrgAdmin\",\"GroupAdmin\"]",
      value = "The list of roles assigned to the user. ")
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getRoles() {
    return roles;
  }

  public void setRoles(List<String> roles) {
    this.roles = roles;
  }

  public RealmMemberUserInfo createdTime(Long createdTime) {
    this.createdTime = createdTime;
    return this;
  }

  /**
   * Timestamp (milliseconds since the Unix epoch) when the user was created.
   *
   * @return createdTime
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "1432216394712",
      value = "Timestamp (milliseconds since the Unix epoch) when the user was created.")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes instead of using instanceof means an instance of a subclass never equals
    // an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RealmMemberUserInfo realmMemberUserInfo = (RealmMemberUserInfo) o;
    // Objects.equals treats two nulls as equal, but a null roles list differs from an empty one,
    // and role lists must match in the same order.
    return Objects.equals(this.userId, realmMemberUserInfo.userId)
        && Objects.equals(this.userHrn, realmMemberUserInfo.userHrn)
        && Objects.equals(this.realm, realmMemberUserInfo.realm)
        && Objects.equals(this.firstname, realmMemberUserInfo.firstname)
        && Objects.equals(this.lastname, realmMemberUserInfo.lastname)
        && Objects.equals(this.email, realmMemberUserInfo.email)
        && Objects.equals(this.state, realmMemberUserInfo.state)
        && Objects.equals(this.realmInfo, realmMemberUserInfo.realmInfo)
        && Objects.equals(this.roles, realmMemberUserInfo.roles)
        && Objects.equals(this.createdTime, realmMemberUserInfo.createdTime);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, which keeps equal objects in the same hash
    // bucket.
    return Objects.hash(
        userId, userHrn, realm, firstname, lastname, email, state, realmInfo, roles, createdTime);
  }

  // Produces a multi-line debug form with one indented "name: value" line per field.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RealmMemberUserInfo {\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    userHrn: ").append(toIndentedString(userHrn)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    firstname: ").append(toIndentedString(firstname)).append("\n");
    sb.append("    lastname: ").append(toIndentedString(lastname)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    realmInfo: ").append(toIndentedString(realmInfo)).append("\n");
    sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints missing fields as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every continuation line by four more spaces, so a nested object's own multi-line
    // output, such as realmInfo, lines up under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
