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
 * Details about the member of organization (realm). The provided fields are dependent on the
 * entityType as provided.
 * <p>
 * User: userId, userHrn, realm, firstname, lastname, email, roles, state, createdTime
 * <p>
 * App: clientId, clientHrn, realm, name, description, roles, ownerId, ownerHrn, defaultScope,
 * isRestrictedScope, appCreationEnabled, alwaysProjectScope, status, createdTime
 * <p>
 * Car: userId, userHrn, realm, carId, roles, state
 */
@ApiModel(description = "Details about the member of organization (realm). The provided fields are "
  + "dependent on the entityType as provided.<p> User: userId, userHrn, realm, firstname, "
  + "lastname, email, roles, state, createdTime<p> App: clientId, clientHrn, realm, name, "
  + "description, roles, ownerId, ownerHrn, defaultScope, isRestrictedScope, "
  + "appCreationEnabled, alwaysProjectScope, status, createdTime<p> Car: userId, userHrn, "
  + "realm, carId, roles, state ")
@JsonPropertyOrder({
  // Sets the key order of serialized output. Every property is listed, so a new field must be
  // added here or it is written after these keys.
  RealmMemberInfo.JSON_PROPERTY_USER_ID,
  RealmMemberInfo.JSON_PROPERTY_USER_HRN,
  RealmMemberInfo.JSON_PROPERTY_REALM,
  RealmMemberInfo.JSON_PROPERTY_FIRSTNAME,
  RealmMemberInfo.JSON_PROPERTY_LASTNAME,
  RealmMemberInfo.JSON_PROPERTY_EMAIL,
  RealmMemberInfo.JSON_PROPERTY_STATE,
  RealmMemberInfo.JSON_PROPERTY_REALM_INFO,
  RealmMemberInfo.JSON_PROPERTY_ROLES,
  RealmMemberInfo.JSON_PROPERTY_CREATED_TIME,
  RealmMemberInfo.JSON_PROPERTY_CLIENT_ID,
  RealmMemberInfo.JSON_PROPERTY_CLIENT_HRN,
  RealmMemberInfo.JSON_PROPERTY_NAME,
  RealmMemberInfo.JSON_PROPERTY_DESCRIPTION,
  RealmMemberInfo.JSON_PROPERTY_OWNER_ID,
  RealmMemberInfo.JSON_PROPERTY_OWNER_HRN,
  RealmMemberInfo.JSON_PROPERTY_DEFAULT_SCOPE,
  RealmMemberInfo.JSON_PROPERTY_IS_RESTRICTED_SCOPE,
  RealmMemberInfo.JSON_PROPERTY_APP_CREATION_ENABLED,
  RealmMemberInfo.JSON_PROPERTY_ALWAYS_PROJECT_SCOPE,
  RealmMemberInfo.JSON_PROPERTY_STATUS,
  RealmMemberInfo.JSON_PROPERTY_CAR_ID
})
@JsonTypeName("RealmMemberInfo")

public class RealmMemberInfo {

  // Most fields below have only a getter here. This class has no setter or fluent method for them,
  // so they normally get their values only from JSON.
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

  /**
   * The status of this user.
   */
  public enum StateEnum {
	DELETED("deleted"),

	DISABLED("disabled"),

	LOCKED("locked"),

	ENABLED("enabled");

    private String value;


    StateEnum(String value) {
      this.value = value;
    }

    /**
     * Enum values are written as their lowercase wire string, not the Java constant name, so
     * renaming a constant leaves the JSON unchanged but editing the string does not.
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
     * Deserialization calls this for the state value in the JSON, and the match is exact and
     * case-sensitive. "Enabled" or "ENABLED" matches no constant, and neither does a null
     * argument.
     */
    @JsonCreator
    public static StateEnum fromValue(String value) {
      for (StateEnum b : StateEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Any unrecognized state string ends up here, so one unexpected value fails the whole
      // RealmMemberInfo read instead of leaving the field null.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }


  public static final String JSON_PROPERTY_STATE = "state";
  private StateEnum state;

  public static final String JSON_PROPERTY_REALM_INFO = "realmInfo";
  private CompactRealmInfo realmInfo;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Null, not empty, is the default: a member with no roles in the JSON and one never given roles
  // both report null from getRoles.
  private List<String> roles = null;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // Milliseconds since the Unix epoch as a boxed Long. Null means absent, not zero.
  private Long createdTime;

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
  // Boxed Boolean, like appCreationEnabled and alwaysProjectScope: null means the key was absent
  // and is distinct from false. Unboxing a null getter result into a boolean throws
  // NullPointerException.
  private Boolean isRestrictedScope;

  public static final String JSON_PROPERTY_APP_CREATION_ENABLED = "appCreationEnabled";
  private Boolean appCreationEnabled;

  public static final String JSON_PROPERTY_ALWAYS_PROJECT_SCOPE = "alwaysProjectScope";
  private Boolean alwaysProjectScope;

  /**
   * Status of the application
   */
  public enum StatusEnum {
	ACTIVE("active"),

	EXPIRED("expired"),

	BLACKLISTED("blacklisted"),

	DEACTIVATED("deactivated"),

	MONITORING("monitoring"),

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

    /**
     * Same rule as StateEnum.fromValue: only the exact lowercase strings below are accepted. For
     * example, "quota_exceeded" maps to QUOTA_EXCEEDED, while "QUOTA_EXCEEDED" throws.
     */
    @JsonCreator
    public static StatusEnum fromValue(String value) {
      for (StatusEnum b : StatusEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // A status value outside this list aborts deserialization of the enclosing object, so adding
      // a value on the wire needs a matching constant here.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }


  public static final String JSON_PROPERTY_STATUS = "status";
  private StatusEnum status;

  public static final String JSON_PROPERTY_CAR_ID = "carId";
  private String carId;


  /**
   * The unique identifier of the user.
   *
   * @return userId The unique identifier of the user.
   */
  @Nullable
  @ApiModelProperty(
    example = "HERE-00000000-0000-0000-0000-000000000000",
    value = "The unique identifier of the user."
  )
  @JsonProperty(JSON_PROPERTY_USER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUserId() {
    return userId;
  }



  /**
   * The HRN of the user.
   *
   * @return userHrn The HRN of the user.
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000",
    value = "The HRN of the user."
  )
  @JsonProperty(JSON_PROPERTY_USER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUserHrn() {
    return userHrn;
  }



  /**
   * A realm to which app belongs to.
   *
   * @return realm A realm to which app belongs to.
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
   * @return firstname The first name of the user. Only included if entityType is user
   */
  @Nullable
  @ApiModelProperty(
    example = "John",
    value = "The first name of the user. Only included if entityType is user"
  )
  @JsonProperty(JSON_PROPERTY_FIRSTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getFirstname() {
    return firstname;
  }



  /**
   * The lastname of the user.  Only included if entityType is user
   *
   * @return lastname The lastname of the user.  Only included if entityType is user
   */
  @Nullable
  @ApiModelProperty(
    example = "Williams",
    value = "The lastname of the user.  Only included if entityType is user"
  )
  @JsonProperty(JSON_PROPERTY_LASTNAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getLastname() {
    return lastname;
  }



  /**
   * Email address of the user.  Only included if entityType is user
   *
   * @return email Email address of the user.  Only included if entityType is user
   */
  @Nullable
  @ApiModelProperty(
    example = "john.williams@example.com",
    value = "Email address of the user.  Only included if entityType is user"
  )
  @JsonProperty(JSON_PROPERTY_EMAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getEmail() {
    return email;
  }



  /**
   * The status of this user.
   *
   * @return state The status of this user.
   */
  @Nullable
  @ApiModelProperty(example = "enabled", value = "The status of this user.")
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public StateEnum getState() {
    return state;
  }



  // Fluent form of setRealmInfo. It assigns the same field and returns this for chaining.
  public RealmMemberInfo realmInfo(CompactRealmInfo realmInfo) {
    this.realmInfo = realmInfo;
    return this;
  }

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


  // Keeps the given list by reference without copying it. Later changes the caller makes to that
  // list are visible here, and they also change equals and hashCode.
  public RealmMemberInfo roles(List<String> roles) {
    this.roles = roles;
    return this;
  }

  // Creates the list on first use, so adding to an instance whose roles are still null works.
  // After roles(...) or setRoles(...), it adds to the caller's list instead, which throws if that
  // list is unmodifiable.
  public RealmMemberInfo addRolesItem(String rolesItem) {
    if (this.roles == null) {
      this.roles = new ArrayList<>();
    }
    this.roles.add(rolesItem);
    return this;
  }

  /**
   * A list of roles assigned to the member. Each entry in the list will be equal to the 'name'
   * of the role. 
   *
   * @return roles A list of roles assigned to the member. Each entry in the list will be equal to
   *     the 'name' of the role. 
   */
  @Nullable
  @ApiModelProperty(
    value = "A list of roles assigned to the member. Each entry in the list will be equal to "
      + "the 'name' of the role. "
  )
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getRoles() {
    // Returns the stored list itself, so a caller that modifies it modifies this object.
    return roles;
  }


  public void setRoles(List<String> roles) {
    this.roles = roles;
  }


  // Fluent form of setCreatedTime, returning this so calls can be chained.
  public RealmMemberInfo createdTime(Long createdTime) {
    this.createdTime = createdTime;
    return this;
  }

  /**
   * Timestamp (milliseconds since the Unix epoch) when the app was created.
   *
   * @return createdTime Timestamp (milliseconds since the Unix epoch) when the app was created.
   */
  @Nullable
  @ApiModelProperty(
    example = "1432216394712",
    value = "Timestamp (milliseconds since the Unix epoch) when the app was created."
  )
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getCreatedTime() {
    return createdTime;
  }


  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }


  /**
   * Identifier for the client/application.
   *
   * @return clientId Identifier for the client/application.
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
   * @return clientHrn HRN for the client/application.
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:account::myrealm:app/0123456789ABCDEFGHHIJKLM",
    value = "HRN for the client/application."
  )
  @JsonProperty(JSON_PROPERTY_CLIENT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getClientHrn() {
    return clientHrn;
  }



  /**
   * Human readable name of the client.
   *
   * @return name Human readable name of the client.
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
   * @return description Prose description of the client.
   */
  @Nullable
  @ApiModelProperty(
    example = "Application for doing something.",
    value = "Prose description of the client."
  )
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }



  /**
   * The id of the user that owns this client.
   *
   * @return ownerId The id of the user that owns this client.
   */
  @Nullable
  @ApiModelProperty(
    example = "HERE-00000000-0000-0000-0000-000000000000",
    value = "The id of the user that owns this client."
  )
  @JsonProperty(JSON_PROPERTY_OWNER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getOwnerId() {
    return ownerId;
  }



  /**
   * The hrn of the user that owns this client.
   *
   * @return ownerHrn The hrn of the user that owns this client.
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000",
    value = "The hrn of the user that owns this client."
  )
  @JsonProperty(JSON_PROPERTY_OWNER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getOwnerHrn() {
    return ownerHrn;
  }



  /**
   * The default value for the \&quot;scope\&quot; parameter when requesting a client_credentials
   * OAuth2 token if no \&quot;scope\&quot; parameter is specified.
   *
   * @return defaultScope The default value for the \&quot;scope\&quot; parameter when requesting
   *     a client_credentials OAuth2 token if no \&quot;scope\&quot; parameter is specified.
   */
  @Nullable
  @ApiModelProperty(
    example = "hrn:here:authorization::myrealm:project/my-project-0000",
    value = "The default value for the \"scope\" parameter when requesting a client_credentials "
      + "OAuth2 token if no \"scope\" parameter is specified."
  )
  @JsonProperty(JSON_PROPERTY_DEFAULT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDefaultScope() {
    return defaultScope;
  }



  /**
   * If true, the app cannot request a token with a scope different from defaultScope.
   *
   * @return isRestrictedScope If true, the app cannot request a token with a scope different from
   *     defaultScope.
   */
  @Nullable
  @ApiModelProperty(
    example = "true",
    value = "If true, the app cannot request a token with a scope different from defaultScope."
  )
  @JsonProperty(JSON_PROPERTY_IS_RESTRICTED_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getIsRestrictedScope() {
    return isRestrictedScope;
  }



  /**
   * If true, the app can create apps.
   *
   * @return appCreationEnabled If true, the app can create apps.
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
   * @return alwaysProjectScope Indicates whether or not the given application is locked to the
   *     default scope. The given application cannot be added to any additional projects or groups
   *     when this value is set to true.
   */
  @Nullable
  @ApiModelProperty(
    example = "true",
    value = "Indicates whether or not the given application is locked to the default scope. The "
      + "given application cannot be added to any additional projects or groups when this value "
      + "is set to true."
  )
  @JsonProperty(JSON_PROPERTY_ALWAYS_PROJECT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getAlwaysProjectScope() {
    return alwaysProjectScope;
  }



  /**
   * Status of the application
   *
   * @return status Status of the application
   */
  @Nullable
  @ApiModelProperty(example = "active", value = "Status of the application")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public StatusEnum getStatus() {
    return status;
  }


  // Fluent form of setCarId, returning this for chaining.
  public RealmMemberInfo carId(String carId) {
    this.carId = carId;
    return this;
  }

  /**
   * The unique identifier of the car. Only included if entityType is car
   *
   * @return carId The unique identifier of the car. Only included if entityType is car
   */
  @Nullable
  @ApiModelProperty(
    example = "VIN123456",
    value = "The unique identifier of the car. Only included if entityType is car"
  )
  @JsonProperty(JSON_PROPERTY_CAR_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCarId() {
    return carId;
  }


  public void setCarId(String carId) {
    this.carId = carId;
  }


  // equals and hashCode both cover all 22 fields. A field added to one must be added to the other,
  // or equal objects could hash differently.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing classes rather than using instanceof means a subclass instance never equals a
    // plain RealmMemberInfo, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RealmMemberInfo realmMemberInfo = (RealmMemberInfo) o;
    // roles are compared with List.equals, so the same role names in a different order make two
    // members unequal.
    return Objects.equals(this.userId, realmMemberInfo.userId)
      && Objects.equals(this.userHrn, realmMemberInfo.userHrn)
      && Objects.equals(this.realm, realmMemberInfo.realm)
      && Objects.equals(this.firstname, realmMemberInfo.firstname)
      && Objects.equals(this.lastname, realmMemberInfo.lastname)
      && Objects.equals(this.email, realmMemberInfo.email)
      && Objects.equals(this.state, realmMemberInfo.state)
      && Objects.equals(this.realmInfo, realmMemberInfo.realmInfo)
      && Objects.equals(this.roles, realmMemberInfo.roles)
      && Objects.equals(this.createdTime, realmMemberInfo.createdTime)
      && Objects.equals(this.clientId, realmMemberInfo.clientId)
      && Objects.equals(this.clientHrn, realmMemberInfo.clientHrn)
      && Objects.equals(this.name, realmMemberInfo.name)
      && Objects.equals(this.description, realmMemberInfo.description)
      && Objects.equals(this.ownerId, realmMemberInfo.ownerId)
      && Objects.equals(this.ownerHrn, realmMemberInfo.ownerHrn)
      && Objects.equals(this.defaultScope, realmMemberInfo.defaultScope)
      && Objects.equals(this.isRestrictedScope, realmMemberInfo.isRestrictedScope)
      && Objects.equals(this.appCreationEnabled, realmMemberInfo.appCreationEnabled)
      && Objects.equals(this.alwaysProjectScope, realmMemberInfo.alwaysProjectScope)
      && Objects.equals(this.status, realmMemberInfo.status)
      && Objects.equals(this.carId, realmMemberInfo.carId);
  }

  // The hash is built from mutable fields, so changing any of them after putting the object in a
  // HashSet or HashMap key leaves it stored under a stale hash.
  @Override
  public int hashCode() {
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
      createdTime,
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
      status,
      carId
    );
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    // The output is for logging only and is not JSON. The field order here matches the JSON
    // property order.
    sb.append("class RealmMemberInfo {\n");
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
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    clientHrn: ").append(toIndentedString(clientHrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    ownerId: ").append(toIndentedString(ownerId)).append("\n");
    sb.append("    ownerHrn: ").append(toIndentedString(ownerHrn)).append("\n");
    sb.append("    defaultScope: ").append(toIndentedString(defaultScope)).append("\n");
    sb.append("    isRestrictedScope: ").append(toIndentedString(isRestrictedScope)).append("\n");
    sb.append("    appCreationEnabled: ").append(toIndentedString(appCreationEnabled))
      .append("\n");
    sb.append("    alwaysProjectScope: ").append(toIndentedString(alwaysProjectScope))
      .append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    carId: ").append(toIndentedString(carId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints null fields as the literal text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents every continuation line of a nested value by four more spaces, so a multi-line
    // realmInfo nests under its label. For example, "class A {\n    x: 1\n}" becomes "class A {\n
    // x: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
