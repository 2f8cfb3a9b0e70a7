/*
 * Pairs each service field with its JSON key, which toString returns, and a display title, which
 * getTitle returns. Commands read values from service JSON with toString and label them with
 * getTitle.
 */
package com.here.platform.cli.commands.service;

public enum ServiceProperties {
  /**
   * Entries whose key and title differ (ID, HRN, BASE_URL) show a different label than the raw
   * key.
   */
  ID("id", "ID"),
  VERSION("version", "version"),
  NAME("name", "name"),
  SUMMARY("summary", "summary"),
  HRN("hrn", "HRN"),
  OWNER("owner", "owner"),
  STATE("state", "state"),
  BASE_URL("baseUrl", "base URL"),
  PROTOCOL("protocol", "protocol"),
  TAGS("tags", "tags");

  private final String value;
  private final String title;

  ServiceProperties(String value, String title) {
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
