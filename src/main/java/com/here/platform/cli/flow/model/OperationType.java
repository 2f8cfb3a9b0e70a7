/*
 * Names the five pipeline operations and ties each to the lowercase string used in JSON, written
 * through getValue and read back through fromValue.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The kind of an operation on the pipelines of a deployed flow version.
 */
public enum OperationType {
  ACTIVATE("activate"),

  DEACTIVATE("deactivate"),

  PAUSE("pause"),

  RESUME("resume"),

  CANCEL("cancel");

  private String value;

  OperationType(String value) {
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

  @JsonCreator
  public static OperationType fromValue(String value) {
    // Scans the constants in declaration order; an unknown string or null matches none of them and
    // ends in IllegalArgumentException.
    for (OperationType b : OperationType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
