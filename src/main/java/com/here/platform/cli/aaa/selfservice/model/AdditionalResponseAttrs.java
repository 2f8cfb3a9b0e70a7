/*
 * Holds ten optional attributes of a response object and maps them to and from JSON through
 * Jackson annotations, with keys written in a fixed order. Each property has a fluent method that
 * returns this for chaining and a plain getter and setter pair that Jackson uses. The
 * responseTypes property is a list of a nested enum that translates between constants and
 * lowercase wire strings. Equality, hashing and the text dump all cover the same ten fields, so
 * two instances with matching values behave as one value.
 */
package com.here.platform.cli.aaa.selfservice.model;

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

@JsonPropertyOrder({
  AdditionalResponseAttrs.JSON_PROPERTY_STATUS,
  AdditionalResponseAttrs.JSON_PROPERTY_APP_CODE_ENABLED,
  AdditionalResponseAttrs.JSON_PROPERTY_APP_CODE_VISIBLE,
  AdditionalResponseAttrs.JSON_PROPERTY_CREATED_TIME,
  AdditionalResponseAttrs.JSON_PROPERTY_REALM,
  AdditionalResponseAttrs.JSON_PROPERTY_TYPE,
  AdditionalResponseAttrs.JSON_PROPERTY_RESPONSE_TYPES,
  AdditionalResponseAttrs.JSON_PROPERTY_TIER,
  AdditionalResponseAttrs.JSON_PROPERTY_HRN,
  AdditionalResponseAttrs.JSON_PROPERTY_APP_DEFAULT_SCOPE
})
@JsonTypeName("AdditionalResponseAttrs")
public class AdditionalResponseAttrs {
  // Each JSON_PROPERTY_* constant is the wire key for the field declared after it, and it is
  // shared by the order annotation and the getter annotation.
  public static final String JSON_PROPERTY_STATUS = "status";
  private Status status;

  public static final String JSON_PROPERTY_APP_CODE_ENABLED = "appCodeEnabled";
  private Boolean appCodeEnabled;

  public static final String JSON_PROPERTY_APP_CODE_VISIBLE = "appCodeVisible";
  private Boolean appCodeVisible;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  private Long createdTime;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_TYPE = "type";
  private Type type;

  public static final String JSON_PROPERTY_RESPONSE_TYPES = "responseTypes";
  /** Gets or Sets responseTypes */
  public enum ResponseTypesEnum {
    /**
     * Each constant carries its wire string, so ID_TOKEN travels as "id_token" rather than as the
     * enum name.
     */
    CODE("code"),
    TOKEN("token"),
    ID_TOKEN("id_token");

    private String value;

    ResponseTypesEnum(String value) {
      this.value = value;
    }

    /**
     * Makes Jackson write this string instead of name(), so TOKEN is serialized as "token".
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
     * Used by Jackson to turn a wire string back into a constant.
     */
    @JsonCreator
    public static ResponseTypesEnum fromValue(String value) {
      // Linear scan with an exact, case-sensitive match: "token" yields TOKEN, but "Token" or
      // "TOKEN" matches nothing.
      for (ResponseTypesEnum b : ResponseTypesEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any string with no matching constant, including a null argument, since
      // b.value.equals(null) is false; the message then reads "Unexpected value 'null'". Unknown
      // strings are rejected here rather than mapped to a default.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  // Starts as null rather than an empty list, so an absent property and an empty one stay
  // distinguishable; addResponseTypesItem creates the list on first use.
  private List<ResponseTypesEnum> responseTypes = null;

  public static final String JSON_PROPERTY_TIER = "tier";
  private String tier;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_APP_DEFAULT_SCOPE = "appDefaultScope";
  private AppDefaultScope appDefaultScope;

  // No-argument constructor lets Jackson create an empty instance and then fill it through the
  // setters.
  public AdditionalResponseAttrs() {}

  // Fluent form of setStatus; returning this allows chains such as new
  // AdditionalResponseAttrs().status(s).realm("HERE").tier("t").
  public AdditionalResponseAttrs status(Status status) {

    this.status = status;
    return this;
  }

  /**
   * Get status
   *
   * @return status
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Status getStatus() {
    return status;
  }

  // Overwrites without any check; null is accepted and clears the field.
  public void setStatus(Status status) {
    this.status = status;
  }

  public AdditionalResponseAttrs appCodeEnabled(Boolean appCodeEnabled) {

    this.appCodeEnabled = appCodeEnabled;
    return this;
  }

  /**
   * Identifies if app codes are enabled.
   *
   * @return appCodeEnabled
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "Identifies if app codes are enabled.")
  @JsonProperty(JSON_PROPERTY_APP_CODE_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAppCodeEnabled() {
    return appCodeEnabled;
  }

  public void setAppCodeEnabled(Boolean appCodeEnabled) {
    this.appCodeEnabled = appCodeEnabled;
  }

  public AdditionalResponseAttrs appCodeVisible(Boolean appCodeVisible) {

    this.appCodeVisible = appCodeVisible;
    return this;
  }

  /**
   * Identifies if app code is available via the &#x2F;apps&#x2F;{app}&#x2F;appCode API.
   *
   * @return appCodeVisible
   */
  @javax.annotation.Nullable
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

  // Boxed Long so that a missing value stays null instead of becoming 0.
  public AdditionalResponseAttrs createdTime(Long createdTime) {

    this.createdTime = createdTime;
    return this;
  }

  /**
   * Timestamp (milliseconds since the Unix epoch) of when the app was created.
   *
   * @return createdTime
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "1432216394712",
      value =
          "Timestamp (milliseconds since the Unix epoch) of when the app was created.")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }

  public AdditionalResponseAttrs realm(String realm) {

    this.realm = realm;
    return this;
  }

  /**
   * Realm the application belongs to.
   *
   * @return realm
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "HERE", value = "Realm the application belongs to.")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealm() {
    return realm;
  }

  public void setRealm(String realm) {
    this.realm = realm;
  }

  public AdditionalResponseAttrs type(Type type) {

    this.type = type;
    return this;
  }

  /**
   * Get type
   *
   * @return type
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  // Stores the caller's list reference as given, so later changes the caller makes to that list
  // are visible through this object.
  public AdditionalResponseAttrs responseTypes(List<ResponseTypesEnum> responseTypes) {

    this.responseTypes = responseTypes;
    return this;
  }

  // Appends one item, creating the list on first use.
  public AdditionalResponseAttrs addResponseTypesItem(ResponseTypesEnum responseTypesItem) {
    // Guards the null initial state; without it the first add would throw NullPointerException.
    if (this.responseTypes == null) {
      this.responseTypes = new ArrayList<>();
    }
    // Duplicates are not filtered, so adding CODE twice yields [CODE, CODE]. If an unmodifiable
    // list such as one from List.of was stored earlier through responseTypes or setResponseTypes,
    // this add throws UnsupportedOperationException.
    this.responseTypes.add(responseTypesItem);
    return this;
  }

  /**
   * Valid value is \&quot;code\&quot;. If the responseTypes value is \&quot;id_token\&quot; or
   * [\&quot;token\&quot;, \&quot;id_token\&quot;], then the allowedScopes value must contain
   * \&quot;openid\&quot;. For more details see [here](http://openid.net/specs/openid-connect-
   * core-1_0.html#Authentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).
   *
   * @return responseTypes
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "[\"code\"]",
      value =
          "Valid value is \"code\". If the responseTypes value is \"id_token\" or [\"token\", "
              + "\"id_token\"], then the allowedScopes value must contain \"openid\". For more "
              + "details see [here](http://openid.net/specs/openid-connect-core-1_0.html#Au"
              + "thentication) and [here](https://tools.ietf.org/html/rfc6749#section-3.1.1).")
  @JsonProperty(JSON_PROPERTY_RESPONSE_TYPES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResponseTypesEnum> getResponseTypes() {
    // Returns the stored list itself, so changes a caller makes to it change this object.
    return responseTypes;
  }

  public void setResponseTypes(List<ResponseTypesEnum> responseTypes) {
    this.responseTypes = responseTypes;
  }

  public AdditionalResponseAttrs tier(String tier) {

    this.tier = tier;
    return this;
  }

  /**
   * Rate limit tier to configure application for. If no rate limit tier is specified, created
   * application will be configured with &#39;global&#39; rate limit tier. This is displayed when
   * the API is called by the app owner.
   *
   * @return tier
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "olp_tier_50k",
      value =
          "Rate limit tier to configure application for. If no rate limit tier is specified, "
              + "created application will be configured with 'global' rate limit tier. "
              + "List of currently supported Rate Limit Tiers is [here](https://wiki."
              + "example/display/Account/API+Reference#APIReference-RateLimiting). "
              + "This is displayed when the API is called by the app owner.")
  @JsonProperty(JSON_PROPERTY_TIER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTier() {
    return tier;
  }

  public void setTier(String tier) {
    this.tier = tier;
  }

  public AdditionalResponseAttrs hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

  /**
   * HRN of the application.
   *
   * @return hrn
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:account::HERE:app/APP_ID_PLACEHOLDER",
      value = "HRN of the application.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public AdditionalResponseAttrs appDefaultScope(AppDefaultScope appDefaultScope) {

    this.appDefaultScope = appDefaultScope;
    return this;
  }

  /**
   * Get appDefaultScope
   *
   * @return appDefaultScope
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_APP_DEFAULT_SCOPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public AppDefaultScope getAppDefaultScope() {
    return appDefaultScope;
  }

  // Accepts any AppDefaultScope instance, or null to clear it.
  public void setAppDefaultScope(AppDefaultScope appDefaultScope) {
    this.appDefaultScope = appDefaultScope;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes rather than using instanceof, so an instance of a subclass
    // never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdditionalResponseAttrs additionalResponseAttrs = (AdditionalResponseAttrs) o;
    // Null-safe comparison field by field. responseTypes is compared with List equality, so order
    // matters: [CODE, TOKEN] does not equal [TOKEN, CODE].
    return Objects.equals(this.status, additionalResponseAttrs.status)
        && Objects.equals(this.appCodeEnabled, additionalResponseAttrs.appCodeEnabled)
        && Objects.equals(this.appCodeVisible, additionalResponseAttrs.appCodeVisible)
        && Objects.equals(this.createdTime, additionalResponseAttrs.createdTime)
        && Objects.equals(this.realm, additionalResponseAttrs.realm)
        && Objects.equals(this.type, additionalResponseAttrs.type)
        && Objects.equals(this.responseTypes, additionalResponseAttrs.responseTypes)
        && Objects.equals(this.tier, additionalResponseAttrs.tier)
        && Objects.equals(this.hrn, additionalResponseAttrs.hrn)
        && Objects.equals(this.appDefaultScope, additionalResponseAttrs.appDefaultScope);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, which keeps equal objects at equal hash
    // codes. Changing a field while the object sits in a hash-based set or map changes its hash
    // and strands it there.
    return Objects.hash(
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
    // Builds a multi-line dump with one field per line, each indented four spaces under the class
    // header.
    StringBuilder sb = new StringBuilder();
    sb.append("class AdditionalResponseAttrs {\n");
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
    // A null field prints as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Nested values such as an AppDefaultScope print their own multi-line text; indenting every
    // continuation line by four more spaces lines them up under their field. For example, a nested
    // "    defaultScope: x" line ends up with eight leading spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
