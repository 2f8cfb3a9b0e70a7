/*
 * Maps each way a runtime configuration value can be written to its lowercase JSON token, "json"
 * or "properties", which Jackson writes through getValue and reads back through fromValue.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * How the value of a runtime configuration is written.
 */
public enum RuntimeConfigurationType {
  JSON("json"),

  PROPERTIES("properties");

  private String value;

  RuntimeConfigurationType(String value) {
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
  public static RuntimeConfigurationType fromValue(String value) {
    // Linear, exact and case-sensitive match over the two constants, so "JSON" or null matches
    // nothing and ends in IllegalArgumentException.
    for (RuntimeConfigurationType b : RuntimeConfigurationType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
