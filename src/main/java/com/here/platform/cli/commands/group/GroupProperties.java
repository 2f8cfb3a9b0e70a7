/*
 * JSON field names of a group; toString returns the raw key, not the constant's name.
 */
package com.here.platform.cli.commands.group;

public enum GroupProperties {
  ID("id"),
  NAME("name"),
  OWNER_ID("ownerId");

  private final String value;

  GroupProperties(final String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
