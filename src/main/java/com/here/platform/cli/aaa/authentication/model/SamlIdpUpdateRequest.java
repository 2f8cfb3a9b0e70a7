/*
 * Holds the editable settings of a SAML identity provider as a mutable JSON request body with six
 * nullable String properties. Each property can be set through a fluent method that returns the
 * same instance, so calls can be chained, or through a plain setter. Jackson reads the getters,
 * and each getter's @JsonProperty takes its wire key from the matching constant. The class-level
 * order annotation uses those same constants. equals and hashCode compare all six fields by value,
 * and toString prints one field per line.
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
 * Lists the same constants the getters use, so serialized keys come out in this order, and
 * renaming a constant changes both the key and its position together.
 */
@JsonPropertyOrder({
  SamlIdpUpdateRequest.JSON_PROPERTY_NAME,
  SamlIdpUpdateRequest.JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID,
  SamlIdpUpdateRequest.JSON_PROPERTY_ENTITY_ID,
  SamlIdpUpdateRequest.JSON_PROPERTY_SSO_LOGIN_URL,
  SamlIdpUpdateRequest.JSON_PROPERTY_METADATA_SOURCE,
  SamlIdpUpdateRequest.JSON_PROPERTY_METADATA_CONTENT
})
@JsonTypeName("SamlIdpUpdateRequest")
public class SamlIdpUpdateRequest {
  // Shared by the getter annotation and the order list, so a change here changes the JSON key sent
  // on the wire.
  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID = "identityProviderTemplateId";
  private String identityProviderTemplateId;

  public static final String JSON_PROPERTY_ENTITY_ID = "entityId";
  private String entityId;

  public static final String JSON_PROPERTY_SSO_LOGIN_URL = "ssoLoginUrl";
  private String ssoLoginUrl;

  public static final String JSON_PROPERTY_METADATA_SOURCE = "metadataSource";
  private String metadataSource;

  public static final String JSON_PROPERTY_METADATA_CONTENT = "metadataContent";
  private String metadataContent;


  // Returns this so a request can be built in one expression, for example new
  // SamlIdpUpdateRequest().name("Okta Login!").identityProviderTemplateId("okta"); any field left
  // unset stays null.
  public SamlIdpUpdateRequest name(String name) {

    this.name = name;
    return this;
  }

  /**
   * Idp&#39;s display name.
   * @return name
   */
  @Nullable
  @ApiModelProperty(example = "Okta Login!", value = "Idp's display name.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }


  // Plain setter for bean-style callers; it stores the same field as the fluent name method but
  // returns nothing.
  public void setName(String name) {
    this.name = name;
  }


  public SamlIdpUpdateRequest identityProviderTemplateId(String identityProviderTemplateId) {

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


  public SamlIdpUpdateRequest entityId(String entityId) {

    this.entityId = entityId;
    return this;
  }

  /**
   * Issuer Id provided for the IDP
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


  public SamlIdpUpdateRequest metadataContent(String metadataContent) {

    this.metadataContent = metadataContent;
    return this;
  }

  /**
   * Base-64 encrypted metadata xml content.
   * @return metadataContent
   */
  @Nullable
  @ApiModelProperty(example = "PG1kOkVudGl0eURlc2NyaXB0b3IKCXhtbG5zOm1kPSJ1cm46b2FzaXM6bmFtZXM6dGM6U0FNTDoyLj==", value = "Base-64 encrypted metadata xml content.")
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
    // Comparing exact runtime classes means a subclass instance never equals a base instance,
    // which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SamlIdpUpdateRequest samlIdpUpdateRequest = (SamlIdpUpdateRequest) o;
    return Objects.equals(this.name, samlIdpUpdateRequest.name) &&
        Objects.equals(this.identityProviderTemplateId, samlIdpUpdateRequest.identityProviderTemplateId) &&
        Objects.equals(this.entityId, samlIdpUpdateRequest.entityId) &&
        Objects.equals(this.ssoLoginUrl, samlIdpUpdateRequest.ssoLoginUrl) &&
        Objects.equals(this.metadataSource, samlIdpUpdateRequest.metadataSource) &&
        Objects.equals(this.metadataContent, samlIdpUpdateRequest.metadataContent);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the six fields that equals compares, so equal requests give equal hash codes;
    // null fields are accepted by Objects.hash.
    return Objects.hash(name, identityProviderTemplateId, entityId, ssoLoginUrl, metadataSource, metadataContent);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SamlIdpUpdateRequest {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    identityProviderTemplateId: ").append(toIndentedString(identityProviderTemplateId)).append("\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    ssoLoginUrl: ").append(toIndentedString(ssoLoginUrl)).append("\n");
    sb.append("    metadataSource: ").append(toIndentedString(metadataSource)).append("\n");
    // metadataContent is printed in full, so a long encoded document makes the whole string as
    // long.
    sb.append("    metadataContent: ").append(toIndentedString(metadataContent)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the literal word null rather than failing on toString.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines to match the four-space field indent, e.g. a value "a\nb" becomes
    // "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
