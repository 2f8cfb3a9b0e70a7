/*
 * Maps the two application kinds to and from the JSON strings "web" and "native", through getValue
 * when writing and fromValue when reading.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/** Kind of the application */
public enum ApplicationType {
  WEB("web"),

  NATIVE("native");

  private String value;

  ApplicationType(String value) {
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
  public static ApplicationType fromValue(String value) {
    // Matching is exact and case-sensitive, so input such as "Web" or null falls through to the
    // exception.
    for (ApplicationType b : ApplicationType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
