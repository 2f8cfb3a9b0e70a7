/*
 * Carries a single nullable Boolean flag under the JSON property "enabled". It has a chaining
 * setter enabled, a plain setter, and equals, hashCode and toString that use only that one field.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** The bot that approves provisioning requests. */
@JsonPropertyOrder({
  ProvisioningConfigApprovalBot.JSON_PROPERTY_ENABLED
})
@JsonTypeName("ProvisioningConfigApprovalBot")
public class ProvisioningConfigApprovalBot {
  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // A boxed Boolean, so it has three states: true, false, and null when it was never set or was
  // absent from the JSON.
  private Boolean enabled;

  public ProvisioningConfigApprovalBot enabled(Boolean enabled) {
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

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProvisioningConfigApprovalBot provisioningConfigApprovalBot = (ProvisioningConfigApprovalBot) o;
    // Compares only the flag; null equals null, but null does not equal false.
    return Objects.equals(this.enabled, provisioningConfigApprovalBot.enabled);
  }

  @Override
  public int hashCode() {
    return Objects.hash(enabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProvisioningConfigApprovalBot {\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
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
    // Shifts every line after the first by four spaces; a Boolean's text has no newline, so this
    // returns "true", "false" or "null" unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
