/*
 * Maps the service's lowercase status strings to constants. getValue supplies the JSON form, and
 * fromValue reads it back by exact match, throwing IllegalArgumentException for any text it does
 * not list.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/** Status of the application */
public enum Status {
  ACTIVE("active"),

  EXPIRED("expired"),

  BLACKLISTED("blacklisted"),

  DEACTIVATED("deactivated"),

  MONITORING("monitoring"),

  QUOTA_EXCEEDED("quota_exceeded");

  private String value;

  Status(String value) {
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
  public static Status fromValue(String value) {
    for (Status b : Status.values()) {
      // The match is exact and case-sensitive, so "ACTIVE" fails here; a null value also reaches
      // the exception, because equals(null) is false.
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
