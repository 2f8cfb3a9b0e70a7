/*
 * Holds one role entity, either a user or an app, as a JSON-mapped data object whose Jackson
 * annotations fix each property name and the order of output. Most fields can only be read through
 * getters here. realmInfo and roles are the only ones the class lets callers change, through
 * fluent methods that return this or through plain setters. Two nested enums map the user state
 * and the app status to and from their lower-case wire strings and reject any string they do not
 * know. equals, hashCode and toString all walk the same twenty fields, and toString indents nested
 * values so multi-line parts stay aligned.
 */
package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** Details about the role entity. The provided fields are dependent on the
 * entityType as provided.<p> User: userId, userHrn, realm, firstname, lastname,
 * email, state<p> App: clientId, clientHrn, realm, name, description, ownerId,
 * ownerHrn, defaultScope, isRestrictedScope, appCreationEnabled */
@ApiModel(
    description =
        "Details about the role entity. The provided fields are dependent on the entityType as provided.<p> User: userId, userHrn, realm, firstname, lastname, email, state<p> App: clientId, clientHrn, realm, name, description, ownerId, ownerHrn, defaultScope, isRestrictedScope, appCreationEnabled ")
@JsonPropertyOrder({
  // Serialization writes the user fields first, then realmInfo and roles, then the app fields, in
  // the order listed here.
  RoleEntityInfo.JSON_PROPERTY_USER_ID,
  RoleEntityInfo.JSON_PROPERTY_USER_HRN,
  RoleEntityInfo.JSON_PROPERTY_REALM,
  RoleEntityInfo.JSON_PROPERTY_FIRSTNAME,
  RoleEntityInfo.JSON_PROPERTY_LASTNAME,
  RoleEntityInfo.JSON_PROPERTY_EMAIL,
  RoleEntityInfo.JSON_PROPERTY_STATE,
  RoleEntityInfo.JSON_PROPERTY_REALM_INFO,
  RoleEntityInfo.JSON_PROPERTY_ROLES,
  RoleEntityInfo.JSON_PROPERTY_CLIENT_ID,
  RoleEntityInfo.JSON_PROPERTY_CLIENT_HRN,
  RoleEntityInfo.JSON_PROPERTY_NAME,
  RoleEntityInfo.JSON_PROPERTY_DESCRIPTION,
  RoleEntityInfo.JSON_PROPERTY_OWNER_ID,
  RoleEntityInfo.JSON_PROPERTY_OWNER_HRN,
  RoleEntityInfo.JSON_PROPERTY_DEFAULT_SCOPE,
  RoleEntityInfo.JSON_PROPERTY_IS_RESTRICTED_SCOPE,
  RoleEntityInfo.JSON_PROPERTY_APP_CREATION_ENABLED,
  RoleEntityInfo.JSON_PROPERTY_ALWAYS_PROJECT_SCOPE,
  RoleEntityInfo.JSON_PROPERTY_STATUS
})
@JsonTypeName("RoleEntityInfo")
public class RoleEntityInfo {
  // Each JSON_PROPERTY_ constant is used both in the property order list and in its getter's
  // JsonProperty annotation, so the wire name is set in one place.
  public static final String JSON_PROPERTY_USER_ID = "userId";
  // Like most fields here, this has a getter but no setter or fluent method in this class.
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
     * Constants are matched by their lower-case wire string, not by the constant name, so DELETED
     * is read from "deleted".
     */
    DELETED("deleted"),

    DISABLED("disabled"),

    LOCKED("locked"),

    ENABLED("enabled");

    /**
     * The exact string written to and read from JSON; fromValue compares input against it.
     */
    private String value;

    /**
     * Runs once per constant, and nothing in this enum assigns value again afterwards.
     */
    StateEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write the wire string, so ENABLED serializes as "enabled" rather than as its
     * constant name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the wire string as well, so the outer toString shows "state: enabled".
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to turn a JSON string into a constant, so a string with no match makes
     * deserialization fail with the exception below.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      // A linear, case-sensitive scan over the four constants: "locked" gives LOCKED, but "Locked"
      // throws.
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any unmatched input, including null, because equals(null) is false for every
      // constant; the message then reads Unexpected value 'null'.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_STATE = "state";
  // Null means no state was given, which is distinct from each of the four constants.
  private StateEnum state;

  public static final String JSON_PROPERTY_REALM_INFO = "realmInfo";
  // A nested object; when this object is printed, toIndentedString indents its toString output.
  private CompactRealmInfo realmInfo;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Starts null rather than empty, and equals treats a null list and an empty list as different.
  private List<String> roles = null;

  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_CLIENT_HRN = "clientHrn";
  private String clientHrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_OWNER_ID = "ownerId";
  private String ownerId;

  public static final String JSON_PROPERTY_OWNER_HRN = "ownerHrn";
  private String ownerHrn;

  public static final String JSON_PROPERTY_DEFAULT_SCOPE = "defaultScope";
  private String defaultScope;

  public static final String JSON_PROPERTY_IS_RESTRICTED_SCOPE = "isRestrictedScope";
  // Boxed so that a missing value stays null instead of becoming false; callers that unbox it must
  // check for null first.
  private Boolean isRestrictedScope;

  public static final String JSON_PROPERTY_APP_CREATION_ENABLED = "appCreationEnabled";
  private Boolean appCreationEnabled;

  public static final String JSON_PROPERTY_ALWAYS_PROJECT_SCOPE = "alwaysProjectScope";
  private Boolean alwaysProjectScope;

  /** Status of the application */
  public enum StatusEnum {
    /**
     * Uses the same mapping scheme as StateEnum, with six app status strings.
     */
    ACTIVE("active"),

    EXPIRED("expired"),

    BLACKLISTED("blacklisted"),

    DEACTIVATED("deactivated"),

    MONITORING("monitoring"),

    /**
     * The wire string keeps its underscore, "quota_exceeded", and fromValue needs exactly that
     * spelling.
     */
    QUOTA_EXCEEDED("quota_exceeded");

    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static StatusEnum fromValue(String value) {
      // A case-sensitive scan over the six constants; "ACTIVE" and null both fall through to the
      // exception.
      for (StatusEnum b : StatusEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_STATUS = "status";
  private StatusEnum status;

  // Leaves every field null; Jackson uses this no-argument constructor to create the instance
  // before it fills in properties.
  public RoleEntityInfo() {}

  /**
   * The unique identifier of the user.
   *
   * @return userId
   */
  @Nullable
  @ApiModelProperty(example = "HERE-00000000-0000-0000-0000-000000000000", value = "The unique identifier of the user.")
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
   * A realm to which app belongs to.
   *
   * @return realm
   */
  @Nullable
  @ApiModelProperty(example = "myrealm", value = "A realm to which app belongs to.")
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
  @ApiModelProperty(example = "John", value = "The first name of the user. Only included if entityType is user")
  @JsonProperty(JSON_PROPERTY_FIRSTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFirstname() {
    return firstname;
  }

  /**
   * The lastname of the user.  Only included if entityType is user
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
   * Email address of the user.  Only included if entityType is user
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

  // The fluent form of setRealmInfo: stores the reference and returns this so calls can be
  // chained.
  public RoleEntityInfo realmInfo(CompactRealmInfo realmInfo) {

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

  // Stores the given list itself, not a copy, so later addRolesItem calls and changes made by the
  // caller act on the same list.
  public RoleEntityInfo roles(List<String> roles) {

    this.roles = roles;
    return this;
  }

  // Appends one role, creating the list on first use so a builder chain can start from the null
  // default.
  public RoleEntityInfo addRolesItem(String rolesItem) {
    if (this.roles == null) {
      // Runs only while roles is null; an empty list passed in earlier is kept and added to.
      this.roles = new ArrayList<>();
    }
    // Adds into whatever list roles or setRoles stored, so a list that does not support add makes
    // this call throw; no duplicate check is made.
    this.roles.add(rolesItem);
    return this;
  }

  /**
   * The list of roles assigned to the app.
   *
   * @return roles
   */
  @Nullable
  @ApiModelProperty(example = "[\"OrgAdmin\",\"GroupAdmin\"]", value = "The list of roles assigned to the app. ")
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getRoles() {
    // Returns the live list, so changes made through it show up in this object and in its equals
    // and hashCode results.
    return roles;
  }

  public void setRoles(List<String> roles) {
    this.roles = roles;
  }

  /**
   * Identifier for the client/application.
   *
   * @return clientId
   */
  @Nullable
  @ApiModelProperty(example = "0123456789ABCDEFGHHIJKLM", value = "Identifier for the client/application.")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    return clientId;
  }

  /**
   * HRN for the client/application.
   *
   * @return clientHrn
   */
  @Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:app/0123456789ABCDEFGHHIJKLM",
      value = "HRN for the client/application.")
  @JsonProperty(JSON_PROPERTY_CLIENT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientHrn() {
    return clientHrn;
  }

  /**
   * Human readable name of the client.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(example = "Some Application", value = "Human readable name of the client.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  /**
   * Prose description of the client.
   *
   * @return description
   */
  @Nullable
  @ApiModelProperty(
      example = "Application for doing something.",
      value = "Prose description of the client.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  /**
   * The id of the user that owns this client.
   *
   * @return ownerId
   */
  @Nullable
  @ApiModelProperty(example = "HERE-00000000-0000-0000-0000-000000000000", value = "The id of the user that owns this client.")
  @JsonProperty(JSON_PROPERTY_OWNER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOwnerId() {
    return ownerId;
  }

  /**
   * The hrn of the user that owns this client.
   *
   * @return ownerHrn
   */
  @Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000",
      value = "The hrn of the user that owns this client.")
  @JsonProperty(JSON_PROPERTY_OWNER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOwnerHrn() {
    return ownerHrn;
  }

  /**
   * The default value for the \"scope\" parameter when requesting a client_credentials OAuth2 token
   * if no \"scope\" parameter is specified.
   *
   * @return defaultScope
   */
  @Nullable
  @ApiModelProperty(
      example = "hrn:here:authorization::myrealm:project/my-project-0000",
      value = "The default value for the \"scope\" parameter when requesting a client_credentials OAuth2 token if no \"scope\" parameter is specified.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDefaultScope() {
    return defaultScope;
  }

  /**
   * If true, the app cannot request a token with a scope different from defaultScope.
   *
   * @return isRestrictedScope
   */
  @Nullable
  @ApiModelProperty(
      example = "true",
      value = "If true, the app cannot request a token with a scope different from defaultScope.")
  @JsonProperty(JSON_PROPERTY_IS_RESTRICTED_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsRestrictedScope() {
    return isRestrictedScope;
  }

  /**
   * If true, the app can create apps.
   *
   * @return appCreationEnabled
   */
  @Nullable
  @ApiModelProperty(example = "true", value = "If true, the app can create apps.")
  @JsonProperty(JSON_PROPERTY_APP_CREATION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAppCreationEnabled() {
    return appCreationEnabled;
  }

  /**
   * Indicates whether or not the given application is locked to the default scope. The given
   * application cannot be added to any additional projects or groups when this value is set to
   * true.
   *
   * @return alwaysProjectScope
   */
  @Nullable
  @ApiModelProperty(
      example = "true",
      value = "Indicates whether or not the given application is locked to the default scope. The given application cannot be added to any additional projects or groups when this value is set to true.")
  @JsonProperty(JSON_PROPERTY_ALWAYS_PROJECT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAlwaysProjectScope() {
    return alwaysProjectScope;
  }

  /**
   * Status of the application
   *
   * @return status
   */
  @Nullable
  @ApiModelProperty(example = "active", value = "Status of the application")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StatusEnum getStatus() {
    return status;
  }

  // Value equality over all twenty fields; lists compare element by element in order, so the same
  // roles in a different order are not equal.
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
    // RoleEntityInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoleEntityInfo roleEntityInfo = (RoleEntityInfo) o;
    // Objects.equals counts two nulls as equal, so two freshly constructed objects are equal.
    return Objects.equals(this.userId, roleEntityInfo.userId)
        && Objects.equals(this.userHrn, roleEntityInfo.userHrn)
        && Objects.equals(this.realm, roleEntityInfo.realm)
        && Objects.equals(this.firstname, roleEntityInfo.firstname)
        && Objects.equals(this.lastname, roleEntityInfo.lastname)
        && Objects.equals(this.email, roleEntityInfo.email)
        && Objects.equals(this.state, roleEntityInfo.state)
        && Objects.equals(this.realmInfo, roleEntityInfo.realmInfo)
        && Objects.equals(this.roles, roleEntityInfo.roles)
        && Objects.equals(this.clientId, roleEntityInfo.clientId)
        && Objects.equals(this.clientHrn, roleEntityInfo.clientHrn)
        && Objects.equals(this.name, roleEntityInfo.name)
        && Objects.equals(this.description, roleEntityInfo.description)
        && Objects.equals(this.ownerId, roleEntityInfo.ownerId)
        && Objects.equals(this.ownerHrn, roleEntityInfo.ownerHrn)
        && Objects.equals(this.defaultScope, roleEntityInfo.defaultScope)
        && Objects.equals(this.isRestrictedScope, roleEntityInfo.isRestrictedScope)
        && Objects.equals(this.appCreationEnabled, roleEntityInfo.appCreationEnabled)
        && Objects.equals(this.alwaysProjectScope, roleEntityInfo.alwaysProjectScope)
        && Objects.equals(this.status, roleEntityInfo.status);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty fields that equals compares, so equal objects get equal hash codes;
    // changing the roles list after putting the object in a hash set changes its hash.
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
        clientId,
        clientHrn,
        name,
        description,
        ownerId,
        ownerHrn,
        defaultScope,
        isRestrictedScope,
        appCreationEnabled,
        alwaysProjectScope,
        status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output starts with the class name and puts each field on its own line, indented four
    // spaces.
    sb.append("class RoleEntityInfo {\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    userHrn: ").append(toIndentedString(userHrn)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    firstname: ").append(toIndentedString(firstname)).append("\n");
    sb.append("    lastname: ").append(toIndentedString(lastname)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    // Enum values print their wire strings through their own toString.
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    // A multi-line nested toString gets each inner line pushed in four more spaces here.
    sb.append("    realmInfo: ").append(toIndentedString(realmInfo)).append("\n");
    sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    clientHrn: ").append(toIndentedString(clientHrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    ownerId: ").append(toIndentedString(ownerId)).append("\n");
    sb.append("    ownerHrn: ").append(toIndentedString(ownerHrn)).append("\n");
    sb.append("    defaultScope: ").append(toIndentedString(defaultScope)).append("\n");
    sb.append("    isRestrictedScope: ").append(toIndentedString(isRestrictedScope)).append("\n");
    sb.append("    appCreationEnabled: ").append(toIndentedString(appCreationEnabled)).append("\n");
    sb.append("    alwaysProjectScope: ").append(toIndentedString(alwaysProjectScope)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints the text null for absent fields instead of failing on o.toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first: "class X {\n    a: 1\n}" becomes "class X {\n        a:
    // 1\n    }", so a nested block lines up under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
