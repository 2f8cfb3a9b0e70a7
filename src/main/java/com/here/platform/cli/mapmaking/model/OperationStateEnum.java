/*
 * Lists the states an operation can report and pairs each with the exact string used in JSON.
 * getValue and toString both return that string, and fromValue turns it back into a constant.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * State of a map processing operation.
 */
public enum OperationStateEnum {
  INITIALIZING("initializing"),
  ACTIVATING("activating"),
  STARTINGTORUN("startingToRun"),
  RUNNING("running"),
  DEACTIVATING("deactivating"),
  PAUSING("pausing"),
  PAUSED("paused"),
  COMPLETED("completed"),
  FAILED("failed"),
  CANCELED("canceled"),
  UNAVAILABLE("unavailable");

  private String value;

  OperationStateEnum(String value) {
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

  /**
   * Matching is exact and case sensitive, so "Running" finds no constant and throws
   * IllegalArgumentException, and so does a direct call with null.
   */
  @JsonCreator
  public static OperationStateEnum fromValue(String value) {
    for (OperationStateEnum b : OperationStateEnum.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
