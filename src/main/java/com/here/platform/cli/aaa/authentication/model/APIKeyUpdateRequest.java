/*
 * Carries an optional new name and expiry for an API key, set through fluent or bean setters.
 * Jackson maps the getters to the JSON names name and expiresAt. A field left unset stays null,
 * and equals, hashCode and toString each use both fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Request to rename an API key or change its expiry. */
@JsonPropertyOrder({
  APIKeyUpdateRequest.JSON_PROPERTY_NAME,
  APIKeyUpdateRequest.JSON_PROPERTY_EXPIRES_AT
})
@JsonTypeName("APIKeyUpdateRequest")
public class APIKeyUpdateRequest {
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_EXPIRES_AT = "expiresAt";
  private Long expiresAt;

  public APIKeyUpdateRequest name(String name) {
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

  // Returns this so that calls can chain. Passing null clears an expiry set earlier on the same
  // object.
  public APIKeyUpdateRequest expiresAt(Long expiresAt) {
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
    // USE_DEFAULTS leaves the choice to the mapper, and the ApiClient mapper sets no inclusion
    // rule, so a null expiresAt is still written as JSON null rather than being left out.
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
    // This uses getClass rather than instanceof, so equality needs exactly the same class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIKeyUpdateRequest aPIKeyUpdateRequest = (APIKeyUpdateRequest) o;
    return Objects.equals(this.name, aPIKeyUpdateRequest.name)
        && Objects.equals(this.expiresAt, aPIKeyUpdateRequest.expiresAt);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal requests always share a hash code.
    return Objects.hash(name, expiresAt);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIKeyUpdateRequest {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
    // For example, a value whose toString is "x\ny" prints as "x\n    y", indented under its
    // field.
    return o.toString().replace("\n", "\n    ");
  }
}
