/*
 * Holds one application record as a Jackson-mapped data object with thirteen properties. Each
 * property is exposed through an annotated getter whose JSON key is the matching JSON_PROPERTY
 * constant. Roles is the only property that also has fluent, add-item and setter methods. Status
 * is carried as a lowercase string, turned into StatusEnum through fromValue when read and back
 * through getValue when written. equals, hashCode and toString each walk the same thirteen fields,
 * so a new field must be added to all three and to the property order.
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

import javax.annotation.Nullable;

/**
 * Fixes the order of keys when Jackson writes this object; it lists all thirteen constants in the
 * same order as the fields below.
 */
@JsonPropertyOrder({AppInfo.JSON_PROPERTY_CLIENT_ID, AppInfo.JSON_PROPERTY_CLIENT_HRN, AppInfo.JSON_PROPERTY_REALM,
                    AppInfo.JSON_PROPERTY_NAME, AppInfo.JSON_PROPERTY_DESCRIPTION, AppInfo.JSON_PROPERTY_OWNER_ID,
                    AppInfo.JSON_PROPERTY_OWNER_HRN, AppInfo.JSON_PROPERTY_DEFAULT_SCOPE, AppInfo.JSON_PROPERTY_IS_RESTRICTED_SCOPE,
                    AppInfo.JSON_PROPERTY_APP_CREATION_ENABLED, AppInfo.JSON_PROPERTY_ALWAYS_PROJECT_SCOPE,
                    AppInfo.JSON_PROPERTY_STATUS, AppInfo.JSON_PROPERTY_ROLES})
@JsonTypeName("AppInfo")
public class AppInfo {
    // Each constant is the JSON key shared by the property order annotation and the @JsonProperty
    // on its getter, so renaming a key needs only the constant changed.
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

    public static final String JSON_PROPERTY_IS_RESTRICTED_SCOPE = "isRestrictedScope";
    // The three flags use Boolean rather than boolean, so null (not supplied) stays distinct from
    // false, and equals treats null and false as different values.
    private Boolean isRestrictedScope;

    public static final String JSON_PROPERTY_APP_CREATION_ENABLED = "appCreationEnabled";
    private Boolean appCreationEnabled;

    public static final String JSON_PROPERTY_ALWAYS_PROJECT_SCOPE = "alwaysProjectScope";
    private Boolean alwaysProjectScope;

    public static final String JSON_PROPERTY_STATUS = "status";
    // Null when no status is set; otherwise one of the six StatusEnum constants.
    private StatusEnum status;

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

        /**
         * The wire form of each constant, e.g. QUOTA_EXCEEDED carries "quota_exceeded"; it is set
         * once in the constructor and read by getValue, toString and fromValue.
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
         * Returns the wire string rather than the constant name, so toString on AppInfo shows
         * status as, e.g., active.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        @JsonCreator
        public static StatusEnum fromValue(String value) {
            // Linear scan over all six constants with case-sensitive equals: "expired" returns
            // EXPIRED, while "Expired" or "EXPIRED" find no match.
            for (StatusEnum b : StatusEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            // Reached for any unmatched input, including null, since b.value.equals(null) is false
            // for every constant; during JSON reading this makes the read of the whole object
            // fail.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public static final String JSON_PROPERTY_ROLES = "roles";
    // Null means no roles were given, which stays distinct from an empty list in equals and,
    // depending on the mapper's null handling, in the written JSON.
    private List<String> roles = null;


    // Leaves every field null; apart from roles, no method in this class assigns a field
    // afterwards.
    public AppInfo() {
    }

    /**
     * Identifier for the client/application.
     *
     * @return clientId
     **/
    @Nullable
    @ApiModelProperty(example = "0123456789ABCDEFGHHIJKLM", value = "Identifier for the client/application.")
    @JsonProperty(JSON_PROPERTY_CLIENT_ID)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getClientId() {
        // Returned as stored; the getters neither copy nor default their values, so callers must
        // handle null for every property.
        return clientId;
    }


    /**
     * HRN for the client/application.
     *
     * @return clientHrn
     **/
    @Nullable
    @ApiModelProperty(example = "hrn:here:account::myrealm:app/0123456789ABCDEFGHHIJKLM",
                      value = "HRN for the client/application.")
    @JsonProperty(JSON_PROPERTY_CLIENT_HRN)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getClientHrn() {
        return clientHrn;
    }


    /**
     * A realm to which app belongs to.
     *
     * @return realm
     **/
    @Nullable
    @ApiModelProperty(example = "myrealm", value = "A realm to which app belongs to.")
    @JsonProperty(JSON_PROPERTY_REALM)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getRealm() {
        return realm;
    }


    /**
     * Human readable name of the client.
     *
     * @return name
     **/
    @Nullable
    @ApiModelProperty(example = "Some Application", value = "Human readable name of the client.")
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getName() {
        return name;
    }


    /**
     * Prose description of the client.
     *
     * @return description
     **/
    @Nullable
    @ApiModelProperty(example = "Application for doing something.", value = "Prose description of the client.")
    @JsonProperty(JSON_PROPERTY_DESCRIPTION)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getDescription() {
        return description;
    }


    /**
     * The id of the user that owns this client.
     *
     * @return ownerId
     **/
    @Nullable
    @ApiModelProperty(
        example = "HERE-00000000-0000-0000-0000-000000000000",
        value = "The id of the user that owns this client.")
    @JsonProperty(JSON_PROPERTY_OWNER_ID)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getOwnerId() {
        return ownerId;
    }


    /**
     * The hrn of the user that owns this client.
     *
     * @return ownerHrn
     **/
    @Nullable
    @ApiModelProperty(
        example = "hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000",
        value = "The hrn of the user that owns this client.")
    @JsonProperty(JSON_PROPERTY_OWNER_HRN)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getOwnerHrn() {
        return ownerHrn;
    }


    /**
     * The default value for the \&quot;scope\&quot; parameter when requesting a client_credentials
     * OAuth2 token if no \&quot;scope\&quot; parameter is specified.
     *
     * @return defaultScope
     **/
    @Nullable
    @ApiModelProperty(
        example = "hrn:here:authorization::myrealm:project/my-project-0000",
        value = "The default value for the \"scope\" parameter when requesting a client_credentials OAuth2 token if no "
                + "\"scope\" parameter is specified.")
    @JsonProperty(JSON_PROPERTY_DEFAULT_SCOPE)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public String getDefaultScope() {
        return defaultScope;
    }


    /**
     * If true, the app cannot request a token with a scope different from defaultScope.
     *
     * @return isRestrictedScope
     **/
    @Nullable
    @ApiModelProperty(
        example = "true",
        value = "If true, the app cannot request a token with a scope different from defaultScope.")
    @JsonProperty(JSON_PROPERTY_IS_RESTRICTED_SCOPE)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public Boolean getIsRestrictedScope() {
        return isRestrictedScope;
    }


    /**
     * If true, the app can create apps.
     *
     * @return appCreationEnabled
     **/
    @Nullable
    @ApiModelProperty(example = "true", value = "If true, the app can create apps.")
    @JsonProperty(JSON_PROPERTY_APP_CREATION_ENABLED)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public Boolean getAppCreationEnabled() {
        return appCreationEnabled;
    }


    /**
     * Indicates whether or not the given application is locked to the default scope. The given application cannot be added to
     * any additional projects or groups when this value is set to true.
     *
     * @return alwaysProjectScope
     **/
    @Nullable
    @ApiModelProperty(
        example = "true",
        value = "Indicates whether or not the given application is locked to the default scope. The given application"
                + " cannot be added to any additional projects or groups when this value is set to true.")
    @JsonProperty(JSON_PROPERTY_ALWAYS_PROJECT_SCOPE)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public Boolean getAlwaysProjectScope() {
        return alwaysProjectScope;
    }


    /**
     * Status of the application
     *
     * @return status
     **/
    @Nullable
    @ApiModelProperty(example = "active", value = "Status of the application")
    @JsonProperty(JSON_PROPERTY_STATUS)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public StatusEnum getStatus() {
        return status;
    }


    // Stores the caller's list reference itself, not a copy, so later changes to that list, or
    // additions through addRolesItem, are shared between the caller and this object.
    public AppInfo roles(List<String> roles) {

        this.roles = roles;
        return this;
    }

    // Appends one role and returns this for chaining: on a new instance,
    // addRolesItem("OrgAdmin").addRolesItem("GroupAdmin") leaves roles as [OrgAdmin, GroupAdmin];
    // duplicates are kept since a plain list is used.
    public AppInfo addRolesItem(String rolesItem) {
        // Lazy creation keeps roles null until a first item is added, so an untouched instance
        // still reads as having no roles rather than an empty list.
        if (this.roles == null) {
            this.roles = new ArrayList<String>();
        }
        // If roles holds an unmodifiable list given through roles or setRoles, this add throws
        // UnsupportedOperationException.
        this.roles.add(rolesItem);
        return this;
    }

    /**
     * The list of roles assigned to the app.
     *
     * @return roles
     **/
    @Nullable
    @ApiModelProperty(example = "[\"OrgAdmin\",\"GroupAdmin\"]", value = "The list of roles assigned to the app. ")
    @JsonProperty(JSON_PROPERTY_ROLES)
    @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
    public List<String> getRoles() {
        // Returns the internal list, so edits made through it change this object's equals and
        // hashCode results.
        return roles;
    }

    // Same effect as roles(List) but without chaining; passing null resets roles to the no-roles
    // state.
    public void setRoles(final List<String> roles) {
        this.roles = roles;
    }


    // Two instances are equal only when all thirteen fields match by Objects.equals, where two
    // nulls count as equal and lists compare element by element in order.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means a subclass instance never equals an AppInfo,
        // keeping the relation symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppInfo appInfo = (AppInfo) o;
        return Objects.equals(this.clientId, appInfo.clientId)
               && Objects.equals(this.clientHrn, appInfo.clientHrn)
               && Objects.equals(this.realm, appInfo.realm)
               && Objects.equals(this.name, appInfo.name)
               && Objects.equals(this.description, appInfo.description)
               && Objects.equals(this.ownerId, appInfo.ownerId)
               && Objects.equals(this.ownerHrn, appInfo.ownerHrn)
               && Objects.equals(this.defaultScope, appInfo.defaultScope)
               && Objects.equals(this.isRestrictedScope, appInfo.isRestrictedScope)
               && Objects.equals(this.appCreationEnabled, appInfo.appCreationEnabled)
               && Objects.equals(this.alwaysProjectScope, appInfo.alwaysProjectScope)
               && Objects.equals(this.status, appInfo.status)
               && Objects.equals(this.roles, appInfo.roles);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields equals compares, so equal objects share a hash; changing
        // any field, including the roles list in place, changes the hash of an instance already
        // stored in a hash-based collection.
        return Objects.hash(clientId, clientHrn, realm, name, description, ownerId, ownerHrn, defaultScope, isRestrictedScope,
                            appCreationEnabled, alwaysProjectScope, status, roles);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one indented line per field in declaration order, e.g. "
        // status: active" and "    roles: [OrgAdmin, GroupAdmin]" using the list's own toString.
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
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Null fields print as the literal null instead of failing on o.toString().
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each line break so a nested object's multi-line toString stays
        // indented under its field name; single-line values pass through unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
