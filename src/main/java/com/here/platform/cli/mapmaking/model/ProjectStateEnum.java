/*
 * Maps each project state to its wire string, which Jackson writes through getValue and reads back
 * through fromValue; toString returns the same string.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * State of a map project.
 */
public enum ProjectStateEnum {
  BOOTSTRAPPING("bootstrapping"),
  OPERATIONSREADY("operationsReady"),
  BOOTSTRAPFAILED("bootstrapFailed"),
  DELETING("deleting"),
  DELETED("deleted"),
  DELETIONFAILED("deletionFailed");

  private String value;

  ProjectStateEnum(String value) {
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
  public static ProjectStateEnum fromValue(String value) {
    // Scans all six constants with a case-sensitive match, so "deleted" gives DELETED, but
    // "Deleted" or null throws.
    for (ProjectStateEnum b : ProjectStateEnum.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
