package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The AppCode member maps to the appCode and appId query string arguments for requests to classic
 * HERE Services.
 */
@JsonPropertyOrder(
    value = {
      AppCode.JSON_PROPERTY_APP_CODE,
      AppCode.JSON_PROPERTY_APP_ID,
      AppCode.JSON_PROPERTY_IDENTITY,
      AppCode.JSON_PROPERTY_REALM,
      AppCode.JSON_PROPERTY_CREATED_TIME
    })
@JsonTypeName("AppCode")
public class AppCode {
  // All five fields have both a fluent method that returns this and a plain setter, so calls can
  // be chained. Every field starts null.
  public static final String JSON_PROPERTY_APP_CODE = "appCode";
  private String appCode;

  public static final String JSON_PROPERTY_APP_ID = "appId";
  private String appId;

  // identity and realm hold HRN strings exactly as given. Nothing here parses or checks their
  // form.
  public static final String JSON_PROPERTY_IDENTITY = "identity";
  private String identity;

  public static final String JSON_PROPERTY_REALM = "realm";
  private String realm;

  // createdTime holds epoch milliseconds in a Long. For example, 1545041748000 is far above the
  // Integer maximum of 2147483647.
  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  private Long createdTime;

  public AppCode() {}

  public AppCode appCode(String appCode) {

    this.appCode = appCode;
    return this;
  }

  /**
   * Plaintext query string argument used to authenticate requests to classic HERE Services that
   * still support the app_code query string.
   *
   * @return appCode
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "2MZr9AInTFk45",
      value =
          "Plaintext query string argument used to authenticate requests to classic HERE Services that still support the app_code query string. ")
  @JsonProperty(JSON_PROPERTY_APP_CODE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAppCode() {
    return appCode;
  }

  public void setAppCode(String appCode) {
    this.appCode = appCode;
  }

  public AppCode appId(String appId) {

    this.appId = appId;
    return this;
  }

  /**
   * App ID used to authenticate requests to classic HERE Services that still support the app_id
   * query string.
   *
   * @return appId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "lACE8kgYxsahjbXnvy8w",
      value =
          "App ID used to authenticate requests to classic HERE Services that still support the app_id query string. ")
  @JsonProperty(JSON_PROPERTY_APP_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public AppCode identity(String identity) {

    this.identity = identity;
    return this;
  }

  /**
   * HRN identifying an identity to which this App Code is associated.
   *
   * @return identity
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:app/lACE8kgYxsahjbXnvy8w",
      value = "HRN identifying an identity to which this App Code is associated. ")
  @JsonProperty(JSON_PROPERTY_IDENTITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIdentity() {
    return identity;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public AppCode realm(String realm) {

    this.realm = realm;
    return this;
  }

  /**
   * The HRN of the realm of the App Code.
   *
   * @return realm
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:realm/myrealm",
      value = "The HRN of the realm of the App Code. ")
  @JsonProperty(JSON_PROPERTY_REALM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealm() {
    return realm;
  }

  public void setRealm(String realm) {
    this.realm = realm;
  }

  public AppCode createdTime(Long createdTime) {

    this.createdTime = createdTime;
    return this;
  }

  /**
   * Timestamp (milliseconds since the Unix epoch) of when the App Code was created.
   *
   * @return createdTime
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      example = "1545041748000",
      value = "Timestamp (milliseconds since the Unix epoch) of when the App Code was created. ")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }

  // All five fields are compared, and getClass() keeps subclass instances unequal. A field added
  // here must also be added to hashCode.
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppCode appCode = (AppCode) o;
    return Objects.equals(this.appCode, appCode.appCode)
        && Objects.equals(this.appId, appCode.appId)
        && Objects.equals(this.identity, appCode.identity)
        && Objects.equals(this.realm, appCode.realm)
        && Objects.equals(this.createdTime, appCode.createdTime);
  }

  @Override
  public int hashCode() {
    return Objects.hash(appCode, appId, identity, realm, createdTime);
  }

  // appCode and appId are written verbatim, so the printed form carries the same plaintext query
  // string values used to authenticate requests.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppCode {\n");

    sb.append("    appCode: ").append(toIndentedString(appCode)).append("\n");
    sb.append("    appId: ").append(toIndentedString(appId)).append("\n");
    sb.append("    identity: ").append(toIndentedString(identity)).append("\n");
    sb.append("    realm: ").append(toIndentedString(realm)).append("\n");
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
