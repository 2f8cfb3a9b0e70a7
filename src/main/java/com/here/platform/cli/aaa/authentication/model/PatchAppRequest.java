package com.here.platform.cli.aaa.authentication.model;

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

import javax.annotation.Nullable;

/**
 * The server sees the properties in this order, not in field order. A new property must be added
 * both here and as a field, or it is written after the listed ones.
 */
@JsonPropertyOrder({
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
  // Each name constant is used both in the order list above and in the getter's @JsonProperty.
  // Changing a string renames the wire property in both places at once.
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";

  // In this class clientId is read by getClientId, equals, hashCode and toString, and is never
  // assigned.
  private String clientId;

  public static final String JSON_PROPERTY_NAME = "name";

  // Its getter is marked Include.ALWAYS, unlike every other getter here. So "name" is written even
  // when null. The getter's doc says name is required unless a clientId is provided.
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";

  private String description;

  public static final String JSON_PROPERTY_REDIRECT_URIS = "redirectUris";

  // The list stays null until set or until an item is added, so an untouched request carries no
  // list at all. That is different from an empty list. The referrers doc gives the server's rule:
  // a missing list leaves the stored value unchanged, and an empty list resets it.
  private List<URI> redirectUris = null;

  /**
   * the list of allowed scopes to request by this application
   */
  public enum AllowedScopesEnum {
    /**
     * The string in brackets is the value sent and read on the wire. The constant name is only the
     * Java name, so a constant can be renamed without changing the JSON, but its string cannot.
     */
    OPENID("openid"),

    EMAIL("email"),

    PROFILE("profile"),

    PHONE("phone");

    private String value;

    AllowedScopesEnum(String value) {
      this.value = value;
    }

    /**
     * Serializes the constant as its lowercase wire string, for example EMAIL as "email", not as
     * the constant name.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Gives the same wire string as getValue, so logs and toString output show what is actually
     * sent.
     */
    @java.lang.SuppressWarnings("all")
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to turn an incoming string into a constant. The match is exact and
     * case-sensitive, so "Email" does not map to EMAIL.
     */
    @java.lang.SuppressWarnings("all")
    @JsonCreator
    public static AllowedScopesEnum fromValue(String value) {
      // values() is searched in order on every call. With four constants that is at most four
      // comparisons.
      for (AllowedScopesEnum b : AllowedScopesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // A string not in the list fails deserialization here. This includes a null argument,
      // because no stored value equals null.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_ALLOWED_SCOPES = "allowedScopes";

  private List<AllowedScopesEnum> allowedScopes = null;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD = "tokenEndpointAuthMethod";

  private TokenEndpointAuthMethod tokenEndpointAuthMethod;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON =
      "tokenEndpointAuthMethodReason";

  // The doc asks for at least 20 characters when the auth method is not client_secret_jwt. Neither
  // the length nor that condition is checked here.
  private String tokenEndpointAuthMethodReason;

  public static final String JSON_PROPERTY_DOB_REQUIRED = "dobRequired";

  // Kept as a Boolean, not a boolean, so a request can leave it unset (null) rather than sending
  // false. For a partial update, "not sent" and "false" mean different things.
  private Boolean dobRequired;

  public static final String JSON_PROPERTY_TOKEN_DURATION = "tokenDuration";

  // The value is in seconds, so 3600 is one hour and the doc's ceiling of 86400 is 24 hours.
  // Nothing in this class checks for zero or for the range; only the server applies those limits.
  private Integer tokenDuration;

  /** list of response types supported by this application */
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

    @java.lang.SuppressWarnings("all")
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @java.lang.SuppressWarnings("all")
    @JsonCreator
    public static ResponseTypesEnum fromValue(String value) {
      for (ResponseTypesEnum b : ResponseTypesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_RESPONSE_TYPES = "responseTypes";

  // The doc ties this to allowedScopes: a value of "id_token" or ["token", "id_token"] needs
  // OPENID in allowedScopes. This class does not cross-check the two lists.
  private List<ResponseTypesEnum> responseTypes = null;

  public static final String JSON_PROPERTY_REFERRERS = "referrers";

  private List<String> referrers = null;

  /** List of realmTypes from which this client is allowed to request user access tokens when using either the OAuth2 or OpenID protocols. */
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

    @java.lang.SuppressWarnings("all")
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @java.lang.SuppressWarnings("all")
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

  public static final String JSON_PROPERTY_ALLOWED_REALM_TYPES = "allowedRealmTypes";

  private List<AllowedRealmTypesEnum> allowedRealmTypes = null;

  public static final String JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED =
      "deviceTokenCreationEnabled";

  private Boolean deviceTokenCreationEnabled;

  public static final String JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES =
      "deviceApiCallRateLimitPer15Minutes";

  // The value counts calls per 15-minute window, so 10 is about 40 calls an hour. The doc says it
  // only applies when deviceTokenCreationEnabled is true. Otherwise the client-level limit
  // applies.
  private Integer deviceApiCallRateLimitPer15Minutes;

  /**
   * Get clientId
   * @return clientId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    return clientId;
  }


  // Fluent form of setName. It returns this so several properties can be set in one chained
  // expression.
  public PatchAppRequest name(String name) {

    this.name = name;
    return this;
  }

  /**
   * Human readable name of the client.  This field is required unless a clientId is provided. 
   * @return name
   */
  @ApiModelProperty(
      example = "My Application",
      required = true,
      value =
          "Human readable name of the client.  This field is required unless a clientId is provided.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getName() {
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
   * @return description
   */
  @Nullable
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

  public PatchAppRequest redirectUris(List<URI> redirectUris) {

    this.redirectUris = redirectUris;
    return this;
  }

  // The list is created only on the first add. If a list was passed in earlier, the item goes into
  // that same list object, so the caller's list changes too. A fixed-size or unmodifiable list
  // passed in makes this add throw UnsupportedOperationException.
  public PatchAppRequest addRedirectUrisItem(URI redirectUrisItem) {
    if (this.redirectUris == null) {
      this.redirectUris = new ArrayList<URI>();
    }
    this.redirectUris.add(redirectUrisItem);
    return this;
  }

  /**
   * List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only supported for localhost development). At least one Redirect URI should be registered if the response types is non-empty. Redirect URI as defined in OAuth2 specification: [https://tools.ietf.org/html/rfc6749#section-3.1.2](https://tools.ietf.org/html/rfc6749#section-3.1.2) 
   * @return redirectUris
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"https://www.example.com\",\"https://qa.example.com\"]",
      value =
          "List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only supported for localhost development). At least one Redirect URI should be registered if the response types is non-empty. Redirect URI as defined in OAuth2 specification: [https://tools.ietf.org/html/rfc6749#section-3.1.2](https://tools.ietf.org/html/rfc6749#section-3.1.2)")
  @JsonProperty(JSON_PROPERTY_REDIRECT_URIS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<URI> getRedirectUris() {
    return redirectUris;
  }

  // Stores the given reference as-is. Later changes to that list by the caller show up in this
  // request and in its hashCode.
  public void setRedirectUris(List<URI> redirectUris) {
    this.redirectUris = redirectUris;
  }

  public PatchAppRequest allowedScopes(List<AllowedScopesEnum> allowedScopes) {

    this.allowedScopes = allowedScopes;
    return this;
  }

  public PatchAppRequest addAllowedScopesItem(AllowedScopesEnum allowedScopesItem) {
    if (this.allowedScopes == null) {
      this.allowedScopes = new ArrayList<AllowedScopesEnum>();
    }
    this.allowedScopes.add(allowedScopesItem);
    return this;
  }

  /**
   * List of Strings representing the scopes. This field is required when the response types is non-empty. For more details [see here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims). 
   * @return allowedScopes
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"email\",\"profile\"]",
      value =
          "List of Strings representing the scopes. This field is required when the response types is non-empty. For more details [see here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims).")
  @JsonProperty(JSON_PROPERTY_ALLOWED_SCOPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<AllowedScopesEnum> getAllowedScopes() {
    return allowedScopes;
  }

  public void setAllowedScopes(List<AllowedScopesEnum> allowedScopes) {
    this.allowedScopes = allowedScopes;
  }

  public PatchAppRequest tokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {

    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
    return this;
  }

  /**
   * Get tokenEndpointAuthMethod 
   * @return tokenEndpointAuthMethod
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TokenEndpointAuthMethod getTokenEndpointAuthMethod() {
    return tokenEndpointAuthMethod;
  }

  public void setTokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
  }

  public PatchAppRequest tokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {

    this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
    return this;
  }

  /**
   * This needs to be included only if  "tokenEndpointAuthMethod" is not equal to client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to be provided here. Minimum 20 characters required. 
   * @return tokenEndpointAuthMethodReason
   */
  @Nullable
  @ApiModelProperty(
      example = "Here's the reason why client_secret_jwt was not used.",
      value =
          "This needs to be included only if  \"tokenEndpointAuthMethod\" is not equal to client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to be provided here. Minimum 20 characters required.")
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
   * Flag indicating whether or not application users are required to provide their date of birth.  true - the user must supply their DOB false - the user can use self-service and indicate \"yes I am over age X\"  Collection of users date of birth is required for compliance with Article 8 of the General Data Protection Regulation. For more details [see here](https://gdpr-info.eu/art-8-gdpr/) 
   * @return dobRequired
   */
  @Nullable
  @ApiModelProperty(
      example = "false",
      value =
          "Flag indicating whether or not application users are required to provide their date of birth.  true - the user must supply their DOB false - the user can use self-service and indicate \"yes I am over age X\"  Collection of users date of birth is required for compliance with Article 8 of the General Data Protection Regulation. For more details [see here](https://gdpr-info.eu/art-8-gdpr/)")
  @JsonProperty(JSON_PROPERTY_DOB_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getDobRequired() {
    return dobRequired;
  }

  public void setDobRequired(Boolean dobRequired) {
    this.dobRequired = dobRequired;
  }

  public PatchAppRequest tokenDuration(Integer tokenDuration) {

    this.tokenDuration = tokenDuration;
    return this;
  }

  /**
   * default duration in seconds for the token issued to this application. It has be a non-zero value, less than or equal to 24 hours (86400) or the max allowed for the realm via the realm setting. 
   * @return tokenDuration
   */
  @Nullable
  @ApiModelProperty(
      example = "3600",
      value =
          "default duration in seconds for the token issued to this application. It has be a non-zero value, less than or equal to 24 hours (86400) or the max allowed for the realm via the realm setting.")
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

  public PatchAppRequest addResponseTypesItem(ResponseTypesEnum responseTypesItem) {
    if (this.responseTypes == null) {
      this.responseTypes = new ArrayList<ResponseTypesEnum>();
    }
    this.responseTypes.add(responseTypesItem);
    return this;
  }

  /**
   * Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\", \"id_token\"], then the allowedScopes value must contain \"openid\". For more details see [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1). 
   * @return responseTypes
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"code\"]",
      value =
          "Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\", \"id_token\"], then the allowedScopes value must contain \"openid\". For more details see [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).")
  @JsonProperty(JSON_PROPERTY_RESPONSE_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResponseTypesEnum> getResponseTypes() {
    return responseTypes;
  }

  public void setResponseTypes(List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
  }

  public PatchAppRequest referrers(List<String> referrers) {

    this.referrers = referrers;
    return this;
  }

  // Same lazy creation as the other add methods. Calling it even once turns an absent referrers
  // list into a present one, and the server treats a present list as a replacement of the stored
  // one.
  public PatchAppRequest addReferrersItem(String referrersItem) {
    if (this.referrers == null) {
      this.referrers = new ArrayList<String>();
    }
    this.referrers.add(referrersItem);
    return this;
  }

  /**
   * List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be specified. Ex. localhost:1234   * Maximum of 20 Referrer URLs are allowed per application.  
   * @return referrers
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"localhost\",\"127.0.0.1\",\"www.example.com/hello/world/\"]",
      value =
          "List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` provider.example, localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be specified. Ex. localhost:1234   * Maximum of 20 Referrer URLs are allowed per application. ")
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
    if (this.allowedRealmTypes == null) {
      this.allowedRealmTypes = new ArrayList<AllowedRealmTypesEnum>();
    }
    this.allowedRealmTypes.add(allowedRealmTypesItem);
    return this;
  }

  /**
   * List of realmTypes from which this client is allowed to request user access tokens when using either the OAuth2 or OpenID protocols. 
   * @return allowedRealmTypes
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"olp\"]",
      value =
          "List of realmTypes from which this client is allowed to request user access tokens when using either the OAuth2 or OpenID protocols. ")
  @JsonProperty(JSON_PROPERTY_ALLOWED_REALM_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<AllowedRealmTypesEnum> getAllowedRealmTypes() {
    return allowedRealmTypes;
  }

  public void setAllowedRealmTypes(List<AllowedRealmTypesEnum> allowedRealmTypes) {
    this.allowedRealmTypes = allowedRealmTypes;
  }

  public PatchAppRequest deviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {

    this.deviceTokenCreationEnabled = deviceTokenCreationEnabled;
    return this;
  }

  /**
   * If the application allows token creation for linked anonymous devices. 
   * @return deviceTokenCreationEnabled
   */
  @Nullable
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

  public PatchAppRequest deviceApiCallRateLimitPer15Minutes(Integer deviceApiCallRateLimitPer15Minutes) {

    this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
    return this;
  }

  /**
   * The rate limit per 15 minutes for linked anonymous devices. Property deviceTokenCreationEnabled needs to be true and a value needs to be set for property deviceApiCallRateLimitPer15Minutes to enable this rate limit. Otherwise the rate limit defaults to the client level rate limit. 
   * @return deviceApiCallRateLimitPer15Minutes
   */
  @Nullable
  @ApiModelProperty(
      example = "10",
      value =
          "The rate limit per 15 minutes for linked anonymous devices. Property deviceTokenCreationEnabled needs to be true and a value needs to be set for property deviceApiCallRateLimitPer15Minutes to enable this rate limit. Otherwise the rate limit defaults to the client level rate limit.")
  @JsonProperty(JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getDeviceApiCallRateLimitPer15Minutes() {
    return deviceApiCallRateLimitPer15Minutes;
  }

  public void setDeviceApiCallRateLimitPer15Minutes(Integer deviceApiCallRateLimitPer15Minutes) {
    this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
  }

  // Two requests are equal only when all fourteen properties are equal. Lists compare element by
  // element in order, so [OPENID, EMAIL] and [EMAIL, OPENID] are not equal.
  @java.lang.SuppressWarnings("all")
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
    // PatchAppRequest.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PatchAppRequest patchAppRequest = (PatchAppRequest) o;
    return Objects.equals(this.clientId, patchAppRequest.clientId) && Objects.equals(this.name, patchAppRequest.name) && Objects.equals(this.description, patchAppRequest.description) && Objects.equals(this.redirectUris, patchAppRequest.redirectUris) && Objects.equals(this.allowedScopes, patchAppRequest.allowedScopes) && Objects.equals(this.tokenEndpointAuthMethod, patchAppRequest.tokenEndpointAuthMethod) && Objects.equals(this.tokenEndpointAuthMethodReason, patchAppRequest.tokenEndpointAuthMethodReason) && Objects.equals(this.dobRequired, patchAppRequest.dobRequired) && Objects.equals(this.tokenDuration, patchAppRequest.tokenDuration) && Objects.equals(this.responseTypes, patchAppRequest.responseTypes) && Objects.equals(this.referrers, patchAppRequest.referrers) && Objects.equals(this.allowedRealmTypes, patchAppRequest.allowedRealmTypes) && Objects.equals(this.deviceTokenCreationEnabled, patchAppRequest.deviceTokenCreationEnabled) && Objects.equals(this.deviceApiCallRateLimitPer15Minutes, patchAppRequest.deviceApiCallRateLimitPer15Minutes);
  }

  @java.lang.SuppressWarnings("all")
  @Override
  public int hashCode() {
    // Hashes the same fourteen properties that equals compares, which keeps the two consistent.
    // Because the lists are mutable, changing one after the request is stored in a hash-based
    // collection changes its hash.
    return Objects.hash(clientId, name, description, redirectUris, allowedScopes, tokenEndpointAuthMethod, tokenEndpointAuthMethodReason, dobRequired, tokenDuration, responseTypes, referrers, allowedRealmTypes, deviceTokenCreationEnabled, deviceApiCallRateLimitPer15Minutes);
  }

  // Produces a multi-line, indented dump with one property per line. A null value prints as the
  // text "null".
  @java.lang.SuppressWarnings("all")
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PatchAppRequest {\n");

    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    redirectUris: ").append(toIndentedString(redirectUris)).append("\n");
    sb.append("    allowedScopes: ").append(toIndentedString(allowedScopes)).append("\n");
    sb.append("    tokenEndpointAuthMethod: ").append(toIndentedString(tokenEndpointAuthMethod)).append("\n");
    sb.append("    tokenEndpointAuthMethodReason: ").append(toIndentedString(tokenEndpointAuthMethodReason)).append("\n");
    sb.append("    dobRequired: ").append(toIndentedString(dobRequired)).append("\n");
    sb.append("    tokenDuration: ").append(toIndentedString(tokenDuration)).append("\n");
    sb.append("    responseTypes: ").append(toIndentedString(responseTypes)).append("\n");
    sb.append("    referrers: ").append(toIndentedString(referrers)).append("\n");
    sb.append("    allowedRealmTypes: ").append(toIndentedString(allowedRealmTypes)).append("\n");
    sb.append("    deviceTokenCreationEnabled: ").append(toIndentedString(deviceTokenCreationEnabled)).append("\n");
    sb.append("    deviceApiCallRateLimitPer15Minutes: ").append(toIndentedString(deviceApiCallRateLimitPer15Minutes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  @java.lang.SuppressWarnings("all")
  private String toIndentedString(Object o) {
    // A null property prints as the word null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a nested value so they sit under this object's fields. For
    // example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
