/*
 * Maps each relation constant to its lowercase JSON string; @JsonValue writes that string and
 * fromValue reads it back.
 */
package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/** How a resource relates to a project. */
public enum Relation {
  HOME("home"),
  REFERENCE("reference"),
  ALL("all");

  private String value;

  Relation(String value) {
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
  public static Relation fromValue(String value) {
    // Matching is exact and case-sensitive, so "home" gives HOME, but "Home" or null throws
    // IllegalArgumentException.
    for (Relation b : Relation.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
