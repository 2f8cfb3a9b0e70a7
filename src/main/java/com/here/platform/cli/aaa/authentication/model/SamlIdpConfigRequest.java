/*
 * Holds the six values sent to define a SAML identity provider configuration and maps them to and
 * from JSON through Jackson annotations on the getters. Callers fill it either with the chained
 * methods, which set one field and return the same instance, or with the plain setters that
 * Jackson and bean tools call. Each JSON key lives in one constant that is shared by the property
 * order list and the getter annotation. The getters for name, identityProviderTemplateId and
 * metadataContent force those keys into the output even when null, while the other three follow
 * the default inclusion rule.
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
 * SAML IdP configuration created for the realm
 */
@JsonPropertyOrder({
	// Fixes the order of keys in serialized JSON. This list, equals, hashCode and toString each
	// name the fields separately, so a new field has to be added to all four.
	SamlIdpConfigRequest.JSON_PROPERTY_NAME,
	SamlIdpConfigRequest.JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID,
	SamlIdpConfigRequest.JSON_PROPERTY_METADATA_CONTENT,
	SamlIdpConfigRequest.JSON_PROPERTY_METADATA_SOURCE,
	SamlIdpConfigRequest.JSON_PROPERTY_ENTITY_ID,
	SamlIdpConfigRequest.JSON_PROPERTY_SSO_LOGIN_URL
})
@JsonTypeName("SamlIdpConfigRequest")
public class SamlIdpConfigRequest {
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID = "identityProviderTemplateId";
  private String identityProviderTemplateId;

  public static final String JSON_PROPERTY_METADATA_CONTENT = "metadataContent";
  private String metadataContent;

  public static final String JSON_PROPERTY_METADATA_SOURCE = "metadataSource";
  private String metadataSource;

  public static final String JSON_PROPERTY_ENTITY_ID = "entityId";
  private String entityId;

  public static final String JSON_PROPERTY_SSO_LOGIN_URL = "ssoLoginUrl";
  private String ssoLoginUrl;

  // Leaves every field null; Jackson needs this no-argument constructor to create the instance
  // before it calls the setters.
  public SamlIdpConfigRequest() {
  }

  // Chained form of setName: it assigns the value and returns this, so a request can be built in
  // one expression such as new SamlIdpConfigRequest().name(n).identityProviderTemplateId(t).
  public SamlIdpConfigRequest name(String name) {
    this.name = name;
    return this;
  }

   /**
   * IdP's display name.
   * @return name
  */
  @ApiModelProperty(example = "Okta Login!", required = true, value = "IdP's display name.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    // The getter is marked Include.ALWAYS, so a null name is still written as "name": null rather
    // than dropped from the JSON.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SamlIdpConfigRequest identityProviderTemplateId(String identityProviderTemplateId) {
    this.identityProviderTemplateId = identityProviderTemplateId;
    return this;
  }

   /**
   * Identity provider (okta/entra/generic).
   * @return identityProviderTemplateId
  */
  @ApiModelProperty(example = "okta", required = true, value = "Identity provider (okta/entra/generic).")
  @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getIdentityProviderTemplateId() {
    return identityProviderTemplateId;
  }

  public void setIdentityProviderTemplateId(String identityProviderTemplateId) {
    this.identityProviderTemplateId = identityProviderTemplateId;
  }

  public SamlIdpConfigRequest metadataContent(String metadataContent) {
    this.metadataContent = metadataContent;
    return this;
  }

   /**
   * Base-64 encoded metadata xml content.
   * @return metadataContent
  */
  @ApiModelProperty(example = "PG1kOkVudGl0eURlc2NyaXB0b3IKCXhtbG5zOm1kPSJ1cm46b2FzaXM6bmFtZXM6dGM6U0FNTDoyLj==", required = true, value = "Base-64 encoded metadata xml content.")
  @JsonProperty(JSON_PROPERTY_METADATA_CONTENT)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getMetadataContent() {
    // Returns the text exactly as set; nothing in this class checks that it is valid Base-64 or
    // decodes it.
    return metadataContent;
  }

  public void setMetadataContent(String metadataContent) {
    this.metadataContent = metadataContent;
  }

  public SamlIdpConfigRequest metadataSource(String metadataSource) {
    this.metadataSource = metadataSource;
    return this;
  }

   /**
   * Path to the IdP metadata file (file path or URL).
   * @return metadataSource
  */
  @Nullable
  @ApiModelProperty(example = "/root/meta.xml", value = "Path to the IdP metadata file (file path or URL).")
  @JsonProperty(JSON_PROPERTY_METADATA_SOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getMetadataSource() {
    // Nullable and marked USE_DEFAULTS, so whether a null value appears in the JSON depends on the
    // mapper's inclusion setting, unlike the three required fields.
    return metadataSource;
  }

  public void setMetadataSource(String metadataSource) {
    this.metadataSource = metadataSource;
  }

  public SamlIdpConfigRequest entityId(String entityId) {
    this.entityId = entityId;
    return this;
  }

   /**
   * Issuer Id provided for the IdP. This will be extracted from the metadata if not provided.
   * @return entityId
  */
  @Nullable
  @ApiModelProperty(example = "https://www.example.com/mySso", value = "Issuer Id provided for the IdP. This will be extracted from the metadata if not provided.")
  @JsonProperty(JSON_PROPERTY_ENTITY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getEntityId() {
    // Returns only what the caller set; a null stays null here, because this class does not read
    // anything from the metadata itself.
    return entityId;
  }

  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }

  public SamlIdpConfigRequest ssoLoginUrl(String ssoLoginUrl) {
    this.ssoLoginUrl = ssoLoginUrl;
    return this;
  }

   /**
   * Login url for the IdP. This will be extracted from the metadata if not provided.
   * @return ssoLoginUrl
  */
  @Nullable
  @ApiModelProperty(example = "https://here.example.com/sso/saml", value = "Login url for the IdP. This will be extracted from the metadata if not provided.")
  @JsonProperty(JSON_PROPERTY_SSO_LOGIN_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSsoLoginUrl() {
    return ssoLoginUrl;
  }

  public void setSsoLoginUrl(String ssoLoginUrl) {
    this.ssoLoginUrl = ssoLoginUrl;
  }

  // Equal only when both objects have the same runtime class and all six fields match under
  // null-safe Objects.equals. Because getClass is compared rather than using instanceof, a
  // subclass instance never equals a base instance.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SamlIdpConfigRequest samlIdpConfigRequest = (SamlIdpConfigRequest) o;
    return Objects.equals(this.name, samlIdpConfigRequest.name) &&
        Objects.equals(this.identityProviderTemplateId, samlIdpConfigRequest.identityProviderTemplateId) &&
        Objects.equals(this.metadataContent, samlIdpConfigRequest.metadataContent) &&
        Objects.equals(this.metadataSource, samlIdpConfigRequest.metadataSource) &&
        Objects.equals(this.entityId, samlIdpConfigRequest.entityId) &&
        Objects.equals(this.ssoLoginUrl, samlIdpConfigRequest.ssoLoginUrl);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal requests always get equal hash
    // codes.
    return Objects.hash(name, identityProviderTemplateId, metadataContent, metadataSource, entityId, ssoLoginUrl);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SamlIdpConfigRequest {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    identityProviderTemplateId: ").append(toIndentedString(identityProviderTemplateId)).append("\n");
    sb.append("    metadataContent: ").append(toIndentedString(metadataContent)).append("\n");
    sb.append("    metadataSource: ").append(toIndentedString(metadataSource)).append("\n");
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
    // An unset field prints as the word null instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    // Shifts every line after the first four spaces right, so a value made of a, a line break and
    // b prints as a, a line break, four spaces and b, which keeps it under its label.
    return o.toString().replace("\n", "\n    ");
  }


}
