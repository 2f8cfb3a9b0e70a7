package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * How a map processing operation runs: once on demand, or on the fly as inputs change.
 */
public enum OperatingModeEnum {
  ONDEMAND("onDemand"),
  ONTHEFLY("onTheFly");

  private String value;

  OperatingModeEnum(String value) {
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
  public static OperatingModeEnum fromValue(String value) {
    for (OperatingModeEnum b : OperatingModeEnum.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
