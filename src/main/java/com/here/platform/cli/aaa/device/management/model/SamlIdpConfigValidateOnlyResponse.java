/*
 * Holds four IdP values (name, template id, entity id and login URL) and maps them to and from
 * JSON with Jackson. Each property has a fluent setter returning this, a getter that carries the
 * JSON key with Nullable and USE_DEFAULTS inclusion, and a void setter for binding. Its keys are
 * the same as the matching ones in SamlIdpConfigResponse, but it has no HRN, timestamp, enabled
 * flag or service-provider URLs. equals, hashCode and toString all use the four fields.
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
 * Serialized key order: name, template id, entity id, then login URL.
 */
@JsonPropertyOrder({
        SamlIdpConfigValidateOnlyResponse.JSON_PROPERTY_NAME,
        SamlIdpConfigValidateOnlyResponse.JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID,
        SamlIdpConfigValidateOnlyResponse.JSON_PROPERTY_ENTITY_ID,
        SamlIdpConfigValidateOnlyResponse.JSON_PROPERTY_SSO_LOGIN_URL
})
@JsonTypeName("SamlIdpConfigValidateOnlyResponse")

public class SamlIdpConfigValidateOnlyResponse {
    // Key name constants, shared by the order list and each getter's JsonProperty.
    public static final String JSON_PROPERTY_NAME = "name";
    private String name;

    public static final String JSON_PROPERTY_IDENTITY_PROVIDER_TEMPLATE_ID = "identityProviderTemplateId";
    private String identityProviderTemplateId;

    public static final String JSON_PROPERTY_ENTITY_ID = "entityId";
    private String entityId;

    public static final String JSON_PROPERTY_SSO_LOGIN_URL = "ssoLoginUrl";
    private String ssoLoginUrl;

    // Fluent setter that stores the value without checks and returns this, so new
    // SamlIdpConfigValidateOnlyResponse().name("n").entityId("e") sets both fields in one
    // expression.
    public SamlIdpConfigValidateOnlyResponse name(String name) {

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
        // All four getters use USE_DEFAULTS, so null output follows the mapper's inclusion
        // setting. A JSON body lacking a key leaves that field null.
        return name;
    }

    // Void setter that shares the property name with the getter, so the getter's annotations also
    // apply when JSON is read.
    public void setName(String name) {
        this.name = name;
    }

    public SamlIdpConfigValidateOnlyResponse identityProviderTemplateId(String identityProviderTemplateId) {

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

    public SamlIdpConfigValidateOnlyResponse entityId(String entityId) {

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

    public SamlIdpConfigValidateOnlyResponse ssoLoginUrl(String ssoLoginUrl) {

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

    /**
     * Return true if this SamlIdpConfigValidateOnlyResponse object is equal to o.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check makes subclass instances unequal to this class, even when their
        // fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SamlIdpConfigValidateOnlyResponse samlIdpConfigValidateOnlyResponse = (SamlIdpConfigValidateOnlyResponse) o;
        // Null-safe comparison of the four fields; two objects whose fields are all null are
        // equal.
        return Objects.equals(this.name, samlIdpConfigValidateOnlyResponse.name) &&
                Objects.equals(this.identityProviderTemplateId, samlIdpConfigValidateOnlyResponse.identityProviderTemplateId) &&
                Objects.equals(this.entityId, samlIdpConfigValidateOnlyResponse.entityId) &&
                Objects.equals(this.ssoLoginUrl, samlIdpConfigValidateOnlyResponse.ssoLoginUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects always produce the same
        // hash code.
        return Objects.hash(name, identityProviderTemplateId, entityId, ssoLoginUrl);
    }

    @Override
    public String toString() {
        // Builds multi-line debug text with one indented line per field; null fields print as
        // null.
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
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // Returns the text null for a null field instead of calling toString on it.
        if (o == null) {
            return "null";
        }
        // Gives the continuation lines of a multi-line value four spaces of indent, e.g. "p\nq"
        // becomes "p\n    q".
        return o.toString().replace("\n", "\n    ");
    }
}
