/*
 * Models an access key record as a JSON data object with seven properties mapped by Jackson. Only
 * the enabled property has a fluent method and a setter; the other six expose only getters, so no
 * code shown here can change them after the object is built. The constants name the JSON keys and
 * set their output order, and equals, hashCode and toString all cover the same seven fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Makes Jackson write the seven keys in this order when serializing.
 */
@JsonPropertyOrder({
  AccessKey.JSON_PROPERTY_ACCESS_KEY_ID,
  AccessKey.JSON_PROPERTY_ACCESS_KEY_HRN,
  AccessKey.JSON_PROPERTY_CLIENT_ID,
  AccessKey.JSON_PROPERTY_CLIENT_HRN,
  AccessKey.JSON_PROPERTY_ENABLED,
  AccessKey.JSON_PROPERTY_CREATED_TIME,
  AccessKey.JSON_PROPERTY_LAST_TIME_USED
})
@JsonTypeName("AccessKey")
public class AccessKey {
  public static final String JSON_PROPERTY_ACCESS_KEY_ID = "accessKeyId";
  // Read-only from outside the class: there is a getter but no setter or fluent method.
  private String accessKeyId;

  public static final String JSON_PROPERTY_ACCESS_KEY_HRN = "accessKeyHrn";
  private String accessKeyHrn;

  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_CLIENT_HRN = "clientHrn";
  private String clientHrn;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // Boolean wrapper: null means the value was not supplied, so check for null before unboxing.
  private Boolean enabled;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // Long wrapper holding a numeric timestamp; nothing here checks its unit or range, and null
  // means it was absent.
  private Long createdTime;

  public static final String JSON_PROPERTY_LAST_TIME_USED = "lastTimeUsed";
  // Same nullable Long form as createdTime, with the same null check needed before arithmetic.
  private Long lastTimeUsed;

  /**
   * Get accessKeyId
   *
   * @return accessKeyId
   */
  @Nullable
  @ApiModelProperty(example = "846ee567-7806-403a-97b6-6cf0b6ffa897", value = "")
  @JsonProperty(JSON_PROPERTY_ACCESS_KEY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAccessKeyId() {
    return accessKeyId;
  }

  /**
   * Get accessKeyHrn
   *
   * @return accessKeyHrn
   */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:accesskey/846ee567-7806-403a-97b6-6cf0b6ffa897", value = "")
  @JsonProperty(JSON_PROPERTY_ACCESS_KEY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getAccessKeyHrn() {
    return accessKeyHrn;
  }

  /**
   * Get clientId
   *
   * @return clientId
   */
  @Nullable
  @ApiModelProperty(example = "uIkGzYShLKtQQAimXzvV", value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientId() {
    return clientId;
  }

  /**
   * Get clientHrn
   *
   * @return clientHrn
   */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myrealm:app/uIkGzYShLKtQQAimXzvV", value = "")
  @JsonProperty(JSON_PROPERTY_CLIENT_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getClientHrn() {
    return clientHrn;
  }

  // Fluent setter for the only mutable property; returns this so it chains, e.g.
  // key.enabled(false) both updates key and yields it.
  public AccessKey enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * Get enabled
   *
   * @return enabled
   */
  @Nullable
  @ApiModelProperty(example = "true", value = "")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getEnabled() {
    return enabled;
  }

  // Bean-style setter writing the same field as the fluent method.
  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Get createdTime
   *
   * @return createdTime
   */
  @Nullable
  @ApiModelProperty(example = "1545041748000", value = "")
  @JsonProperty(JSON_PROPERTY_CREATED_TIME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getCreatedTime() {
    return createdTime;
  }

  /**
   * The timestamp that this Access Key was last used within one minute precision.
   *
   * @return lastTimeUsed
   */
  @Nullable
  @ApiModelProperty(
    example = "1545041748000",
    value =
        "The timestamp that this Access Key was last used within one minute precision."
  )
  @JsonProperty(JSON_PROPERTY_LAST_TIME_USED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getLastTimeUsed() {
    return lastTimeUsed;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison means subclass instances never equal an AccessKey, keeping equals
    // symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AccessKey accessKey = (AccessKey) o;
    // Null-safe comparison of all seven fields; two keys with every field unset compare equal.
    return Objects.equals(this.accessKeyId, accessKey.accessKeyId)
        && Objects.equals(this.accessKeyHrn, accessKey.accessKeyHrn)
        && Objects.equals(this.clientId, accessKey.clientId)
        && Objects.equals(this.clientHrn, accessKey.clientHrn)
        && Objects.equals(this.enabled, accessKey.enabled)
        && Objects.equals(this.createdTime, accessKey.createdTime)
        && Objects.equals(this.lastTimeUsed, accessKey.lastTimeUsed);
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields equals compares, so equal keys give equal hash codes.
    return Objects.hash(accessKeyId, accessKeyHrn, clientId, clientHrn, enabled, createdTime, lastTimeUsed);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class AccessKey {\n");
    sb.append("    accessKeyId: ").append(toIndentedString(accessKeyId)).append("\n");
    sb.append("    accessKeyHrn: ").append(toIndentedString(accessKeyHrn)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    clientHrn: ").append(toIndentedString(clientHrn)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    createdTime: ").append(toIndentedString(createdTime)).append("\n");
    sb.append("    lastTimeUsed: ").append(toIndentedString(lastTimeUsed)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as the text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Shifts every line after the first four spaces right so nested multi-line values stay
    // aligned.
    return o.toString().replace("\n", "\n    ");
  }
}
