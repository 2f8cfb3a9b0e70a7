/*
 * Holds the application-specific properties of an app record as a Jackson-mapped bean. Each JSON
 * key lives in a public constant that both the property-order annotation and the getter
 * annotations reference. Values arrive through the no-argument constructor plus setters, through
 * chained fluent methods, or through deserialization, and they leave through the getters during
 * serialization. Four of the ten properties have a fluent method and a setter here, while the
 * other six are exposed only through getters. Equality, hashing and the text form all cover the
 * same ten fields, so any new field has to be added to all three.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/** AppAllOf */
@JsonPropertyOrder(
    value = {
      AppAllOf.JSON_PROPERTY_APP_CREATION_ENABLED,
      AppAllOf.JSON_PROPERTY_PLATFORM_TIER,
      AppAllOf.JSON_PROPERTY_HRN,
      AppAllOf.JSON_PROPERTY_STATUS,
      AppAllOf.JSON_PROPERTY_APP_CODE_ENABLED,
      AppAllOf.JSON_PROPERTY_APP_CODE_VISIBLE,
      AppAllOf.JSON_PROPERTY_APPLICATION_TYPE,
      AppAllOf.JSON_PROPERTY_CREATED_TIME,
      AppAllOf.JSON_PROPERTY_REALM,
      AppAllOf.JSON_PROPERTY_RATE_LIMIT_TIER
    })
@JsonTypeName("App_allOf")
public class AppAllOf {
  // Both @JsonPropertyOrder and @JsonProperty use this constant, so changing the string here
  // changes the written key and its position in the output together.
  public static final String JSON_PROPERTY_APP_CREATION_ENABLED = "appCreationEnabled";
  // A boxed Boolean rather than a primitive, so an absent value stays null instead of becoming
  // false; the getter is marked nullable for the same reason.
  private Boolean appCreationEnabled;

  public static final String JSON_PROPERTY_PLATFORM_TIER = "platformTier";
  // The value is stored exactly as given, because this class applies no range check; null, zero or
  // negative values pass through to serialization unchanged.
  private Integer platformTier;

  public static final String JSON_PROPERTY_HRN = "hrn";
  // There is no setter or fluent method for this field in the class, so callers outside it can
  // only read the value.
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
  // Held as epoch milliseconds in a Long. For example, 1432216394712 is kept as that number and is
  // not turned into a date type.
  private Long createdTime;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  public static final String JSON_PROPERTY_RATE_LIMIT_TIER = "rateLimitTier";
  private String rateLimitTier;

  // Leaves every field null, giving Jackson a constructor it can call before it fills in
  // properties.
  public AppAllOf() {}

  // Returns this so calls can be chained, as in new
  // AppAllOf().appCreationEnabled(true).platformTier(1); the plain setter below does the same
  // assignment without returning anything.
  public AppAllOf appCreationEnabled(Boolean appCreationEnabled) {

    this.appCreationEnabled = appCreationEnabled;
    return this;
  }

  /**
   * If the application is allowed to create an App.
   *
   * @return appCreationEnabled
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "If the application is allowed to create an App.")
  @JsonProperty(JSON_PROPERTY_APP_CREATION_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getAppCreationEnabled() {
    // With JsonInclude USE_DEFAULTS, the mapper's own inclusion rule decides whether a null here
    // is written as null or left out, so that behaviour comes from the ObjectMapper configuration
    // rather than this class.
    return appCreationEnabled;
  }

  public void setAppCreationEnabled(Boolean appCreationEnabled) {
    this.appCreationEnabled = appCreationEnabled;
  }

  public AppAllOf platformTier(Integer platformTier) {

    this.platformTier = platformTier;
    return this;
  }

  /**
   * The platform rate limit tier assigned to this realm. Must be an integer &gt; 0. All identities
   * in the realm are associated with this tier unless otherwise individually overridden. This tier
   * applies to calls against all Platform APIs excluding HERE Account APIs. The rate limiting rules
   * for each tier are dynamically configured.
   *
   * @return platformTier
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "1",
      value =
          "The platform rate limit tier assigned to this realm.  Must be an integer > 0.  All identities in the realm are associated with this tier unless otherwise individually overridden.  This tier applies to calls against all Platform APIs excluding HERE Account APIs. The rate limiting rules for each tier are dynamically configured and details about each tier can be found here: <https://wiki.example/display/OLP/Rate+Limit+Design> ")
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
   *
   * @return hrn
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:account::HERE:app/uIkGzYShLKtQQAimXzvV",
      value = "HRN of the application.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public AppAllOf status(Status status) {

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
    // When this object is printed, the status object's own toString output is embedded and
    // re-indented by toIndentedString.
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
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

  /**
   * Identifies if app code is available via the /apps/{app}/appCode API.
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

  public AppAllOf applicationType(ApplicationType applicationType) {

    this.applicationType = applicationType;
    return this;
  }

  /**
   * Get applicationType
   *
   * @return applicationType
   */
  @javax.annotation.Nullable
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
   *
   * @return createdTime
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "1432216394712",
      value = "Timestamp (milliseconds since the Unix epoch) of when the app was created.")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getCreatedTime() {
    return createdTime;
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

  /**
   * Rate limit tier to configure application for. If no rate limit tier is specified, created
   * application will be configured with &#39;global&#39; rate limit tier. This is displayed when
   * the API is called by the app owner.
   *
   * @return rateLimitTier
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "olp_tier_50k",
      value =
          "Rate limit tier to configure application for. If no rate limit tier is specified, created application will be configured with 'global' rate limit tier. List of currently supported Rate Limit Tiers is [here](https://wiki.example/display/Account/API+Reference#APIReference-RateLimiting). This is displayed when the API is called by the app owner.")
  @JsonProperty(JSON_PROPERTY_RATE_LIMIT_TIER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRateLimitTier() {
    return rateLimitTier;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // This shortcut skips all ten field comparisons when both references point to the same object.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals an
    // AppAllOf, which keeps equals symmetric in both directions.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppAllOf appAllOf = (AppAllOf) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed instances compare
    // equal; one differing field, such as platformTier 1 against 2, makes the whole result false.
    return Objects.equals(this.appCreationEnabled, appAllOf.appCreationEnabled)
        && Objects.equals(this.platformTier, appAllOf.platformTier)
        && Objects.equals(this.hrn, appAllOf.hrn)
        && Objects.equals(this.status, appAllOf.status)
        && Objects.equals(this.appCodeEnabled, appAllOf.appCodeEnabled)
        && Objects.equals(this.appCodeVisible, appAllOf.appCodeVisible)
        && Objects.equals(this.applicationType, appAllOf.applicationType)
        && Objects.equals(this.createdTime, appAllOf.createdTime)
        && Objects.equals(this.realm, appAllOf.realm)
        && Objects.equals(this.rateLimitTier, appAllOf.rateLimitTier);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal objects always produce equal hash
    // codes. If a field is added to one method but not the other, hash-based collections stop
    // finding matching entries.
    return Objects.hash(
        appCreationEnabled,
        platformTier,
        hrn,
        status,
        appCodeEnabled,
        appCodeVisible,
        applicationType,
        createdTime,
        realm,
        rateLimitTier);
  }

  @Override
  public String toString() {
    // Builds a multi-line block that opens with the class line, has one four-space-indented "name:
    // value" line per field, and ends with a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class AppAllOf {\n");

    // Each value passes through toIndentedString so that multi-line nested values stay aligned
    // under their field label.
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
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field is printed as the literal text null instead of causing a NullPointerException
    // on toString.
    if (o == null) {
      return "null";
    }
    // Every newline gains four following spaces. For example, "class Status {\n    x: 1\n}"
    // becomes "class Status {\n        x: 1\n    }", which pushes the nested block one level
    // deeper while its first line continues after the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
