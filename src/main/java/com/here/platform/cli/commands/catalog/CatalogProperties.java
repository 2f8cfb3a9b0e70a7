/*
 * Names the JSON keys used for catalog properties. Each constant stores one key, and toString
 * returns that key instead of the constant's name.
 */
package com.here.platform.cli.commands.catalog;

public enum CatalogProperties {
    ID("id"),
    NAME("name"),
    CATALOG_HRN("hrn"),
    SUMMARY("summary"),
    DESCRIPTION("description"),
    NOTIFICATIONS("notifications"),
    NOTIFICATIONS_ENABLED("enabled"),
    TAGS("tags"),
    BILLING_TAGS("billingTags"),
    CREATED("created"),
    OWNER("owner"),
    VERSION("version"),
    METADATA_VERSION("metadataVersion"),
    METADATA_MINIMUM_VERSION("metadataMinimumVersion"),
    DIGEST("digest"),
    MARKETPLACE_READY("marketplaceReady"),
    LAYERS("layers"),
    REPLICATION("replication"),
    REGIONS("regions"),
    REGION_ROLE("role"),
    AUTOMATIC_VERSION_DELETION("automaticVersionDeletion");

    private final String value;

    CatalogProperties(String value) {
        this.value = value;
    }

    /**
     * Returns the stored key, so CATALOG_HRN prints as "hrn" and BILLING_TAGS prints as
     * "billingTags".
     */
    @Override
    public String toString() {
        return value;
    }
}
