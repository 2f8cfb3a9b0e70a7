/*
 * Holds the ten values that describe a SAML identity provider configuration and maps them to and
 * from JSON through Jackson annotations on the getters. Every property is nullable and marked
 * USE_DEFAULTS, so whether a null is written or omitted depends on the mapper's inclusion setting.
 * Besides the identity fields it carries a creation time as OffsetDateTime, a three-state enabled
 * flag, a callback and two service provider URLs. Values are set either through chained methods
 * that return the instance or through plain setters. Equality, hashing and the printed form all
 * cover the same ten fields, and each list is kept in step by hand.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * SAML IdP configuration created for the realm
 */
@JsonPropertyOrder({
	// Sets the key order for serialized JSON with samlIdentityProviderHrn first; Jackson still
	// accepts the keys in any order when reading.
	SamlIdpConfigResponse.JSON_PROPERTY_SAML_IDENTITY_PROVIDER_HRN,
	SamlIdpConfigResponse.JSON_PROPERTY_NAME,
	SamlIdpConfigResponse.JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID,
	SamlIdpConfigResponse.JSON_PROPERTY_ENTITY_ID,
	SamlIdpConfigResponse.JSON_PROPERTY_SSO_LOGIN_URL,
	SamlIdpConfigResponse.JSON_PROPERTY_CREATED,
	SamlIdpConfigResponse.JSON_PROPERTY_ENABLED,
	SamlIdpConfigResponse.JSON_PROPERTY_CALLBACK,
	SamlIdpConfigResponse.JSON_PROPERTY_SP_METADATA_URL,
	SamlIdpConfigResponse.JSON_PROPERTY_SP_CERTIFICATE_URL
})
@JsonTypeName("SamlIdpConfigResponse")
public class SamlIdpConfigResponse {
  // Each constant is the JSON key that the matching getter annotation and the property order list
  // both use, so a key is renamed in one place.
  public static final String JSON_PROPERTY_SAML_IDENTITY_PROVIDER_HRN = "samlIdentityProviderHrn";
  private String samlIdentityProviderHrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID = "identityProviderTemplateId";
  private String identityProviderTemplateId;

  public static final String JSON_PROPERTY_ENTITY_ID = "entityId";
  private String entityId;

  public static final String JSON_PROPERTY_SSO_LOGIN_URL = "ssoLoginUrl";
  private String ssoLoginUrl;

  public static final String JSON_PROPERTY_CREATED = "created";
  // Keeps a local date-time together with an offset. Equality on this field compares both, so the
  // same instant stored once with offset Z and once with +01:00 makes two otherwise identical
  // responses unequal.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_ENABLED = "enabled";
  // Boxed Boolean with three states: true, false, and null when never set. Assigning getEnabled()
  // to a primitive boolean throws NullPointerException in the null case.
  private Boolean enabled;

  public static final String JSON_PROPERTY_CALLBACK = "callback";
  private String callback;

  public static final String JSON_PROPERTY_SP_METADATA_URL = "spMetadataUrl";
  private String spMetadataUrl;

  public static final String JSON_PROPERTY_SP_CERTIFICATE_URL = "spCertificateUrl";
  private String spCertificateUrl;

  // Leaves all ten fields null; Jackson uses it before applying setters, so any key absent from
  // the JSON stays null.
  public SamlIdpConfigResponse() {
  }

  // Chained setter: it assigns the value and returns this, so several values can be set in one
  // expression such as new SamlIdpConfigResponse().name(n).enabled(true).
  public SamlIdpConfigResponse samlIdentityProviderHrn(String samlIdentityProviderHrn) {
    this.samlIdentityProviderHrn = samlIdentityProviderHrn;
    return this;
  }

   /**
   * HRN of the IdP
   * @return samlIdentityProviderHrn
  */
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::myRealm:samlIdentityProvider/IDP-4451d8ed-42cd-4de1-ac16-3fa1ed7f393d", value = "HRN of the IdP")
  @JsonProperty(JSON_PROPERTY_SAML_IDENTITY_PROVIDER_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSamlIdentityProviderHrn() {
    // Returns the identifier exactly as stored; this class neither parses it nor checks its
    // format.
    return samlIdentityProviderHrn;
  }

  // Plain setter for Jackson and bean tools; unlike the chained form it returns nothing.
  public void setSamlIdentityProviderHrn(String samlIdentityProviderHrn) {
    this.samlIdentityProviderHrn = samlIdentityProviderHrn;
  }

  public SamlIdpConfigResponse name(String name) {
    this.name = name;
    return this;
  }

   /**
   * IdP's display name.
   * @return name
  */
  @Nullable
  @ApiModelProperty(example = "Okta Login!", value = "IdP's display name.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SamlIdpConfigResponse identityProviderTemplateId(String identityProviderTemplateId) {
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

  public SamlIdpConfigResponse entityId(String entityId) {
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

  public SamlIdpConfigResponse ssoLoginUrl(String ssoLoginUrl) {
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

  public SamlIdpConfigResponse created(OffsetDateTime created) {
    this.created = created;
    return this;
  }

   /**
   * Get created
   * @return created
  */
  @Nullable
  @ApiModelProperty(example = "2023-01-21T17:32:28Z", value = "")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getCreated() {
    // Returns the stored instance itself. OffsetDateTime is immutable, so a caller cannot change
    // this field through the returned value.
    return created;
  }

  public void setCreated(OffsetDateTime created) {
    this.created = created;
  }

  public SamlIdpConfigResponse enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

   /**
   * Whether the IdP config is enabled or not
   * @return enabled
  */
  @Nullable
  @ApiModelProperty(example = "true", value = "Whether the IdP config is enabled or not")
  @JsonProperty(JSON_PROPERTY_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getEnabled() {
    return enabled;
  }

  public void setEnabled(Boolean enabled) {
    this.enabled = enabled;
  }

  public SamlIdpConfigResponse callback(String callback) {
    this.callback = callback;
    return this;
  }

   /**
   * Service provider&#39;s callback url.
   * @return callback
  */
  @Nullable
  @ApiModelProperty(example = "https://account.here.com/saml/callback", value = "Service provider's callback url.")
  @JsonProperty(JSON_PROPERTY_CALLBACK)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getCallback() {
    // Stored as plain text; nothing here checks that it is a well-formed URL.
    return callback;
  }

  public void setCallback(String callback) {
    this.callback = callback;
  }

  public SamlIdpConfigResponse spMetadataUrl(String spMetadataUrl) {
    this.spMetadataUrl = spMetadataUrl;
    return this;
  }

   /**
   * Url to get service provider metadata.xml file content.
   * @return spMetadataUrl
  */
  @Nullable
  @ApiModelProperty(example = "https://account.here.com/identityProvider/aHJuOmhlcmU6YWNjb3VudDo6bXlSZWFs/metadata", value = "Url to get service provider metadata.xml file content.")
  @JsonProperty(JSON_PROPERTY_SP_METADATA_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSpMetadataUrl() {
    return spMetadataUrl;
  }

  public void setSpMetadataUrl(String spMetadataUrl) {
    this.spMetadataUrl = spMetadataUrl;
  }

  public SamlIdpConfigResponse spCertificateUrl(String spCertificateUrl) {
    this.spCertificateUrl = spCertificateUrl;
    return this;
  }

   /**
   * Url to get service provider public key certificate.
   * @return spCertificateUrl
  */
  @Nullable
  @ApiModelProperty(example = "https://account.here.com/identityProvider/aHJuOmhlcmU6YWNjb3VudDo6bXlSZWFs/cert", value = "Url to get service provider public key certificate.")
  @JsonProperty(JSON_PROPERTY_SP_CERTIFICATE_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSpCertificateUrl() {
    return spCertificateUrl;
  }

  public void setSpCertificateUrl(String spCertificateUrl) {
    this.spCertificateUrl = spCertificateUrl;
  }

  // Equal only for the same runtime class with all ten fields matching under null-safe
  // Objects.equals. Here enabled null differs from false, and created compares the offset as well
  // as the instant.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SamlIdpConfigResponse samlIdpConfigResponse = (SamlIdpConfigResponse) o;
    return Objects.equals(this.samlIdentityProviderHrn, samlIdpConfigResponse.samlIdentityProviderHrn) &&
        Objects.equals(this.name, samlIdpConfigResponse.name) &&
        Objects.equals(this.identityProviderTemplateId, samlIdpConfigResponse.identityProviderTemplateId) &&
        Objects.equals(this.entityId, samlIdpConfigResponse.entityId) &&
        Objects.equals(this.ssoLoginUrl, samlIdpConfigResponse.ssoLoginUrl) &&
        Objects.equals(this.created, samlIdpConfigResponse.created) &&
        Objects.equals(this.enabled, samlIdpConfigResponse.enabled) &&
        Objects.equals(this.callback, samlIdpConfigResponse.callback) &&
        Objects.equals(this.spMetadataUrl, samlIdpConfigResponse.spMetadataUrl) &&
        Objects.equals(this.spCertificateUrl, samlIdpConfigResponse.spCertificateUrl);
  }

  @Override
  public int hashCode() {
    // Uses the same ten fields as equals, so equal responses hash alike; a field added to one must
    // be added to the other.
    return Objects.hash(samlIdentityProviderHrn, name, identityProviderTemplateId, entityId, ssoLoginUrl, created, enabled, callback, spMetadataUrl, spCertificateUrl);
  }

  @Override
  public String toString() {
    // Builds a class header followed by one line per field. The created and enabled values print
    // through their own toString, and unset fields print as null.
    StringBuilder sb = new StringBuilder();
    sb.append("class SamlIdpConfigResponse {\n");
    sb.append("    samlIdentityProviderHrn: ").append(toIndentedString(samlIdentityProviderHrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    identityProviderTemplateId: ").append(toIndentedString(identityProviderTemplateId)).append("\n");
    sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
    sb.append("    ssoLoginUrl: ").append(toIndentedString(ssoLoginUrl)).append("\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    callback: ").append(toIndentedString(callback)).append("\n");
    sb.append("    spMetadataUrl: ").append(toIndentedString(spMetadataUrl)).append("\n");
    sb.append("    spCertificateUrl: ").append(toIndentedString(spCertificateUrl)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // This null check comes first, so an unset field prints as null instead of causing a
    // NullPointerException when toString is called on it.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a value that contains a line break
    // stays under its field label.
    return o.toString().replace("\n", "\n    ");
  }


}
