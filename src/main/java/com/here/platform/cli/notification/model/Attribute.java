/*
 * Describes a subscription as JSON with three optional parts in a fixed order: the layer ids, the
 * result level from the nested enum and an area object. The fluent methods and setters store what
 * they are given, and the annotated getters feed Jackson. Equals, hashCode and toString cover all
 * three fields, so a new field needs each of them updated.
 */
package com.here.platform.cli.notification.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Which layers, area and level of detail a subscription covers.
 */
@JsonPropertyOrder({
  Attribute.JSON_PROPERTY_LAYER_IDS,
  Attribute.JSON_PROPERTY_SUBSCRIPTION_RESULT_TYPE,
  Attribute.JSON_PROPERTY_SUBSCRIPTION_AREA
})
@JsonTypeName("Attribute")
public class Attribute {
  /**
   * Level of detail of the notification messages.
   */
  public enum SubscriptionResultTypeEnum {
    /**
     * Each constant's wire string equals its name, so JSON carries "SHORT", "LIST" or "FULL".
     */
    SHORT("SHORT"),
    LIST("LIST"),
    FULL("FULL");

    private String value;

    SubscriptionResultTypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Runs a case-sensitive scan: "LIST" yields LIST, while "list" or null throws
     * IllegalArgumentException naming the value.
     */
    @JsonCreator
    public static SubscriptionResultTypeEnum fromValue(String value) {
      for (SubscriptionResultTypeEnum b : SubscriptionResultTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_LAYER_IDS = "layerIds";
  // Null means the field was absent; an empty list is a separate state that equals treats as
  // different from null.
  private List<String> layerIds;

  public static final String JSON_PROPERTY_SUBSCRIPTION_RESULT_TYPE = "subscriptionResultType";
  private SubscriptionResultTypeEnum subscriptionResultType;

  public static final String JSON_PROPERTY_SUBSCRIPTION_AREA = "subscriptionArea";
  // Nested object whose own equals and hashCode decide whether two attributes match on area.
  private SubscriptionArea subscriptionArea;

  public Attribute() {
  }

  // Stores the caller's list itself, so later changes to that list show in this object and in its
  // JSON.
  public Attribute layerIds(List<String> layerIds) {
    this.layerIds = layerIds;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_LAYER_IDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getLayerIds() {
    return layerIds;
  }

  public void setLayerIds(List<String> layerIds) {
    this.layerIds = layerIds;
  }

  public Attribute subscriptionResultType(SubscriptionResultTypeEnum subscriptionResultType) {
    this.subscriptionResultType = subscriptionResultType;
    return this;
  }

  // Jackson writes the enum through its getValue string rather than the constant name, though here
  // the two are the same.
  @Nullable
  @JsonProperty(JSON_PROPERTY_SUBSCRIPTION_RESULT_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public SubscriptionResultTypeEnum getSubscriptionResultType() {
    return subscriptionResultType;
  }

  public void setSubscriptionResultType(SubscriptionResultTypeEnum subscriptionResultType) {
    this.subscriptionResultType = subscriptionResultType;
  }

  public Attribute subscriptionArea(SubscriptionArea subscriptionArea) {
    this.subscriptionArea = subscriptionArea;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SUBSCRIPTION_AREA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public SubscriptionArea getSubscriptionArea() {
    return subscriptionArea;
  }

  public void setSubscriptionArea(SubscriptionArea subscriptionArea) {
    this.subscriptionArea = subscriptionArea;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Attribute attribute = (Attribute) o;
    // List equality is order-sensitive, so layer ids ["a","b"] and ["b","a"] make two attributes
    // unequal.
    return Objects.equals(this.layerIds, attribute.layerIds) &&
        Objects.equals(this.subscriptionResultType, attribute.subscriptionResultType) &&
        Objects.equals(this.subscriptionArea, attribute.subscriptionArea);
  }

  @Override
  public int hashCode() {
    return Objects.hash(layerIds, subscriptionResultType, subscriptionArea);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Attribute {\n");
    sb.append("    layerIds: ").append(toIndentedString(layerIds)).append("\n");
    sb.append("    subscriptionResultType: ").append(toIndentedString(subscriptionResultType)).append("\n");
    // The area's multi-line toString gets its inner lines indented four spaces by
    // toIndentedString.
    sb.append("    subscriptionArea: ").append(toIndentedString(subscriptionArea)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints "null" for an unset field instead of calling toString on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
