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

/** UpdateBody */
@JsonPropertyOrder({
  // Fixes the order of properties in the serialized JSON. A property added to the class but not
  // listed here is written after all listed ones.
  UpdateBody.JSON_PROPERTY_CLIENT_ID,
  UpdateBody.JSON_PROPERTY_NAME,
  UpdateBody.JSON_PROPERTY_DESCRIPTION,
  UpdateBody.JSON_PROPERTY_REDIRECT_URIS,
  UpdateBody.JSON_PROPERTY_ALLOWED_SCOPES,
  UpdateBody.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD,
  UpdateBody.JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON,
  UpdateBody.JSON_PROPERTY_DOB_REQUIRED,
  UpdateBody.JSON_PROPERTY_TOKEN_DURATION,
  UpdateBody.JSON_PROPERTY_REFERRERS,
  UpdateBody.JSON_PROPERTY_RESPONSE_TYPES
})
@JsonTypeName("UpdateBody")
public class UpdateBody {
  // clientId and name use ALWAYS inclusion, so they appear as JSON null when unset. Every other
  // property uses USE_DEFAULTS and follows the mapper's default inclusion.
  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_DESCRIPTION = "description";
  private String description;

  public static final String JSON_PROPERTY_REDIRECT_URIS = "redirectUris";
  // List fields start as null rather than empty. This keeps "absent" and "empty" apart, which the
  // referrers contract relies on: absent leaves stored values unchanged, empty resets them.
  private List<URI> redirectUris = null;

  // Each constant carries its wire string, so PROFILE is sent and read as "profile", not as the
  // constant name.
  public enum AllowedScopesEnum {
    OPENID("openid"),

    EMAIL("email"),

    PROFILE("profile"),

    PHONE("phone");

    private String value;

    AllowedScopesEnum(String value) {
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
     * Jackson reads scopes through this method. Matching is exact and case-sensitive, so "Email",
     * an unknown scope or null finds no constant and throws IllegalArgumentException, and
     * deserializing the whole body fails.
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

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD =
      "tokenEndpointAuthMethod";
  private TokenEndpointAuthMethod tokenEndpointAuthMethod;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD_REASON =
      "tokenEndpointAuthMethodReason";
  // No length check happens in this class. A reason shorter than the 20 characters the description
  // asks for is sent unchanged.
  private String tokenEndpointAuthMethodReason;

  public static final String JSON_PROPERTY_DOB_REQUIRED = "dobRequired";
  // Boxed so that null (not sent) stays different from false.
  private Boolean dobRequired;

  public static final String JSON_PROPERTY_TOKEN_DURATION = "tokenDuration";
  // The value is in seconds, and this class enforces no bounds. The described upper limit is 72 h
  // × 3600 s = 259200. 0 is outside the described range, and null leaves the property unset.
  private Integer tokenDuration;

  public static final String JSON_PROPERTY_REFERRERS = "referrers";
  // Null keeps the stored referrers and an empty list clears them, so null must not be replaced by
  // an empty list. The described limits are at most 20 entries of 1 to 255 characters each; this
  // class checks none of them.
  private List<String> referrers = null;

  // Same mapping as the scope enum: ID_TOKEN is sent and read as "id_token".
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
     * Same exact lookup as for scopes. Each list element must be a single value, so a combined
     * string such as "code token" has no match and throws.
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

  public UpdateBody clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  /**
   * Identifier for the client/application. If provided, identifier should be present and active in
   * Druid.
   *
   * @return clientId
   */
  @ApiModelProperty(
      example = "DdcIHVVKuMvTQrdci1FW",
      required = true,
      value =
          "Identifier for the client/application. If provided, identifier should be present and active in Druid.")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public UpdateBody name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Human readable name of the client. This field is required unless a clientId is provided.
   *
   * @return name
   */
  @ApiModelProperty(
      example = "My Third Party App",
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

  public UpdateBody description(String description) {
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

  public UpdateBody redirectUris(List<URI> redirectUris) {
    this.redirectUris = redirectUris;
    return this;
  }

  public UpdateBody addRedirectUrisItem(URI redirectUrisItem) {
    // The list is created on the first add. A list supplied through redirectUris or
    // setRedirectUris is used as given, so it must accept add.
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
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"https://www.example.com\",\"https://qa.example.com\"]",
      value =
          "List of redirect Uris. should be fully qualified HTTPS URIs without any fragments (HTTP is only supported for localhost development). At least one Redirect URI should be registered if the response types is non-empty.")
  @JsonProperty(JSON_PROPERTY_REDIRECT_URIS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<URI> getRedirectUris() {
    return redirectUris;
  }

  // Stores the caller's list without copying. Later changes to that list show up in this body, in
  // equals and in hashCode, so mutating it while the body sits in a hash-based collection breaks
  // lookup.
  public void setRedirectUris(List<URI> redirectUris) {
    this.redirectUris = redirectUris;
  }

  public UpdateBody allowedScopes(List<AllowedScopesEnum> allowedScopes) {
    this.allowedScopes = allowedScopes;
    return this;
  }

  public UpdateBody addAllowedScopesItem(AllowedScopesEnum allowedScopesItem) {
    // Duplicates are not filtered, so adding EMAIL twice sends it twice.
    if (this.allowedScopes == null) {
      this.allowedScopes = new ArrayList<>();
    }
    this.allowedScopes.add(allowedScopesItem);
    return this;
  }

  /**
   * List of Strings representing the scopes. This field is required when the response types is
   * non-empty. For more details [see
   * here](http://openid.net/specs/openid-connect-core-1_0.html#ScopeClaims).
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
  public List<AllowedScopesEnum> getAllowedScopes() {
    return allowedScopes;
  }

  public void setAllowedScopes(List<AllowedScopesEnum> allowedScopes) {
    this.allowedScopes = allowedScopes;
  }

  public UpdateBody tokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
    return this;
  }

  /**
   * Get tokenEndpointAuthMethod
   *
   * @return tokenEndpointAuthMethod
   */
  @javax.annotation.Nullable
  @ApiModelProperty
  @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_AUTH_METHOD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public TokenEndpointAuthMethod getTokenEndpointAuthMethod() {
    return tokenEndpointAuthMethod;
  }

  public void setTokenEndpointAuthMethod(TokenEndpointAuthMethod tokenEndpointAuthMethod) {
    this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
  }

  public UpdateBody tokenEndpointAuthMethodReason(String tokenEndpointAuthMethodReason) {
    this.tokenEndpointAuthMethodReason = tokenEndpointAuthMethodReason;
    return this;
  }

  /**
   * This needs to be included only if \"tokenEndpointAuthMethod\" is not equal to client_secret_jwt.
   * The reason for choosing a less secure tokenEndpoint auth method needs to be provided here.
   * Minimum 20 characters required.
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

  public UpdateBody dobRequired(Boolean dobRequired) {
    this.dobRequired = dobRequired;
    return this;
  }

  /**
   * true - the user must supply their DOB. false - the user can user self-service and indicate \"yes
   * I am over age X\".
   *
   * @return dobRequired
   */
  @javax.annotation.Nullable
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

  public UpdateBody tokenDuration(Integer tokenDuration) {
    this.tokenDuration = tokenDuration;
    return this;
  }

  /**
   * default duration in seconds for the token issued to this application. It has be a non-zero
   * value less than or equal to 72 hours (259200).
   *
   * @return tokenDuration
   */
  @javax.annotation.Nullable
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

  public UpdateBody referrers(List<String> referrers) {
    this.referrers = referrers;
    return this;
  }

  public UpdateBody addReferrersItem(String referrersItem) {
    // Any add turns an absent property into a present one. The list sent then replaces the stored
    // referrers instead of leaving them unchanged.
    if (this.referrers == null) {
      this.referrers = new ArrayList<>();
    }
    this.referrers.add(referrersItem);
    return this;
  }

  /**
   * List Referrer URLs to register/registered with Application   * On create/update: if the parameter
   * is not present, the current value(s) are unchanged. If empty list specified, current value(s)
   * will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   *
   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   *
   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` here.com,
   * localhost, 127.0.0.1, www.facebook.com/hello/world/   * Maximum of 20 Referrer URLs are allowed
   * per application.
   *
   * @return referrers
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"localhost\",\"127.0.0.1\",\"www.facebook.com/hello/world/\"]",
      value =
          "List Referrer URLs to register/registered with Application   * On create/update: if the parameter is not present, the current value(s) are unchanged. If empty list specified, current value(s) will be reset to empty list.   * Value has a min length of 1 char and max of 255 chars.   * Wildcards are NOT allowed. The only valid characters`:` alphanumerics, '-', '_', '.', '/'   * The protocol is NOT specified, i.e. no http:// or https://   * Some examples`:` here.com, localhost, 127.0.0.1, www.facebook.com/hello/world/   * Maximum of 20 Referrer URLs are allowed per application. ")
  @JsonProperty(JSON_PROPERTY_REFERRERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getReferrers() {
    return referrers;
  }

  public void setReferrers(List<String> referrers) {
    this.referrers = referrers;
  }

  public UpdateBody responseTypes(List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
    return this;
  }

  public UpdateBody addResponseTypesItem(ResponseTypesEnum responseTypesItem) {
    // The first add makes responseTypes present, so the stored value is subject to the change
    // rules in the description below.
    if (this.responseTypes == null) {
      this.responseTypes = new ArrayList<>();
    }
    this.responseTypes.add(responseTypesItem);
    return this;
  }

  /**
   * * If the parameter is not present, the current value(s) are unchanged. If no value was
   * specified when created, or specified on previous update(s), the default value is \"code\". * If
   * the app value currently is`:`   * No value, the responseTypes criteria in Register App apply.
   * * \"code\" or \"token\", the value cannot be changed.   * \"id_token\" or [\"token\",
   * \"id_token\"] (aka \"implicit\" values), the update values may be any \"implicit\" value. For
   * more details re: \"implicit\" values see
   * [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication).   * [\"code\",
   * \"token\"], the supported values are: the same value, \"code\" or \"token\".   * [\"code\",
   * \"id_token\"], the supported values are: \"code\" or one of the \"implicit\" values.   *
   * [\"code\", \"token\", \"id_token\"], the supported values are`:` \"code\", \"token\" or one of
   * the \"implicit\" values.
   *
   * @return responseTypes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"code\"]",
      value =
          "* If the parameter is not present, the current value(s) are unchanged. If no value was specified when created, or specified on previous update(s), the default value is \"code\". * If the app value currently is`:`   * No value, the responseTypes criteria in Register App apply.   * \"code\" or \"token\", the value cannot be changed.   * \"id_token\" or [\"token\", \"id_token\"] (aka \"implicit\" values), the update values may be any \"implicit\" value. For more details re: \"implicit\" values see [here](http://openid.net/specs/openid-connect-core-1_0.html#Authentication).   * [\"code\", \"token\"], the supported values are: the same value, \"code\" or \"token\".   * [\"code\", \"id_token\"], the supported values are: \"code\" or one of the \"implicit\" values.   * [\"code\", \"token\", \"id_token\"], the supported values are`:` \"code\", \"token\" or one of the \"implicit\" values. ")
  @JsonProperty(JSON_PROPERTY_RESPONSE_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResponseTypesEnum> getResponseTypes() {
    return responseTypes;
  }

  public void setResponseTypes(List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match means a subclass instance is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateBody updateBody = (UpdateBody) o;
    // Lists compare element by element in order, so [EMAIL, PROFILE] is not equal to [PROFILE,
    // EMAIL]. The auth method compares by its own equals.
    return Objects.equals(this.clientId, updateBody.clientId)
        && Objects.equals(this.name, updateBody.name)
        && Objects.equals(this.description, updateBody.description)
        && Objects.equals(this.redirectUris, updateBody.redirectUris)
        && Objects.equals(this.allowedScopes, updateBody.allowedScopes)
        && Objects.equals(this.tokenEndpointAuthMethod, updateBody.tokenEndpointAuthMethod)
        && Objects.equals(
            this.tokenEndpointAuthMethodReason, updateBody.tokenEndpointAuthMethodReason)
        && Objects.equals(this.dobRequired, updateBody.dobRequired)
        && Objects.equals(this.tokenDuration, updateBody.tokenDuration)
        && Objects.equals(this.referrers, updateBody.referrers)
        && Objects.equals(this.responseTypes, updateBody.responseTypes);
  }

  @Override
  public int hashCode() {
    // Covers the same eleven fields as equals. Keep both in step when adding a field, or equal
    // bodies could produce different hashes.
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
        responseTypes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateBody {\n");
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
    sb.append("    responseTypes: ").append(toIndentedString(responseTypes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines of multi-line values so nested output sits under its field label.
    // The first line stays unindented because it follows the label.
    return o.toString().replace("\n", "\n    ");
  }
}
