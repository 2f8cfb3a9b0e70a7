/*
 * Extends SubscriptionArea with one WKT string, kept as given and not parsed here. The fluent
 * subscriptionType override returns this subtype, so a chain can go on with wkt(...); equals,
 * hashCode and toString add the wkt field to the parent's results.
 */
package com.here.platform.cli.notification.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Subscription area given as a WKT geometry.
 */
@JsonPropertyOrder({
  SubscriptionAreaInWKT.JSON_PROPERTY_WKT
})
@JsonTypeName("SubscriptionAreaInWKT")
public class SubscriptionAreaInWKT extends SubscriptionArea {
  public static final String JSON_PROPERTY_WKT = "wkt";
  // Compared as plain text, so two geometries that differ only in spacing or number format are not
  // equal.
  private String wkt;

  public SubscriptionAreaInWKT() {
  }

  @Override
  public SubscriptionAreaInWKT subscriptionType(String subscriptionType) {
    this.subscriptionType = subscriptionType;
    return this;
  }

  public SubscriptionAreaInWKT wkt(String wkt) {
    this.wkt = wkt;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_WKT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getWkt() {
    return wkt;
  }

  public void setWkt(String wkt) {
    this.wkt = wkt;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubscriptionAreaInWKT subscriptionAreaInWKT = (SubscriptionAreaInWKT) o;
    // wkt is compared first, and super.equals runs only when the strings match.
    return Objects.equals(this.wkt, subscriptionAreaInWKT.wkt) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Mixes in the parent hash, so objects equal under both checks also hash alike.
    return Objects.hash(wkt, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscriptionAreaInWKT {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    // A null wkt prints as the word null.
    sb.append("    wkt: ").append(toIndentedString(wkt)).append("\n");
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
