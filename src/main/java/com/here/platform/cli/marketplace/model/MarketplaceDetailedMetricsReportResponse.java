/*
 * Carries one detailed metrics report entry as a Jackson-mapped bean. It holds the provider realm,
 * the consumer realm, a layer name and type, and a nested ReportMetrics object. Each field has a
 * fluent method that returns this, a setter and a getter. equals, hashCode and toString all cover
 * the same five fields.
 */
package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Marketplace detailed metrics report
 */
public class MarketplaceDetailedMetricsReportResponse {
    @JsonProperty("providerRealm")
    private String providerRealm;

    @JsonProperty("consumerRealm")
    private String consumerRealm;

    @JsonProperty("layerName")
    private String layerName;

    @JsonProperty("layerType")
    private String layerType;

    /**
     * The only object-valued field, and it starts null even though its getter is marked required.
     */
    @JsonProperty("metrics")
    private ReportMetrics metrics = null;

    /**
     * Returns this so report fields can be chained in one expression; setProviderRealm does the
     * same assignment without returning.
     */
    public MarketplaceDetailedMetricsReportResponse providerRealm(String providerRealm) {
        this.providerRealm = providerRealm;
        return this;
    }


    /**
     * The example and required flag are Swagger documentation only; no check here stops
     * providerRealm from staying null.
     */
    @ApiModelProperty(example = "olp-here-provider", required = true, value = "Realm where provider belongs.")
    public String getProviderRealm() {
        return providerRealm;
    }

    public void setProviderRealm(String providerRealm) {
        this.providerRealm = providerRealm;
    }

    public MarketplaceDetailedMetricsReportResponse consumerRealm(String consumerRealm) {
        this.consumerRealm = consumerRealm;
        return this;
    }


    @ApiModelProperty(example = "olp-here-consumer", required = true, value = "Realm where consumer belongs.")
    public String getConsumerRealm() {
        return consumerRealm;
    }

    public void setConsumerRealm(String consumerRealm) {
        this.consumerRealm = consumerRealm;
    }

    public MarketplaceDetailedMetricsReportResponse layerName(String layerName) {
        this.layerName = layerName;
        return this;
    }


    @ApiModelProperty(required = true, value = "Layer name.")
    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public MarketplaceDetailedMetricsReportResponse layerType(String layerType) {
        this.layerType = layerType;
        return this;
    }


    @ApiModelProperty(required = true, value = "Layer type.")
    public String getLayerType() {
        return layerType;
    }

    public void setLayerType(String layerType) {
        this.layerType = layerType;
    }

    public MarketplaceDetailedMetricsReportResponse metrics(ReportMetrics metrics) {
        this.metrics = metrics;
        return this;
    }


    @ApiModelProperty(required = true, value = "")
    public ReportMetrics getMetrics() {
        return metrics;
    }

    public void setMetrics(ReportMetrics metrics) {
        this.metrics = metrics;
    }


    /**
     * Two reports are equal only when they are of exactly the same class and all five fields match
     * by Objects.equals, with two nulls counting as equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast is safe because the getClass test above has already ruled out any other type.
        MarketplaceDetailedMetricsReportResponse marketplaceDetailedMetricsReportResponse =
            (MarketplaceDetailedMetricsReportResponse) o;
        return Objects.equals(this.providerRealm, marketplaceDetailedMetricsReportResponse.providerRealm)
            && Objects.equals(this.consumerRealm, marketplaceDetailedMetricsReportResponse.consumerRealm)
            && Objects.equals(this.layerName, marketplaceDetailedMetricsReportResponse.layerName)
            && Objects.equals(this.layerType, marketplaceDetailedMetricsReportResponse.layerType)
            && Objects.equals(this.metrics, marketplaceDetailedMetricsReportResponse.metrics);
    }

    /**
     * Covers the same five fields as equals, so equal reports share a hash. Changing a field after
     * storing the report in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(providerRealm, consumerRealm, layerName, layerType, metrics);
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class MarketplaceDetailedMetricsReportResponse {\n");

        sb.append("    providerRealm: ").append(toIndentedString(providerRealm)).append("\n");
        sb.append("    consumerRealm: ").append(toIndentedString(consumerRealm)).append("\n");
        sb.append("    layerName: ").append(toIndentedString(layerName)).append("\n");
        sb.append("    layerType: ").append(toIndentedString(layerType)).append("\n");
        // The nested metrics object's own toString output is run through toIndentedString, so its
        // inner lines gain four spaces and sit under "metrics:".
        sb.append("    metrics: ").append(toIndentedString(metrics)).append("\n");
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
        // For example "x\ny" becomes "x\n    y". A null value returns "null" above and is never
        // dereferenced.
        return o.toString().replace("\n", "\n    ");
    }

}
