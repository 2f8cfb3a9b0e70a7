/*
 * Models a marketplace-ready event record as a Jackson-mapped bean. It holds the provider user id,
 * a creation timestamp and two attachment counts. Each field has a fluent method that returns
 * this, a plain setter and a getter. equals, hashCode and toString all use the same four fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Details of marketplace-ready event.
 */
public class MarketplaceReady {
    @JsonProperty("providerUserId")
    private String providerUserId;

    /**
     * Stored as OffsetDateTime, whose equals compares both the local date-time and the offset. So
     * the same instant written with different offsets makes two objects unequal.
     */
    @JsonProperty("dateCreated")
    private OffsetDateTime dateCreated;

    /**
     * The counts are Integer wrappers, so null (no value) stays distinct from 0. Any code that
     * unboxes them must allow for null.
     */
    @JsonProperty("numListItemsAttached")
    private Integer numListItemsAttached;

    @JsonProperty("numSubscriptionsAttached")
    private Integer numSubscriptionsAttached;

    /**
     * The fluent form returns this for chaining, for example new
     * MarketplaceReady().providerUserId("u").numListItemsAttached(3).
     */
    public MarketplaceReady providerUserId(String providerUserId) {
        this.providerUserId = providerUserId;
        return this;
    }


    @ApiModelProperty(required = true, value = "User id of the provider created a catalog")
    public String getProviderUserId() {
        return providerUserId;
    }

    public void setProviderUserId(String providerUserId) {
        this.providerUserId = providerUserId;
    }

    public MarketplaceReady dateCreated(OffsetDateTime dateCreated) {
        this.dateCreated = dateCreated;
        return this;
    }


    /**
     * required = true is documentation metadata only; the bean never fills or checks dateCreated
     * itself.
     */
    @ApiModelProperty(required = true, value = "UTC timestamp of when catalog became marketplace-ready.")
    public OffsetDateTime getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(OffsetDateTime dateCreated) {
        this.dateCreated = dateCreated;
    }

    public MarketplaceReady numListItemsAttached(Integer numListItemsAttached) {
        this.numListItemsAttached = numListItemsAttached;
        return this;
    }


    @ApiModelProperty(required = true, value = "Number of list items attached to this catalog.")
    public Integer getNumListItemsAttached() {
        return numListItemsAttached;
    }

    public void setNumListItemsAttached(Integer numListItemsAttached) {
        this.numListItemsAttached = numListItemsAttached;
    }

    public MarketplaceReady numSubscriptionsAttached(Integer numSubscriptionsAttached) {
        this.numSubscriptionsAttached = numSubscriptionsAttached;
        return this;
    }


    @ApiModelProperty(required = true, value = "Number of subscriptions attached to this catalog.")
    public Integer getNumSubscriptionsAttached() {
        return numSubscriptionsAttached;
    }

    public void setNumSubscriptionsAttached(Integer numSubscriptionsAttached) {
        this.numSubscriptionsAttached = numSubscriptionsAttached;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // After the exact-class test, the four fields are compared with null-safe Objects.equals.
        MarketplaceReady marketplaceReady = (MarketplaceReady) o;
        return Objects.equals(this.providerUserId, marketplaceReady.providerUserId)
            && Objects.equals(this.dateCreated, marketplaceReady.dateCreated)
            && Objects.equals(this.numListItemsAttached, marketplaceReady.numListItemsAttached)
            && Objects.equals(this.numSubscriptionsAttached, marketplaceReady.numSubscriptionsAttached);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal events share a hash. Changing a field
        // after storing the object in a hash-based collection changes its hash.
        return Objects.hash(providerUserId, dateCreated, numListItemsAttached, numSubscriptionsAttached);
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class MarketplaceReady {\n");

        sb.append("    providerUserId: ").append(toIndentedString(providerUserId)).append("\n");
        // The timestamp prints through OffsetDateTime.toString in ISO-8601 form with its offset. A
        // null timestamp prints as "null".
        sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
        sb.append("    numListItemsAttached: ").append(toIndentedString(numListItemsAttached)).append("\n");
        sb.append("    numSubscriptionsAttached: ").append(toIndentedString(numSubscriptionsAttached)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces, so multi-line values stay aligned
        // under their field label.
        return o.toString().replace("\n", "\n    ");
    }

}
