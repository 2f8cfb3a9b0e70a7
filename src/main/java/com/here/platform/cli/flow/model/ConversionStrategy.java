/*
 * Enum whose JSON form is the lowercase wire string, written through getValue and read back
 * through fromValue.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * How the resources of a source flow or pattern are converted.
 */
public enum ConversionStrategy {
  STRICT("strict"),

  LENIENT("lenient");

  private String value;

  ConversionStrategy(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // Returns the wire string, not the constant name: LENIENT prints as lenient.
    return String.valueOf(value);
  }

  /**
   * Matches case-sensitively, so 'Strict' or null throws IllegalArgumentException instead of
   * returning a constant.
   */
  @JsonCreator
  public static ConversionStrategy fromValue(String value) {
    for (ConversionStrategy b : ConversionStrategy.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
