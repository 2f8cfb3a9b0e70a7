/*
 * Request body with one optional flag that Jackson writes as "marketplaceReady"; a new instance
 * leaves the flag null until the fluent method or the setter sets it.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * Changes the marketplace-ready flag of a catalog.
 */
public class ModifyCatalogRequest {
    /**
     * The annotation sits on the field, so Jackson binds the field under this exact name.
     */
    @JsonProperty("marketplaceReady")
    private Boolean marketplaceReady;

    public ModifyCatalogRequest() {
    }

    public ModifyCatalogRequest marketplaceReady(Boolean marketplaceReady) {
        this.marketplaceReady = marketplaceReady;
        return this;
    }

    /**
     * Returns the boxed value, so callers must handle null before unboxing.
     */
    public Boolean getMarketplaceReady() {
        return marketplaceReady;
    }

    public void setMarketplaceReady(Boolean marketplaceReady) {
        this.marketplaceReady = marketplaceReady;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ModifyCatalogRequest modifyCatalogRequest = (ModifyCatalogRequest) o;
        // Null matches only null, and TRUE and FALSE each match only themselves.
        return Objects.equals(this.marketplaceReady, modifyCatalogRequest.marketplaceReady);
    }

    @Override
    public int hashCode() {
        return Objects.hash(marketplaceReady);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ModifyCatalogRequest {\n");
        // An unset flag prints as "marketplaceReady: null".
        sb.append("    marketplaceReady: ").append(toIndentedString(marketplaceReady)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
      * Convert the given object to string with each line indented by 4 spaces
      * (except the first line).
      */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
