/*
 * Pairs each field of a listed role entity with the JSON key read from it, returned by toString,
 * and the column title printed for it.
 */
package com.here.platform.cli.commands.group.admin;

public enum RoleEntryProperties {
  ENTITY_TYPE("entityType", "type"),
  CLIENT_HRN("clientHrn", "HRN"),
  USER_HRN("userHrn", "HRN"),
  APP_ID("clientId", "ID"),
  USER_ID("userId", "ID"),
  NAME("name", "name"),
  /**
   * Both strings here are used as JSON keys.
   */
  USER_NAME("firstname", "lastname");

  private final String value;
  private final String title;


  RoleEntryProperties(String value, String title) {
    this.value = value;
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return value;
  }
}
