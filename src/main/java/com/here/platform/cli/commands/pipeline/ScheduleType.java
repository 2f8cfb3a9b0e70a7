/*
 * Lists the three pipeline schedule kinds, each paired with the string form used for parsing and
 * printing.
 */
package com.here.platform.cli.commands.pipeline;

import java.util.Arrays;

public enum ScheduleType {
  SCHEDULE_DATA_CHANGE("data-change"),
  SCHEDULE_NONE("none"),
  SCHEDULE_TIME_BASED("time");

  private final String value;

  ScheduleType(String value) {
    this.value = value;
  }

  /**
   * Matches the exact, case-sensitive value, so "Time" or a null text finds nothing and throws
   * IllegalArgumentException naming the rejected input.
   */
  public static ScheduleType fromValue(String text) {
    return Arrays.stream(ScheduleType.values())
        .filter(v -> v.value.equals(text))
        .findFirst()
        .orElseThrow(() -> new IllegalArgumentException("Invalid value of schedule type: " + text));
  }

  @Override
  public String toString() {
    return value;
  }
}
