package com.here.platform.cli.commands.schema;

/**
 * JSON keys of a schema or artifact; toString returns the key.
 */
public enum SchemaProperties {
  HRN("hrn"),
  GROUP_ID("groupId"),
  ARTIFACT_ID("artifactId"),
  VERSION("version"),
  CREATED("created"),
  UPDATED("updated"),
  FILES("files");

  private final String value;

  SchemaProperties(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
