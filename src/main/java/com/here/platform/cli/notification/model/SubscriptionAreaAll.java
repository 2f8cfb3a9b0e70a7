/*
 * Represents an area with no data beyond what SubscriptionArea holds; it only narrows the fluent
 * setter's return type and wraps the parent's equals, hashCode and toString.
 */
package com.here.platform.cli.notification.model;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

/**
 * Subscription area covering the whole catalog.
 */
@JsonTypeName("SubscriptionAreaAll")
public class SubscriptionAreaAll extends SubscriptionArea {
  public SubscriptionAreaAll() {
  }

  @Override
  public SubscriptionAreaAll subscriptionType(String subscriptionType) {
    this.subscriptionType = subscriptionType;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    // Objects.hash of one value is 31 plus that value's hash, so a parent hash of 5 gives 36.
    return Objects.hash(super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SubscriptionAreaAll {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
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
