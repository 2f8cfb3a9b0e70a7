/*
 * Lists the two ways a resource is added to a project, HOME and REFERENCE, each carried in JSON as
 * its lower-case text; fromValue maps text back to a constant.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/** How a resource is added to a project. */
public enum ResourceRelation {
  HOME("home"),
  REFERENCE("reference");

  private String value;

  ResourceRelation(String value) {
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
  public static ResourceRelation fromValue(String value) {
    for (ResourceRelation b : ResourceRelation.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
