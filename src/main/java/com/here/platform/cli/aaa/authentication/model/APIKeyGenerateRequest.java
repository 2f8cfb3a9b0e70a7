/*
 * Holds the body of an API key generation request: a name, an enabled flag and an expiry, each
 * nullable and unset until a fluent or bean setter fills it. Jackson reads and writes the three
 * fields under the JSON names in the constants, in the order the class annotation gives. equals,
 * hashCode and toString each cover all three fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Request to generate an API key for an app. */
@JsonPropertyOrder({
  APIKeyGenerateRequest.JSON_PROPERTY_NAME,
  APIKeyGenerateRequest.JSON_PROPERTY_ENABLED,
  APIKeyGenerateRequest.JSON_PROPERTY_EXPIRES_AT
})
@JsonTypeName("APIKeyGenerateRequest")
public class APIKeyGenerateRequest {
  // The order list and the getter's JsonProperty both use this constant, so renaming the JSON key
  // here changes both together.
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  private Boolean enabled;

  public static final String JSON_PROPERTY_EXPIRES_AT = "expiresAt";
  private Long expiresAt;

  // Returns this so that a request can be built in one chain, such as new
  // APIKeyGenerateRequest().name("k1").enabled(true).
  public APIKeyGenerateRequest name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public APIKeyGenerateRequest enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * Get enabled
   *
   * @return enabled
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  // The expiry is boxed, so an unset value stays null instead of defaulting to zero. No range is
  // checked here.
  public APIKeyGenerateRequest expiresAt(Long expiresAt) {
    this.expiresAt = expiresAt;
    return this;
  }

  /**
   * Get expiresAt
   *
   * @return expiresAt
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_EXPIRES_AT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getExpiresAt() {
    return expiresAt;
  }

  public void setExpiresAt(Long expiresAt) {
    this.expiresAt = expiresAt;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The exact class check means an instance never equals an instance of a subclass, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIKeyGenerateRequest aPIKeyGenerateRequest = (APIKeyGenerateRequest) o;
    // Objects.equals counts two nulls as equal, so two empty requests are equal and also hash
    // alike through Objects.hash below.
    return Objects.equals(this.name, aPIKeyGenerateRequest.name)
        && Objects.equals(this.enabled, aPIKeyGenerateRequest.enabled)
        && Objects.equals(this.expiresAt, aPIKeyGenerateRequest.expiresAt);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, enabled, expiresAt);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIKeyGenerateRequest {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    expiresAt: ").append(toIndentedString(expiresAt)).append("\n");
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
    // Every line break in a nested value gains four spaces so that the value lines up under its
    // field; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
