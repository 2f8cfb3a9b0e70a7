/*
 * Holds the body of a request that updates a SAML identity provider, as six optional string fields
 * that Jackson writes as JSON. Each field can be set two ways: with a chainable setter that
 * returns the object, or with a void bean setter. Its getter carries the JSON key, and the
 * class-level order annotation fixes where that key appears in the output. The equals, hashCode
 * and toString methods all cover the same six fields, so a new field must be added to each of them
 * to keep them consistent.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** Update Request for SAML IdP. */
@JsonPropertyOrder({
  // Jackson writes the keys in the order listed here. Each entry reuses the constant that the
  // matching getter names in @JsonProperty.
  SamlIdpUpdateRequest.JSON_PROPERTY_NAME,
  SamlIdpUpdateRequest.JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID,
  SamlIdpUpdateRequest.JSON_PROPERTY_ENTITY_ID,
  SamlIdpUpdateRequest.JSON_PROPERTY_SSO_LOGIN_URL,
  SamlIdpUpdateRequest.JSON_PROPERTY_METADATA_SOURCE,
  SamlIdpUpdateRequest.JSON_PROPERTY_METADATA_CONTENT
})
@JsonTypeName("SamlIdpUpdateRequest")
public class SamlIdpUpdateRequest {
  // Each JSON_PROPERTY_ constant is used both in the order list and on a getter. Changing one
  // constant therefore renames the wire key in both places at once.
  public static final String JSON_PROPERTY_NAME = "name";
  // All fields start as null. With USE_DEFAULTS on the getters, Jackson's class-level or global
  // inclusion setting decides whether null fields are written or left out.
  private String name;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID =
      "identityProviderTemplateId";
  private String identityProviderTemplateId;

  public static final String JSON_PROPERTY_ENTITY_ID = "entityId";
  private String entityId;

  public static final String JSON_PROPERTY_SSO_LOGIN_URL = "ssoLoginUrl";
  private String ssoLoginUrl;

  public static final String JSON_PROPERTY_METADATA_SOURCE = "metadataSource";
  private String metadataSource;

  public static final String JSON_PROPERTY_METADATA_CONTENT = "metadataContent";
  private String metadataContent;

  // The no-argument constructor lets Jackson create an empty instance and then fill it through the
  // setters.
  public SamlIdpUpdateRequest() {}

  // Returns this so calls can be chained, for example new
  // SamlIdpUpdateRequest().name("a").entityId("b"). It sets the same field as setName, which
  // returns nothing.
  public SamlIdpUpdateRequest name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Idp's display name.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(example = "Okta Login!", value = "Idp's display name.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SamlIdpUpdateRequest identityProviderTemplateId(String identityProviderTemplateId) {
    this.identityProviderTemplateId = identityProviderTemplateId;
    return this;
  }

  /**
   * Identity provider (okta/entra/generic).
   *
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

  public SamlIdpUpdateRequest entityId(String entityId) {
    this.entityId = entityId;
    return this;
  }

  /**
   * Issuer Id provided for the IDP
   *
   * @return entityId
   */
  @Nullable
  @ApiModelProperty(example = "https://www.example.com/mySso", value = "Issuer Id provided for the IDP")
  @JsonProperty(JSON_PROPERTY_ENTITY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getEntityId() {
    return entityId;
  }

  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }

  public SamlIdpUpdateRequest ssoLoginUrl(String ssoLoginUrl) {
    this.ssoLoginUrl = ssoLoginUrl;
    return this;
  }

  /**
   * Login url for the IDP
   *
   * @return ssoLoginUrl
   */
  @Nullable
  @ApiModelProperty(example = "https://here.example.com/sso/saml", value = "Login url for the IDP")
  @JsonProperty(JSON_PROPERTY_SSO_LOGIN_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSsoLoginUrl() {
    return ssoLoginUrl;
  }

  public void setSsoLoginUrl(String ssoLoginUrl) {
    this.ssoLoginUrl = ssoLoginUrl;
  }

  public SamlIdpUpdateRequest metadataSource(String metadataSource) {
    this.metadataSource = metadataSource;
    return this;
  }

  /**
   * Path to the IdP metadata file (file path or URL).
   *
   * @return metadataSource
   */
  @Nullable
  @ApiModelProperty(example = "File", value = "Path to the IdP metadata file (file path or URL).")
  @JsonProperty(JSON_PROPERTY_METADATA_SOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getMetadataSource() {
    return metadataSource;
  }

  public void setMetadataSource(String metadataSource) {
    this.metadataSource = metadataSource;
  }

  // The content is stored exactly as given. Nothing here encodes it as Base64 or checks that it is
  // valid.
  public SamlIdpUpdateRequest metadataContent(String metadataContent) {
    this.metadataContent = metadataContent;
    return this;
  }

  /**
   * Base-64 encrypted metadata xml content.
   *
   * @return metadataContent
   */
  @Nullable
  @ApiModelProperty(
      example = "PG1kOkVudGl0eURlc2NyaXB0b3IKCXhtbG5zOm1kPSJ1cm46b2FzaXM6bmFtZXM6dGM6U0FNTDoyLj==",
      value = "Base-64 encrypted metadata xml content.")
  @JsonProperty(JSON_PROPERTY_METADATA_CONTENT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getMetadataContent() {
    return metadataContent;
  }

  public void setMetadataContent(String metadataContent) {
    this.metadataContent = metadataContent;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means an instance of a subclass never
    // equals an instance of this class. This keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SamlIdpUpdateRequest samlIdpUpdateRequest = (SamlIdpUpdateRequest) o;
    // Objects.equals treats two nulls as equal. So two requests with no fields set are equal, and
    // a field that is null on one side only makes them unequal.
    return Objects.equals(this.name, samlIdpUpdateRequest.name)
        && Objects.equals(
            this.identityProviderTemplateId, samlIdpUpdateRequest.identityProviderTemplateId)
        && Objects.equals(this.entityId, samlIdpUpdateRequest.entityId)
        && Objects.equals(this.ssoLoginUrl, samlIdpUpdateRequest.ssoLoginUrl)
        && Objects.equals(this.metadataSource, samlIdpUpdateRequest.metadataSource)
        && Objects.equals(this.metadataContent, samlIdpUpdateRequest.metadataContent);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal requests always give equal hash
    // codes.
    return Objects.hash(
        name,
        identityProviderTemplateId,
        entityId,
        ssoLoginUrl,
        metadataSource,
        metadataContent);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces one line per field, each indented by four spaces, for example "class
    // SamlIdpUpdateRequest {\n    name: null\n    ...}".
    sb.append("class SamlIdpUpdateRequest {\n");

    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    identityProviderTemplateId: ")
        .append(toIndentedString(identityProviderTemplateId))
        .append("\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    ssoLoginUrl: ").append(toIndentedString(ssoLoginUrl)).append("\n");
    sb.append("    metadataSource: ").append(toIndentedString(metadataSource)).append("\n");
    sb.append("    metadataContent: ").append(toIndentedString(metadataContent)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null" instead of throwing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, so a multi-line value stays under its field. For
    // example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
