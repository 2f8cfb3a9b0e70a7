/*
 * Represents an access key record with its identifiers, its owning client, an enabled flag and two
 * timestamps, mapped to JSON by Jackson under the names in the JSON_PROPERTY constants and written
 * in the order given by @JsonPropertyOrder. Only the enabled field can be changed through this
 * class's methods, either by a fluent call that returns the instance or by a plain setter; every
 * other field has just a getter. All getters use Include.USE_DEFAULTS, so whether nulls appear in
 * the output is left to the mapper configuration. equals, hashCode and toString cover all seven
 * fields and must be kept in step when a field is added.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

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
  // No setter or fluent method writes this field or the three identifier fields after it, so Java
  // code holding an instance can only read them.
  private String accessKeyId;

  public static final String JSON_PROPERTY_ACCESS_KEY_HRN = "accessKeyHrn";
  private String accessKeyHrn;

  public static final String JSON_PROPERTY_CLIENT_ID = "clientId";
  private String clientId;

  public static final String JSON_PROPERTY_CLIENT_HRN = "clientHrn";
  private String clientHrn;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // Boxed Boolean: null means no value was supplied and stays distinct from false; unboxing a null
  // into a boolean throws NullPointerException.
  private Boolean enabled;

  public static final String JSON_PROPERTY_CREATED_TIME = "createdTime";
  // createdTime and lastTimeUsed are boxed Longs with getters only; their getters return the
  // stored value as is, which may be null.
  private Long createdTime;

  public static final String JSON_PROPERTY_LAST_TIME_USED = "lastTimeUsed";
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
  @ApiModelProperty(
      example = "hrn:here:account::myrealm:accesskey/846ee567-7806-403a-97b6-6cf0b6ffa897",
      value = "")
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

  // Fluent setter returning this, so key.enabled(false) both updates the flag and yields the same
  // key for further chained calls.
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
      value = "The timestamp that this Access Key was last used within one minute precision.")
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail because the getClass check above guarantees the same runtime class;
    // fields are then compared null-safely, so two keys with all seven fields null are equal.
    AccessKey accessKey = (AccessKey) o;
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
    // Uses the same seven fields as equals, so equal keys always hash alike and behave
    // consistently as HashSet members or HashMap keys.
    return Objects.hash(
        accessKeyId, accessKeyHrn, clientId, clientHrn, enabled, createdTime, lastTimeUsed);
  }

  @Override
  public String toString() {
    // Prints each field on its own indented line, with unset fields shown as null through
    // toIndentedString.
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
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a multi-line value by four spaces so nested text stays
    // under its label; a value without line breaks is returned unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
