package com.here.platform.cli.marketplace.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * State of an asynchronous marketplace task. Only the finished state is named; any other state
 * reads as null, so the poll goes on.
 */
public enum PollingTaskStatus {
  SUCCESS("SUCCESS");

  private String value;

  PollingTaskStatus(String value) {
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
  public static PollingTaskStatus fromValue(String value) {
    for (PollingTaskStatus b : PollingTaskStatus.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
