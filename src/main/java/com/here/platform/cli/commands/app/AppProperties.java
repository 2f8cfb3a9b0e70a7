/*
 * Holds the property names used as JSON keys and display labels for apps. toString returns the
 * stored text, so callers use each constant's string form, some of which contain spaces, rather
 * than its enum name.
 */
package com.here.platform.cli.commands.app;

public enum AppProperties {

    HRN("hrn"),
    CLIENT_ID("clientId"),
    ID("id"),
    APP_ID("appId"),
    NAME("name"),
    DESCRIPTION("description"),
    STATUS("status"),
    APP_CREATION_ENABLED("appCreationEnabled"),
    TRUSTED_DOMAINS_ENABLED("trustedDomainsEnabled"),
    TRUSTED_DOMAINS("trusted domains"),
    APP_CREATION_STATUS("app creation"),
    STATUS_ENABLED("enabled"),
    STATUS_DISABLED("disabled"),
    ROLES("roles");

    private final String value;

    AppProperties(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

}
