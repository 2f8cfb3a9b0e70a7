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
 * CreateAppRequest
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
  // Each JSON_PROPERTY constant feeds both @JsonPropertyOrder and the getter's @JsonProperty.
  // Changing one string renames the key and keeps it in its place in the output order.
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_REDIRECT_URIS = "redirectUris";
  // Lists start as null rather than empty, so "never set" stays distinguishable from "set to
  // empty". Under the referrers rules the server treats those two differently: absent means
  // unchanged, and an empty list resets.
  private List<URI> redirectUris = null;

  /**
   * Gets or Sets allowedScopes
   */
  public enum AllowedScopesEnum {
    /**
     * Each constant's string is the only spelling accepted on input and the only one written on
     * output.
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
     * Serialized form is the lower-case wire string, such as "openid", not the constant name
     * OPENID. Renaming a constant leaves the JSON unchanged, but editing the string changes what
     * is sent and what fromValue accepts.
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
     * Jackson calls this to read a scope from JSON. The match is exact and case-sensitive, so
     * "Email" or "EMAIL" is rejected. A null or unknown string reaches the throw, because
     * equals(null) is always false, and deserialization fails instead of producing a null scope.
     */
    @JsonCreator
    public static AllowedScopesEnum fromValue(String value) {
      for (AllowedScopesEnum b : AllowedScopesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_ALLOWED_SCOPES = "allowedScopes";
  private List<AllowedScopesEnum> allowedScopes = null;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD = "tokenEndpointAuthMethod";
  private TokenEndpointAuthMethod tokenEndpointAuthMethod;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON = "tokenEndpointAuthMethodReason";
  private String tokenEndpointAuthMethodReason;

  public static final String JSON_PROPERTY_DOB_REQUIRED = "dobRequired";
  private Boolean dobRequired;

  public static final String JSON_PROPERTY_TOKEN_DURATION = "tokenDuration";
  private Integer tokenDuration;

  /**
   * Gets or Sets responseTypes
   */
  public enum ResponseTypesEnum {
    /**
     * ID_TOKEN maps to "id_token" with an underscore. A name-based mapping would produce a
     * different string, so the explicit value is what keeps the wire format right.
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
     * Same contract as AllowedScopesEnum.fromValue: exact, case-sensitive match on the wire
     * string, and an IllegalArgumentException for null or anything else.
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
  private List<ResponseTypesEnum> responseTypes = null;

  public static final String JSON_PROPERTY_REFERRERS = "referrers";
  private List<String> referrers = null;

  /**
   * Gets or Sets allowedRealmTypes
   */
  public enum AllowedRealmTypesEnum {
    /**
     * Constants follow the same string-mapping rules as AllowedScopesEnum.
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
     * Same contract as AllowedScopesEnum.fromValue. "all" is matched as its own literal and is not
     * expanded into the other realm types here.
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
  private List<AllowedRealmTypesEnum> allowedRealmTypes = null;

  public static final String JSON_PROPERTY_DEVICE_TOKEN_CREATION_ENABLED = "deviceTokenCreationEnabled";
  private Boolean deviceTokenCreationEnabled;

  public static final String JSON_PROPERTY_DEVICE_API_CALL_RATE_LIMIT_PER15_MINUTES = "deviceApiCallRateLimitPer15Minutes";
  private Integer deviceApiCallRateLimitPer15Minutes;

  // Jackson uses this no-argument constructor to create an instance before filling fields through
  // the annotated accessors. It must stay public and parameterless for deserialization.
  public CreateAppRequest() { 
  }

  // Fluent setters assign the same field as the matching set method and return this, so calls
  // chain, for example new CreateAppRequest().name("x").tokenDuration(3600).
  public CreateAppRequest clientId(String clientId) {
    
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
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public String getClientId() {
    // USE_DEFAULTS defers to the ObjectMapper's inclusion setting, so whether a null clientId is
    // omitted or written as null depends on how the mapper is configured.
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
   * @return name
  **/
  @ApiModelProperty(example = "My Application", required = true, value = "Human readable name of the client.  This field is required unless a clientId is provided.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value =  JsonInclude.Include.ALWAYS)

  public String getName() {
    // ALWAYS writes "name" even when it is null, unlike the USE_DEFAULTS fields, whose inclusion
    // follows the mapper's settings. This keeps the key present for the server's "required unless
    // clientId is provided" rule.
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
   * @return description
  **/
  @Nullable
  @ApiModelProperty(example = "This is a description of my application.", value = "Prose description of the client")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }


  public void setDescription(String description) {
    this.description = description;
  }


  // Stores the given list itself, so later changes the caller makes to that list show up in this
  // request. Passing null returns the field to its unset state.
  public CreateAppRequest redirectUris(List<URI> redirectUris) {
    
    this.redirectUris = redirectUris;
    return this;
  }

  // Creates the list lazily on first add. After redirectUris(list) or setRedirectUris(list), items
  // are added to the caller's own list, because the setter stores the reference without copying.
  // An unmodifiable list passed in will therefore throw UnsupportedOperationException here.
  public CreateAppRequest addRedirectUrisItem(URI redirectUrisItem) {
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
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<URI> getRedirectUris() {
    return redirectUris;
  }


  public void setRedirectUris(List<URI> redirectUris) {
    this.redirectUris = redirectUris;
  }


  public CreateAppRequest allowedScopes(List<AllowedScopesEnum> allowedScopes) {
    
    this.allowedScopes = allowedScopes;
    return this;
  }

  public CreateAppRequest addAllowedScopesItem(AllowedScopesEnum allowedScopesItem) {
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
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<AllowedScopesEnum> getAllowedScopes() {
    return allowedScopes;
  }


  public void setAllowedScopes(List<AllowedScopesEnum> allowedScopes) {
    this.allowedScopes = allowedScopes;
  }


  public CreateAppRequest tokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
    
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
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
   * This needs to be included only if  \&quot;tokenEndpointAuthMethod\&quot; is not equal to client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to be provided here. Minimum 20 characters required. 
   * @return tokenEndpointAuthMethodReason
  **/
  @Nullable
  @ApiModelProperty(example = "Here's the reason why client_secret_jwt was not used.", value = "This needs to be included only if  \"tokenEndpointAuthMethod\" is not equal to client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to be provided here. Minimum 20 characters required.")
  @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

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
   * Flag indicating whether or not application users are required to provide their date of birth.  true - the user must supply their DOB false - the user can use self-service and indicate \"yes I am over age X\"  Collection of users date of birth is required for compliance with Article 8 of the General Data Protection Regulation. For more details [see here](https://gdpr-info.eu/art-8-gdpr/) 
   * @return dobRequired
  **/
  @Nullable
  @ApiModelProperty(example = "false", value = "Flag indicating whether or not application users are required to provide their date of birth.  true - the user must supply their DOB false - the user can use self-service and indicate \"yes I am over age X\"  Collection of users date of birth is required for compliance with Article 8 of the General Data Protection Regulation. For more details [see here](https://gdpr-info.eu/art-8-gdpr/)")
  @JsonProperty(JSON_PROPERTY_DOB_REQUIRED)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDobRequired() {
    return dobRequired;
  }


  public void setDobRequired(Boolean dobRequired) {
    this.dobRequired = dobRequired;
  }


  // No range check is done here. Zero, negative values, or values above 86400 (24 hours) are sent
  // as given and left for the server to reject.
  public CreateAppRequest tokenDuration(Integer tokenDuration) {
    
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
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Integer getTokenDuration() {
    return tokenDuration;
  }


  public void setTokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
  }


  public CreateAppRequest responseTypes(List<ResponseTypesEnum> responseTypes) {
    
    this.responseTypes = responseTypes;
    return this;
  }

  public CreateAppRequest addResponseTypesItem(ResponseTypesEnum responseTypesItem) {
    if (this.responseTypes == null) {
      this.responseTypes = new ArrayList<>();
    }

    this.responseTypes.add(responseTypesItem);
    return this;
  }

   /**
   * Valid value is \&quot;code\&quot;. If the responseTypes value is \&quot;id_token\&quot; or [\&quot;token\&quot;, \&quot;id_token\&quot;], then the allowedScopes value must contain \&quot;openid\&quot;. For more details see [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1). 
   * @return responseTypes
  **/
  @Nullable
  @ApiModelProperty(example = "[\"code\"]", value = "Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\", \"id_token\"], then the allowedScopes value must contain \"openid\". For more details see [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).")
  @JsonProperty(JSON_PROPERTY_RESPONSE_TYPES)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<ResponseTypesEnum> getResponseTypes() {
    return responseTypes;
  }


  public void setResponseTypes(List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
  }


  public CreateAppRequest referrers(List<String> referrers) {
    
    this.referrers = referrers;
    return this;
  }

  // Lazy creation as in addRedirectUrisItem. The first add turns an absent referrers field into a
  // one-element list. The length, character and count rules in the getter's description are not
  // checked anywhere in this class.
  public CreateAppRequest addReferrersItem(String referrersItem) {
    if (this.referrers == null) {
      this.referrers = new ArrayList<>();
    }

    this.referrers.add(referrersItem);
    return this;
  }

   /**
   * List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, &#39;-&#39;, &#39;_&#39;, &#39;.&#39;, &#39;/&#39;   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` here.com, localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be specified. Ex. localhost:1234   * Maximum of 20 Referrer URLs are allowed per application.  
   * @return referrers
  **/
  @Nullable
  @ApiModelProperty(example = "[\"localhost\",\"127.0.0.1\",\"www.example.com/hello/world/\"]", value = "List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` here.com, localhost, 127.0.0.1, www.example.com/hello/world/   * A port may be specified. Ex. localhost:1234   * Maximum of 20 Referrer URLs are allowed per application. ")
  @JsonProperty(JSON_PROPERTY_REFERRERS)
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<String> getReferrers() {
    return referrers;
  }


  public void setReferrers(List<String> referrers) {
    this.referrers = referrers;
  }


  public CreateAppRequest allowedRealmTypes(List<AllowedRealmTypesEnum> allowedRealmTypes) {
    
    this.allowedRealmTypes = allowedRealmTypes;
    return this;
  }

  public CreateAppRequest addAllowedRealmTypesItem(AllowedRealmTypesEnum allowedRealmTypesItem) {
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
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public List<AllowedRealmTypesEnum> getAllowedRealmTypes() {
    return allowedRealmTypes;
  }


  public void setAllowedRealmTypes(List<AllowedRealmTypesEnum> allowedRealmTypes) {
    this.allowedRealmTypes = allowedRealmTypes;
  }


  public CreateAppRequest deviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {
    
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
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDeviceTokenCreationEnabled() {
    return deviceTokenCreationEnabled;
  }


  public void setDeviceTokenCreationEnabled(Boolean deviceTokenCreationEnabled) {
    this.deviceTokenCreationEnabled = deviceTokenCreationEnabled;
  }


  // Stored independently of deviceTokenCreationEnabled. Setting only this value builds a request
  // without complaint.
  public CreateAppRequest deviceApiCallRateLimitPer15Minutes(Integer deviceApiCallRateLimitPer15Minutes) {
    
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
  @JsonInclude(value =  JsonInclude.Include.USE_DEFAULTS)

  public Integer getDeviceApiCallRateLimitPer15Minutes() {
    return deviceApiCallRateLimitPer15Minutes;
  }


  public void setDeviceApiCallRateLimitPer15Minutes(Integer deviceApiCallRateLimitPer15Minutes) {
    this.deviceApiCallRateLimitPer15Minutes = deviceApiCallRateLimitPer15Minutes;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof means a subclass instance is never equal to a plain
    // CreateAppRequest, even with identical fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateAppRequest createAppRequest = (CreateAppRequest) o;
    // List fields compare element by element in order, so ["email","profile"] and
    // ["profile","email"] are unequal, and a null list is unequal to an empty one.
    return Objects.equals(this.clientId, createAppRequest.clientId) &&
        Objects.equals(this.name, createAppRequest.name) &&
        Objects.equals(this.description, createAppRequest.description) &&
        Objects.equals(this.redirectUris, createAppRequest.redirectUris) &&
        Objects.equals(this.allowedScopes, createAppRequest.allowedScopes) &&
        Objects.equals(this.tokenEndpointAuthMethod, createAppRequest.tokenEndpointAuthMethod) &&
        Objects.equals(this.tokenEndpointAuthMethodReason, createAppRequest.tokenEndpointAuthMethodReason) &&
        Objects.equals(this.dobRequired, createAppRequest.dobRequired) &&
        Objects.equals(this.tokenDuration, createAppRequest.tokenDuration) &&
        Objects.equals(this.responseTypes, createAppRequest.responseTypes) &&
        Objects.equals(this.referrers, createAppRequest.referrers) &&
        Objects.equals(this.allowedRealmTypes, createAppRequest.allowedRealmTypes) &&
        Objects.equals(this.deviceTokenCreationEnabled, createAppRequest.deviceTokenCreationEnabled) &&
        Objects.equals(this.deviceApiCallRateLimitPer15Minutes, createAppRequest.deviceApiCallRateLimitPer15Minutes);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal requests hash alike. Every field is
    // mutable, so changing a request held in a hash-based collection changes its hash and loses it
    // there.
    return Objects.hash(clientId, name, description, redirectUris, allowedScopes, tokenEndpointAuthMethod, tokenEndpointAuthMethodReason, dobRequired, tokenDuration, responseTypes, referrers, allowedRealmTypes, deviceTokenCreationEnabled, deviceApiCallRateLimitPer15Minutes);
  }


  @Override
  public String toString() {

    // Output is multi-line, one field per line, intended for logs and debugging and not for
    // parsing. Nested values pass through toIndentedString so their own line breaks stay aligned
    // under the field.
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateAppRequest {\n");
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

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the literal text null rather than throwing. This guard is needed
    // because o.toString() below would fail on null.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. For example, "a\nb" becomes "a\n    b",
    // so a nested object's closing brace lines up inside this object's block.
    return o.toString().replace("\n", "\n    ");
  }

}
