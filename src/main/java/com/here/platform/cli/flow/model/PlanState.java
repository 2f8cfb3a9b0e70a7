/*
 * Enumerates the six states a deployment or undeployment plan can be in, each bound to the
 * camel-case string Jackson writes and reads.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The state of a deployment or undeployment plan of a flow version.
 */
public enum PlanState {
  INREVIEW("inReview"),

  DEPLOYING("deploying"),

  DEPLOYED("deployed"),

  UNDEPLOYING("undeploying"),

  UNDEPLOYED("undeployed"),

  FAILED("failed");

  private String value;

  PlanState(String value) {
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
  public static PlanState fromValue(String value) {
    // An input of "inReview" maps to INREVIEW; any other spelling, a different letter case, or
    // null throws IllegalArgumentException.
    for (PlanState b : PlanState.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
