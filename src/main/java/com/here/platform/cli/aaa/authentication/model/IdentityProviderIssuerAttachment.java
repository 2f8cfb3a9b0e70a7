/*
 * Links an issuer string to an identity provider by that provider's id, with its own id and an
 * enabled flag, as a JSON-mapped bean of four nullable fields. Fields are set by chaining methods
 * that return this or by void setters. They are read through getters whose annotations bind them
 * to the keys "id", "identityProviderId", "issuer" and "enabled". Equality and hashing compare all
 * four fields by value.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** An issuer attached to an identity provider. */
@JsonPropertyOrder({
  IdentityProviderIssuerAttachment.JSON_PROPERTY_ID,
  IdentityProviderIssuerAttachment.JSON_PROPERTY_IDENTITY_PROVIDER_ID,
  IdentityProviderIssuerAttachment.JSON_PROPERTY_ISSUER,
  IdentityProviderIssuerAttachment.JSON_PROPERTY_ENABLED
})
@JsonTypeName("IdentityProviderIssuerAttachment")
public class IdentityProviderIssuerAttachment {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ID = "identityProviderId";
  // Holds a provider id as a plain string; nothing here checks that it matches any
  // IdentityProvider's id.
  private String identityProviderId;

  public static final String JSON_PROPERTY_ISSUER = "issuer";
  private String issuer;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // Null when the key is absent, so code that unboxes it must check for null first.
  private Boolean enabled;

  public IdentityProviderIssuerAttachment id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  // Returns this so several fields can be set in one chain, for example new
  // IdentityProviderIssuerAttachment().identityProviderId(p).issuer(i).enabled(true).
  public IdentityProviderIssuerAttachment identityProviderId(String identityProviderId) {
    this.identityProviderId = identityProviderId;
    return this;
  }

  /**
   * Get identityProviderId
   *
   * @return identityProviderId
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getIdentityProviderId() {
    return identityProviderId;
  }

  public void setIdentityProviderId(String identityProviderId) {
    this.identityProviderId = identityProviderId;
  }

  public IdentityProviderIssuerAttachment issuer(String issuer) {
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

  public IdentityProviderIssuerAttachment enabled(Boolean enabled) {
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
    // Rejects null and any other runtime class, subclasses included, before the cast on the next
    // line, so the cast cannot fail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdentityProviderIssuerAttachment identityProviderIssuerAttachment = (IdentityProviderIssuerAttachment) o;
    // Stops at the first field that differs, checking id first.
    return Objects.equals(this.id, identityProviderIssuerAttachment.id)
        && Objects.equals(this.identityProviderId, identityProviderIssuerAttachment.identityProviderId)
        && Objects.equals(this.issuer, identityProviderIssuerAttachment.issuer)
        && Objects.equals(this.enabled, identityProviderIssuerAttachment.enabled);
  }

  @Override
  public int hashCode() {
    // The hash covers exactly the fields that equals compares, so the equals/hashCode contract
    // holds; any new field must be added to both.
    return Objects.hash(id, identityProviderId, issuer, enabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IdentityProviderIssuerAttachment {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    identityProviderId: ").append(toIndentedString(identityProviderId)).append("\n");
    sb.append("    issuer: ").append(toIndentedString(issuer)).append("\n");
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
    // Indents every line after the first by four spaces, so a multi-line value lines up under its
    // label; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
