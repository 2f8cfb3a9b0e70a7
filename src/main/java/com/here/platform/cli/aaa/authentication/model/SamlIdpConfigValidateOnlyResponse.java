/*
 * Holds four values (name, identityProviderTemplateId, entityId and ssoLoginUrl) that describe a
 * SAML identity provider configuration and maps them to and from JSON through Jackson annotations
 * on the getters. All four are nullable and marked USE_DEFAULTS, so nulls follow the mapper's
 * inclusion setting. The JSON keys match those of the same-named fields in the request and
 * response models, but this class has no HRN, creation time, enabled flag, callback or service
 * provider URLs.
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
 * Validate saml idp config only response
 */
@JsonPropertyOrder({
	// Fixes the key order for serialized output; reading accepts the keys in any order.
	SamlIdpConfigValidateOnlyResponse.JSON_PROPERTY_NAME,
	SamlIdpConfigValidateOnlyResponse.JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID,
	SamlIdpConfigValidateOnlyResponse.JSON_PROPERTY_ENTITY_ID,
	SamlIdpConfigValidateOnlyResponse.JSON_PROPERTY_SSO_LOGIN_URL
})
@JsonTypeName("SamlIdpConfigValidateOnlyResponse")
public class SamlIdpConfigValidateOnlyResponse {
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID = "identityProviderTemplateId";
  private String identityProviderTemplateId;

  public static final String JSON_PROPERTY_ENTITY_ID = "entityId";
  private String entityId;

  public static final String JSON_PROPERTY_SSO_LOGIN_URL = "ssoLoginUrl";
  private String ssoLoginUrl;

  // Leaves all four fields null for Jackson to fill, so any key absent from the JSON stays null.
  public SamlIdpConfigValidateOnlyResponse() {
  }

  // Chained setter that returns this, so a value can be built in one expression.
  public SamlIdpConfigValidateOnlyResponse name(String name) {
    this.name = name;
    return this;
  }

   /**
   * IdP&#39;s display name.
   * @return name
  */
  @Nullable
  @ApiModelProperty(example = "Okta Login!", value = "IdP's display name.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    // Returns the stored value unchanged, or null when it was never set.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SamlIdpConfigValidateOnlyResponse identityProviderTemplateId(String identityProviderTemplateId) {
    this.identityProviderTemplateId = identityProviderTemplateId;
    return this;
  }

   /**
   * Identity provider (okta/entra/generic).
   * @return identityProviderTemplateId
  */
  @Nullable
  @ApiModelProperty(example = "okta", value = "Identity provider (okta/entra/generic).")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getIdentityProviderTemplateId() {
    return identityProviderTemplateId;
  }

  public void setIdentityProviderTemplateId(String identityProviderTemplateId) {
    this.identityProviderTemplateId = identityProviderTemplateId;
  }

  public SamlIdpConfigValidateOnlyResponse entityId(String entityId) {
    this.entityId = entityId;
    return this;
  }

   /**
   * IdP entity Id.
   * @return entityId
  */
  @Nullable
  @ApiModelProperty(example = "https://www.example.com/mySso", value = "IdP entity Id.")
  @JsonProperty(JSON_PROPERTY_ENTITY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getEntityId() {
    return entityId;
  }

  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }

  public SamlIdpConfigValidateOnlyResponse ssoLoginUrl(String ssoLoginUrl) {
    this.ssoLoginUrl = ssoLoginUrl;
    return this;
  }

   /**
   * The login url for IdP
   * @return ssoLoginUrl
  */
  @Nullable
  @ApiModelProperty(example = "https://here.example.com/sso/saml", value = "The login url for IdP")
  @JsonProperty(JSON_PROPERTY_SSO_LOGIN_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSsoLoginUrl() {
    return ssoLoginUrl;
  }

  public void setSsoLoginUrl(String ssoLoginUrl) {
    this.ssoLoginUrl = ssoLoginUrl;
  }

  // Checks the same runtime class through getClass, then compares all four fields with null-safe
  // Objects.equals, so two instances with no fields set are equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SamlIdpConfigValidateOnlyResponse samlIdpConfigValidateOnlyResponse = (SamlIdpConfigValidateOnlyResponse) o;
    return Objects.equals(this.name, samlIdpConfigValidateOnlyResponse.name) &&
        Objects.equals(this.identityProviderTemplateId, samlIdpConfigValidateOnlyResponse.identityProviderTemplateId) &&
        Objects.equals(this.entityId, samlIdpConfigValidateOnlyResponse.entityId) &&
        Objects.equals(this.ssoLoginUrl, samlIdpConfigValidateOnlyResponse.ssoLoginUrl);
  }

  @Override
  public int hashCode() {
    // Hashes the four fields that equals compares, so equal instances always share a hash code; an
    // instance with nothing set still gets a fixed hash from four nulls.
    return Objects.hash(name, identityProviderTemplateId, entityId, ssoLoginUrl);
  }

  @Override
  public String toString() {
    // Prints a class header and then one indented line per field.
    StringBuilder sb = new StringBuilder();
    sb.append("class SamlIdpConfigValidateOnlyResponse {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    identityProviderTemplateId: ").append(toIndentedString(identityProviderTemplateId)).append("\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    ssoLoginUrl: ").append(toIndentedString(ssoLoginUrl)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returns the word null for an unset field rather than calling toString on it.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a multi-line value by four spaces so they stay under the
    // field label.
    return o.toString().replace("\n", "\n    ");
  }


}
