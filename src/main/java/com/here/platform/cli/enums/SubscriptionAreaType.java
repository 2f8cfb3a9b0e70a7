/*
 * Kinds of subscription area, each exposing its lowercase name through getValue.
 */
package com.here.platform.cli.enums;

public enum SubscriptionAreaType {

  ALL("all"),

  WKT("wkt"),

  PARTITIONS("partitions");

  private String value;

  SubscriptionAreaType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
