/*
 * Extends SubscriptionArea with a set of partition names, serialized under partitions. The
 * overridden fluent subscriptionType method writes the inherited field and returns this subtype,
 * so a chain can go on with partitions(...). equals, hashCode and toString combine the partitions
 * with the parent's versions of the same methods.
 */
package com.here.platform.cli.notification.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Subscription area given as a set of partitions.
 */
@JsonPropertyOrder({
  SubscriptionAreaInPartitions.JSON_PROPERTY_PARTITIONS
})
@JsonTypeName("SubscriptionAreaInPartitions")
public class SubscriptionAreaInPartitions extends SubscriptionArea {
  public static final String JSON_PROPERTY_PARTITIONS = "partitions";
  // A Set: duplicate names collapse and equality ignores order; null is distinct from an empty set
  // in equals.
  private Set<String> partitions;

  public SubscriptionAreaInPartitions() {
  }

  @Override
  public SubscriptionAreaInPartitions subscriptionType(String subscriptionType) {
    this.subscriptionType = subscriptionType;
    return this;
  }

  public SubscriptionAreaInPartitions partitions(Set<String> partitions) {
    this.partitions = partitions;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PARTITIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Set<String> getPartitions() {
    return partitions;
  }

  public void setPartitions(Set<String> partitions) {
    this.partitions = partitions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check runs before super.equals, so this type never equals an area of another
    // subclass, even when the parent fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SubscriptionAreaInPartitions subscriptionAreaInPartitions = (SubscriptionAreaInPartitions) o;
    return Objects.equals(this.partitions, subscriptionAreaInPartitions.partitions) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Mixes in the parent hash, so objects equal under both checks also hash alike.
    return Objects.hash(partitions, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscriptionAreaInPartitions {\n");
    // The parent's toString output is nested here as one indented block, and partitions follows on
    // its own line.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    partitions: ").append(toIndentedString(partitions)).append("\n");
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
