/*
 * Holds the ten values returned for a SAML identity provider configuration and reads them from and
 * writes them to JSON with Jackson. Each property has a fluent method that sets it and returns
 * this, a getter carrying the JSON key and inclusion rule, and a void setter that Jackson can call
 * when reading. Every getter is marked Nullable with Include.USE_DEFAULTS, so none of the ten is
 * forced into the output when null. The created timestamp is an OffsetDateTime and enabled is a
 * boxed Boolean, so both can be absent as well as set. equals, hashCode and toString each cover
 * all ten fields.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Sets the key order when serializing: it starts with the identity provider HRN and ends with the
 * two service-provider URLs.
 */
@JsonPropertyOrder({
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
    // The JSON_PROPERTY constants supply the key names to both the order list and the getter
    // annotations.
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
    private OffsetDateTime created;

    public static final String JSON_PROPERTY_ENABLED = "enabled";
    private Boolean enabled;

    public static final String JSON_PROPERTY_CALLBACK = "callback";
    private String callback;

    public static final String JSON_PROPERTY_SP_METADATA_URL = "spMetadataUrl";
    private String spMetadataUrl;

    public static final String JSON_PROPERTY_SP_CERTIFICATE_URL = "spCertificateUrl";
    private String spCertificateUrl;

    // Fluent setter that stores the value unchecked and returns this, e.g. new
    // SamlIdpConfigResponse().name("n").enabled(true) yields one object with both fields set.
    public SamlIdpConfigResponse samlIdentityProviderHrn(String samlIdentityProviderHrn) {

        this.samlIdentityProviderHrn = samlIdentityProviderHrn;
        return this;
    }

    /**
     * HRN of the IdP
     *
     * @return samlIdentityProviderHrn
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_SAML_IDENTITY_PROVIDER_HRN)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "hrn:here:account::myRealm:samlIdentityProvider/IDP-4451d8ed-42cd-4de1-ac16-3fa1ed7f393d", value = "HRN of the IdP")
    public String getSamlIdentityProviderHrn() {
        // USE_DEFAULTS hands the null decision to the default inclusion. With a mapper set to
        // NON_NULL a null HRN key is dropped; with Jackson's own default it is written as null.
        return samlIdentityProviderHrn;
    }

    // Void setter for Jackson bean binding. It shares the property name with the getter, so the
    // getter's JsonProperty annotation covers reading as well.
    public void setSamlIdentityProviderHrn(String samlIdentityProviderHrn) {
        this.samlIdentityProviderHrn = samlIdentityProviderHrn;
    }

    public SamlIdpConfigResponse name(String name) {

        this.name = name;
        return this;
    }

    /**
     * IdP's display name.
     *
     * @return name
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "Okta Login!", value = "IdP's display name.")
    public String getName() {
        // Unlike the request model, name is not forced into the output here, and a JSON body
        // without it simply leaves this null.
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
     *
     * @return identityProviderTemplateId
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "okta", value = "Identity provider (okta/entra/generic).")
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
     *
     * @return entityId
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_ENTITY_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "https://www.example.com/mySso", value = "IdP entity Id.")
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
     *
     * @return ssoLoginUrl
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_SSO_LOGIN_URL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "https://here.example.com/sso/saml", value = "The login url for IdP")
    public String getSsoLoginUrl() {
        return ssoLoginUrl;
    }

    public void setSsoLoginUrl(String ssoLoginUrl) {
        this.ssoLoginUrl = ssoLoginUrl;
    }

    public SamlIdpConfigResponse created(OffsetDateTime created) {

        // Stored as given, offset included, so two values for the same instant in different
        // offsets remain distinct objects.
        this.created = created;
        return this;
    }

    /**
     * Get created
     *
     * @return created
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_CREATED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "2023-01-21T17:32:28Z", value = "")
    public OffsetDateTime getCreated() {
        // Reading JSON into an OffsetDateTime needs a mapper that handles java.time types, such as
        // Jackson's JSR-310 module. The example value is an ISO-8601 timestamp in UTC.
        return created;
    }

    public void setCreated(OffsetDateTime created) {
        this.created = created;
    }

    public SamlIdpConfigResponse enabled(Boolean enabled) {

        // Boxed Boolean, so the field has three states: true, false, and null when no value was
        // sent.
        this.enabled = enabled;
        return this;
    }

    /**
     * Whether the IdP config is enabled or not
     *
     * @return enabled
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_ENABLED)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "true", value = "Whether the IdP config is enabled or not")
    public Boolean getEnabled() {
        // Callers that test this in a condition must handle null first, because unboxing a null
        // Boolean throws NullPointerException.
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
     * Service provider's callback url.
     *
     * @return callback
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_CALLBACK)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "https://account.here.com/saml/callback", value = "Service provider's callback url.")
    public String getCallback() {
        // Plain accessor: the URL is kept as a string and is never parsed or validated here.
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
     *
     * @return spMetadataUrl
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_SP_METADATA_URL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "https://account.here.com/identityProvider/aHJuOmhlcmU6YWNjb3VudDo6bXlSZWFs/metadata", value = "Url to get service provider metadata.xml file content.")
    public String getSpMetadataUrl() {
        // Like the callback and certificate URLs, this value is only carried; no request to it is
        // made in this class.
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
     *
     * @return spCertificateUrl
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_SP_CERTIFICATE_URL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "https://account.here.com/identityProvider/aHJuOmhlcmU6YWNjb3VudDo6bXlSZWFs/cert", value = "Url to get service provider public key certificate.")
    public String getSpCertificateUrl() {
        return spCertificateUrl;
    }

    public void setSpCertificateUrl(String spCertificateUrl) {
        this.spCertificateUrl = spCertificateUrl;
    }

    /**
     * Return true if this SamlIdpConfigResponse object is equal to o.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance never equals this type, which keeps
        // equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SamlIdpConfigResponse samlIdpConfigResponse = (SamlIdpConfigResponse) o;
        // Compares field by field with null-safe Objects.equals. created uses
        // OffsetDateTime.equals, which compares local time and offset, so 17:32Z and 19:32+02:00
        // are unequal even though they mark the same instant.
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
        // Hashes the same ten fields as equals, so objects that compare equal share a hash code;
        // created hashes with its offset too.
        return Objects.hash(samlIdentityProviderHrn, name, identityProviderTemplateId, entityId, ssoLoginUrl, created, enabled, callback, spMetadataUrl, spCertificateUrl);
    }

    @Override
    public String toString() {
        // Produces one line per field in the same order as the JSON keys, wrapped in "class
        // SamlIdpConfigResponse { ... }". created prints through OffsetDateTime.toString, and
        // enabled prints as true, false or null.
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
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Guards against null by returning the text null instead of calling toString on a null
        // reference.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each line break so multi-line values line up under their field,
        // e.g. "x\ny" becomes "x\n    y".
        return o.toString().replace("\n", "\n    ");
    }
}
