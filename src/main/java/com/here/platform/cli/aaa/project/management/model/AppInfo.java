/*
 * Describes one client application as a Jackson-mapped value: identifiers and HRNs, realm, owner,
 * name and description, default scope, three Boolean flags, a status and a list of role names.
 * Most fields expose only an annotated getter, and roles is the one field that also has a
 * chainable method, an add-item method and a setter. Status crosses JSON as the lowercase strings
 * held in StatusEnum, converted by its @JsonValue and @JsonCreator methods. equals, hashCode and
 * toString cover all thirteen fields in the same way, so any new field has to be added to each of
 * them and to @JsonPropertyOrder to take part.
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

/**
 * Fixes the key order on output; it lists the same thirteen keys that the JSON_PROPERTY constants
 * below define.
 */
@JsonPropertyOrder({
  AppInfo.JSON_PROPERTY_CLIENT_ID,
  AppInfo.JSON_PROPERTY_CLIENT_HRN,
  AppInfo.JSON_PROPERTY_REALM,
  AppInfo.JSON_PROPERTY_NAME,
  AppInfo.JSON_PROPERTY_DESCRIPTION,
  AppInfo.JSON_PROPERTY_OWNER_ID,
  AppInfo.JSON_PROPERTY_OWNER_HRN,
  AppInfo.JSON_PROPERTY_DEFAULT_SCOPE,
  AppInfo.JSON_PROPERTY_IS_RESTRICTED_SCOPE,
  AppInfo.JSON_PROPERTY_APP_CREATION_ENABLED,
  AppInfo.JSON_PROPERTY_ALWAYS_PROJECT_SCOPE,
  AppInfo.JSON_PROPERTY_STATUS,
  AppInfo.JSON_PROPERTY_ROLES
})
@JsonTypeName("AppInfo")
public class AppInfo {
  // Each key constant is shared by @JsonPropertyOrder and the matching getter's @JsonProperty, so
  // editing one string renames the key consistently in both.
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

  // The three flags are boxed Booleans, so each can be null when the key is absent, which is
  // distinct from false; code that unboxes a getter result directly gets a NullPointerException on
  // null.
  public static final String JSON_PROPERTY_IS_RESTRICTED_SCOPE = "isRestrictedScope";
  private Boolean isRestrictedScope;

  public static final String JSON_PROPERTY_APP_CREATION_ENABLED = "appCreationEnabled";
  private Boolean appCreationEnabled;

  public static final String JSON_PROPERTY_ALWAYS_PROJECT_SCOPE = "alwaysProjectScope";
  private Boolean alwaysProjectScope;

  public static final String JSON_PROPERTY_STATUS = "status";
  // Holds the parsed enum constant rather than the raw text, so an unrecognised status string
  // fails inside StatusEnum.fromValue instead of being stored here.
  private StatusEnum status;

  public static final String JSON_PROPERTY_ROLES = "roles";
  // Null until roles, setRoles or addRolesItem sets it; under equals a null list and an empty list
  // are different values.
  private List<String> roles = null;

   /**
   * Status of the application
   */
  public enum StatusEnum {
    /**
     * Each constant carries its exact lowercase wire string, and the constant name and the wire
     * string differ only in case, for example QUOTA_EXCEEDED and "quota_exceeded".
     */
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

    /**
     * Jackson uses this when writing, so MONITORING is serialized as "monitoring" rather than as
     * the constant's name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the wire string as well, so string concatenation and toIndentedString print "active"
     * rather than ACTIVE.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }
    
    /**
     * Jackson calls this when reading a status. It walks all six constants and matches exactly and
     * case-sensitively: "expired" gives EXPIRED, while "Expired", "EXPIRED" or any unknown text
     * reaches the throw below.
     */
    @JsonCreator
    public static StatusEnum fromValue(String value) {
      for (StatusEnum b : StatusEnum.values()) {
        // The comparison starts from the constant's own string, so a null argument simply matches
        // nothing here and ends in the exception below with the text 'null'.
        if (b.value.equals(value)) {
          return b;
        }
      }
      // An unknown status is reported by exception, never mapped to null, because the enum has no
      // fallback constant.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }
 // The class has no setter or chainable method for clientId; these annotations name the JSON key
 // and leave the inclusion of null values to the mapper's default setting.
 @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * Identifier for the client/application.
   * @return clientId
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "0123456789ABCDEFGHHIJKLM", value = "Identifier for the client/application.")


  public String getClientId() {
    return clientId;
  }



 @JsonProperty(JSON_PROPERTY_CLIENT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * HRN for the client/application.
   * @return clientHrn
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:app/0123456789ABCDEFGHHIJKLM", value = "HRN for the client/application.")


  public String getClientHrn() {
    return clientHrn;
  }



 @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * A realm to which app belongs to.
   * @return realm
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "myrealm", value = "A realm to which app belongs to.")


  public String getRealm() {
    return realm;
  }



 @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * Human readable name of the client.
   * @return name
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Some Application", value = "Human readable name of the client.")


  public String getName() {
    return name;
  }



 @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * Prose description of the client.
   * @return description
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Application for doing something.", value = "Prose description of the client.")


  public String getDescription() {
    return description;
  }



 @JsonProperty(JSON_PROPERTY_OWNER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * The id of the user that owns this client.
   * @return ownerId
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "HERE-00000000-0000-0000-0000-000000000000", value = "The id of the user that owns this client.")


  public String getOwnerId() {
    return ownerId;
  }



 @JsonProperty(JSON_PROPERTY_OWNER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * The hrn of the user that owns this client.
   * @return ownerHrn
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000", value = "The hrn of the user that owns this client.")


  public String getOwnerHrn() {
    return ownerHrn;
  }



 @JsonProperty(JSON_PROPERTY_DEFAULT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * The default value for the \&quot;scope\&quot; parameter when requesting a client_credentials OAuth2 token if no \&quot;scope\&quot; parameter is specified.
   * @return defaultScope
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:authorization::myrealm:project/my-project-0000", value = "The default value for the \"scope\" parameter when requesting a client_credentials OAuth2 token if no \"scope\" parameter is specified.")


  public String getDefaultScope() {
    return defaultScope;
  }



 // The field keeps its "is" prefix, so the getter is getIsRestrictedScope, and the explicit
 // @JsonProperty keeps the JSON key isRestrictedScope rather than letting a bean-name rule derive
 // it.
 @JsonProperty(JSON_PROPERTY_IS_RESTRICTED_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * If true, the app cannot request a token with a scope different from defaultScope.
   * @return isRestrictedScope
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "If true, the app cannot request a token with a scope different from defaultScope.")


  public Boolean getIsRestrictedScope() {
    return isRestrictedScope;
  }



 @JsonProperty(JSON_PROPERTY_APP_CREATION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * If true, the app can create apps.
   * @return appCreationEnabled
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "If true, the app can create apps.")


  public Boolean getAppCreationEnabled() {
    return appCreationEnabled;
  }



 @JsonProperty(JSON_PROPERTY_ALWAYS_PROJECT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * Indicates whether or not the given application is locked to the default scope. The given application cannot be added to any additional projects or groups when this value is set to true.
   * @return alwaysProjectScope
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "Indicates whether or not the given application is locked to the default scope. The given application cannot be added to any additional projects or groups when this value is set to true.")


  public Boolean getAlwaysProjectScope() {
    return alwaysProjectScope;
  }



 // Returns the enum, so callers compare against StatusEnum constants, and getValue on the result
 // gives the lowercase text, e.g. "quota_exceeded".
 @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
 /**
   * Status of the application
   * @return status
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "active", value = "Status of the application")


  public StatusEnum getStatus() {
    return status;
  }



  // Stores the given list reference, not a copy, so changes made afterwards through either
  // reference are seen by both.
  public AppInfo roles(List<String> roles) {
    this.roles = roles;
    return this;
  }

  // Creates an ArrayList on first use and then appends as given, with no check for duplicates or
  // nulls: addRolesItem("OrgAdmin").addRolesItem("OrgAdmin") holds two entries. If the stored list
  // came from roles or setRoles and does not support add, this call throws.
  public AppInfo addRolesItem(String rolesItem) {
    if (this.roles == null) {
      this.roles = new ArrayList<>();
    }
    this.roles.add(rolesItem);
    return this;
  }

   /**
   * The list of roles assigned to the app. 
   * @return roles
  **/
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so a subclass instance never equals an
    // AppInfo, even when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppInfo appInfo = (AppInfo) o;
    // Checks all thirteen fields. Status compares by enum constant, and roles compares by order
    // and content, so ["OrgAdmin","GroupAdmin"] and ["GroupAdmin","OrgAdmin"] make two objects
    // unequal.
    return Objects.equals(this.clientId, appInfo.clientId) &&
        Objects.equals(this.clientHrn, appInfo.clientHrn) &&
        Objects.equals(this.realm, appInfo.realm) &&
        Objects.equals(this.name, appInfo.name) &&
        Objects.equals(this.description, appInfo.description) &&
        Objects.equals(this.ownerId, appInfo.ownerId) &&
        Objects.equals(this.ownerHrn, appInfo.ownerHrn) &&
        Objects.equals(this.defaultScope, appInfo.defaultScope) &&
        Objects.equals(this.isRestrictedScope, appInfo.isRestrictedScope) &&
        Objects.equals(this.appCreationEnabled, appInfo.appCreationEnabled) &&
        Objects.equals(this.alwaysProjectScope, appInfo.alwaysProjectScope) &&
        Objects.equals(this.status, appInfo.status) &&
        Objects.equals(this.roles, appInfo.roles);
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields that equals compares, so equal objects always share a hash
    // code.
    return Objects.hash(clientId, clientHrn, realm, name, description, ownerId, ownerHrn, defaultScope, isRestrictedScope, appCreationEnabled, alwaysProjectScope, status, roles);
  }

  // Prints each field on its own indented line, in the same order as @JsonPropertyOrder; a null
  // field shows as the word null.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppInfo {\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    clientHrn: ").append(toIndentedString(clientHrn)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    ownerId: ").append(toIndentedString(ownerId)).append("\n");
    sb.append("    ownerHrn: ").append(toIndentedString(ownerHrn)).append("\n");
    sb.append("    defaultScope: ").append(toIndentedString(defaultScope)).append("\n");
    sb.append("    isRestrictedScope: ").append(toIndentedString(isRestrictedScope)).append("\n");
    sb.append("    appCreationEnabled: ").append(toIndentedString(appCreationEnabled)).append("\n");
    sb.append("    alwaysProjectScope: ").append(toIndentedString(alwaysProjectScope)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    roles: ").append(toIndentedString(roles)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts embedded newlines right by four spaces so that multi-line values stay under their
    // key: "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
