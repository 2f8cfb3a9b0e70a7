/*
 * Carries a change to an app's identity provider attachment as a mutable Jackson bean with two
 * properties: a list of IdentityProviderIssuers and a nullable enabled flag. The list starts null
 * and is created on first use by addIdentityProviderIssuersItem; identityProviderIssuers and
 * setIdentityProviderIssuers replace it with the caller's list. Both properties can be set
 * independently. Equality, hashing and the text form cover both.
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

/** Request to change an app's identity provider attachment. */
@JsonPropertyOrder({
  UpdateAppIdentityProviderAttachmentRequest.JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS,
  UpdateAppIdentityProviderAttachmentRequest.JSON_PROPERTY_ENABLED
})
@JsonTypeName("UpdateAppIdentityProviderAttachmentRequest")
public class UpdateAppIdentityProviderAttachmentRequest {
  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_ISSUERS = "identityProviderIssuers";
  // Null until set or added to, which keeps an unset list apart from an empty one.
  private List<IdentityProviderIssuers> identityProviderIssuers = null;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // A Boolean, so null, true and false are three distinct states; null means the flag was not set.
  private Boolean enabled;

  // Stores the caller's list itself, not a copy, so later changes to that list show up in this
  // request.
  public UpdateAppIdentityProviderAttachmentRequest identityProviderIssuers(List<IdentityProviderIssuers> identityProviderIssuers) {
    this.identityProviderIssuers = identityProviderIssuers;
    return this;
  }

  // Creates an ArrayList on the first call, then appends; if an earlier caller's list is stored,
  // the element goes into that list.
  public UpdateAppIdentityProviderAttachmentRequest addIdentityProviderIssuersItem(IdentityProviderIssuers identityProviderIssuersItem) {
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
    return identityProviderIssuers;
  }

  public void setIdentityProviderIssuers(List<IdentityProviderIssuers> identityProviderIssuers) {
    this.identityProviderIssuers = identityProviderIssuers;
  }

  public UpdateAppIdentityProviderAttachmentRequest enabled(Boolean enabled) {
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
    UpdateAppIdentityProviderAttachmentRequest updateAppIdentityProviderAttachmentRequest = (UpdateAppIdentityProviderAttachmentRequest) o;
    // List equality calls each element's own equals in order, so the result for the issuers
    // depends on how IdentityProviderIssuers defines equality.
    return Objects.equals(this.identityProviderIssuers, updateAppIdentityProviderAttachmentRequest.identityProviderIssuers)
        && Objects.equals(this.enabled, updateAppIdentityProviderAttachmentRequest.enabled);
  }

  @Override
  public int hashCode() {
    return Objects.hash(identityProviderIssuers, enabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateAppIdentityProviderAttachmentRequest {\n");
    // Prints the list through each element's own toString, with four extra spaces after every
    // newline so nested lines stay indented.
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
    return o.toString().replace("\n", "\n    ");
  }
}
