/*
 * Holds the JSON description of one application in a realm, with fourteen nullable fields mapped
 * to keys by Jackson annotations. Only roles and createdTime have plain and fluent setters. The
 * other twelve fields have getters only, so other Java code cannot change them. The nested
 * StatusEnum converts between its constants and lowercase wire strings when status is written or
 * read. equals, hashCode and toString all cover the same fourteen fields.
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

/**
 * Fixes the order of keys when Jackson writes this object. status and roles come near the end, in
 * the same order as their getters.
 */
@JsonPropertyOrder({
  RealmMemberAppInfo.JSON_PROPERTY_CLIENT_ID,
  RealmMemberAppInfo.JSON_PROPERTY_CLIENT_HRN,
  RealmMemberAppInfo.JSON_PROPERTY_REALM,
  RealmMemberAppInfo.JSON_PROPERTY_NAME,
  RealmMemberAppInfo.JSON_PROPERTY_DESCRIPTION,
  RealmMemberAppInfo.JSON_PROPERTY_OWNER_ID,
  RealmMemberAppInfo.JSON_PROPERTY_OWNER_HRN,
  RealmMemberAppInfo.JSON_PROPERTY_DEFAULT_SCOPE,
  RealmMemberAppInfo.JSON_PROPERTY_IS_RESTRICTED_SCOPE,
  RealmMemberAppInfo.JSON_PROPERTY_APP_CREATION_ENABLED,
  RealmMemberAppInfo.JSON_PROPERTY_ALWAYS_PROJECT_SCOPE,
  RealmMemberAppInfo.JSON_PROPERTY_STATUS,
  RealmMemberAppInfo.JSON_PROPERTY_ROLES,
  RealmMemberAppInfo.JSON_PROPERTY_CREATED_TIME
})
@JsonTypeName("RealmMemberAppInfo")
public class RealmMemberAppInfo {
  // Each constant is both the JSON key used by the matching getter's @JsonProperty and the entry
  // in @JsonPropertyOrder, so renaming one changes both.
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_CLIENT_HRN = "clientHrn";
  private String clientHrn;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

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

  // The field name starts with "is", and its getter is named getIsRestrictedScope. The
  // @JsonProperty on that getter keeps the key as "isRestrictedScope".
  public static final String JSON_PROPERTY_IS_RESTRICTED_SCOPE = "isRestrictedScope";
  private Boolean isRestrictedScope;

  public static final String JSON_PROPERTY_APP_CREATION_ENABLED = "appCreationEnabled";
  private Boolean appCreationEnabled;

  public static final String JSON_PROPERTY_ALWAYS_PROJECT_SCOPE = "alwaysProjectScope";
  private Boolean alwaysProjectScope;

  /** Status of the application */
  public enum StatusEnum {
    /**
     * Each constant carries the exact string used in JSON. The Java name differs from it, for
     * example QUOTA_EXCEEDED pairs with "quota_exceeded".
     */
    ACTIVE("active"),

    EXPIRED("expired"),

    BLACKLISTED("blacklisted"),

    DEACTIVATED("deactivated"),

    MONITORING("monitoring"),

    QUOTA_EXCEEDED("quota_exceeded");

    /**
     * Set only by the constructor, and every constant passes a non-null literal.
     */
    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the wire string rather than the constant name, so ACTIVE.toString() is "active". The
     * enclosing toString relies on this when it prints status.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to read a status string. It scans values() in declaration order and
     * compares with a case-sensitive equals. "Active" matches nothing, and neither does null,
     * because b.value.equals(null) is false. Both cases throw IllegalArgumentException, the null
     * case with the message "Unexpected value 'null'".
     */
    @JsonCreator
    public static StatusEnum fromValue(String value) {
      for (StatusEnum b : StatusEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_STATUS = "status";
  // Null when the key is absent. Any non-null value has come through fromValue and is one of the
  // six constants.
  private StatusEnum status;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Starts as null rather than an empty list, so getRoles returns null until roles, setRoles or
  // addRolesItem gives it a value.
  private List<String> roles = null;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  private Long createdTime;

  // The public no-argument constructor lets Jackson build an empty instance before filling in
  // properties.
  public RealmMemberAppInfo() {}

  /**
   * Identifier for the client/application.
   *
   * @return clientId
   */
  @javax.annotation.Nullable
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
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:app/0123456789ABCDEFGHHIJKLM",
      value = "HRN for the client/application.")
  @JsonProperty(JSON_PROPERTY_CLIENT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientHrn() {
    return clientHrn;
  }

  /**
   * A realm to which app belongs to.
   *
   * @return realm
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "myrealm", value = "A realm to which app belongs to.")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealm() {
    return realm;
  }

  /**
   * Human readable name of the client.
   *
   * @return name
   */
  @javax.annotation.Nullable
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
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Application for doing something.", value = "Prose description of the client.")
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
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "HERE-00000000-0000-0000-0000-000000000000",
      value = "The id of the user that owns this client.")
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
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000",
      value = "The hrn of the user that owns this client.")
  @JsonProperty(JSON_PROPERTY_OWNER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOwnerHrn() {
    return ownerHrn;
  }

  /**
   * The default value for the &quot;scope&quot; parameter when requesting a client_credentials OAuth2
   * token if no &quot;scope&quot; parameter is specified.
   *
   * @return defaultScope
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:authorization::myrealm:project/my-project-0000",
      value =
          "The default value for the \"scope\" parameter when requesting a client_credentials OAuth2 token if no \"scope\" parameter is specified.")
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
  @javax.annotation.Nullable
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
  @javax.annotation.Nullable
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
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "true",
      value =
          "Indicates whether or not the given application is locked to the default scope. The given application cannot be added to any additional projects or groups when this value is set to true.")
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
  @javax.annotation.Nullable
  @ApiModelProperty(example = "active", value = "Status of the application")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public StatusEnum getStatus() {
    return status;
  }

  // Stores the caller's list reference as given and returns this for chaining. Later changes to
  // that list are visible through this object.
  public RealmMemberAppInfo roles(List<String> roles) {

    this.roles = roles;
    return this;
  }

  // Creates an ArrayList only when roles is still null, then appends. If a list was passed in
  // earlier through roles or setRoles, the item goes into that list, so it must support add.
  public RealmMemberAppInfo addRolesItem(String rolesItem) {
    if (this.roles == null) {
      this.roles = new ArrayList<>();
    }
    this.roles.add(rolesItem);
    return this;
  }

  /**
   * The list of roles assigned to the app.
   *
   * @return roles
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "[\"OrgAdmin\",\"GroupAdmin\"]", value = "The list of roles assigned to the app. ")
  @JsonProperty(JSON_PROPERTY_ROLES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getRoles() {
    return roles;
  }

  public void setRoles(List<String> roles) {
    this.roles = roles;
  }

  // Fluent form of setCreatedTime. The value is milliseconds since the Unix epoch, and the boxed
  // Long lets an unknown time stay null instead of 0.
  public RealmMemberAppInfo createdTime(Long createdTime) {

    this.createdTime = createdTime;
    return this;
  }

  /**
   * Timestamp (milliseconds since the Unix epoch) when the app was created.
   *
   * @return createdTime
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "1432216394712", value = "Timestamp (milliseconds since the Unix epoch) when the app was created.")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }

  // Exact class match through getClass, then Objects.equals on all fourteen fields. Nulls on both
  // sides count as equal, status compares by enum identity, and roles must hold equal strings in
  // the same order.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RealmMemberAppInfo realmMemberAppInfo = (RealmMemberAppInfo) o;
    return Objects.equals(this.clientId, realmMemberAppInfo.clientId)
        && Objects.equals(this.clientHrn, realmMemberAppInfo.clientHrn)
        && Objects.equals(this.realm, realmMemberAppInfo.realm)
        && Objects.equals(this.name, realmMemberAppInfo.name)
        && Objects.equals(this.description, realmMemberAppInfo.description)
        && Objects.equals(this.ownerId, realmMemberAppInfo.ownerId)
        && Objects.equals(this.ownerHrn, realmMemberAppInfo.ownerHrn)
        && Objects.equals(this.defaultScope, realmMemberAppInfo.defaultScope)
        && Objects.equals(this.isRestrictedScope, realmMemberAppInfo.isRestrictedScope)
        && Objects.equals(this.appCreationEnabled, realmMemberAppInfo.appCreationEnabled)
        && Objects.equals(this.alwaysProjectScope, realmMemberAppInfo.alwaysProjectScope)
        && Objects.equals(this.status, realmMemberAppInfo.status)
        && Objects.equals(this.roles, realmMemberAppInfo.roles)
        && Objects.equals(this.createdTime, realmMemberAppInfo.createdTime);
  }

  // Hashes the same fourteen fields that equals compares, keeping equal instances' hash codes
  // equal. A field added to one method must be added to the other.
  @Override
  public int hashCode() {
    return Objects.hash(
        clientId,
        clientHrn,
        realm,
        name,
        description,
        ownerId,
        ownerHrn,
        defaultScope,
        isRestrictedScope,
        appCreationEnabled,
        alwaysProjectScope,
        status,
        roles,
        createdTime);
  }

  // Writes one "name: value" line per field. A null field prints as null, and status prints its
  // wire string, so ACTIVE appears as "active".
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RealmMemberAppInfo {\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    clientHrn: ").append(toIndentedString(clientHrn)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    ownerId: ").append(toIndentedString(ownerId)).append("\n");
    sb.append("    ownerHrn: ").append(toIndentedString(ownerHrn)).append("\n");
    sb.append("    defaultScope: ").append(toIndentedString(defaultScope)).append("\n");
    sb.append("    isRestrictedScope: ").append(toIndentedString(isRestrictedScope)).append("\n");
    // This is split over three lines only for length. The output has the same form as the lines
    // around it.
    sb.append("    appCreationEnabled: ")
        .append(toIndentedString(appCreationEnabled))
        .append("\n");
    sb.append("    alwaysProjectScope: ").append(toIndentedString(alwaysProjectScope)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first
   * line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // For example, "x\ny" becomes "x\n    y". This keeps a multi-line nested value under its own
    // key in the enclosing output.
    return o.toString().replace("\n", "\n    ");
  }
}
