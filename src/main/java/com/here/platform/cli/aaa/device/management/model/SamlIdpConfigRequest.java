/*
 * Holds the six values of a SAML identity provider configuration request and maps them to and from
 * JSON with Jackson. Each property has a fluent method that sets it and returns this for chaining,
 * a getter whose annotations set the JSON key and null handling, and a void setter that Jackson
 * can use when binding. The first three properties are always written, even when null. The last
 * three follow the mapper's default inclusion. equals, hashCode and toString all read the same six
 * fields, so a new field must be added to all three to keep them consistent.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the key order when serializing: name, template id, metadata content, metadata source,
 * entity id, then login URL. This order holds whatever the order of the fields or methods in the
 * class.
 */
@JsonPropertyOrder({
        SamlIdpConfigRequest.JSON_PROPERTY_NAME,
        SamlIdpConfigRequest.JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID,
        SamlIdpConfigRequest.JSON_PROPERTY_METADATA_CONTENT,
        SamlIdpConfigRequest.JSON_PROPERTY_METADATA_SOURCE,
        SamlIdpConfigRequest.JSON_PROPERTY_ENTITY_ID,
        SamlIdpConfigRequest.JSON_PROPERTY_SSO_LOGIN_URL
})
@JsonTypeName("SamlIdpConfigRequest")

public class SamlIdpConfigRequest {
    // The constants are the JSON key names. Both the order list and the getter annotations refer
    // to them, so a key is renamed by changing only its string here.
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

    // Fluent setter that stores the value without any null or blank check and returns this, so
    // calls chain, e.g. new SamlIdpConfigRequest().name("x").identityProviderTemplateId("t") sets
    // both fields on one object.
    public SamlIdpConfigRequest name(String name) {

        this.name = name;
        return this;
    }

    /**
     * IdP's display name.
     *
     * @return name
     **/
    @JsonProperty(JSON_PROPERTY_NAME)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    @ApiModelProperty(example = "Okta Login!", required = true, value = "IdP's display name.")
    public String getName() {
        // Include.ALWAYS on this getter means a null name is still written as "name": null rather
        // than dropped. The required flag in the Swagger annotation only documents the field and
        // is not checked anywhere in this class.
        return name;
    }

    // Plain setter kept beside the fluent one so Jackson and other bean tools can bind the
    // property when reading JSON.
    public void setName(String name) {
        this.name = name;
    }

    public SamlIdpConfigRequest identityProviderTemplateId(String identityProviderTemplateId) {

        this.identityProviderTemplateId = identityProviderTemplateId;
        return this;
    }

    /**
     * Identity provider (okta/entra/generic).
     *
     * @return identityProviderTemplateId
     **/
    @JsonProperty(JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    @ApiModelProperty(example = "okta", required = true, value = "Identity provider (okta/entra/generic).")
    public String getIdentityProviderTemplateId() {
        // Returned as stored. The values listed in the description are not enforced, so any
        // string, null included, passes through.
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
     *
     * @return metadataContent
     **/
    @JsonProperty(JSON_PROPERTY_METADATA_CONTENT)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)

    @ApiModelProperty(example = "PG1kOkVudGl0eURlc2NyaXB0b3IKCXhtbG5zOm1kPSJ1cm46b2FzaXM6bmFtZXM6dGM6U0FNTDoyLj==", required = true, value = "Base-64 encoded metadata xml content.")
    public String getMetadataContent() {
        // Returns the stored string unchanged; it is neither decoded nor checked for being valid
        // base-64 here.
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
     *
     * @return metadataSource
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_METADATA_SOURCE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "/root/meta.xml", value = "Path to the IdP metadata file (file path or URL).")
    public String getMetadataSource() {
        // Nullable with Include.USE_DEFAULTS, so whether a null value is omitted depends on the
        // class or mapper default inclusion, unlike the three always-written properties.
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
     *
     * @return entityId
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_ENTITY_ID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "https://www.example.com/mySso", value = "Issuer Id provided for the IdP. This will be extracted from the metadata if not provided.")
    public String getEntityId() {
        // Nothing in this class fills this value when it is left null; the getter just returns
        // what was set or read.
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
     *
     * @return ssoLoginUrl
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_SSO_LOGIN_URL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    @ApiModelProperty(example = "https://here.example.com/sso/saml", value = "Login url for the IdP. This will be extracted from the metadata if not provided.")
    public String getSsoLoginUrl() {
        return ssoLoginUrl;
    }

    public void setSsoLoginUrl(String ssoLoginUrl) {
        this.ssoLoginUrl = ssoLoginUrl;
    }

    /**
     * Return true if this SamlIdpConfigRequest object is equal to o.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // SamlIdpConfigRequest even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SamlIdpConfigRequest samlIdpConfigRequest = (SamlIdpConfigRequest) o;
        // Objects.equals treats two nulls as equal, so two requests with every field unset compare
        // equal. String comparison is exact and case-sensitive.
        return Objects.equals(this.name, samlIdpConfigRequest.name) &&
                Objects.equals(this.identityProviderTemplateId, samlIdpConfigRequest.identityProviderTemplateId) &&
                Objects.equals(this.metadataContent, samlIdpConfigRequest.metadataContent) &&
                Objects.equals(this.metadataSource, samlIdpConfigRequest.metadataSource) &&
                Objects.equals(this.entityId, samlIdpConfigRequest.entityId) &&
                Objects.equals(this.ssoLoginUrl, samlIdpConfigRequest.ssoLoginUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hash codes
        // in sets and as map keys.
        return Objects.hash(name, identityProviderTemplateId, metadataContent, metadataSource, entityId, ssoLoginUrl);
    }

    @Override
    public String toString() {
        // Builds multi-line debug text with one indented "field: value" line per property, wrapped
        // in "class SamlIdpConfigRequest { ... }".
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
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Checks for null first, because calling toString on null would throw; the literal text
        // null is returned instead.
        if (o == null) {
            return "null";
        }
        // Indents continuation lines so nested multi-line values stay aligned, e.g. "a\nb" becomes
        // "a\n    b". The first line gets no extra indent because the caller has already written
        // the prefix.
        return o.toString().replace("\n", "\n    ");
    }
}
