/*
 * Describes one API key as the service returns it: its id, key value, name, enabled flag and
 * expiry. Jackson fills the fields through the setters that match the annotated getters. When
 * reading with the ApiClient mapper, it skips JSON fields the class does not have. Values are
 * stored as given without checks, and equals, hashCode and toString each use all five fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** An API key of an app. expiresAt is -1 for a key that does not expire. */
@JsonPropertyOrder({
  ApiKey.JSON_PROPERTY_API_KEY_ID,
  ApiKey.JSON_PROPERTY_API_KEY,
  ApiKey.JSON_PROPERTY_NAME,
  ApiKey.JSON_PROPERTY_ENABLED,
  ApiKey.JSON_PROPERTY_EXPIRES_AT
})
@JsonTypeName("ApiKey")
public class ApiKey {
  public static final String JSON_PROPERTY_API_KEY_ID = "apiKeyId";
  // apiKeyId and apiKey are separate fields. To match two keys by id alone, compare getApiKeyId,
  // because equals compares every field.
  private String apiKeyId;

  public static final String JSON_PROPERTY_API_KEY = "apiKey";
  private String apiKey;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // The flag is boxed, so it is null when absent, and unboxing a null into a boolean throws
  // NullPointerException.
  private Boolean enabled;

  public static final String JSON_PROPERTY_EXPIRES_AT = "expiresAt";
  // The expiry is boxed and uses -1 for no expiry, so code that compares expiry times must handle
  // both -1 and null before treating the value as a point in time.
  private Long expiresAt;

  public ApiKey apiKeyId(String apiKeyId) {
    this.apiKeyId = apiKeyId;
    return this;
  }

  /**
   * Get apiKeyId
   *
   * @return apiKeyId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_API_KEY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getApiKeyId() {
    return apiKeyId;
  }

  public void setApiKeyId(String apiKeyId) {
    this.apiKeyId = apiKeyId;
  }

  public ApiKey apiKey(String apiKey) {
    this.apiKey = apiKey;
    return this;
  }

  /**
   * Get apiKey
   *
   * @return apiKey
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_API_KEY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getApiKey() {
    return apiKey;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  public ApiKey name(String name) {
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

  public ApiKey enabled(Boolean enabled) {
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

  // Stores the value as given; -1 and other negative values are neither checked nor rejected here.
  public ApiKey expiresAt(Long expiresAt) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The local variable apiKey has the same name as the field apiKey, so each comparison below
    // names both sides in full, as this.x and apiKey.x.
    ApiKey apiKey = (ApiKey) o;
    // All five fields must match, with two nulls counting as equal, so a key and the same key
    // after renaming are not equal.
    return Objects.equals(this.apiKeyId, apiKey.apiKeyId)
        && Objects.equals(this.apiKey, apiKey.apiKey)
        && Objects.equals(this.name, apiKey.name)
        && Objects.equals(this.enabled, apiKey.enabled)
        && Objects.equals(this.expiresAt, apiKey.expiresAt);
  }

  @Override
  public int hashCode() {
    return Objects.hash(apiKeyId, apiKey, name, enabled, expiresAt);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ApiKey {\n");
    sb.append("    apiKeyId: ").append(toIndentedString(apiKeyId)).append("\n");
    sb.append("    apiKey: ").append(toIndentedString(apiKey)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    // Every field, including the key value, appears in the text.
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
    // Each line break within a field's text is followed by four spaces, so "a\nb" prints as "a\n
    // b".
    return o.toString().replace("\n", "\n    ");
  }
}
