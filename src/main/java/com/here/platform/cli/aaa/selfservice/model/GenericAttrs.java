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

/**
 * This fixes the field order in written JSON. A new property left out of the list is written after
 * the listed ones.
 */
@JsonPropertyOrder({
  GenericAttrs.JSON_PROPERTY_CLIENT_ID,
  GenericAttrs.JSON_PROPERTY_NAME,
  GenericAttrs.JSON_PROPERTY_DESCRIPTION,
  GenericAttrs.JSON_PROPERTY_REDIRECT_URIS,
  GenericAttrs.JSON_PROPERTY_ALLOWED_SCOPES,
  GenericAttrs.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD,
  GenericAttrs.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON,
  GenericAttrs.JSON_PROPERTY_DOB_REQUIRED,
  GenericAttrs.JSON_PROPERTY_TOKEN_DURATION,
  GenericAttrs.JSON_PROPERTY_REFERRERS
})
@JsonTypeName("GenericAttrs")
public class GenericAttrs {
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_REDIRECT_URIS = "redirectUris";
  // The lists start as null, not empty, so an unset list stays distinguishable from an empty one.
  // For referrers, absent leaves the stored values unchanged while an empty list clears them.
  // Whether a null is written at all depends on the mapper's default inclusion, since every
  // property uses USE_DEFAULTS.
  private List<URI> redirectUris = null;

  /** Gets or Sets allowedScopes */
  public enum AllowedScopesEnum {
    /**
     * The string given to each constant is what travels in JSON. Renaming a constant is harmless,
     * but changing its string changes what is sent and what is accepted.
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
     * Scopes are written as their lowercase string, for example OPENID as "openid", not as the
     * constant name. This must stay the inverse of fromValue so that what is written can be read
     * back.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * String.valueOf keeps this from throwing even if value were null. Every constant passes a
     * literal, so it prints the same text as getValue.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this for every scope string it reads, so a value must match one of the four
     * lowercase strings exactly and case-sensitively. "OpenID" or any unknown scope fails the
     * whole GenericAttrs read instead of being skipped.
     */
    @JsonCreator
    public static AllowedScopesEnum fromValue(String value) {
      for (AllowedScopesEnum b : AllowedScopesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // A null argument also ends here, because no constant's value equals null.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_ALLOWED_SCOPES = "allowedScopes";
  private List<AllowedScopesEnum> allowedScopes = null;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD = "tokenEndpointAuthMethod";
  private TokenEndpointAuthMethod tokenEndpointAuthMethod;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON =
          "tokenEndpointAuthMethodReason";
  // The minimum length of 20 characters and the dependence on tokenEndpointAuthMethod are not
  // checked in this class.
  private String tokenEndpointAuthMethodReason;

  public static final String JSON_PROPERTY_DOB_REQUIRED = "dobRequired";
  private Boolean dobRequired;

  public static final String JSON_PROPERTY_TOKEN_DURATION = "tokenDuration";
  // A nullable Integer, so "not set" stays distinct from 0. The bound of 72 hours is 72 × 3600 =
  // 259200 seconds, and nothing in this class checks it.
  private Integer tokenDuration;

  public static final String JSON_PROPERTY_REFERRERS = "referrers";
  private List<String> referrers = null;

  // Jackson needs this no-argument constructor to create the object before filling fields through
  // the setters.
  public GenericAttrs() {}

  // The fluent setters return this so calls can be chained, for example new
  // GenericAttrs().name("x").tokenDuration(3600).
  public GenericAttrs clientId(String clientId) {

    this.clientId = clientId;
    return this;
  }

   /**
   * Identifier for the client/application. If provided, identifier should be present and active in Druid.
   * @return clientId
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "DdcIHVVKuMvTQrdci1FW", value = "Identifier for the client/application. If provided, identifier should be present and active in Druid.")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getClientId() {
    return clientId;
  }


  public void setClientId(String clientId) {
    this.clientId = clientId;
  }


  public GenericAttrs name(String name) {

    this.name = name;
    return this;
  }

   /**
   * Human readable name of the client.  This field is required unless a clientId is provided.
   * @return name
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "My Third Party App", value = "Human readable name of the client.  This field is required unless a clientId is provided.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public GenericAttrs description(String description) {

    this.description = description;
    return this;
  }

   /**
   * Prose description of the client
   * @return description
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "This is a longer description of My Third Party App.", value = "Prose description of the client")
  @JsonProperty(JSON_PROPERTY_DESCRIPTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDescription() {
    return description;
  }


  public void setDescription(String description) {
    this.description = description;
  }


  public GenericAttrs redirectUris(List<URI> redirectUris) {

    this.redirectUris = redirectUris;
    return this;
  }

  // This creates the list on first use and otherwise appends to whatever list is already held.
  // That can be a list passed to redirectUris(...) or setRedirectUris(...), so the caller's list
  // grows too. An unmodifiable list makes add throw UnsupportedOperationException.
  public GenericAttrs addRedirectUrisItem(URI redirectUrisItem) {
    if (this.redirectUris == null) {
      this.redirectUris = new ArrayList<URI>();
    }
    this.redirectUris.add(redirectUrisItem);
    return this;
  }

   /**
   * List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only supported for localhost development). At least one Redirect URI should be registered if the response types is non-empty.
   * @return redirectUris
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "[\"https://www.example.com\",\"https://qa.example.com\"]", value = "List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only supported for localhost development). At least one Redirect URI should be registered if the response types is non-empty.")
  @JsonProperty(JSON_PROPERTY_REDIRECT_URIS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<URI> getRedirectUris() {
    return redirectUris;
  }


  // The list is stored as given, without a copy, and the getter returns that same list. Changes
  // made through either reference show up in this object, in equals and in hashCode.
  public void setRedirectUris(List<URI> redirectUris) {
    this.redirectUris = redirectUris;
  }


  public GenericAttrs allowedScopes(List<AllowedScopesEnum> allowedScopes) {

    this.allowedScopes = allowedScopes;
    return this;
  }

  // Same lazy creation as addRedirectUrisItem. Duplicates are not filtered, so adding EMAIL twice
  // sends "email" twice.
  public GenericAttrs addAllowedScopesItem(AllowedScopesEnum allowedScopesItem) {
    if (this.allowedScopes == null) {
      this.allowedScopes = new ArrayList<AllowedScopesEnum>();
    }
    this.allowedScopes.add(allowedScopesItem);
    return this;
  }

   /**
   * List of Strings representing the scopes. This field is required when the response types is non-empty. For more details [see here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims).
   * @return allowedScopes
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "[\"email\",\"profile\"]", value = "List of Strings representing the scopes. This field is required when the response types is non-empty. For more details [see here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims).")
  @JsonProperty(JSON_PROPERTY_ALLOWED_SCOPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<AllowedScopesEnum> getAllowedScopes() {
    return allowedScopes;
  }


  public void setAllowedScopes(List<AllowedScopesEnum> allowedScopes) {
    this.allowedScopes = allowedScopes;
  }


  public GenericAttrs tokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {

    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
    return this;
  }

   /**
   * Get tokenEndpointAuthMethod
   * @return tokenEndpointAuthMethod
  **/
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


  public GenericAttrs tokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {

    this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
    return this;
  }

   /**
   * This needs to be included only if  \&quot;tokenEndpointAuthMethod\&quot; is not equal to client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to be provided here. Minimum 20 characters required.
   * @return tokenEndpointAuthMethodReason
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "Here's the reason why client_secret_jwt was not used.", value = "This needs to be included only if  \"tokenEndpointAuthMethod\" is not equal to client_secret_jwt. The reason for choosing a less secure tokenEndpoint auth method needs to be provided here. Minimum 20 characters required.")
  @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getTokenEndpointAuthMethodReason() {
    return tokenEndpointAuthMethodReason;
  }


  public void setTokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {
    this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
  }


  public GenericAttrs dobRequired(Boolean dobRequired) {

    this.dobRequired = dobRequired;
    return this;
  }

   /**
   * true - the user must supply their DOB. false - the user can user self-service and indicate \&quot;yes I am over age X\&quot;.
   * @return dobRequired
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "false", value = "true - the user must supply their DOB. false - the user can user self-service and indicate \"yes I am over age X\".")
  @JsonProperty(JSON_PROPERTY_DOB_REQUIRED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getDobRequired() {
    return dobRequired;
  }


  public void setDobRequired(Boolean dobRequired) {
    this.dobRequired = dobRequired;
  }


  public GenericAttrs tokenDuration(Integer tokenDuration) {

    this.tokenDuration = tokenDuration;
    return this;
  }

   /**
   * default duration in seconds for the token issued to this application. It has be a non-zero value less than or equal to 72 hours (259200).
   * @return tokenDuration
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "3600", value = "default duration in seconds for the token issued to this application. It has be a non-zero value less than or equal to 72 hours (259200).")
  @JsonProperty(JSON_PROPERTY_TOKEN_DURATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getTokenDuration() {
    return tokenDuration;
  }


  public void setTokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
  }


  public GenericAttrs referrers(List<String> referrers) {

    this.referrers = referrers;
    return this;
  }

  // Same lazy creation and sharing as the other add methods. Length, character and count limits on
  // referrers are not checked here.
  public GenericAttrs addReferrersItem(String referrersItem) {
    if (this.referrers == null) {
      this.referrers = new ArrayList<String>();
    }
    this.referrers.add(referrersItem);
    return this;
  }

   /**
   * List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters&#x60;:&#x60; alphanumerics, &#39;-&#39;, &#39;_&#39;, &#39;.&#39;, &#39;/&#39;   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples&#x60;:&#x60; localhost, 127.0.0.1, www.facebook.com/hello/world/   * Maximum of 20 Referrer URLs are allowed per application. 
   * @return referrers
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "[\"localhost\",\"127.0.0.1\",\"www.facebook.com/hello/world/\"]", value = "List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` app.example, localhost, 127.0.0.1, www.facebook.com/hello/world/   * Maximum of 20 Referrer URLs are allowed per application. ")
  @JsonProperty(JSON_PROPERTY_REFERRERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getReferrers() {
    return referrers;
  }


  public void setReferrers(List<String> referrers) {
    this.referrers = referrers;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() means an instance of a subclass never equals a GenericAttrs, which
    // keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GenericAttrs genericAttrs = (GenericAttrs) o;
    // List fields compare element by element in order, so the scopes [email, profile] and
    // [profile, email] are not equal. A new field must be added here and in hashCode together.
    return Objects.equals(this.clientId, genericAttrs.clientId) &&
        Objects.equals(this.name, genericAttrs.name) &&
        Objects.equals(this.description, genericAttrs.description) &&
        Objects.equals(this.redirectUris, genericAttrs.redirectUris) &&
        Objects.equals(this.allowedScopes, genericAttrs.allowedScopes) &&
        Objects.equals(this.tokenEndpointAuthMethod, genericAttrs.tokenEndpointAuthMethod) &&
        Objects.equals(this.tokenEndpointAuthMethodReason, genericAttrs.tokenEndpointAuthMethodReason) &&
        Objects.equals(this.dobRequired, genericAttrs.dobRequired) &&
        Objects.equals(this.tokenDuration, genericAttrs.tokenDuration) &&
        Objects.equals(this.referrers, genericAttrs.referrers);
  }

  @Override
  public int hashCode() {
    // This hashes the same ten fields that equals compares, so equal objects always hash alike.
    // Mutating a shared list afterwards changes the hash of an object already stored in a hash
    // set.
    return Objects.hash(clientId, name, description, redirectUris, allowedScopes, tokenEndpointAuthMethod, tokenEndpointAuthMethodReason, dobRequired, tokenDuration, referrers);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GenericAttrs {\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    redirectUris: ").append(toIndentedString(redirectUris)).append("\n");
    sb.append("    allowedScopes: ").append(toIndentedString(allowedScopes)).append("\n");
    sb.append("    tokenEndpointAuthMethod: ").append(toIndentedString(tokenEndpointAuthMethod)).append("\n");
    sb.append("    tokenEndpointAuthMethodReason: ").append(toIndentedString(tokenEndpointAuthMethodReason)).append("\n");
    sb.append("    dobRequired: ").append(toIndentedString(dobRequired)).append("\n");
    sb.append("    tokenDuration: ").append(toIndentedString(tokenDuration)).append("\n");
    sb.append("    referrers: ").append(toIndentedString(referrers)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Nested multi-line values are indented to sit under their field, for example "a\nb" becomes
    // "a\n    b". The first line gets no indent because it follows the label.
    return o.toString().replace("\n", "\n    ");
  }

}
