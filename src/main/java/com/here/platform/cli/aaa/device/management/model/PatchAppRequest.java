/*
 * Holds the fields of a partial update to an application client and turns them to and from JSON
 * through Jackson annotations on the getters and the enum types. Callers fill an instance with
 * chained fluent methods, plain setters or the add*Item helpers, and all of them write the same
 * private fields. Each JSON key is defined once as a public constant and reused by the property
 * order and every getter annotation. Unset values stay null, so a caller can tell "not sent" apart
 * from an empty list or a false flag. equals, hashCode and toString all read the same fourteen
 * fields.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** PatchAppRequest */
@JsonPropertyOrder({
    // Jackson writes the properties in this order, not in field order. All fourteen key constants
    // appear here, so a new field also needs its constant added to this list to get a fixed place
    // in the output.
    PatchAppRequest.JSON_PROPERTY_CLIENT_ID,
    PatchAppRequest.JSON_PROPERTY_NAME,
    PatchAppRequest.JSON_PROPERTY_DESCRIPTION,
    PatchAppRequest.JSON_PROPERTY_REDIRECT_URIS,
    PatchAppRequest.JSON_PROPERTY_ALLOWED_SCOPES,
    PatchAppRequest.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD,
    PatchAppRequest.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON,
    PatchAppRequest.JSON_PROPERTY_DOB_REQUIRED,
    PatchAppRequest.JSON_PROPERTY_TOKEN_DURATION,
    PatchAppRequest.JSON_PROPERTY_RESPONSE_TYPES,
    PatchAppRequest.JSON_PROPERTY_REFERRERS,
    PatchAppRequest.JSON_PROPERTY_ALLOWED_REALM_TYPES,
    PatchAppRequest.JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED,
    PatchAppRequest.JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES
})
@JsonTypeName("PatchAppRequest")
public class PatchAppRequest {
    // Each key string is declared once and used both in the property order and in the getter's
    // @JsonProperty. Changing a constant's value renames the JSON key in both places together.
    public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
    private String clientId;

    public static final String JSON_PROPERTY_NAME = "name";
    private String name;

    public static final String JSON_PROPERTY_DESCRIPTION = "description";
    private String description;

    public static final String JSON_PROPERTY_REDIRECT_URIS = "redirectUris";
    // The list fields start as null rather than empty. Under the mapper's default inclusion a null
    // list may be left out of the body, while an empty list is written as [], so the two are
    // different requests.
    private List<URI> redirectUris = null;

    public static final String JSON_PROPERTY_ALLOWED_SCOPES = "allowedScopes";

    // Constant names are upper case, but the JSON text is the lower-case value in brackets.
    // Reading and writing go through value, never through name().
    public enum AllowedScopesEnum {
        OPENID("openid"),
        EMAIL("email"),
        PROFILE("profile"),
        PHONE("phone");

        private String value;

        AllowedScopesEnum(String value) {
            this.value = value;
        }

        /**
         * Marks value as the JSON form, so OPENID is written as "openid" and not as the constant
         * name.
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Returns the wire string, so a list of scopes prints as [openid, email] in the
            // enclosing class's toString.
            return String.valueOf(value);
        }

        /**
         * Jackson calls this when reading JSON. It walks the constants in declaration order and
         * returns the first whose value matches exactly and case-sensitively, so "email" gives
         * EMAIL.
         */
        @JsonCreator
        public static AllowedScopesEnum fromValue(String value) {
            for (AllowedScopesEnum b : AllowedScopesEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            // Reached for any text that matches no constant, including different case such as
            // "Email" and also null, because b.value.equals(null) is false. In that case the
            // message reads Unexpected value 'null'.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    // Duplicates are not rejected. addAllowedScopesItem(EMAIL) called twice stores EMAIL twice.
    private List<AllowedScopesEnum> allowedScopes = null;

    public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD = "tokenEndpointAuthMethod";
    // Kept as given and serialized by its own type. This class does not check it against
    // tokenEndpointAuthMethodReason.
    private TokenEndpointAuthMethod tokenEndpointAuthMethod;

    public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON =
            "tokenEndpointAuthMethodReason";
    private String tokenEndpointAuthMethodReason;

    public static final String JSON_PROPERTY_DOB_REQUIRED = "dobRequired";
    // A boxed Boolean, so null means "not set" and is distinct from false. Unboxing a null
    // getDobRequired() into a boolean throws NullPointerException.
    private Boolean dobRequired;

    public static final String JSON_PROPERTY_TOKEN_DURATION = "tokenDuration";
    // Passed through unchecked. Zero, negative or very large values reach the JSON unchanged, and
    // null means the field is not sent.
    private Integer tokenDuration;

    public static final String JSON_PROPERTY_RESPONSE_TYPES = "responseTypes";

    // The values are lower case with an underscore, so ID_TOKEN is written and read as "id_token".
    public enum ResponseTypesEnum {
        CODE("code"),
        TOKEN("token"),
        ID_TOKEN("id_token");

        private String value;

        ResponseTypesEnum(String value) {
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
        public static ResponseTypesEnum fromValue(String value) {
            // Same exact-match scan as the scopes lookup. "ID_TOKEN" or "id-token" does not match
            // and reaches the exception below.
            for (ResponseTypesEnum b : ResponseTypesEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    private List<ResponseTypesEnum> responseTypes = null;

    public static final String JSON_PROPERTY_REFERRERS = "referrers";
    private List<String> referrers = null;

    public static final String JSON_PROPERTY_ALLOWED_REALM_TYPES = "allowedRealmTypes";

    // The wire value "all" is just another constant here. This class gives it no special meaning
    // and does not stop it being mixed with other entries.
    public enum AllowedRealmTypesEnum {
        OLP("olp"),
        AUTO("auto"),
        CONSUMER("consumer"),
        ALL("all");

        private String value;

        AllowedRealmTypesEnum(String value) {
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
        public static AllowedRealmTypesEnum fromValue(String value) {
            for (AllowedRealmTypesEnum b : AllowedRealmTypesEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    private List<AllowedRealmTypesEnum> allowedRealmTypes = null;

    public static final String JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED =
            "deviceTokenCreationEnabled";
    // A boxed flag. A null value is distinct from false, and the class does not tie it to the rate
    // limit field below.
    private Boolean deviceTokenCreationEnabled;

    public static final String JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES =
            "deviceApiCallRateLimitPer15Minutes";
    // Stored as given with no range check, so zero or negative numbers are sent unchanged.
    private Integer deviceApiCallRateLimitPer15Minutes;

    // USE_DEFAULTS defers to the mapper's own inclusion setting, so whether a null clientId is
    // written depends on how the ObjectMapper is configured.
    @javax.annotation.Nullable
    @ApiModelProperty(example = "", value = "")
    @JsonProperty(JSON_PROPERTY_CLIENT_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getClientId() {
        return clientId;
    }

    // Fluent form of setName. It returns this so calls can be chained, for example new
    // PatchAppRequest().name("x").description("y").
    public PatchAppRequest name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Human readable name of the client. This field is required unless a clientId is provided.
     *
     * @return name
     */
    @ApiModelProperty(
            example = "My Application",
            required = true,
            value =
                    "Human readable name of the client.  This field is required unless a clientId is"
                            + " provided.")
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getName() {
        // Unlike the other getters, ALWAYS forces this key into the JSON even when name is null.
        // It is then written as "name": null.
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PatchAppRequest description(String description) {
        this.description = description;
        return this;
    }

    /**
     * Prose description of the client
     *
     * @return description
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "This is a description of my application.",
            value = "Prose description of the client")
    @JsonProperty(JSON_PROPERTY_DESCRIPTION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Keeps the caller's list reference without copying. Later changes to that list, or to the
    // list returned by getRedirectUris, change this request.
    public PatchAppRequest redirectUris(List<URI> redirectUris) {
        this.redirectUris = redirectUris;
        return this;
    }

    // Creates an ArrayList on first use so items can be added without setting a list first.
    public PatchAppRequest addRedirectUrisItem(URI redirectUrisItem) {
        if (this.redirectUris == null) {
            this.redirectUris = new ArrayList<>();
        }
        // Appends to whatever list is held. A list passed in through redirectUris is changed in
        // place, and one that refuses add (such as a List.of result) makes this call throw. Null
        // items are accepted.
        this.redirectUris.add(redirectUrisItem);
        return this;
    }

    /**
     * List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is
     * only supported for localhost development). At least one Redirect URI should be registered if
     * the response types is non-empty. Redirect URI as defined in OAuth2 specification:
     * [https://tools.ietf.org/html/rfc6749#section-3.1.2](https://tools.ietf.org/html/rfc6749#section-3.1.2)
     *
     * @return redirectUris
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "[\"https://www.example.com\",\"https://qa.example.com\"]",
            value =
                    "List of redirect Uris. should be fully qualified HTTPS URIs without any"
                            + " fragments (HTTP is only supported for localhost development). At"
                            + " least one Redirect URI should be registered if the response types"
                            + " is non-empty. Redirect URI as defined in OAuth2 specification:"
                            + " [https://tools.ietf.org/html/rfc6749#section-3.1.2](https://tools.ietf.org/html/rfc6749#section-3.1.2)")
    @JsonProperty(JSON_PROPERTY_REDIRECT_URIS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<URI> getRedirectUris() {
        return redirectUris;
    }

    public void setRedirectUris(List<URI> redirectUris) {
        this.redirectUris = redirectUris;
    }

    public PatchAppRequest allowedScopes(List<AllowedScopesEnum> allowedScopes) {
        this.allowedScopes = allowedScopes;
        return this;
    }

    public PatchAppRequest addAllowedScopesItem(AllowedScopesEnum allowedScopesItem) {
        // Same lazy creation as for redirect URIs. Once an empty list exists, the field is no
        // longer null and is serialized as [].
        if (this.allowedScopes == null) {
            this.allowedScopes = new ArrayList<>();
        }
        this.allowedScopes.add(allowedScopesItem);
        return this;
    }

    /**
     * List of Strings representing the scopes. This field is required when the response types is
     * non-empty. For more details [see here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims).
     *
     * @return allowedScopes
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "[\"email\",\"profile\"]",
            value =
                    "List of Strings representing the scopes. This field is required when the"
                            + " response types is non-empty. For more details [see"
                            + " here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims).")
    @JsonProperty(JSON_PROPERTY_ALLOWED_SCOPES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<AllowedScopesEnum> getAllowedScopes() {
        return allowedScopes;
    }

    public void setAllowedScopes(List<AllowedScopesEnum> allowedScopes) {
        this.allowedScopes = allowedScopes;
    }

    // Fluent form of setTokenEndpointAuthMethod. It writes the same field and returns this.
    public PatchAppRequest tokenEndpointAuthMethod(
            TokenEndpointAuthMethod tokenEndpointAuthMethod) {
        this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
        return this;
    }

    /**
     * Get tokenEndpointAuthMethod
     *
     * @return tokenEndpointAuthMethod
     */
    @javax.annotation.Nullable
    @ApiModelProperty(example = "", value = "")
    @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public TokenEndpointAuthMethod getTokenEndpointAuthMethod() {
        return tokenEndpointAuthMethod;
    }

    public void setTokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
        this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
    }

    // Stores the text as given. The length and the condition described on the getter are not
    // enforced by this class.
    public PatchAppRequest tokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {
        this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
        return this;
    }

    /**
     * This needs to be included only if \"tokenEndpointAuthMethod\" is not equal to
     * client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to
     * be provided here. Minimum 20 characters required.
     *
     * @return tokenEndpointAuthMethodReason
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "Here's the reason why client_secret_jwt was not used.",
            value =
                    "This needs to be included only if  \"tokenEndpointAuthMethod\" is not equal to"
                            + " client_secret_jwt. The reason for choosing a less secure"
                            + " tokenEndpoint auth method needs to be provided here. Minimum 20"
                            + " characters required.")
    @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getTokenEndpointAuthMethodReason() {
        return tokenEndpointAuthMethodReason;
    }

    public void setTokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {
        this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
    }

    public PatchAppRequest dobRequired(Boolean dobRequired) {
        this.dobRequired = dobRequired;
        return this;
    }

    /**
     * Flag indicating whether or not application users are required to provide their date of birth.
     * true - the user must supply their DOB false - the user can use self-service and indicate \"yes
     * I am over age X\"  Collection of users date of birth is required for compliance with Article
     * 8 of the General Data Protection Regulation. For more details [see here](https://gdpr-info.eu/art-8-gdpr/)
     *
     * @return dobRequired
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "false",
            value =
                    "Flag indicating whether or not application users are required to provide their"
                            + " date of birth.  true - the user must supply their DOB false - the"
                            + " user can use self-service and indicate \"yes I am over age X\"  "
                            + "Collection of users date of birth is required for compliance with"
                            + " Article 8 of the General Data Protection Regulation. For more"
                            + " details [see"
                            + " here](https://gdpr-info.eu/art-8-gdpr/)")
    @JsonProperty(JSON_PROPERTY_DOB_REQUIRED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getDobRequired() {
        return dobRequired;
    }

    public void setDobRequired(Boolean dobRequired) {
        this.dobRequired = dobRequired;
    }

    // Fluent setter. For example, tokenDuration(3600) stores 3600, and nothing here compares it to
    // any upper limit.
    public PatchAppRequest tokenDuration(Integer tokenDuration) {
        this.tokenDuration = tokenDuration;
        return this;
    }

    /**
     * default duration in seconds for the token issued to this application. It has be a non-zero
     * value, less than or equal to 24 hours (86400) or the max allowed for the realm via the realm
     * setting.
     *
     * @return tokenDuration
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "3600",
            value =
                    "default duration in seconds for the token issued to this application. It has"
                            + " be a non-zero value, less than or equal to 24 hours (86400) or the"
                            + " max allowed for the realm via the realm setting.")
    @JsonProperty(JSON_PROPERTY_TOKEN_DURATION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getTokenDuration() {
        return tokenDuration;
    }

    public void setTokenDuration(Integer tokenDuration) {
        this.tokenDuration = tokenDuration;
    }

    public PatchAppRequest responseTypes(List<ResponseTypesEnum> responseTypes) {
        this.responseTypes = responseTypes;
        return this;
    }

    // Lazily creates the list and appends. Both order and duplicates are kept exactly as added.
    public PatchAppRequest addResponseTypesItem(ResponseTypesEnum responseTypesItem) {
        if (this.responseTypes == null) {
            this.responseTypes = new ArrayList<>();
        }
        this.responseTypes.add(responseTypesItem);
        return this;
    }

    /**
     * Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\",
     * \"id_token\"], then the allowedScopes value must contain \"openid\". For more details see
     * [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and
     * [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).
     *
     * @return responseTypes
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "[\"code\"]",
            value =
                    "Valid value is \"code\". If the responseTypes value is \"id_token\" or"
                            + " [\"token\", \"id_token\"], then the allowedScopes value must contain"
                            + " \"openid\". For more details see"
                            + " [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication)"
                            + " and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).")
    @JsonProperty(JSON_PROPERTY_RESPONSE_TYPES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<ResponseTypesEnum> getResponseTypes() {
        return responseTypes;
    }

    public void setResponseTypes(List<ResponseTypesEnum> responseTypes) {
        this.responseTypes = responseTypes;
    }

    // Passing an empty list here, rather than null, makes the field serialize as [] instead of
    // possibly being omitted.
    public PatchAppRequest referrers(List<String> referrers) {
        this.referrers = referrers;
        return this;
    }

    // Appends one referrer string as is. No trimming, character check or count limit happens here.
    public PatchAppRequest addReferrersItem(String referrersItem) {
        if (this.referrers == null) {
            this.referrers = new ArrayList<>();
        }
        this.referrers.add(referrersItem);
        return this;
    }

    /**
     * List Referrer URLs to register/registered with Application   * On create/update: if the
     * parameter is not present, the current value(s) are unchanged. If empty list specified,
     * current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of
     * 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-',
     * '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some
     * examples`:` localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be
     * specified. Ex. localhost:1234   * Maximum of 20 Referrer URLs are allowed per application.
     *
     * @return referrers
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "[\"localhost\",\"127.0.0.1\",\"www.example.com/hello/world/\"]",
            value =
                    "List Referrer URLs to register/registered with Application   * On create/update:"
                            + " if the parameter is not present, the current value(s) are"
                            + " unchanged. If empty list specified, current value(s) will be reset"
                            + " to empty list.   * Value has a min length of 1 char and max of 255"
                            + " chars.   * Wildcards are NOT allowed. The only valid characters`:`"
                            + " alphanumerics, '-', '_', '.', '/'   * The protocol is NOT"
                            + " specified, i.e. no http:// or https://   * Some examples`:` vendor.example,"
                            + " localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be"
                            + " specified. Ex. localhost:1234   * Maximum of 20 Referrer URLs are"
                            + " allowed per application. ")
    @JsonProperty(JSON_PROPERTY_REFERRERS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<String> getReferrers() {
        return referrers;
    }

    public void setReferrers(List<String> referrers) {
        this.referrers = referrers;
    }

    public PatchAppRequest allowedRealmTypes(List<AllowedRealmTypesEnum> allowedRealmTypes) {
        this.allowedRealmTypes = allowedRealmTypes;
        return this;
    }

    public PatchAppRequest addAllowedRealmTypesItem(AllowedRealmTypesEnum allowedRealmTypesItem) {
        // Same lazy ArrayList creation as the other list fields. Mixed entries such as OLP and ALL
        // are stored together unchanged.
        if (this.allowedRealmTypes == null) {
            this.allowedRealmTypes = new ArrayList<>();
        }
        this.allowedRealmTypes.add(allowedRealmTypesItem);
        return this;
    }

    /**
     * List of realmTypes from which this client is allowed to request user access tokens when using
     * either the OAuth2 or OpenID protocols.
     *
     * @return allowedRealmTypes
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "[\"olp\"]",
            value =
                    "List of realmTypes from which this client is allowed to request user access"
                            + " tokens when using either the OAuth2 or OpenID protocols. ")
    @JsonProperty(JSON_PROPERTY_ALLOWED_REALM_TYPES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<AllowedRealmTypesEnum> getAllowedRealmTypes() {
        return allowedRealmTypes;
    }

    public void setAllowedRealmTypes(List<AllowedRealmTypesEnum> allowedRealmTypes) {
        this.allowedRealmTypes = allowedRealmTypes;
    }

    // Fluent setter. It does not touch deviceApiCallRateLimitPer15Minutes, so callers set each of
    // the two fields separately.
    public PatchAppRequest deviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {
        this.deviceTokenCreationEnabled = deviceTokenCreationEnabled;
        return this;
    }

    /**
     * If the application allows token creation for linked anonymous devices.
     *
     * @return deviceTokenCreationEnabled
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "false",
            value = "If the application allows token creation for linked anonymous devices.")
    @JsonProperty(JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getDeviceTokenCreationEnabled() {
        return deviceTokenCreationEnabled;
    }

    public void setDeviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {
        this.deviceTokenCreationEnabled = deviceTokenCreationEnabled;
    }

    // Fluent setter. The value is stored even when deviceTokenCreationEnabled is null or false.
    public PatchAppRequest deviceApiCallRateLimitPer15Minutes(
            Integer deviceApiCallRateLimitPer15Minutes) {
        this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
        return this;
    }

    /**
     * The rate limit per 15 minutes for linked anonymous devices. Property
     * deviceTokenCreationEnabled needs to be true and a value needs to be set for property
     * deviceApiCallRateLimitPer15Minutes to enable this rate limit. Otherwise the rate limit
     * defaults to the client level rate limit.
     *
     * @return deviceApiCallRateLimitPer15Minutes
     */
    @javax.annotation.Nullable
    @ApiModelProperty(
            example = "10",
            value =
                    "The rate limit per 15 minutes for linked anonymous devices. Property"
                            + " deviceTokenCreationEnabled needs to be true and a value needs to be"
                            + " set for property deviceApiCallRateLimitPer15Minutes to enable this"
                            + " rate limit. Otherwise the rate limit defaults to the client level"
                            + " rate limit.")
    @JsonProperty(JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getDeviceApiCallRateLimitPer15Minutes() {
        return deviceApiCallRateLimitPer15Minutes;
    }

    public void setDeviceApiCallRateLimitPer15Minutes(Integer deviceApiCallRateLimitPer15Minutes) {
        this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        // Identity shortcut. An instance is always equal to itself without comparing any fields.
        if (this == o) {
            return true;
        }
        // getClass() is used instead of instanceof, so an instance of a subclass is never equal to
        // a plain PatchAppRequest.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PatchAppRequest patchAppRequest = (PatchAppRequest) o;
        // Compares all fourteen fields with Objects.equals, so two nulls count as equal. Lists
        // compare by elements in order: [EMAIL, PROFILE] differs from [PROFILE, EMAIL], and null
        // differs from an empty list.
        return Objects.equals(this.clientId, patchAppRequest.clientId)
                && Objects.equals(this.name, patchAppRequest.name)
                && Objects.equals(this.description, patchAppRequest.description)
                && Objects.equals(this.redirectUris, patchAppRequest.redirectUris)
                && Objects.equals(this.allowedScopes, patchAppRequest.allowedScopes)
                && Objects.equals(
                        this.tokenEndpointAuthMethod, patchAppRequest.tokenEndpointAuthMethod)
                && Objects.equals(
                        this.tokenEndpointAuthMethodReason,
                        patchAppRequest.tokenEndpointAuthMethodReason)
                && Objects.equals(this.dobRequired, patchAppRequest.dobRequired)
                && Objects.equals(this.tokenDuration, patchAppRequest.tokenDuration)
                && Objects.equals(this.responseTypes, patchAppRequest.responseTypes)
                && Objects.equals(this.referrers, patchAppRequest.referrers)
                && Objects.equals(this.allowedRealmTypes, patchAppRequest.allowedRealmTypes)
                && Objects.equals(
                        this.deviceTokenCreationEnabled, patchAppRequest.deviceTokenCreationEnabled)
                && Objects.equals(
                        this.deviceApiCallRateLimitPer15Minutes,
                        patchAppRequest.deviceApiCallRateLimitPer15Minutes);
    }

    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, so equal objects get equal hashes.
        // Changing a held list after the object is placed in a HashSet or HashMap key changes its
        // hash.
        return Objects.hash(
                clientId,
                name,
                description,
                redirectUris,
                allowedScopes,
                tokenEndpointAuthMethod,
                tokenEndpointAuthMethodReason,
                dobRequired,
                tokenDuration,
                responseTypes,
                referrers,
                allowedRealmTypes,
                deviceTokenCreationEnabled,
                deviceApiCallRateLimitPer15Minutes);
    }

    @Override
    public String toString() {
        // Builds a multi-line debug view with one indented line per field, in the same order as
        // the JSON properties.
        StringBuilder sb = new StringBuilder();
        sb.append("class PatchAppRequest {\n");
        sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    redirectUris: ").append(toIndentedString(redirectUris)).append("\n");
        sb.append("    allowedScopes: ").append(toIndentedString(allowedScopes)).append("\n");
        sb.append("    tokenEndpointAuthMethod: ")
                .append(toIndentedString(tokenEndpointAuthMethod))
                .append("\n");
        sb.append("    tokenEndpointAuthMethodReason: ")
                .append(toIndentedString(tokenEndpointAuthMethodReason))
                .append("\n");
        sb.append("    dobRequired: ").append(toIndentedString(dobRequired)).append("\n");
        sb.append("    tokenDuration: ").append(toIndentedString(tokenDuration)).append("\n");
        sb.append("    responseTypes: ").append(toIndentedString(responseTypes)).append("\n");
        sb.append("    referrers: ").append(toIndentedString(referrers)).append("\n");
        sb.append("    allowedRealmTypes: ")
                .append(toIndentedString(allowedRealmTypes))
                .append("\n");
        sb.append("    deviceTokenCreationEnabled: ")
                .append(toIndentedString(deviceTokenCreationEnabled))
                .append("\n");
        sb.append("    deviceApiCallRateLimitPer15Minutes: ")
                .append(toIndentedString(deviceApiCallRateLimitPer15Minutes))
                .append("\n");
        // The closing brace stays unindented, so a nested instance lines up once toIndentedString
        // shifts its inner lines.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first
     * line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text "null" instead of throwing when toString is called.
        if (o == null) {
            return "null";
        }
        // Every newline gains four spaces, so a nested value printing "a\nb" appears as "a\n    b"
        // under its field label. The first line is not shifted because the label already precedes
        // it.
        return o.toString().replace("\n", "\n    ");
    }
}
