package com.here.platform.cli.commands.project.model;

/**
 * Types of resources a project holds; the text is also the HRN service of each, except for
 * catalogs, whose HRNs name the "data" service.
 */
public enum Type {
  ARTIFACT("artifact"),
  CATALOG("catalog"),
  PIPELINE("pipeline"),
  SCHEMA("schema");

  private final String value;

  Type(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }

  /** Exact match on the text; anything else throws IllegalArgumentException. */
  public static Type fromValue(String value) {
    for (Type b : Type.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
