/*
 * Enum written to JSON as its camel-case wire string and read back only from an exact match of
 * that string.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * What happens to a platform resource when its flow is undeployed.
 */
public enum DeletionPolicy {
  DELETEONUNDEPLOY("deleteOnUndeploy"),

  RETAIN("retain");

  private String value;

  DeletionPolicy(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  /**
   * Prints deleteOnUndeploy, not DELETEONUNDEPLOY.
   */
  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Linear scan over both constants; 'deleteonundeploy', any unknown text or null ends in
   * IllegalArgumentException.
   */
  @JsonCreator
  public static DeletionPolicy fromValue(String value) {
    for (DeletionPolicy b : DeletionPolicy.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
