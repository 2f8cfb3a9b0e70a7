/*
 * The three kinds of feature change. Each carries the lower-case label stored in FeatureChange and
 * printed in the table.
 */
package com.here.platform.cli.commands.maps.change;

public enum FeatureChangeType {
  INSERTED("inserted"),
  UPDATED("updated"),
  DELETED("deleted");

  private final String value;

  FeatureChangeType(String value) {
    this.value = value;
  }

  public String value() {
    return value;
  }
}
