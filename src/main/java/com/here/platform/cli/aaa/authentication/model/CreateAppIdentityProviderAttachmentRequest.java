/*
 * A mutable Jackson request body that attaches an identity provider to an app, made of an
 * "identityProviderId", a list of issuer entries and an "enabled" flag, written in that order.
 * Each field has a fluent method that returns this for chaining, plus a getter and setter for
 * Jackson. The issuer list is filled either all at once or item by item through
 * addIdentityProviderIssuersItem. equals, hashCode and toString read all three fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** Request to attach an identity provider to an app. */
@JsonPropertyOrder({
  CreateAppIdentityProviderAttachmentRequest.JSON_PROPERTY_IDENTITY_PROVIDER_ID,
  CreateAppIdentityProviderAttachmentRequest.JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS,
  CreateAppIdentityProviderAttachmentRequest.JSON_PROPERTY_ENABLED
})
@JsonTypeName("CreateAppIdentityProviderAttachmentRequest")
public class CreateAppIdentityProviderAttachmentRequest {
  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ID = "identityProviderId";
  // Nullable, and not checked here; an unset id stays null on this object.
  private String identityProviderId;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS = "identityProviderIssuers";
  // Starts null, so a request that never adds an issuer returns null from the getter rather than
  // an empty list.
  private List<IdentityProviderIssuers> identityProviderIssuers = null;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // A boxed Boolean with three states: true, false, or null when never set, and null is not the
  // same as false in equals.
  private Boolean enabled;

  public CreateAppIdentityProviderAttachmentRequest identityProviderId(String identityProviderId) {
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

  // Stores the given list reference without copying it, so later changes by the caller show up in
  // this request.
  public CreateAppIdentityProviderAttachmentRequest identityProviderIssuers(List<IdentityProviderIssuers> identityProviderIssuers) {
    this.identityProviderIssuers = identityProviderIssuers;
    return this;
  }

  public CreateAppIdentityProviderAttachmentRequest addIdentityProviderIssuersItem(IdentityProviderIssuers identityProviderIssuersItem) {
    // Creates the list on the first add so that chained adds work on a new request; adding to a
    // list that was passed in and does not support add throws.
    if (this.identityProviderIssuers == null) {
      this.identityProviderIssuers = new ArrayList<>();
    }
    this.identityProviderIssuers.add(identityProviderIssuersItem);
    return this;
  }

  /**
   * Get identityProviderIssuers
   *
   * @return identityProviderIssuers
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<IdentityProviderIssuers> getIdentityProviderIssuers() {
    // Returns the live list, so changing it changes the request.
    return identityProviderIssuers;
  }

  public void setIdentityProviderIssuers(List<IdentityProviderIssuers> identityProviderIssuers) {
    this.identityProviderIssuers = identityProviderIssuers;
  }

  public CreateAppIdentityProviderAttachmentRequest enabled(Boolean enabled) {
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
    CreateAppIdentityProviderAttachmentRequest createAppIdentityProviderAttachmentRequest = (CreateAppIdentityProviderAttachmentRequest) o;
    // Issuer lists compare element by element in order, so the same issuers in a different order
    // make two requests unequal.
    return Objects.equals(this.identityProviderId, createAppIdentityProviderAttachmentRequest.identityProviderId)
        && Objects.equals(this.identityProviderIssuers, createAppIdentityProviderAttachmentRequest.identityProviderIssuers)
        && Objects.equals(this.enabled, createAppIdentityProviderAttachmentRequest.enabled);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, which keeps equal requests on equal hash
    // codes.
    return Objects.hash(identityProviderId, identityProviderIssuers, enabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CreateAppIdentityProviderAttachmentRequest {\n");
    sb.append("    identityProviderId: ").append(toIndentedString(identityProviderId)).append("\n");
    sb.append("    identityProviderIssuers: ").append(toIndentedString(identityProviderIssuers)).append("\n");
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
    // Indents each continuation line by four spaces so that the nested list output lines up, for
    // example "i\nj" becomes "i\n    j".
    return o.toString().replace("\n", "\n    ");
  }
}
