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
import java.util.Objects;

/**
 * Fixes the order of fields in the serialized JSON. A property added to the class but not listed
 * here is written after these, in Jackson's default order.
 */
@JsonPropertyOrder({
  CreateAppRequest.JSON_PROPERTY_CLIENT_ID,
  CreateAppRequest.JSON_PROPERTY_NAME,
  CreateAppRequest.JSON_PROPERTY_DESCRIPTION,
  CreateAppRequest.JSON_PROPERTY_REDIRECT_URIS,
  CreateAppRequest.JSON_PROPERTY_ALLOWED_SCOPES,
  CreateAppRequest.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD,
  CreateAppRequest.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON,
  CreateAppRequest.JSON_PROPERTY_DOB_REQUIRED,
  CreateAppRequest.JSON_PROPERTY_TOKEN_DURATION,
  CreateAppRequest.JSON_PROPERTY_RESPONSE_TYPES,
  CreateAppRequest.JSON_PROPERTY_REFERRERS,
  CreateAppRequest.JSON_PROPERTY_ALLOWED_REALM_TYPES,
  CreateAppRequest.JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED,
  CreateAppRequest.JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES
})
@JsonTypeName("CreateAppRequest")
public class CreateAppRequest {
  // These constants feed both @JsonPropertyOrder and the getters' @JsonProperty, so changing a
  // value renames the field on the wire.
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  // The getName getter is marked JsonInclude ALWAYS, while the other getters use USE_DEFAULTS. A
  // null name is therefore still written as "name": null even when the mapper leaves nulls out
  // elsewhere.
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_REDIRECT_URIS = "redirectUris";
  // Starts as null rather than empty, so an unset list and a list set to empty stay distinct, both
  // in the JSON and in equals.
  private java.util.List<URI> redirectUris = null;

  /** Gets or Sets allowedScopes */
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
     * Serializes the constant as its lowercase wire value, so EMAIL is written as "email", not as
     * the constant name.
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
     * Jackson calls this to turn a wire string into a constant. The match is exact and
     * case-sensitive: "openid" gives OPENID, but "OpenID" throws. A null value also throws,
     * because no constant's value equals null.
     */
    @JsonCreator
    public static AllowedScopesEnum fromValue(String value) {
      for (AllowedScopesEnum b : AllowedScopesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // The message carries the rejected string so a bad scope in the input can be identified.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_ALLOWED_SCOPES = "allowedScopes";
  private java.util.List<AllowedScopesEnum> allowedScopes = null;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD = "tokenEndpointAuthMethod";
  private TokenEndpointAuthMethod tokenEndpointAuthMethod;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON =
      "tokenEndpointAuthMethodReason";
  // No length check is made in this class, so the documented 20-character minimum is not enforced
  // when the request is built.
  private String tokenEndpointAuthMethodReason;

  public static final String JSON_PROPERTY_DOB_REQUIRED = "dobRequired";
  // A Boolean wrapper, so null means the flag was not set. Unboxing the getter's result to boolean
  // throws NullPointerException when it is null.
  private Boolean dobRequired;

  public static final String JSON_PROPERTY_TOKEN_DURATION = "tokenDuration";
  // Seconds. The documented upper limit of 24 hours is 24 * 60 * 60 = 86400, and the example 3600
  // is one hour. No range or non-zero check is made in this class.
  private Integer tokenDuration;

  /** Gets or Sets responseTypes */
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

    /**
     * Same exact, case-sensitive lookup as AllowedScopesEnum.fromValue. "id_token" gives ID_TOKEN,
     * but "ID_TOKEN" or null throws IllegalArgumentException.
     */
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
  private java.util.List<ResponseTypesEnum> responseTypes = null;

  public static final String JSON_PROPERTY_REFERRERS = "referrers";
  private java.util.List<String> referrers = null;

  /** Gets or Sets allowedRealmTypes */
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

    /**
     * Same exact, case-sensitive lookup as AllowedScopesEnum.fromValue. Anything other than the
     * four lowercase values, including null, throws.
     */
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
  private java.util.List<AllowedRealmTypesEnum> allowedRealmTypes = null;

  public static final String JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED =
      "deviceTokenCreationEnabled";
  private Boolean deviceTokenCreationEnabled;

  public static final String JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES =
      "deviceApiCallRateLimitPer15Minutes";
  // An Integer, null when unset. By its documented contract, this limit takes effect only together
  // with deviceTokenCreationEnabled set to true. Nothing here checks that pairing.
  private Integer deviceApiCallRateLimitPer15Minutes;

  // Each property has a fluent form that returns this for chaining and a void setter for
  // bean-style use. Both assign the same field.
  public CreateAppRequest clientId(String clientId) {

    this.clientId = clientId;
    return this;
  }

  /**
   * Identifier for the client/application. If provided, identifier should be present and active in
   * Druid.
   *
   * @return clientId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "YOUR_CLIENT_ID",
      value =
          "Identifier for the client/application. If provided, identifier should be present and active in Druid.")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public CreateAppRequest name(String name) {

    this.name = name;
    return this;
  }

  /**
   * Human readable name of the client.  This field is required unless a clientId is provided.
   *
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

  public CreateAppRequest description(String description) {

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

  // Stores the caller's list reference, so later changes the caller makes to that list show up in
  // this request.
  public CreateAppRequest redirectUris(java.util.List<URI> redirectUris) {

    this.redirectUris = redirectUris;
    return this;
  }

  // Creates the list on first use. If a list was already passed to redirectUris(...) or
  // setRedirectUris, the item is added to that same caller-owned list. An unmodifiable list, such
  // as one from List.of, throws UnsupportedOperationException here.
  public CreateAppRequest addRedirectUrisItem(URI redirectUrisItem) {
    if (this.redirectUris == null) {
      this.redirectUris = new ArrayList<URI>();
    }
    this.redirectUris.add(redirectUrisItem);
    return this;
  }

  /**
   * List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only
   * supported for localhost development). At least one Redirect URI should be registered if the
   * response types is non-empty. Redirect URI as defined in OAuth2 specification:
   * [https://tools.ietf.org/html/rfc6749#section-3.1.2](https://tools.ietf.org/html/rfc6749#section-3.1.2)
   *
   * @return redirectUris
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"https://www.example.com\",\"https://qa.example.com\"]",
      value =
          "List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only supported for localhost development). At least one Redirect URI should be registered if the response types is non-empty. Redirect URI as defined in OAuth2 specification: [https://tools.ietf.org/html/rfc6749#section-3.1.2](https://tools.ietf.org/html/rfc6749#section-3.1.2)")
  @JsonProperty(JSON_PROPERTY_REDIRECT_URIS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public java.util.List<URI> getRedirectUris() {
    // Returns the internal list, not a copy. Changes made through it alter this request, its
    // equals result and its hash code.
    return redirectUris;
  }

  public void setRedirectUris(java.util.List<URI> redirectUris) {
    this.redirectUris = redirectUris;
  }

  public CreateAppRequest allowedScopes(java.util.List<AllowedScopesEnum> allowedScopes) {

    this.allowedScopes = allowedScopes;
    return this;
  }

  // Same lazy creation and shared-list rule as addRedirectUrisItem. Duplicates are not filtered,
  // so adding EMAIL twice sends it twice.
  public CreateAppRequest addAllowedScopesItem(AllowedScopesEnum allowedScopesItem) {
    if (this.allowedScopes == null) {
      this.allowedScopes = new ArrayList<AllowedScopesEnum>();
    }
    this.allowedScopes.add(allowedScopesItem);
    return this;
  }

  /**
   * List of Strings representing the scopes. This field is required when the response types is
   * non-empty. For more details see
   * [http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims)
   * .
   *
   * @return allowedScopes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"email\",\"profile\"]",
      value =
          "List of Strings representing the scopes. This field is required when the response types is non-empty. For more details [see here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims).")
  @JsonProperty(JSON_PROPERTY_ALLOWED_SCOPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public java.util.List<AllowedScopesEnum> getAllowedScopes() {
    return allowedScopes;
  }

  public void setAllowedScopes(java.util.List<AllowedScopesEnum> allowedScopes) {
    this.allowedScopes = allowedScopes;
  }

  public CreateAppRequest tokenEndpointAuthMethod(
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
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TokenEndpointAuthMethod getTokenEndpointAuthMethod() {
    return tokenEndpointAuthMethod;
  }

  public void setTokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
  }

  public CreateAppRequest tokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {

    this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
    return this;
  }

  /**
   * This needs to be included only if  \"tokenEndpointAuthMethod\" is not equal to
   * client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to be
   * provided here. Minimum 20 characters required.
   *
   * @return tokenEndpointAuthMethodReason
   */
  @javax.annotation.Nullable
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

  public CreateAppRequest dobRequired(Boolean dobRequired) {

    this.dobRequired = dobRequired;
    return this;
  }

  /**
   * Flag indicating whether or not application users are required to provide their date of
   * birth.  true - the user must supply their DOB false - the user can use self-service and
   * indicate \"yes I am over age X\"  Collection of users date of birth is required for compliance
   * with Article 8 of the General Data Protection Regulation. For more details [see
   * here](https://gdpr-info.eu/art-8-gdpr/)
   *
   * @return dobRequired
   */
  @javax.annotation.Nullable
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

  public CreateAppRequest tokenDuration(Integer tokenDuration) {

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
          "default duration in seconds for the token issued to this application. It has be a non-zero value, less than or equal to 24 hours (86400) or the max allowed for the realm via the realm setting.")
  @JsonProperty(JSON_PROPERTY_TOKEN_DURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTokenDuration() {
    return tokenDuration;
  }

  public void setTokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
  }

  public CreateAppRequest responseTypes(java.util.List<ResponseTypesEnum> responseTypes) {

    this.responseTypes = responseTypes;
    return this;
  }

  // Same lazy creation and shared-list rule as addRedirectUrisItem. Duplicates are kept as given.
  public CreateAppRequest addResponseTypesItem(ResponseTypesEnum responseTypesItem) {
    if (this.responseTypes == null) {
      this.responseTypes = new ArrayList<ResponseTypesEnum>();
    }
    this.responseTypes.add(responseTypesItem);
    return this;
  }

  /**
   * Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\", \"id_token\"],
   * then the allowedScopes value must contain \"openid\". For more details see
   * [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and
   * [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).
   *
   * @return responseTypes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"code\"]",
      value =
          "Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\", \"id_token\"], then the allowedScopes value must contain \"openid\". For more details see [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).")
  @JsonProperty(JSON_PROPERTY_RESPONSE_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public java.util.List<ResponseTypesEnum> getResponseTypes() {
    return responseTypes;
  }

  public void setResponseTypes(java.util.List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
  }

  public CreateAppRequest referrers(java.util.List<String> referrers) {

    this.referrers = referrers;
    return this;
  }

  // Same lazy creation and shared-list rule as addRedirectUrisItem. The referrers contract gives
  // null and empty different meanings: an absent list leaves the stored referrers unchanged, while
  // an empty list clears them. So a list is created here only when an item is actually added.
  public CreateAppRequest addReferrersItem(String referrersItem) {
    if (this.referrers == null) {
      this.referrers = new ArrayList<String>();
    }
    this.referrers.add(referrersItem);
    return this;
  }

  /**
   * List Referrer URLs to register/registered with Application   * On create/update: if the
   * parameter is not present, the current value(s) are unchanged. If empty list specified, current
   * value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255
   * chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_',
   * '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:`
   * here.com, localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be specified. Ex.
   * localhost:1234   * Maximum of 20 Referrer URLs are allowed per application.
   *
   * @return referrers
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"localhost\",\"127.0.0.1\",\"www.example.com/hello/world/\"]",
      value =
          "List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` here.com, localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be specified. Ex. localhost:1234   * Maximum of 20 Referrer URLs are allowed per application. ")
  @JsonProperty(JSON_PROPERTY_REFERRERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public java.util.List<String> getReferrers() {
    return referrers;
  }

  public void setReferrers(java.util.List<String> referrers) {
    this.referrers = referrers;
  }

  public CreateAppRequest allowedRealmTypes(
      java.util.List<AllowedRealmTypesEnum> allowedRealmTypes) {

    this.allowedRealmTypes = allowedRealmTypes;
    return this;
  }

  // Same lazy creation and shared-list rule as addRedirectUrisItem. Duplicates are kept as given.
  public CreateAppRequest addAllowedRealmTypesItem(AllowedRealmTypesEnum allowedRealmTypesItem) {
    if (this.allowedRealmTypes == null) {
      this.allowedRealmTypes = new ArrayList<AllowedRealmTypesEnum>();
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
          "List of realmTypes from which this client is allowed to request user access tokens when using either the OAuth2 or OpenID protocols. ")
  @JsonProperty(JSON_PROPERTY_ALLOWED_REALM_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public java.util.List<AllowedRealmTypesEnum> getAllowedRealmTypes() {
    return allowedRealmTypes;
  }

  public void setAllowedRealmTypes(java.util.List<AllowedRealmTypesEnum> allowedRealmTypes) {
    this.allowedRealmTypes = allowedRealmTypes;
  }

  public CreateAppRequest deviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {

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

  public CreateAppRequest deviceApiCallRateLimitPer15Minutes(
      Integer deviceApiCallRateLimitPer15Minutes) {

    this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
    return this;
  }

  /**
   * The rate limit per 15 minutes for linked anonymous devices. Property deviceTokenCreationEnabled
   * needs to be true and a value needs to be set for property deviceApiCallRateLimitPer15Minutes to
   * enable this rate limit. Otherwise the rate limit defaults to the client level rate limit.
   *
   * @return deviceApiCallRateLimitPer15Minutes
   */
  @javax.annotation.Nullable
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

  // Because classes are compared with getClass, a subclass instance never equals a
  // CreateAppRequest. Lists are compared element by element in order, so [EMAIL, PROFILE] differs
  // from [PROFILE, EMAIL], and a null list differs from an empty one.
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateAppRequest createAppRequest = (CreateAppRequest) o;
    return Objects.equals(this.clientId, createAppRequest.clientId)
        && Objects.equals(this.name, createAppRequest.name)
        && Objects.equals(this.description, createAppRequest.description)
        && Objects.equals(this.redirectUris, createAppRequest.redirectUris)
        && Objects.equals(this.allowedScopes, createAppRequest.allowedScopes)
        && Objects.equals(
            this.tokenEndpointAuthMethod, createAppRequest.tokenEndpointAuthMethod)
        && Objects.equals(
            this.tokenEndpointAuthMethodReason, createAppRequest.tokenEndpointAuthMethodReason)
        && Objects.equals(this.dobRequired, createAppRequest.dobRequired)
        && Objects.equals(this.tokenDuration, createAppRequest.tokenDuration)
        && Objects.equals(this.responseTypes, createAppRequest.responseTypes)
        && Objects.equals(this.referrers, createAppRequest.referrers)
        && Objects.equals(this.allowedRealmTypes, createAppRequest.allowedRealmTypes)
        && Objects.equals(
            this.deviceTokenCreationEnabled, createAppRequest.deviceTokenCreationEnabled)
        && Objects.equals(
            this.deviceApiCallRateLimitPer15Minutes,
            createAppRequest.deviceApiCallRateLimitPer15Minutes);
  }

  @Override
  public int hashCode() {
    // Must hash exactly the fields compared in equals. The fields are mutable and the lists are
    // shared with callers, so changing a request after using it as a HashMap key or HashSet
    // element makes it unfindable.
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
    // Produces one line per field, with nested values indented, for logging and debugging. It is
    // not used for serialization.
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateAppRequest {\n");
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
    sb.append("    allowedRealmTypes: ").append(toIndentedString(allowedRealmTypes)).append("\n");
    sb.append("    deviceTokenCreationEnabled: ")
        .append(toIndentedString(deviceTokenCreationEnabled))
        .append("\n");
    sb.append("    deviceApiCallRateLimitPer15Minutes: ")
        .append(toIndentedString(deviceApiCallRateLimitPer15Minutes))
        .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields print as the text "null" instead of throwing from o.toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. For example, "a\nb" becomes "a\n    b",
    // so a nested multi-line value stays visually inside its field.
    return o.toString().replace("\n", "\n    ");
  }
}
