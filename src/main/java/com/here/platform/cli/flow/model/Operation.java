/*
 * Lists the four changes a plan can make to a resource, each bound to the exact string Jackson
 * reads and writes for it.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * What a plan does to a platform resource.
 */
public enum Operation {
  CREATE("create"),

  UPDATE("update"),

  DELETE("delete"),

  NOCHANGE("noChange");

  private String value;

  Operation(String value) {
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
  public static Operation fromValue(String value) {
    // Matching is exact and case-sensitive, so "noChange" maps to NOCHANGE, but "NOCHANGE",
    // "nochange" or null falls through to the exception.
    for (Operation b : Operation.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
