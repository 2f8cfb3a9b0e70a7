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

import javax.annotation.Nullable;

/**
 * Data model for an application record exchanged as JSON. This annotation fixes the key order in
 * written JSON, and each entry must name one of the JSON_PROPERTY constants below. A new property
 * belongs here, in equals, in hashCode and in toString.
 */
@JsonPropertyOrder(value = {
    App.JSON_PROPERTY_CLIENT_ID,
    App.JSON_PROPERTY_NAME,
    App.JSON_PROPERTY_DESCRIPTION,
    App.JSON_PROPERTY_REDIRECT_URIS,
    App.JSON_PROPERTY_ALLOWED_SCOPES,
    App.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD,
    App.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON,
    App.JSON_PROPERTY_DOB_REQUIRED,
    App.JSON_PROPERTY_TOKEN_DURATION,
    App.JSON_PROPERTY_RESPONSE_TYPES,
    App.JSON_PROPERTY_REFERRERS,
    App.JSON_PROPERTY_ALLOWED_REALM_TYPES,
    App.JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED,
    App.JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES,
    App.JSON_PROPERTY_APP_CREATION_ENABLED,
    App.JSON_PROPERTY_PLATFORM_TIER,
    App.JSON_PROPERTY_HRN,
    App.JSON_PROPERTY_STATUS,
    App.JSON_PROPERTY_APP_CODE_ENABLED,
    App.JSON_PROPERTY_APP_CODE_VISIBLE,
    App.JSON_PROPERTY_APPLICATION_TYPE,
    App.JSON_PROPERTY_CREATED_TIME,
    App.JSON_PROPERTY_REALM,
    App.JSON_PROPERTY_RATE_LIMIT_TIER
  })
@JsonTypeName("App")

public class App {
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  // Only name is marked ALWAYS, so it is written to JSON even when null. Every other property uses
  // USE_DEFAULTS and is written or left out according to the mapper's inclusion setting.
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_REDIRECT_URIS = "redirectUris";
  // List properties start as null rather than empty, so "not given" and "given as empty" stay
  // distinct. For referrers the description gives them different meanings: null leaves the stored
  // values alone, while an empty list clears them.
  private List<URI> redirectUris = null;

  public static final String JSON_PROPERTY_ALLOWED_SCOPES = "allowedScopes";
  private List<AllowedScopesEnum> allowedScopes = null;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD = "tokenEndpointAuthMethod";
  private TokenEndpointAuthMethod tokenEndpointAuthMethod;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON = "tokenEndpointAuthMethodReason";
  // The 20-character minimum from the description is not checked here; the text is stored as
  // given.
  private String tokenEndpointAuthMethodReason;

  public static final String JSON_PROPERTY_DOB_REQUIRED = "dobRequired";
  // Flags are boxed so that null can mean "unset", separate from false. Unboxing a null flag into
  // a primitive boolean throws NullPointerException.
  private Boolean dobRequired;

  public static final String JSON_PROPERTY_TOKEN_DURATION = "tokenDuration";
  // Measured in seconds: the example 3600 is one hour, and the stated ceiling 86400 is 24 × 60 ×
  // 60. This class checks no range, so zero, negative or larger values are stored as given.
  private Integer tokenDuration;

  public static final String JSON_PROPERTY_RESPONSE_TYPES = "responseTypes";
  private List<ResponseTypesEnum> responseTypes = null;

  public static final String JSON_PROPERTY_REFERRERS = "referrers";
  // The limits in the description are not enforced by this class: 1 to 255 characters per entry,
  // at most 20 entries, and no protocol prefix.
  private List<String> referrers = null;

  public static final String JSON_PROPERTY_ALLOWED_REALM_TYPES = "allowedRealmTypes";
  private List<AllowedRealmTypesEnum> allowedRealmTypes = null;

  public static final String JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED = "deviceTokenCreationEnabled";
  private Boolean deviceTokenCreationEnabled;

  public static final String JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES = "deviceApiCallRateLimitPer15Minutes";
  // Counted per 15-minute window, so the example 10 allows about 40 calls an hour. Null means no
  // value was set, which differs from zero.
  private Integer deviceApiCallRateLimitPer15Minutes;

  public static final String JSON_PROPERTY_APP_CREATION_ENABLED = "appCreationEnabled";
  private Boolean appCreationEnabled;

  public static final String JSON_PROPERTY_PLATFORM_TIER = "platformTier";
  // The description requires a value above zero, but this class stores any Integer, including
  // zero, negatives and null.
  private Integer platformTier;

  // hrn, appCodeEnabled, appCodeVisible, createdTime, realm and rateLimitTier have getters but no
  // setter or fluent method in this class. An App built in code therefore cannot set them, and
  // they stay null.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_STATUS = "status";
  private Status status;

  public static final String JSON_PROPERTY_APP_CODE_ENABLED = "appCodeEnabled";
  private Boolean appCodeEnabled;

  public static final String JSON_PROPERTY_APP_CODE_VISIBLE = "appCodeVisible";
  private Boolean appCodeVisible;

  public static final String JSON_PROPERTY_APPLICATION_TYPE = "applicationType";
  private ApplicationType applicationType;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // Long rather than Integer because epoch milliseconds exceed the int range: the example
  // 1432216394712 is far above 2147483647.
  private Long createdTime;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_RATE_LIMIT_TIER = "rateLimitTier";
  private String rateLimitTier;

  // Fluent setters assign and return this. Chained calls therefore change this instance, not a
  // copy, and any reference already held sees the change.
  public App clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

   /**
   * Identifier for the client/application. If provided, identifier should be present and active in Druid.
   * @return clientId
  **/
  @Nullable
  @ApiModelProperty(example = "uIkGzYShLKtQQAimXzvV", value = "Identifier for the client/application. If provided, identifier should be present and active in Druid.")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  // The rule that name is required unless clientId is given is not checked here, so either or both
  // may be null.
  public App name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Human readable name of the client.  This field is required unless a clientId is provided.
   * @return name
  **/
  @ApiModelProperty(example = "My Application", required = true, value = "Human readable name of the client.  This field is required unless a clientId is provided.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public App description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Prose description of the client
   * @return description
  **/
  @Nullable
  @ApiModelProperty(example = "This is a description of my application.", value = "Prose description of the client")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  // The caller's list is kept by reference and never copied, so later changes to that list show up
  // in this App. If the list passed in is unmodifiable, a later addRedirectUrisItem call throws
  // UnsupportedOperationException.
  public App redirectUris(List<URI> redirectUris) {
    this.redirectUris = redirectUris;
    return this;
  }

  // The list is created on first use, so items can be added without calling redirectUris first.
  // Items are appended as given: duplicates and nulls are kept.
  public App addRedirectUrisItem(URI redirectUrisItem) {
    if (this.redirectUris == null) {
      this.redirectUris = new ArrayList<>();
    }
    this.redirectUris.add(redirectUrisItem);
    return this;
  }

   /**
   * List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only supported for localhost development). At least one Redirect URI should be registered if the response types is non-empty. Redirect URI as defined in OAuth2 specification: [https://tools.ietf.org/html/rfc6749#section-3.1.2](https://tools.ietf.org/html/rfc6749#section-3.1.2)
   * @return redirectUris
  **/
  @Nullable
  @ApiModelProperty(example = "[\"https://www.example.com\",\"https://qa.example.com\"]", value = "List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only supported for localhost development). At least one Redirect URI should be registered if the response types is non-empty. Redirect URI as defined in OAuth2 specification: [https://tools.ietf.org/html/rfc6749#section-3.1.2](https://tools.ietf.org/html/rfc6749#section-3.1.2)")
  @JsonProperty(JSON_PROPERTY_REDIRECT_URIS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<URI> getRedirectUris() {
    // Returns the live list, which may be null. Changing it through this reference changes this
    // App, including its equals and hashCode results.
    return redirectUris;
  }

  public void setRedirectUris(List<URI> redirectUris) {
    this.redirectUris = redirectUris;
  }

  public App allowedScopes(List<AllowedScopesEnum> allowedScopes) {
    this.allowedScopes = allowedScopes;
    return this;
  }

  public App addAllowedScopesItem(AllowedScopesEnum allowedScopesItem) {
    if (this.allowedScopes == null) {
      this.allowedScopes = new ArrayList<>();
    }
    this.allowedScopes.add(allowedScopesItem);
    return this;
  }

   /**
   * List of Strings representing the scopes. This field is required when the response types is non-empty. For more details [see here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims).
   * @return allowedScopes
  **/
  @Nullable
  @ApiModelProperty(example = "[\"email\",\"profile\"]", value = "List of Strings representing the scopes. This field is required when the response types is non-empty. For more details [see here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims).")
  @JsonProperty(JSON_PROPERTY_ALLOWED_SCOPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<AllowedScopesEnum> getAllowedScopes() {
    return allowedScopes;
  }

  public void setAllowedScopes(List<AllowedScopesEnum> allowedScopes) {
    this.allowedScopes = allowedScopes;
  }

  public App tokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
    return this;
  }

   /**
   * Get tokenEndpointAuthMethod
   * @return tokenEndpointAuthMethod
  **/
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

  public App tokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {
    this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
    return this;
  }

   /**
   * This needs to be included only if  \"tokenEndpointAuthMethod\" is not equal to client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to be provided here. Minimum 20 characters required.
   * @return tokenEndpointAuthMethodReason
  **/
  @Nullable
  @ApiModelProperty(example = "Here's the reason why client_secret_jwt was not used.", value = "This needs to be included only if  \"tokenEndpointAuthMethod\" is not equal to client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to be provided here. Minimum 20 characters required.")
  @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getTokenEndpointAuthMethodReason() {
    return tokenEndpointAuthMethodReason;
  }

  public void setTokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {
    this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
  }

  public App dobRequired(Boolean dobRequired) {
    this.dobRequired = dobRequired;
    return this;
  }

   /**
   * Flag indicating whether or not application users are required to provide their date of birth.  true - the user must supply their DOB false - the user can use self-service and indicate \"yes I am over age X\"  Collection of users date of birth is required for compliance with Article 8 of the General Data Protection Regulation. For more details [see here](https://gdpr-info.eu/art-8-gdpr/)
   * @return dobRequired
  **/
  @Nullable
  @ApiModelProperty(example = "false", value = "Flag indicating whether or not application users are required to provide their date of birth.  true - the user must supply their DOB false - the user can use self-service and indicate \"yes I am over age X\"  Collection of users date of birth is required for compliance with Article 8 of the General Data Protection Regulation. For more details [see here](https://gdpr-info.eu/art-8-gdpr/)")
  @JsonProperty(JSON_PROPERTY_DOB_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDobRequired() {
    return dobRequired;
  }

  public void setDobRequired(Boolean dobRequired) {
    this.dobRequired = dobRequired;
  }

  public App tokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
    return this;
  }

   /**
   * default duration in seconds for the token issued to this application. It has be a non-zero value, less than or equal to 24 hours (86400) or the max allowed for the realm via the realm setting.
   * @return tokenDuration
  **/
  @Nullable
  @ApiModelProperty(example = "3600", value = "default duration in seconds for the token issued to this application. It has be a non-zero value, less than or equal to 24 hours (86400) or the max allowed for the realm via the realm setting.")
  @JsonProperty(JSON_PROPERTY_TOKEN_DURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getTokenDuration() {
    return tokenDuration;
  }

  public void setTokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
  }

  public App responseTypes(List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
    return this;
  }

  public App addResponseTypesItem(ResponseTypesEnum responseTypesItem) {
    if (this.responseTypes == null) {
      this.responseTypes = new ArrayList<>();
    }
    this.responseTypes.add(responseTypesItem);
    return this;
  }

   /**
   * Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\", \"id_token\"], then the allowedScopes value must contain \"openid\". For more details see [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).
   * @return responseTypes
  **/
  @Nullable
  @ApiModelProperty(example = "[\"code\"]", value = "Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\", \"id_token\"], then the allowedScopes value must contain \"openid\". For more details see [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).")
  @JsonProperty(JSON_PROPERTY_RESPONSE_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<ResponseTypesEnum> getResponseTypes() {
    return responseTypes;
  }

  public void setResponseTypes(List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
  }

  public App referrers(List<String> referrers) {
    this.referrers = referrers;
    return this;
  }

  public App addReferrersItem(String referrersItem) {
    if (this.referrers == null) {
      this.referrers = new ArrayList<>();
    }
    this.referrers.add(referrersItem);
    return this;
  }

   /**
   * List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` site.example, localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be specified. Ex. localhost:1234   * Maximum of 20 Referrer URLs are allowed per application. 
   * @return referrers
  **/
  @Nullable
  @ApiModelProperty(example = "[\"localhost\",\"127.0.0.1\",\"www.example.com/hello/world/\"]", value = "List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` site.example, localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be specified. Ex. localhost:1234   * Maximum of 20 Referrer URLs are allowed per application. ")
  @JsonProperty(JSON_PROPERTY_REFERRERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getReferrers() {
    return referrers;
  }

  public void setReferrers(List<String> referrers) {
    this.referrers = referrers;
  }

  public App allowedRealmTypes(List<AllowedRealmTypesEnum> allowedRealmTypes) {
    this.allowedRealmTypes = allowedRealmTypes;
    return this;
  }

  public App addAllowedRealmTypesItem(AllowedRealmTypesEnum allowedRealmTypesItem) {
    if (this.allowedRealmTypes == null) {
      this.allowedRealmTypes = new ArrayList<>();
    }
    this.allowedRealmTypes.add(allowedRealmTypesItem);
    return this;
  }

   /**
   * List of realmTypes from which this client is allowed to request user access tokens when using either the OAuth2 or OpenID protocols. 
   * @return allowedRealmTypes
  **/
  @Nullable
  @ApiModelProperty(example = "[\"olp\"]", value = "List of realmTypes from which this client is allowed to request user access tokens when using either the OAuth2 or OpenID protocols. ")
  @JsonProperty(JSON_PROPERTY_ALLOWED_REALM_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<AllowedRealmTypesEnum> getAllowedRealmTypes() {
    return allowedRealmTypes;
  }

  public void setAllowedRealmTypes(List<AllowedRealmTypesEnum> allowedRealmTypes) {
    this.allowedRealmTypes = allowedRealmTypes;
  }

  public App deviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {
    this.deviceTokenCreationEnabled = deviceTokenCreationEnabled;
    return this;
  }

   /**
   * If the application allows token creation for linked anonymous devices.
   * @return deviceTokenCreationEnabled
  **/
  @Nullable
  @ApiModelProperty(example = "false", value = "If the application allows token creation for linked anonymous devices.")
  @JsonProperty(JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDeviceTokenCreationEnabled() {
    return deviceTokenCreationEnabled;
  }

  public void setDeviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {
    this.deviceTokenCreationEnabled = deviceTokenCreationEnabled;
  }

  public App deviceApiCallRateLimitPer15Minutes(Integer deviceApiCallRateLimitPer15Minutes) {
    this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
    return this;
  }

   /**
   * The rate limit per 15 minutes for linked anonymous devices. Property deviceTokenCreationEnabled needs to be true and a value needs to be set for property deviceApiCallRateLimitPer15Minutes to enable this rate limit. Otherwise the rate limit defaults to the client level rate limit.
   * @return deviceApiCallRateLimitPer15Minutes
  **/
  @Nullable
  @ApiModelProperty(example = "10", value = "The rate limit per 15 minutes for linked anonymous devices. Property deviceTokenCreationEnabled needs to be true and a value needs to be set for property deviceApiCallRateLimitPer15Minutes to enable this rate limit. Otherwise the rate limit defaults to the client level rate limit.")
  @JsonProperty(JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getDeviceApiCallRateLimitPer15Minutes() {
    return deviceApiCallRateLimitPer15Minutes;
  }

  public void setDeviceApiCallRateLimitPer15Minutes(Integer deviceApiCallRateLimitPer15Minutes) {
    this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
  }

  public App appCreationEnabled(Boolean appCreationEnabled) {
    this.appCreationEnabled = appCreationEnabled;
    return this;
  }

   /**
   * If the application is allowed to create an App.
   * @return appCreationEnabled
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "If the application is allowed to create an App.")
  @JsonProperty(JSON_PROPERTY_APP_CREATION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getAppCreationEnabled() {
    return appCreationEnabled;
  }

  public void setAppCreationEnabled(Boolean appCreationEnabled) {
    this.appCreationEnabled = appCreationEnabled;
  }

  public App platformTier(Integer platformTier) {
    this.platformTier = platformTier;
    return this;
  }

   /**
   * The platform rate limit tier assigned to this realm.  Must be an integer &gt; 0.  All identities in the realm are associated with this tier unless otherwise individually overridden.  This tier applies to calls against all Platform APIs excluding HERE Account APIs. The rate limiting rules for each tier are dynamically configured.
   * @return platformTier
  **/
  @Nullable
  @ApiModelProperty(example = "1", value = "The platform rate limit tier assigned to this realm.  Must be an integer > 0.  All identities in the realm are associated with this tier unless otherwise individually overridden.  This tier applies to calls against all Platform APIs excluding HERE Account APIs. The rate limiting rules for each tier are dynamically configured and details about each tier can be found here: <https://wiki.example/display/OLP/Rate+Limit+Design> ")
  @JsonProperty(JSON_PROPERTY_PLATFORM_TIER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getPlatformTier() {
    return platformTier;
  }

  public void setPlatformTier(Integer platformTier) {
    this.platformTier = platformTier;
  }

  /**
   * HRN of the application.
   * @return hrn
  **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::HERE:app/uIkGzYShLKtQQAimXzvV", value = "HRN of the application.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }

  // status can be set both fluently and through setStatus, unlike hrn, which this class can only
  // read.
  public App status(Status status) {
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  /**
   * Identifies if app codes are enabled.
   * @return appCodeEnabled
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "Identifies if app codes are enabled.")
  @JsonProperty(JSON_PROPERTY_APP_CODE_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getAppCodeEnabled() {
    return appCodeEnabled;
  }

  /**
   * Identifies if app code is available via the /apps/{app}/appCode API.
   * @return appCodeVisible
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "Identifies if app code is available via the /apps/{app}/appCode API.")
  @JsonProperty(JSON_PROPERTY_APP_CODE_VISIBLE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getAppCodeVisible() {
    return appCodeVisible;
  }

  public App applicationType(ApplicationType applicationType) {
    this.applicationType = applicationType;
    return this;
  }

   /**
   * Get applicationType
   * @return applicationType
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_APPLICATION_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public ApplicationType getApplicationType() {
    return applicationType;
  }

  public void setApplicationType(ApplicationType applicationType) {
    this.applicationType = applicationType;
  }

  /**
   * Timestamp (milliseconds since the Unix epoch) of when the app was created.
   * @return createdTime
  **/
  @Nullable
  @ApiModelProperty(example = "1432216394712", value = "Timestamp (milliseconds since the Unix epoch) of when the app was created.")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getCreatedTime() {
    return createdTime;
  }

  /**
   * Realm the application belongs to.
   * @return realm
  **/
  @Nullable
  @ApiModelProperty(example = "HERE", value = "Realm the application belongs to.")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRealm() {
    return realm;
  }

  /**
   * Rate limit tier to configure application for. If no rate limit tier is specified, created application will be configured with 'global' rate limit tier. This is displayed when the API is called by the app owner.
   * @return rateLimitTier
  **/
  @Nullable
  @ApiModelProperty(example = "olp_tier_50k", value = "Rate limit tier to configure application for. If no rate limit tier is specified, created application will be configured with 'global' rate limit tier. List of currently supported Rate Limit Tiers is [here](https://wiki.example/display/Account/API+Reference#APIReference-RateLimiting). This is displayed when the API is called by the app owner.")
  @JsonProperty(JSON_PROPERTY_RATE_LIMIT_TIER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRateLimitTier() {
    return rateLimitTier;
  }


  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips comparing all the fields when an App is compared with itself.
    if (this == o) {
      return true;
    }
    // Requiring the exact same class means a subclass instance never equals an App, even with
    // identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    App app = (App) o;
    // Every field is compared by value. Lists must match in length and order, and a null list
    // never equals an empty one.
    return Objects.equals(this.clientId, app.clientId) &&
        Objects.equals(this.name, app.name) &&
        Objects.equals(this.description, app.description) &&
        Objects.equals(this.redirectUris, app.redirectUris) &&
        Objects.equals(this.allowedScopes, app.allowedScopes) &&
        Objects.equals(this.tokenEndpointAuthMethod, app.tokenEndpointAuthMethod) &&
        Objects.equals(this.tokenEndpointAuthMethodReason, app.tokenEndpointAuthMethodReason) &&
        Objects.equals(this.dobRequired, app.dobRequired) &&
        Objects.equals(this.tokenDuration, app.tokenDuration) &&
        Objects.equals(this.responseTypes, app.responseTypes) &&
        Objects.equals(this.referrers, app.referrers) &&
        Objects.equals(this.allowedRealmTypes, app.allowedRealmTypes) &&
        Objects.equals(this.deviceTokenCreationEnabled, app.deviceTokenCreationEnabled) &&
        Objects.equals(this.deviceApiCallRateLimitPer15Minutes, app.deviceApiCallRateLimitPer15Minutes) &&
        Objects.equals(this.appCreationEnabled, app.appCreationEnabled) &&
        Objects.equals(this.platformTier, app.platformTier) &&
        Objects.equals(this.hrn, app.hrn) &&
        Objects.equals(this.status, app.status) &&
        Objects.equals(this.appCodeEnabled, app.appCodeEnabled) &&
        Objects.equals(this.appCodeVisible, app.appCodeVisible) &&
        Objects.equals(this.applicationType, app.applicationType) &&
        Objects.equals(this.createdTime, app.createdTime) &&
        Objects.equals(this.realm, app.realm) &&
        Objects.equals(this.rateLimitTier, app.rateLimitTier);
  }

  @Override
  public int hashCode() {
    // Must hash exactly the fields that equals compares. A property added to one but not the other
    // breaks HashMap and HashSet lookups.
    return Objects.hash(clientId, name, description, redirectUris, allowedScopes, tokenEndpointAuthMethod, tokenEndpointAuthMethodReason, dobRequired, tokenDuration, responseTypes, referrers, allowedRealmTypes, deviceTokenCreationEnabled, deviceApiCallRateLimitPer15Minutes, appCreationEnabled, platformTier, hrn, status, appCodeEnabled, appCodeVisible, applicationType, createdTime, realm, rateLimitTier);
  }

  @Override
  public String toString() {
    // Produces "class App {", then one field per line indented four spaces, then a closing brace.
    // Null fields appear as "null" rather than being left out.
    StringBuilder sb = new StringBuilder();
    sb.append("class App {\n");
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
    sb.append("    appCreationEnabled: ").append(toIndentedString(appCreationEnabled)).append("\n");
    sb.append("    platformTier: ").append(toIndentedString(platformTier)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    appCodeEnabled: ").append(toIndentedString(appCodeEnabled)).append("\n");
    sb.append("    appCodeVisible: ").append(toIndentedString(appCodeVisible)).append("\n");
    sb.append("    applicationType: ").append(toIndentedString(applicationType)).append("\n");
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    rateLimitTier: ").append(toIndentedString(rateLimitTier)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null prints as the word "null" instead of throwing, so toString works on a partly filled
    // App.
    if (o == null) {
      return "null";
    }
    // Each line break inside a nested value gets four extra spaces, so its later lines sit under
    // the field label. For example, "a\nb" becomes "a\n    b". The first line is not indented
    // because the label already comes before it.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Values allowed in allowedScopes
   */
  public enum AllowedScopesEnum {
    /**
     * The strings in parentheses are the exact values fromValue accepts and Jackson writes, so
     * renaming one changes the JSON format.
     */
    OPENID("openid"),
    EMAIL("email"),
    PROFILE("profile"),
    PHONE("phone");

    /**
     * Set once per constant by its constructor, so getValue and toString always return the same
     * wire string.
     */
    private String value;

    AllowedScopesEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes the lowercase wire string, not the constant name, so OPENID is written as
     * "openid".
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
     * Matching is exact and case sensitive: "openid" gives OPENID, but "OpenID" does not match.
     * Any unlisted value, including null, throws IllegalArgumentException, so reading JSON that
     * holds an unknown scope fails rather than skipping the entry.
     */
    @JsonCreator
    public static AllowedScopesEnum fromValue(String value) {
      for (AllowedScopesEnum b : AllowedScopesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // The message quotes the rejected value, so a null input shows up as 'null'.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  /**
   * Values allowed in responseTypes
   */
  public enum ResponseTypesEnum {
    /**
     * The strings in parentheses are the exact values fromValue accepts and Jackson writes.
     * ID_TOKEN maps to "id_token", with an underscore.
     */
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
     * Same exact match rule: "id_token" gives ID_TOKEN, while "ID_TOKEN" or null throws
     * IllegalArgumentException.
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

  /**
   * Values allowed in allowedRealmTypes
   */
  public enum AllowedRealmTypesEnum {
    /**
     * The strings in parentheses are the exact values fromValue accepts and Jackson writes, so
     * renaming one changes the JSON format.
     */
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
     * Same exact match rule: "olp" gives OLP, while "OLP" or null throws IllegalArgumentException.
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
}
