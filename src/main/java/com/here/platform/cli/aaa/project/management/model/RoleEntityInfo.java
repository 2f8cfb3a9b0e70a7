/*
 * Holds one role entity, either a user or an app, as a plain model that Jackson maps to and from
 * JSON. Each JSON key lives in a constant used by both @JsonPropertyOrder and the matching
 * getter's @JsonProperty, so the key order in written JSON follows the constant list. Two nested
 * enums turn the state and status strings into fixed values through their creator and value
 * methods. Only realmInfo and roles can be changed through methods here, using fluent, add-item or
 * plain setters; the other eighteen fields have getters only. equals, hashCode and toString all
 * cover the same twenty fields.
 */
package com.here.platform.cli.aaa.project.management.model;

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

/**
 * Details about the role entity.
 * The provided fields are dependent on the entityType as provided.<p>
 * User: userId, userHrn, realm, firstname, lastname, email, state<p>
 * App: clientId, clientHrn, realm, name, description, ownerId, ownerHrn, defaultScope,
 * isRestrictedScope, appCreationEnabled
 */
@ApiModel(
    description = "Details about the role entity. The provided fields are dependent on the entityType as provided.<p> User: userId, userHrn, realm, firstname, lastname, email, state<p> App: clientId, clientHrn, realm, name, description, ownerId, ownerHrn, defaultScope, isRestrictedScope, appCreationEnabled ")
@JsonPropertyOrder({
  // Serialization writes properties in this order: user fields first, then realmInfo and roles,
  // then app fields. A property left out of this list is still written, but only after all the
  // listed ones.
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
  // Each key constant is shared by the getter annotation and the order list, so a JSON key is
  // renamed in one place; for all twenty fields the Java field name and its key are the same text.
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
     * Each constant carries the exact lowercase string used in JSON. fromValue matches on that
     * string, not on the upper-case constant name.
     */
    DELETED("deleted"),

    DISABLED("disabled"),

    LOCKED("locked"),

    ENABLED("enabled");

    /**
     * JSON string for the constant, set once by the constructor from the literal beside each
     * constant.
     */
    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes the enum as this string rather than its constant name, so ENABLED serializes
     * as "enabled".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the JSON string as well, so the model's toString shows state: enabled rather than
     * ENABLED.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to read a state string. It scans the constants in declaration order and
     * returns the first one whose string equals the text exactly.
     */
    @JsonCreator
    public static StateEnum fromValue(String text) {
      for (StateEnum b : StateEnum.values()) {
        // The comparison is case-sensitive, so "enabled" maps to ENABLED while "Enabled" matches
        // nothing. A null text also matches nothing, because equals(null) is false.
        if (b.value.equals(text)) {
          return b;
        }
      }
      // Reached for any text that no constant matches, null included, which gives the message
      // Unexpected value 'null'. A state string not listed above therefore makes reading fail
      // instead of producing a null field.
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  public static final String JSON_PROPERTY_STATE = "state";
  private StateEnum state;

  public static final String JSON_PROPERTY_REALM_INFO = "realmInfo";
  private CompactRealmInfo realmInfo;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Starts as null rather than an empty list, so an absent roles key and an empty array stay
  // distinguishable. equals treats null and an empty list as different.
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
  // Boxed Boolean, like the other two flags, so null means the value was not given, which is
  // distinct from false.
  private Boolean isRestrictedScope;

  public static final String JSON_PROPERTY_APP_CREATION_ENABLED = "appCreationEnabled";
  private Boolean appCreationEnabled;

  public static final String JSON_PROPERTY_ALWAYS_PROJECT_SCOPE = "alwaysProjectScope";
  private Boolean alwaysProjectScope;

  /** Status of the application */
  public enum StatusEnum {
    /**
     * Application statuses are mapped the same way as StateEnum: lowercase JSON strings,
     * exact-match reading, and the same exception for unknown text.
     */
    ACTIVE("active"),

    EXPIRED("expired"),

    BLACKLISTED("blacklisted"),

    DEACTIVATED("deactivated"),

    MONITORING("monitoring"),

    /**
     * The JSON form keeps the underscore, so "quota_exceeded" reads as QUOTA_EXCEEDED, while
     * "quota-exceeded" or "QUOTA_EXCEEDED" throws.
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
    public static StatusEnum fromValue(String text) {
      // Uses the same exact, case-sensitive match as StateEnum.fromValue, so a status such as
      // "Active" throws.
      for (StatusEnum b : StatusEnum.values()) {
        if (b.value.equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  public static final String JSON_PROPERTY_STATUS = "status";
  private StatusEnum status;

  /** The unique identifier of the user. */
  @Nullable
  @ApiModelProperty(example = "HERE-00000000-0000-0000-0000-000000000000", value = "The unique identifier of the user.")
  @JsonProperty(JSON_PROPERTY_USER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUserId() {
    return userId;
  }

  /** The HRN of the user. */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000", value = "The HRN of the user.")
  @JsonProperty(JSON_PROPERTY_USER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUserHrn() {
    return userHrn;
  }

  /** A realm to which app belongs to. */
  @Nullable
  @ApiModelProperty(example = "myrealm", value = "A realm to which app belongs to.")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealm() {
    return realm;
  }

  /** The first name of the user. Only included if entityType is user */
  @Nullable
  @ApiModelProperty(example = "John", value = "The first name of the user. Only included if entityType is user")
  @JsonProperty(JSON_PROPERTY_FIRSTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFirstname() {
    return firstname;
  }

  /** The lastname of the user.  Only included if entityType is user */
  @Nullable
  @ApiModelProperty(example = "Williams", value = "The lastname of the user.  Only included if entityType is user")
  @JsonProperty(JSON_PROPERTY_LASTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLastname() {
    return lastname;
  }

  /** Email address of the user.  Only included if entityType is user */
  @Nullable
  @ApiModelProperty(example = "john.williams@example.com", value = "Email address of the user.  Only included if entityType is user")
  @JsonProperty(JSON_PROPERTY_EMAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEmail() {
    return email;
  }

  /** The status of this user. */
  @Nullable
  @ApiModelProperty(example = "enabled", value = "The status of this user.")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StateEnum getState() {
    return state;
  }

  // Fluent form of setRealmInfo. It stores the object as given and returns this so calls can be
  // chained, e.g. new RoleEntityInfo().realmInfo(info).addRolesItem("OrgAdmin").
  public RoleEntityInfo realmInfo(CompactRealmInfo realmInfo) {
    this.realmInfo = realmInfo;
    return this;
  }

  /**
   * Get realmInfo
   * @return realmInfo
  */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REALM_INFO)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public CompactRealmInfo getRealmInfo() {
    return realmInfo;
  }

  // Plain bean setter with the same effect as realmInfo, but it returns nothing, so it cannot be
  // chained.
  public void setRealmInfo(CompactRealmInfo realmInfo) {
    this.realmInfo = realmInfo;
  }

  // Stores the caller's list itself, not a copy. Later addRolesItem calls append into that list,
  // and changes made on either side show up in both. Passing null returns the object to the
  // no-roles state.
  public RoleEntityInfo roles(List<String> roles) {
    this.roles = roles;
    return this;
  }

  // Appends one role, creating the list on first use. A fresh object holds ["OrgAdmin"] after one
  // call and ["OrgAdmin", "GroupAdmin"] after two. Duplicates are kept.
  public RoleEntityInfo addRolesItem(String rolesItem) {
    // Needed because roles starts as null; without this check the first add would throw
    // NullPointerException.
    if (this.roles == null) {
      this.roles = new ArrayList<String>();
    }
    // If the list passed to roles or setRoles does not support add, such as one from List.of, this
    // call throws UnsupportedOperationException.
    this.roles.add(rolesItem);
    return this;
  }

  /**
   * The list of roles assigned to the app.
   * @return roles
  */
  @Nullable
  @ApiModelProperty(example = "[\"OrgAdmin\",\"GroupAdmin\"]", value = "The list of roles assigned to the app. ")
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getRoles() {
    // Returns the stored list itself, so a caller that modifies it changes this object's state,
    // its equality and its hash code.
    return roles;
  }

  public void setRoles(List<String> roles) {
    this.roles = roles;
  }

  /** Identifier for the client/application. */
  @Nullable
  @ApiModelProperty(example = "0123456789ABCDEFGHHIJKLM", value = "Identifier for the client/application.")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    return clientId;
  }

  /** HRN for the client/application. */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:app/0123456789ABCDEFGHHIJKLM", value = "HRN for the client/application.")
  @JsonProperty(JSON_PROPERTY_CLIENT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientHrn() {
    return clientHrn;
  }

  /** Human readable name of the client. */
  @Nullable
  @ApiModelProperty(example = "Some Application", value = "Human readable name of the client.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  /** Prose description of the client. */
  @Nullable
  @ApiModelProperty(example = "Application for doing something.", value = "Prose description of the client.")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  /** The id of the user that owns this client. */
  @Nullable
  @ApiModelProperty(example = "HERE-00000000-0000-0000-0000-000000000000", value = "The id of the user that owns this client.")
  @JsonProperty(JSON_PROPERTY_OWNER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOwnerId() {
    return ownerId;
  }

  /** The hrn of the user that owns this client. */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000", value = "The hrn of the user that owns this client.")
  @JsonProperty(JSON_PROPERTY_OWNER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOwnerHrn() {
    return ownerHrn;
  }

  /** The default value for the \"scope\" parameter when requesting a client_credentials OAuth2 token if no \"scope\" parameter is specified. */
  @Nullable
  @ApiModelProperty(example = "hrn:here:authorization::myrealm:project/my-project-0000", value = "The default value for the \"scope\" parameter when requesting a client_credentials OAuth2 token if no \"scope\" parameter is specified.")
  @JsonProperty(JSON_PROPERTY_DEFAULT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDefaultScope() {
    return defaultScope;
  }

  /** If true, the app cannot request a token with a scope different from defaultScope. */
  @Nullable
  @ApiModelProperty(example = "true", value = "If true, the app cannot request a token with a scope different from defaultScope.")
  @JsonProperty(JSON_PROPERTY_IS_RESTRICTED_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getIsRestrictedScope() {
    return isRestrictedScope;
  }

  /** If true, the app can create apps. */
  @Nullable
  @ApiModelProperty(example = "true", value = "If true, the app can create apps.")
  @JsonProperty(JSON_PROPERTY_APP_CREATION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAppCreationEnabled() {
    return appCreationEnabled;
  }

  /** Indicates whether or not the given application is locked to the default scope. The given application cannot be added to any additional projects or groups when this value is set to true. */
  @Nullable
  @ApiModelProperty(example = "true", value = "Indicates whether or not the given application is locked to the default scope. The given application cannot be added to any additional projects or groups when this value is set to true.")
  @JsonProperty(JSON_PROPERTY_ALWAYS_PROJECT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAlwaysProjectScope() {
    return alwaysProjectScope;
  }

  /** Status of the application */
  @Nullable
  @ApiModelProperty(example = "active", value = "Status of the application")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StatusEnum getStatus() {
    return status;
  }


  // Value equality over all twenty fields. Two objects are equal only when every field matches by
  // Objects.equals, where null equals only null.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // RoleEntityInfo, even when all fields are identical.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoleEntityInfo roleEntityInfo = (RoleEntityInfo) o;
    // Lists compare element by element in order, so roles ["a","b"] and ["b","a"] differ. Enum
    // fields compare by identity, and realmInfo compares through its own equals.
    return Objects.equals(this.userId, roleEntityInfo.userId) &&
        Objects.equals(this.userHrn, roleEntityInfo.userHrn) &&
        Objects.equals(this.realm, roleEntityInfo.realm) &&
        Objects.equals(this.firstname, roleEntityInfo.firstname) &&
        Objects.equals(this.lastname, roleEntityInfo.lastname) &&
        Objects.equals(this.email, roleEntityInfo.email) &&
        Objects.equals(this.state, roleEntityInfo.state) &&
        Objects.equals(this.realmInfo, roleEntityInfo.realmInfo) &&
        Objects.equals(this.roles, roleEntityInfo.roles) &&
        Objects.equals(this.clientId, roleEntityInfo.clientId) &&
        Objects.equals(this.clientHrn, roleEntityInfo.clientHrn) &&
        Objects.equals(this.name, roleEntityInfo.name) &&
        Objects.equals(this.description, roleEntityInfo.description) &&
        Objects.equals(this.ownerId, roleEntityInfo.ownerId) &&
        Objects.equals(this.ownerHrn, roleEntityInfo.ownerHrn) &&
        Objects.equals(this.defaultScope, roleEntityInfo.defaultScope) &&
        Objects.equals(this.isRestrictedScope, roleEntityInfo.isRestrictedScope) &&
        Objects.equals(this.appCreationEnabled, roleEntityInfo.appCreationEnabled) &&
        Objects.equals(this.alwaysProjectScope, roleEntityInfo.alwaysProjectScope) &&
        Objects.equals(this.status, roleEntityInfo.status);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty fields as equals, which keeps the hashes of equal objects equal.
    // Adding a role afterwards changes the hash, so an object changed while in a HashSet or used
    // as a HashMap key can no longer be found there.
    return Objects.hash(userId, userHrn, realm, firstname, lastname, email, state, realmInfo, roles, clientId, clientHrn, name, description, ownerId, ownerHrn, defaultScope, isRestrictedScope, appCreationEnabled, alwaysProjectScope, status);
  }


  // Multi-line dump with one labelled line per field. Null fields print as null, and state and
  // status show their JSON strings.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoleEntityInfo {\n");
    
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    userHrn: ").append(toIndentedString(userHrn)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    firstname: ").append(toIndentedString(firstname)).append("\n");
    sb.append("    lastname: ").append(toIndentedString(lastname)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    // Nested objects go through toIndentedString, so a multi-line realmInfo dump is indented under
    // its label instead of breaking the layout.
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
    // The closing brace sits at column zero. An outer object that indents this text the way
    // toIndentedString does shifts the brace to line up with its own field lines.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null prints as the text null, so a missing field appears as null instead of causing a
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Only the lines after the first get four extra spaces, because the first line follows the
    // label on the same line. For example, "class X {\n    a: 1\n}" becomes "class X {\n        a:
    // 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
