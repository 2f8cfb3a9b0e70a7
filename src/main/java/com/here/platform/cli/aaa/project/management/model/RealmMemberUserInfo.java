/*
 * Holds one realm member record as a Jackson-mapped bean whose JSON keys come from the constants
 * paired with each field. Getters carry the JSON bindings. The state travels as a lowercase string
 * through StateEnum's JsonValue and JsonCreator hooks. Fluent methods return this so that calls
 * can be chained. equals, hashCode and toString all cover the same ten fields, so adding a field
 * means updating all three and the property order.
 */
package com.here.platform.cli.aaa.project.management.model;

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

import javax.annotation.Nullable;

/**
 * RealmMemberUserInfo is an object type containing information about a member of a Realm.
 */
@JsonPropertyOrder({
  // The order of names in this list fixes the key order in serialized JSON, independent of the
  // order of field declarations.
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
  // Each JSON_PROPERTY constant is used both by the property order and by the matching getter's
  // JsonProperty, so changing one string renames the wire key in both places.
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
     * Each constant carries its lowercase wire string, which is distinct from the uppercase Java
     * name.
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
     * JsonValue makes Jackson write the wire string, so ENABLED serializes as "enabled" rather
     * than "ENABLED".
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
     * Matching is an exact, case-sensitive linear scan over values(). For example, "enabled"
     * returns ENABLED, while "Enabled" or a null input throws IllegalArgumentException, the latter
     * with the message "Unexpected value 'null'".
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_STATE = "state";
  private StateEnum state;

  /** Gets or Sets realmInfo */
  public static final String JSON_PROPERTY_REALM_INFO = "realmInfo";
  private CompactRealmInfo realmInfo;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Starts as null rather than an empty list, so an unset roles value reads as null in getRoles,
  // equals and toString.
  private List<String> roles = null;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  private Long createdTime;

  /**
   * The unique identifier of the user.
   *
   * @return userId
   */
  @Nullable
  @ApiModelProperty(
      example = "HERE-00000000-0000-0000-0000-000000000000",
      value = "The unique identifier of the user.")
  @JsonProperty(JSON_PROPERTY_USER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUserId() {
    return userId;
  }

  /**
   * The HRN of the user.
   *
   * @return userHrn
   */
  @Nullable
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
  @Nullable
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
  @Nullable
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
  @Nullable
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
  @Nullable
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
  @Nullable
  @ApiModelProperty(example = "enabled", value = "The status of this user.")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StateEnum getState() {
    return state;
  }

  // Fluent setter that returns this, allowing chains such as new
  // RealmMemberUserInfo().realmInfo(info).createdTime(1432216394712L).
  public RealmMemberUserInfo realmInfo(CompactRealmInfo realmInfo) {

    this.realmInfo = realmInfo;
    return this;
  }

  /**
   * Get realmInfo
   *
   * @return realmInfo
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REALM_INFO)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public CompactRealmInfo getRealmInfo() {
    return realmInfo;
  }

  public void setRealmInfo(CompactRealmInfo realmInfo) {
    this.realmInfo = realmInfo;
  }

  public RealmMemberUserInfo roles(List<String> roles) {

    this.roles = roles;
    return this;
  }

  // Creates an ArrayList only on the first call while roles is null. After that it appends to
  // whatever list was last assigned through roles or setRoles, so that list receives the item and
  // must accept add.
  public RealmMemberUserInfo addRolesItem(String rolesItem) {
    if (this.roles == null) {
      this.roles = new ArrayList<>();
    }
    this.roles.add(rolesItem);
    return this;
  }

  /**
   * The list of roles assigned to the user.
   *
   * @return roles
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"OrgAdmin\",\"GroupAdmin\"]",
      value = "The list of roles assigned to the user. ")
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getRoles() {
    return roles;
  }

  // Stores the caller's list reference directly, so later changes to that list are visible through
  // getRoles.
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
  @Nullable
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RealmMemberUserInfo realmMemberUserInfo = (RealmMemberUserInfo) o;
    // Uses Objects.equals so that two null fields count as equal. The exact getClass check means
    // an instance never equals a subclass instance, even with identical fields.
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
    // Hashes the same ten fields that equals compares, which keeps equal objects on equal hash
    // codes. Any field added to equals must be added here too.
    return Objects.hash(
        userId,
        userHrn,
        realm,
        firstname,
        lastname,
        email,
        state,
        realmInfo,
        roles,
        createdTime);
  }

  @Override
  public String toString() {
    // Produces one labelled line per field inside "class RealmMemberUserInfo { ... }", writing
    // null fields as the text null.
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
    // A null field prints as the literal "null" instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a nested multi-line value such as
    // realmInfo stays under its label. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
