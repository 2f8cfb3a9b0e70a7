/*
 * Carries a single nullable flag that is read from or written to JSON as "trustedDomainsEnabled",
 * with value-based equality, hashing and a printable form.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Whether trusted domains are enabled for an app. */
@JsonPropertyOrder({
  GetEnableTrustedDomainsResponse.JSON_PROPERTY_TRUSTED_DOMAINS_ENABLED
})
@JsonTypeName("GetEnableTrustedDomainsResponse")
public class GetEnableTrustedDomainsResponse {
  public static final String JSON_PROPERTY_TRUSTED_DOMAINS_ENABLED = "trustedDomainsEnabled";
  // A Boolean rather than a boolean, so null stands for a missing value; unboxing the getter's
  // result without a null check throws NullPointerException.
  private Boolean trustedDomainsEnabled;

  public GetEnableTrustedDomainsResponse trustedDomainsEnabled(Boolean trustedDomainsEnabled) {
    this.trustedDomainsEnabled = trustedDomainsEnabled;
    return this;
  }

  /**
   * Get trustedDomainsEnabled
   *
   * @return trustedDomainsEnabled
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TRUSTED_DOMAINS_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getTrustedDomainsEnabled() {
    return trustedDomainsEnabled;
  }

  public void setTrustedDomainsEnabled(Boolean trustedDomainsEnabled) {
    this.trustedDomainsEnabled = trustedDomainsEnabled;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetEnableTrustedDomainsResponse getEnableTrustedDomainsResponse = (GetEnableTrustedDomainsResponse) o;
    return Objects.equals(this.trustedDomainsEnabled, getEnableTrustedDomainsResponse.trustedDomainsEnabled);
  }

  @Override
  public int hashCode() {
    // Objects.hash wraps the field in a one-element array, giving 31 plus the field's hash: 31 +
    // 1231 = 1262 for true, 31 + 1237 = 1268 for false, and 31 for null.
    return Objects.hash(trustedDomainsEnabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetEnableTrustedDomainsResponse {\n");
    sb.append("    trustedDomainsEnabled: ").append(toIndentedString(trustedDomainsEnabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints null as the word "null", so the text form does not fail on an unset flag.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
