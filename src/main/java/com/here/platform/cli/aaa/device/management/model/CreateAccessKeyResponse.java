/*
 * A Jackson-mapped data holder for the eight nullable values returned when an access key is
 * created. Each value has a fluent setter that returns the instance, plus a bean getter and
 * setter. The getters carry @JsonProperty with the matching name constant, and the class-level
 * order annotation fixes the key order in the output. equals and hashCode compare all eight
 * fields, and toString builds an indented multi-line dump through toIndentedString. The fields are
 * the only state, and no call order is required.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The serialized JSON emits keys in this listed order: accessKeyId, accessKeyHrn, accessKeySecret,
 * clientId, clientHrn, tokenEndpointUrl, enabled, createdTime. Adding a property without listing
 * it here leaves its position up to Jackson.
 */
@JsonPropertyOrder({ CreateAccessKeyResponse.JSON_PROPERTY_ACCESS_KEY_ID,
    CreateAccessKeyResponse.JSON_PROPERTY_ACCESS_KEY_HRN,
    CreateAccessKeyResponse.JSON_PROPERTY_ACCESS_KEY_SECRET,
    CreateAccessKeyResponse.JSON_PROPERTY_CLIENT_ID, CreateAccessKeyResponse.JSON_PROPERTY_CLIENT_HRN,
    CreateAccessKeyResponse.JSON_PROPERTY_TOKEN_ENDPOINT_URL, CreateAccessKeyResponse.JSON_PROPERTY_ENABLED,
    CreateAccessKeyResponse.JSON_PROPERTY_CREATED_TIME })
@JsonTypeName("CreateAccessKeyResponse")
public class CreateAccessKeyResponse {
  // Each JSON_PROPERTY_ constant is used by both the order annotation and the getter's
  // @JsonProperty, so a wire key is renamed in one place only.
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
  // enabled is a boxed Boolean, so an absent value stays null and can be told apart from false.
  private Boolean enabled;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // createdTime is a boxed Long and stays null when the response omits it, rather than defaulting
  // to zero.
  private Long createdTime;

  // Jackson needs this no-argument constructor to create the object before filling fields through
  // the setters.
  public CreateAccessKeyResponse() {
  }

  // This fluent setter writes the same field as setAccessKeyId but returns this, so calls chain,
  // e.g. new CreateAccessKeyResponse().accessKeyId("a").enabled(true).
  public CreateAccessKeyResponse accessKeyId(String accessKeyId) {

    this.accessKeyId = accessKeyId;
    return this;
  }

  /**
   * Get accessKeyId
   *
   * @return accessKeyId
   **/
  @Nullable
  @ApiModelProperty(example = "846ee567-7806-403a-97b6-6cf0b6ffa897", value = "")
  @JsonProperty(JSON_PROPERTY_ACCESS_KEY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getAccessKeyId() {
    // Returns null until a value is set, hence @Nullable. USE_DEFAULTS on the getter leaves null
    // handling to the mapper's configured inclusion rule.
    return accessKeyId;
  }

  // The bean-style name lets Jackson match this setter to the accessKeyId property during
  // deserialization.
  public void setAccessKeyId(String accessKeyId) {
    this.accessKeyId = accessKeyId;
  }

  public CreateAccessKeyResponse accessKeyHrn(String accessKeyHrn) {

    this.accessKeyHrn = accessKeyHrn;
    return this;
  }

  /**
   * Get accessKeyHrn
   *
   * @return accessKeyHrn
   **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:accesskey/846ee567-7806-403a-97b6-6cf0b6ffa897",
      value = "")
  @JsonProperty(JSON_PROPERTY_ACCESS_KEY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

  /**
   * Get accessKeySecret
   *
   * @return accessKeySecret
   **/
  @Nullable
  @ApiModelProperty(example = "KuMvTQrdHVVKuMDDdcIvTQrdci1FWdcIHVVci1FW", value = "")
  @JsonProperty(JSON_PROPERTY_ACCESS_KEY_SECRET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

  // Carries the same annotations as the other getters, only without the Javadoc block.
  @Nullable
  @ApiModelProperty(example = "uIkGzYShLKtQQAimXzvV", value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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
   **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:app/uIkGzYShLKtQQAimXzvV", value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

  /**
   * Get tokenEndpointUrl
   *
   * @return tokenEndpointUrl
   **/
  @Nullable
  @ApiModelProperty(example = "https://account.api.here.com/oauth2/token", value = "")
  @JsonProperty(JSON_PROPERTY_TOKEN_ENDPOINT_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getTokenEndpointUrl() {
    return tokenEndpointUrl;
  }

  public void setTokenEndpointUrl(String tokenEndpointUrl) {
    this.tokenEndpointUrl = tokenEndpointUrl;
  }

  // Passing null clears the flag instead of setting it to false.
  public CreateAccessKeyResponse enabled(Boolean enabled) {

    this.enabled = enabled;
    return this;
  }

  /**
   * Get enabled
   *
   * @return enabled
   **/
  @Nullable
  @ApiModelProperty(example = "true", value = "")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  // A null argument clears any earlier createdTime, just as the plain setter does.
  public CreateAccessKeyResponse createdTime(Long createdTime) {

    this.createdTime = createdTime;
    return this;
  }

  /**
   * Get createdTime
   *
   * @return createdTime
   **/
  @Nullable
  @ApiModelProperty(example = "1545041748000", value = "")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Long getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Long createdTime) {
    this.createdTime = createdTime;
  }

  @Override
  public boolean equals(Object o) {
    // A reference to itself is equal without comparing any fields.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // base instance, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateAccessKeyResponse createAccessKeyResponse = (CreateAccessKeyResponse) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed instances with no
    // fields set compare equal.
    return Objects.equals(this.accessKeyId, createAccessKeyResponse.accessKeyId) && Objects.equals(
        this.accessKeyHrn, createAccessKeyResponse.accessKeyHrn) && Objects.equals(
        this.accessKeySecret, createAccessKeyResponse.accessKeySecret) && Objects.equals(this.clientId,
        createAccessKeyResponse.clientId) && Objects.equals(this.clientHrn,
        createAccessKeyResponse.clientHrn) && Objects.equals(this.tokenEndpointUrl,
        createAccessKeyResponse.tokenEndpointUrl) && Objects.equals(this.enabled,
        createAccessKeyResponse.enabled) && Objects.equals(this.createdTime,
        createAccessKeyResponse.createdTime);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal objects get equal hash codes.
    // Null fields are accepted by Objects.hash.
    return Objects.hash(accessKeyId, accessKeyHrn, accessKeySecret, clientId, clientHrn, tokenEndpointUrl,
        enabled, createdTime);
  }

  @Override
  public String toString() {

    // Prints one line per field in the same order as the JSON property order, wrapped in "class
    // CreateAccessKeyResponse { ... }".
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateAccessKeyResponse {\n");

    // Each value passes through toIndentedString, so a multi-line value stays indented under its
    // label and a null prints as the text "null".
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
    // A null check is needed here because calling toString on null would throw.
    if (o == null) {
      return "null";
    }
    // Each newline gains four spaces after it, so "a\nb" becomes "a\n    b" and the first line
    // keeps no extra indent.
    return o.toString().replace("\n", "\n    ");
  }

}
