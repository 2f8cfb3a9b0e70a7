/*
 * Holds a JSON body of three optional fields: a catalog and a stream layer given as plain strings,
 * plus a list of Attribute entries. Fields are set either by chaining the fluent methods, which
 * return this, or by Jackson through the no-arg constructor and the bean setters, and the
 * annotated getters give the JSON names. equals, hashCode and toString each read all three fields
 * in the same order, so a field added to one must be added to the others.
 */
package com.here.platform.cli.notification.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Subscribes a stream layer of a catalog to notifications.
 */
@JsonPropertyOrder({
  // Fixes the JSON output order to catalog, stream layer, attributes; the constants are shared
  // with the getter annotations, so renaming a wire name touches one place.
  SubscribeRequest.JSON_PROPERTY_NOTIFICATION_CATALOG_HRN,
  SubscribeRequest.JSON_PROPERTY_NOTIFICATION_STREAM_LAYER_ID,
  SubscribeRequest.JSON_PROPERTY_ATTRIBUTES
})
@JsonTypeName("SubscribeRequest")
public class SubscribeRequest {
  // The wire name is exactly notificationCatalogHRN, upper-case suffix included, and Jackson
  // matches property names case-sensitively by default.
  public static final String JSON_PROPERTY_NOTIFICATION_CATALOG_HRN = "notificationCatalogHRN";
  private String notificationCatalogHRN;

  public static final String JSON_PROPERTY_NOTIFICATION_STREAM_LAYER_ID = "notificationStreamLayerId";
  private String notificationStreamLayerId;

  public static final String JSON_PROPERTY_ATTRIBUTES = "attributes";
  // A List, unlike the sets in DeleteRequest: order and duplicates are kept, so equals treats [a,
  // b] and [b, a] as different.
  private List<Attribute> attributes;

  // Jackson needs this no-arg constructor to create the object before it calls the setters; every
  // field starts null.
  public SubscribeRequest() {
  }

  public SubscribeRequest notificationCatalogHRN(String notificationCatalogHRN) {
    this.notificationCatalogHRN = notificationCatalogHRN;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_NOTIFICATION_CATALOG_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getNotificationCatalogHRN() {
    return notificationCatalogHRN;
  }

  public void setNotificationCatalogHRN(String notificationCatalogHRN) {
    this.notificationCatalogHRN = notificationCatalogHRN;
  }

  public SubscribeRequest notificationStreamLayerId(String notificationStreamLayerId) {
    this.notificationStreamLayerId = notificationStreamLayerId;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_NOTIFICATION_STREAM_LAYER_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getNotificationStreamLayerId() {
    return notificationStreamLayerId;
  }

  public void setNotificationStreamLayerId(String notificationStreamLayerId) {
    this.notificationStreamLayerId = notificationStreamLayerId;
  }

  // Stores the caller's list itself, not a copy.
  public SubscribeRequest attributes(List<Attribute> attributes) {
    this.attributes = attributes;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ATTRIBUTES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Attribute> getAttributes() {
    return attributes;
  }

  public void setAttributes(List<Attribute> attributes) {
    this.attributes = attributes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubscribeRequest subscribeRequest = (SubscribeRequest) o;
    // Objects.equals counts two nulls as equal, so two fresh requests are equal; the getClass
    // check above keeps subclass instances from matching.
    return Objects.equals(this.notificationCatalogHRN, subscribeRequest.notificationCatalogHRN) &&
        Objects.equals(this.notificationStreamLayerId, subscribeRequest.notificationStreamLayerId) &&
        Objects.equals(this.attributes, subscribeRequest.attributes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(notificationCatalogHRN, notificationStreamLayerId, attributes);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscribeRequest {\n");
    sb.append("    notificationCatalogHRN: ").append(toIndentedString(notificationCatalogHRN)).append("\n");
    sb.append("    notificationStreamLayerId: ").append(toIndentedString(notificationStreamLayerId)).append("\n");
    sb.append("    attributes: ").append(toIndentedString(attributes)).append("\n");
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
