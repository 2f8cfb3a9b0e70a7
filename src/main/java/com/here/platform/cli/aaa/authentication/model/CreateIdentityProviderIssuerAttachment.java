/*
 * A mutable Jackson request body that pairs an issuer string with an enabled flag, written in the
 * order issuer, then enabled. Fluent methods return this for chaining, and getters and setters
 * serve Jackson. equals, hashCode and toString each read both fields, and neither field is
 * validated here.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Request to attach an issuer to an identity provider. */
@JsonPropertyOrder({
  CreateIdentityProviderIssuerAttachment.JSON_PROPERTY_ISSUER,
  CreateIdentityProviderIssuerAttachment.JSON_PROPERTY_ENABLED
})
@JsonTypeName("CreateIdentityProviderIssuerAttachment")
public class CreateIdentityProviderIssuerAttachment {
  public static final String JSON_PROPERTY_ISSUER = "issuer";
  private String issuer;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // Boxed, so it can be null as well as true or false, and an unset flag does not equal false.
  private Boolean enabled;

  // Sets the issuer and returns this object, so the flag can be chained on next.
  public CreateIdentityProviderIssuerAttachment issuer(String issuer) {
    this.issuer = issuer;
    return this;
  }

  /**
   * Get issuer
   *
   * @return issuer
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ISSUER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIssuer() {
    return issuer;
  }

  public void setIssuer(String issuer) {
    this.issuer = issuer;
  }

  public CreateIdentityProviderIssuerAttachment enabled(Boolean enabled) {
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
    CreateIdentityProviderIssuerAttachment createIdentityProviderIssuerAttachment = (CreateIdentityProviderIssuerAttachment) o;
    // Both fields must match; a null issuer equals only another null issuer.
    return Objects.equals(this.issuer, createIdentityProviderIssuerAttachment.issuer)
        && Objects.equals(this.enabled, createIdentityProviderIssuerAttachment.enabled);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal attachments always share a hash code.
    return Objects.hash(issuer, enabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateIdentityProviderIssuerAttachment {\n");
    sb.append("    issuer: ").append(toIndentedString(issuer)).append("\n");
    // A null flag prints as "null", which tells an unset flag apart from false in the output.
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
    // Inserts four spaces after each newline so multi-line values stay aligned, for example "u\nv"
    // becomes "u\n    v".
    return o.toString().replace("\n", "\n    ");
  }
}
