/*
 * Holds the JSON key names of flow pattern fields, which the list command uses to read its
 * columns.
 */
package com.here.platform.cli.commands.flow.pattern;

public enum PatternProperties {
  ID("id"),
  HRN("hrn"),
  NAME("name"),
  CREATED("created"),
  CREATOR("creator"),
  COMMENTS("comments"),
  TOPOLOGY("topology"),
  RESOURCES("resources"),
  /**
   * The constant is singular, but the key it maps to is "resourceSettings".
   */
  RESOURCE_SETTING("resourceSettings"),
  CATEGORY("category"),
  VERSION("versionId");

  private final String value;

  PatternProperties(String value) {
    this.value = value;
  }

  public String value() {
    return this.value;
  }
}
