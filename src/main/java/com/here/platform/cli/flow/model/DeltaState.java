/*
 * Enum of four states exchanged in JSON as their wire strings, inProgress in camel case and the
 * rest lowercase.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The state of the changes that a plan applies to one resource.
 */
public enum DeltaState {
  PENDING("pending"),

  INPROGRESS("inProgress"),

  COMPLETED("completed"),

  FAILED("failed");

  private String value;

  DeltaState(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  /**
   * Gives the wire string, so INPROGRESS prints as inProgress.
   */
  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Exact, case-sensitive scan of the four constants; 'inprogress' or null throws
   * IllegalArgumentException.
   */
  @JsonCreator
  public static DeltaState fromValue(String value) {
    for (DeltaState b : DeltaState.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
