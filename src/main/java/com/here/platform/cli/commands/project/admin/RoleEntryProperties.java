/*
 * Pairs each field of a role entity's JSON with the key used to read it, returned by toString, and
 * with a column header, returned by getTitle, for List's formatters.
 */
package com.here.platform.cli.commands.project.admin;

/**
 * Representing role entry properties received from server response
 */
public enum RoleEntryProperties {

  ENTITY_TYPE("entityType", "type"),
  CLIENT_HRN("clientHrn", "HRN"),
  USER_HRN("userHrn", "HRN"),
  APP_ID("clientId", "ID"),
  USER_ID("userId", "ID"),
  NAME("name","name"),
  /**
   * Both strings are JSON keys here: List reads the first name with value and the last name with
   * title.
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

  /**
   * Returns the JSON key rather than the constant's name, so callers can pass toString() straight
   * into JSONObject lookups.
   */
  @Override
  public String toString() {
    return value;
  }
}
