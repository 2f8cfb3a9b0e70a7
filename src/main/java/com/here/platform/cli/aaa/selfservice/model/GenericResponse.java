/*
 * Holds one client application record as a Jackson-mapped bean: each of its twenty fields has a
 * JSON name constant, a chaining method that sets it and returns this, a getter that carries the
 * @JsonProperty binding, and a plain setter. Jackson can build an instance through the no-argument
 * constructor and the setters, and it writes the fields back in the order fixed by
 * @JsonPropertyOrder. The two nested enums convert between their constants and the lowercase wire
 * strings in both directions. List fields start as null, and the add...Item methods create them on
 * first use. equals, hashCode and toString all cover the same twenty fields, and toString indents
 * nested values.
 */
package com.here.platform.cli.aaa.selfservice.model;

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

/** GenericResponse */
@JsonPropertyOrder({
  // Fixes the order in which Jackson writes the properties, using the same constants the getters
  // bind to; a property missing from this list would still be written, but after the listed ones,
  // so add each new field here as well.
  GenericResponse.JSON_PROPERTY_CLIENT_ID,
  GenericResponse.JSON_PROPERTY_NAME,
  GenericResponse.JSON_PROPERTY_DESCRIPTION,
  GenericResponse.JSON_PROPERTY_REDIRECT_URIS,
  GenericResponse.JSON_PROPERTY_ALLOWED_SCOPES,
  GenericResponse.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD,
  GenericResponse.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON,
  GenericResponse.JSON_PROPERTY_DOB_REQUIRED,
  GenericResponse.JSON_PROPERTY_TOKEN_DURATION,
  GenericResponse.JSON_PROPERTY_REFERRERS,
  GenericResponse.JSON_PROPERTY_STATUS,
  GenericResponse.JSON_PROPERTY_APP_CODE_ENABLED,
  GenericResponse.JSON_PROPERTY_APP_CODE_VISIBLE,
  GenericResponse.JSON_PROPERTY_CREATED_TIME,
  GenericResponse.JSON_PROPERTY_REALM,
  GenericResponse.JSON_PROPERTY_TYPE,
  GenericResponse.JSON_PROPERTY_RESPONSE_TYPES,
  GenericResponse.JSON_PROPERTY_TIER,
  GenericResponse.JSON_PROPERTY_HRN,
  GenericResponse.JSON_PROPERTY_APP_DEFAULT_SCOPE
})
@JsonTypeName("GenericResponse")
public class GenericResponse {
  // Each JSON_PROPERTY_ constant is the wire name, used both in the property order and in the
  // @JsonProperty of its getter, so renaming the Java field alone does not change the JSON key.
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_REDIRECT_URIS = "redirectUris";
  // Starts as null rather than empty, so a list that was never sent stays distinguishable from an
  // empty one; the getters use JsonInclude USE_DEFAULTS, so whether a null is written or skipped
  // depends on the mapper's configuration.
  private List<URI> redirectUris = null;

  /** Scopes that can be granted to the client. */
  public enum AllowedScopesEnum {
    /**
     * Each constant carries the exact lowercase string that appears in JSON; the Java constant
     * name never appears on the wire.
     */
    OPENID("openid"),

    EMAIL("email"),

    PROFILE("profile"),

    PHONE("phone");

    /**
     * Set by the constructor and read by both getValue and fromValue, so this one string is the
     * only wire text for the constant.
     */
    private String value;

    AllowedScopesEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write the constant as its value string, so EMAIL serializes as "email" rather
     * than "EMAIL".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string too, so printing a list of scopes shows [email, profile] rather
      // than the constant names.
      return String.valueOf(value);
    }

    @JsonCreator
    public static AllowedScopesEnum fromValue(String value) {
      // Jackson calls this to read a scope string. It scans the constants in declaration order and
      // matches exactly, including case: "email" gives EMAIL, while "Email" or "address" matches
      // nothing.
      for (AllowedScopesEnum b : AllowedScopesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Any unmatched text, including a direct call with null, ends here; during deserialization
      // Jackson reports this as a mapping failure, so one unrecognized scope fails the whole
      // response instead of becoming null.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_ALLOWED_SCOPES = "allowedScopes";
  private List<AllowedScopesEnum> allowedScopes = null;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD = "tokenEndpointAuthMethod";
  private TokenEndpointAuthMethod tokenEndpointAuthMethod;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON =
      "tokenEndpointAuthMethodReason";
  // Free text stored independently of tokenEndpointAuthMethod; this class does not apply the
  // length rule or check when the reason must be present.
  private String tokenEndpointAuthMethodReason;

  public static final String JSON_PROPERTY_DOB_REQUIRED = "dobRequired";
  // Boxed, so a missing value stays null instead of defaulting to false; callers that unbox it
  // must check for null first.
  private Boolean dobRequired;

  public static final String JSON_PROPERTY_TOKEN_DURATION = "tokenDuration";
  // Boxed Integer where null means the value is absent; this class stores whatever it is given, so
  // zero or values above the stated maximum pass through unchanged.
  private Integer tokenDuration;

  public static final String JSON_PROPERTY_REFERRERS = "referrers";
  private List<String> referrers = null;

  public static final String JSON_PROPERTY_STATUS = "status";
  private Status status;

  public static final String JSON_PROPERTY_APP_CODE_ENABLED = "appCodeEnabled";
  private Boolean appCodeEnabled;

  public static final String JSON_PROPERTY_APP_CODE_VISIBLE = "appCodeVisible";
  private Boolean appCodeVisible;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // Boxed Long of epoch milliseconds, null when the response omits it; Instant.ofEpochMilli turns
  // a non-null value into a point in time.
  private Long createdTime;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_TYPE = "type";
  private Type type;

  /** Response types the client may use. */
  public enum ResponseTypesEnum {
    /**
     * ID_TOKEN maps to the underscore form id_token; fromValue matches on this string, not on the
     * constant name.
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

    @JsonCreator
    public static ResponseTypesEnum fromValue(String value) {
      // Uses the same exact, case-sensitive scan as the scope enum: "code" gives CODE, and a value
      // such as "CODE" matches nothing and falls through to the exception.
      for (ResponseTypesEnum b : ResponseTypesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_RESPONSE_TYPES = "responseTypes";
  private List<ResponseTypesEnum> responseTypes = null;

  public static final String JSON_PROPERTY_TIER = "tier";
  // Plain string, not an enum, so any tier name is accepted and returned unchanged.
  private String tier;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_APP_DEFAULT_SCOPE = "appDefaultScope";
  private AppDefaultScope appDefaultScope;

  // Jackson needs this no-argument constructor because the class declares no creator; every field
  // starts as null.
  public GenericResponse() {}

  // Chaining form of setClientId: it assigns the same field and returns this, so a record can be
  // built in one expression such as new GenericResponse().clientId("a").name("b").
  public GenericResponse clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  /**
   * Identifier for the client/application. If provided, identifier should be present and active in
   * Druid.
   *
   * @return clientId
   */
  @Nullable
  @ApiModelProperty(
      example = "DdcIHVVKuMvTQrdci1FW",
      value =
          "Identifier for the client/application. If provided, identifier should be present and active in Druid.")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    return clientId;
  }

  // Plain bean-style setter that Jackson can call when reading JSON; unlike the chaining method
  // above, it returns nothing.
  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public GenericResponse name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Human readable name of the client. This field is required unless a clientId is provided.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(
      example = "My Third Party App",
      value =
          "Human readable name of the client.  This field is required unless a clientId is provided.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public GenericResponse description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Prose description of the client
   *
   * @return description
   */
  @Nullable
  @ApiModelProperty(
      example = "This is a longer description of My Third Party App.",
      value = "Prose description of the client")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  // Stores the caller's list object itself, so later changes to that list show up here, and
  // passing an unmodifiable list makes addRedirectUrisItem throw UnsupportedOperationException.
  public GenericResponse redirectUris(List<URI> redirectUris) {
    this.redirectUris = redirectUris;
    return this;
  }

  public GenericResponse addRedirectUrisItem(URI redirectUrisItem) {
    // Creates the list on the first add, so on a fresh instance
    // addRedirectUrisItem(a).addRedirectUrisItem(b) leaves [a, b]; if a list was already set, the
    // items are appended to that list.
    if (this.redirectUris == null) {
      this.redirectUris = new ArrayList<>();
    }
    this.redirectUris.add(redirectUrisItem);
    return this;
  }

  /**
   * List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only
   * supported for localhost development). At least one Redirect URI should be registered if the
   * response types is non-empty.
   *
   * @return redirectUris
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"https://www.example.com\",\"https://qa.example.com\"]",
      value =
          "List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only supported for localhost development). At least one Redirect URI should be registered if the response types is non-empty.")
  @JsonProperty(JSON_PROPERTY_REDIRECT_URIS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<URI> getRedirectUris() {
    // Returns the stored list rather than a copy, so edits made through the result change this
    // object and its hash code.
    return redirectUris;
  }

  public void setRedirectUris(List<URI> redirectUris) {
    this.redirectUris = redirectUris;
  }

  public GenericResponse allowedScopes(List<AllowedScopesEnum> allowedScopes) {
    this.allowedScopes = allowedScopes;
    return this;
  }

  // Creates an ArrayList on first use; duplicates are kept, so adding EMAIL twice stores it twice
  // and changes what equals compares.
  public GenericResponse addAllowedScopesItem(AllowedScopesEnum allowedScopesItem) {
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

  public GenericResponse tokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
    return this;
  }

  /**
   * Get tokenEndpointAuthMethod
   *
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

  public GenericResponse tokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {
    this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
    return this;
  }

  /**
   * This needs to be included only if \"tokenEndpointAuthMethod\" is not equal to client_secret_jwt. The
   * reason for choosing a less secure tokenEndpoint auth method needs to be provided here. Minimum
   * 20 characters required.
   *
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

  public GenericResponse dobRequired(Boolean dobRequired) {
    this.dobRequired = dobRequired;
    return this;
  }

  /**
   * true - the user must supply their DOB. false - the user can user self-service and indicate
   * \"yes I am over age X\".
   *
   * @return dobRequired
   */
  @Nullable
  @ApiModelProperty(
      example = "false",
      value =
          "true - the user must supply their DOB. false - the user can user self-service and indicate \"yes I am over age X\".")
  @JsonProperty(JSON_PROPERTY_DOB_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getDobRequired() {
    return dobRequired;
  }

  public void setDobRequired(Boolean dobRequired) {
    this.dobRequired = dobRequired;
  }

  public GenericResponse tokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
    return this;
  }

  /**
   * default duration in seconds for the token issued to this application. It has be a non-zero
   * value less than or equal to 72 hours (259200).
   *
   * @return tokenDuration
   */
  @Nullable
  @ApiModelProperty(
      example = "3600",
      value =
          "default duration in seconds for the token issued to this application. It has be a non-zero value less than or equal to 72 hours (259200).")
  @JsonProperty(JSON_PROPERTY_TOKEN_DURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTokenDuration() {
    return tokenDuration;
  }

  public void setTokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
  }

  public GenericResponse referrers(List<String> referrers) {
    this.referrers = referrers;
    return this;
  }

  // Uses the same lazy creation as the other add methods; a null item is accepted and stored as it
  // is.
  public GenericResponse addReferrersItem(String referrersItem) {
    if (this.referrers == null) {
      this.referrers = new ArrayList<>();
    }
    this.referrers.add(referrersItem);
    return this;
  }

  /**
   * List Referrer URLs to register/registered with Application * On create/update: if the
   * parameter is not present, the current value(s) are unchanged. If empty list specified, current
   * value(s) will be reset to empty list. * Value has a min length of 1 char and max of 255 chars. *
   * Wildcards are NOT allowed. The only valid characters: alphanumerics, '-', '_', '.', '/' * The
   * protocol is NOT specified, i.e. no http:// or https:// * Some examples: localhost,
   * 127.0.0.1, www.facebook.com/hello/world/ * Maximum of 20 Referrer URLs are allowed per
   * application.
   *
   * @return referrers
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"localhost\",\"127.0.0.1\",\"www.facebook.com/hello/world/\"]",
      value =
          "List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` sample.example, localhost, 127.0.0.1, www.facebook.com/hello/world/   * Maximum of 20 Referrer URLs are allowed per application. ")
  @JsonProperty(JSON_PROPERTY_REFERRERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getReferrers() {
    return referrers;
  }

  public void setReferrers(List<String> referrers) {
    this.referrers = referrers;
  }

  public GenericResponse status(Status status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   *
   * @return status
   */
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

  public GenericResponse appCodeEnabled(Boolean appCodeEnabled) {
    this.appCodeEnabled = appCodeEnabled;
    return this;
  }

  /**
   * Identifies if app codes are enabled.
   *
   * @return appCodeEnabled
   */
  @Nullable
  @ApiModelProperty(example = "true", value = "Identifies if app codes are enabled.")
  @JsonProperty(JSON_PROPERTY_APP_CODE_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAppCodeEnabled() {
    return appCodeEnabled;
  }

  public void setAppCodeEnabled(Boolean appCodeEnabled) {
    this.appCodeEnabled = appCodeEnabled;
  }

  public GenericResponse appCodeVisible(Boolean appCodeVisible) {
    this.appCodeVisible = appCodeVisible;
    return this;
  }

  /**
   * Identifies if app code is available via the /apps/{app}/appCode API.
   *
   * @return appCodeVisible
   */
  @Nullable
  @ApiModelProperty(
      example = "true",
      value = "Identifies if app code is available via the /apps/{app}/appCode API.")
  @JsonProperty(JSON_PROPERTY_APP_CODE_VISIBLE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAppCodeVisible() {
    return appCodeVisible;
  }

  public void setAppCodeVisible(Boolean appCodeVisible) {
    this.appCodeVisible = appCodeVisible;
  }

  public GenericResponse createdTime(Long createdTime) {
    this.createdTime = createdTime;
    return this;
  }

  /**
   * Timestamp (milliseconds since the Unix epoch) of when the app was created.
   *
   * @return createdTime
   */
  @Nullable
  @ApiModelProperty(
      example = "1432216394712",
      value = "Timestamp (milliseconds since the Unix epoch) of when the app was created.")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }

  public GenericResponse realm(String realm) {
    this.realm = realm;
    return this;
  }

  /**
   * Realm the application belongs to.
   *
   * @return realm
   */
  @Nullable
  @ApiModelProperty(example = "HERE", value = "Realm the application belongs to.")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealm() {
    return realm;
  }

  public void setRealm(String realm) {
    this.realm = realm;
  }

  public GenericResponse type(Type type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   *
   * @return type
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  public GenericResponse responseTypes(List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
    return this;
  }

  // The first call replaces a null list with a new ArrayList; items keep their insertion order,
  // which matters for equals because lists compare position by position.
  public GenericResponse addResponseTypesItem(ResponseTypesEnum responseTypesItem) {
    if (this.responseTypes == null) {
      this.responseTypes = new ArrayList<>();
    }
    this.responseTypes.add(responseTypesItem);
    return this;
  }

  /**
   * Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\",
   * \"id_token\"], then the allowedScopes value must contain \"openid\". For more details see [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).
   *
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

  public GenericResponse tier(String tier) {
    this.tier = tier;
    return this;
  }

  /**
   * Rate limit tier to configure application for. If no rate limit tier is specified, created
   * application will be configured with 'global' rate limit tier. This is displayed when the API
   * is called by the app owner.
   *
   * @return tier
   */
  @Nullable
  @ApiModelProperty(
      example = "olp_tier_50k",
      value =
          "Rate limit tier to configure application for. If no rate limit tier is specified, created application will be configured with 'global' rate limit tier. List of currently supported Rate Limit Tiers is [here](https://docs.example/rate-limit-tiers). This is displayed when the API is called by the app owner.")
  @JsonProperty(JSON_PROPERTY_TIER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTier() {
    return tier;
  }

  public void setTier(String tier) {
    this.tier = tier;
  }

  public GenericResponse hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * HRN of the application.
   *
   * @return hrn
   */
  @Nullable
  @ApiModelProperty(
      example = "hrn:here:account::HERE:app/DdcIHVVKuMvTQrdci1FW",
      value = "HRN of the application.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public GenericResponse appDefaultScope(AppDefaultScope appDefaultScope) {
    this.appDefaultScope = appDefaultScope;
    return this;
  }

  /**
   * Get appDefaultScope
   *
   * @return appDefaultScope
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_APP_DEFAULT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public AppDefaultScope getAppDefaultScope() {
    return appDefaultScope;
  }

  // Like the other setters, this accepts null, and Jackson passes null here when the JSON holds an
  // explicit null for the property.
  public void setAppDefaultScope(AppDefaultScope appDefaultScope) {
    this.appDefaultScope = appDefaultScope;
  }

  // Two records are equal only when they have exactly the same runtime class and all twenty fields
  // match.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means an instance of a subclass is never
    // equal to a plain GenericResponse, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GenericResponse genericResponse = (GenericResponse) o;
    // Objects.equals treats two nulls as equal, so an absent list equals another absent list but
    // not an empty one; lists match element by element in order, so [EMAIL, PROFILE] differs from
    // [PROFILE, EMAIL]. Fields such as status and type compare through their own equals.
    return Objects.equals(this.clientId, genericResponse.clientId)
        && Objects.equals(this.name, genericResponse.name)
        && Objects.equals(this.description, genericResponse.description)
        && Objects.equals(this.redirectUris, genericResponse.redirectUris)
        && Objects.equals(this.allowedScopes, genericResponse.allowedScopes)
        && Objects.equals(this.tokenEndpointAuthMethod, genericResponse.tokenEndpointAuthMethod)
        && Objects.equals(
            this.tokenEndpointAuthMethodReason, genericResponse.tokenEndpointAuthMethodReason)
        && Objects.equals(this.dobRequired, genericResponse.dobRequired)
        && Objects.equals(this.tokenDuration, genericResponse.tokenDuration)
        && Objects.equals(this.referrers, genericResponse.referrers)
        && Objects.equals(this.status, genericResponse.status)
        && Objects.equals(this.appCodeEnabled, genericResponse.appCodeEnabled)
        && Objects.equals(this.appCodeVisible, genericResponse.appCodeVisible)
        && Objects.equals(this.createdTime, genericResponse.createdTime)
        && Objects.equals(this.realm, genericResponse.realm)
        && Objects.equals(this.type, genericResponse.type)
        && Objects.equals(this.responseTypes, genericResponse.responseTypes)
        && Objects.equals(this.tier, genericResponse.tier)
        && Objects.equals(this.hrn, genericResponse.hrn)
        && Objects.equals(this.appDefaultScope, genericResponse.appDefaultScope);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal records get equal hashes; because
    // the fields are mutable, changing one after the record is put in a HashSet or used as a
    // HashMap key leaves it in the wrong bucket.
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
        referrers,
        status,
        appCodeEnabled,
        appCodeVisible,
        createdTime,
        realm,
        type,
        responseTypes,
        tier,
        hrn,
        appDefaultScope);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one labelled field per line, each indented four spaces, and
    // closes it with a brace; values pass through toIndentedString so that nested multi-line
    // output stays aligned.
    StringBuilder sb = new StringBuilder();
    sb.append("class GenericResponse {\n");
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
    sb.append("    referrers: ").append(toIndentedString(referrers)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    appCodeEnabled: ").append(toIndentedString(appCodeEnabled)).append("\n");
    sb.append("    appCodeVisible: ").append(toIndentedString(appCodeVisible)).append("\n");
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    responseTypes: ").append(toIndentedString(responseTypes)).append("\n");
    sb.append("    tier: ").append(toIndentedString(tier)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    appDefaultScope: ").append(toIndentedString(appDefaultScope)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing a NullPointerException from calling
    // toString on it.
    if (o == null) {
      return "null";
    }
    // Moves every continuation line of a nested value four spaces to the right, so text with a
    // line break between a and b comes out with four spaces before b; the first line is left alone
    // because the caller has already written the label in front of it.
    return o.toString().replace("\n", "\n    ");
  }
}
