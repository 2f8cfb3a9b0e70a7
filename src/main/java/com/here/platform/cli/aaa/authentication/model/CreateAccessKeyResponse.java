/*
 * Holds the fields returned when an access key is created and maps them to and from JSON through
 * Jackson. Each private field pairs with a public JSON_PROPERTY_ constant that names its JSON key,
 * and the getter annotations tie the two together. Callers fill an instance either with the
 * setters or with the fluent methods, which set one field and return the same object so calls
 * chain, as in new CreateAccessKeyResponse().clientId(x).enabled(true). No field is required:
 * every getter is marked nullable, and equals, hashCode and toString all handle a null field as an
 * ordinary value. Instances are mutable and have no synchronization.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the order in which Jackson writes the keys, using the same constants as the getters so the
 * key names here and there cannot drift apart.
 */
@JsonPropertyOrder({
  CreateAccessKeyResponse.JSON_PROPERTY_ACCESS_KEY_ID,
  CreateAccessKeyResponse.JSON_PROPERTY_ACCESS_KEY_HRN,
  CreateAccessKeyResponse.JSON_PROPERTY_ACCESS_KEY_SECRET,
  CreateAccessKeyResponse.JSON_PROPERTY_CLIENT_ID,
  CreateAccessKeyResponse.JSON_PROPERTY_CLIENT_HRN,
  CreateAccessKeyResponse.JSON_PROPERTY_TOKEN_ENDPOINT_URL,
  CreateAccessKeyResponse.JSON_PROPERTY_ENABLED,
  CreateAccessKeyResponse.JSON_PROPERTY_CREATED_TIME
})
@JsonTypeName("CreateAccessKeyResponse")
public class CreateAccessKeyResponse {
  // Each JSON_PROPERTY_ constant is read both by the ordering annotation above and by a getter's
  // @JsonProperty, so renaming a JSON key only needs this one constant changed.
  public static final String JSON_PROPERTY_ACCESS_KEY_ID = "accessKeyId";
  private String accessKeyId;

  public static final String JSON_PROPERTY_ACCESS_KEY_HRN = "accessKeyHrn";
  private String accessKeyHrn;

  public static final String JSON_PROPERTY_ACCESS_KEY_SECRET = "accessKeySecret";
  private String accessKeySecret;

  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_CLIENT_HRN = "clientHrn";
  private String clientHrn;

  public static final String JSON_PROPERTY_TOKEN_ENDPOINT_URL = "tokenEndpointUrl";
  private String tokenEndpointUrl;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // Boolean and Long wrappers rather than primitives, so an absent key stays null instead of
  // reading as false or 0, and equals can tell the two apart.
  private Boolean enabled;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  private Long createdTime;

  // Jackson uses this no-argument constructor to create the object before filling it through the
  // setters.
  public CreateAccessKeyResponse() {}

  // Fluent setter: stores the value and returns this so calls can be chained; it overwrites any
  // earlier value, null included.
  public CreateAccessKeyResponse accessKeyId(String accessKeyId) {
    this.accessKeyId = accessKeyId;
    return this;
  }

  // USE_DEFAULTS defers to the inclusion rule of the class or the ObjectMapper, so whether a null
  // value is written out depends on that configuration, not on this getter.
  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_ACCESS_KEY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(
      example = "846ee567-7806-403a-97b6-6cf0b6ffa897",
      value = "")
  public String getAccessKeyId() {
    return accessKeyId;
  }

  // Plain setter matched by name to the accessKeyId property, used when JSON is read into the
  // object.
  public void setAccessKeyId(String accessKeyId) {
    this.accessKeyId = accessKeyId;
  }

  public CreateAccessKeyResponse accessKeyHrn(String accessKeyHrn) {
    this.accessKeyHrn = accessKeyHrn;
    return this;
  }

  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_ACCESS_KEY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:accesskey/846ee567-7806-403a-97b6-6cf0b6ffa897",
      value = "")
  public String getAccessKeyHrn() {
    return accessKeyHrn;
  }

  public void setAccessKeyHrn(String accessKeyHrn) {
    this.accessKeyHrn = accessKeyHrn;
  }

  public CreateAccessKeyResponse accessKeySecret(String accessKeySecret) {
    this.accessKeySecret = accessKeySecret;
    return this;
  }

  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_ACCESS_KEY_SECRET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(
      example = "KuMvTQrdHVVKuMDDdcIvTQrdci1FWdcIHVVci1FW",
      value = "")
  public String getAccessKeySecret() {
    return accessKeySecret;
  }

  public void setAccessKeySecret(String accessKeySecret) {
    this.accessKeySecret = accessKeySecret;
  }

  public CreateAccessKeyResponse clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  /**
   * Get clientId
   *
   * @return clientId
   */
  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(
      example = "uIkGzYShLKtQQAimXzvV",
      value = "")
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public CreateAccessKeyResponse clientHrn(String clientHrn) {
    this.clientHrn = clientHrn;
    return this;
  }

  /**
   * Get clientHrn
   *
   * @return clientHrn
   */
  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_CLIENT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:app/uIkGzYShLKtQQAimXzvV",
      value = "")
  public String getClientHrn() {
    return clientHrn;
  }

  public void setClientHrn(String clientHrn) {
    this.clientHrn = clientHrn;
  }

  public CreateAccessKeyResponse tokenEndpointUrl(String tokenEndpointUrl) {
    this.tokenEndpointUrl = tokenEndpointUrl;
    return this;
  }

  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(
      example = "https://account.api.here.com/oauth2/token",
      value = "")
  public String getTokenEndpointUrl() {
    return tokenEndpointUrl;
  }

  public void setTokenEndpointUrl(String tokenEndpointUrl) {
    this.tokenEndpointUrl = tokenEndpointUrl;
  }

  public CreateAccessKeyResponse enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(
      example = "true",
      value = "")
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public CreateAccessKeyResponse createdTime(Long createdTime) {
    this.createdTime = createdTime;
    return this;
  }

  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  @ApiModelProperty(
      example = "1545041748000",
      value = "")
  public Long getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }

  // Two objects are equal only when the other is of exactly this class, so a subclass never
  // matches, and all eight fields match under Objects.equals, where two nulls count as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateAccessKeyResponse createAccessKeyResponse = (CreateAccessKeyResponse) o;
    return Objects.equals(this.accessKeyId, createAccessKeyResponse.accessKeyId)
        && Objects.equals(this.accessKeyHrn, createAccessKeyResponse.accessKeyHrn)
        && Objects.equals(this.accessKeySecret, createAccessKeyResponse.accessKeySecret)
        && Objects.equals(this.clientId, createAccessKeyResponse.clientId)
        && Objects.equals(this.clientHrn, createAccessKeyResponse.clientHrn)
        && Objects.equals(this.tokenEndpointUrl, createAccessKeyResponse.tokenEndpointUrl)
        && Objects.equals(this.enabled, createAccessKeyResponse.enabled)
        && Objects.equals(this.createdTime, createAccessKeyResponse.createdTime);
  }

  // Hashes the same eight fields that equals compares, so equal objects share a hash; because the
  // fields are mutable, changing one after the object is used as a hash key leaves it filed under
  // the old hash.
  @Override
  public int hashCode() {
    return Objects.hash(
        accessKeyId,
        accessKeyHrn,
        accessKeySecret,
        clientId,
        clientHrn,
        tokenEndpointUrl,
        enabled,
        createdTime);
  }

  // Builds a multi-line dump with one field per line; for example, with only clientId set to
  // "abc", that line reads "    clientId: abc" and the other seven fields show null.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateAccessKeyResponse {\n");
    sb.append("    accessKeyId: ").append(toIndentedString(accessKeyId)).append("\n");
    sb.append("    accessKeyHrn: ").append(toIndentedString(accessKeyHrn)).append("\n");
    sb.append("    accessKeySecret: ").append(toIndentedString(accessKeySecret)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    clientHrn: ").append(toIndentedString(clientHrn)).append("\n");
    sb.append("    tokenEndpointUrl: ").append(toIndentedString(tokenEndpointUrl)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints a missing value as the text null instead of failing on o.toString().
    if (o == null) {
      return "null";
    }
    // Indents every line break inside the value by four more spaces, so a multi-line value stays
    // nested under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
