/*
 * Pairs each JSON key used for SAML identity provider data with a human-readable title. toString
 * returns the key, so name() and toString() differ for every constant. getTitle returns the label
 * used for column headers.
 */
package com.here.platform.cli.commands.identity.provider;

public enum IdentityProviderProperties {
    IDP_TEMPLATES_ROOT("samlIdentityProviderTemplates", "SAML identity provider templates"),
    IDP_ROOT("samlIdentityProviders", "SAML identity providers"),
    IDENTITY_PROVIDER_HRN("samlIdentityProviderHrn", "SAML identity provider HRN"),
    IDP_TEMPLATED_ID("identityProviderTemplateId", "identity provider template ID"),
    ID("id", "ID"),
    NAME("name", "name"),
    ENTITY_ID("entityId", "entity ID"),
    TEMPLATE_ID("template ID", "template ID"),
    SSO_LOGIN_URL("ssoLoginUrl", "SSO login URL"),
    CREATED("created", "created"),
    ENABLED("enabled", "enabled"),
    CALLBACK("callback", "callback"),
    SP_METADATA_URL("spMetadataUrl", "SP metadata URL"),
    SP_CERTIFICATE_URL("spCertificateUrl", "SP certificate URL"),
    DISPLAY_NAME("display name", "display name"),
    HRN("HRN", "HRN");

    /**
     * value is the JSON field name and title is the display text; for TEMPLATE_ID, DISPLAY_NAME
     * and HRN the two strings are identical.
     */
    private final String value;
    private final String title;

    IdentityProviderProperties(final String value, final String title) {
        this.value = value;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Callers pass toString() to optString and getJSONArray, so changing a value changes which
     * response field is read.
     */
    @Override
    public String toString() {
        return this.value;
    }
}
