/*
 * Pairs each service version field with its JSON key, which toString returns, and a display title,
 * which getTitle returns. For VERSION_DESCRIPTION the title is the raw camel-case key.
 */
package com.here.platform.cli.commands.service;

public enum ServiceVersionProperties {
  VERSION("version", "version"),
  UPDATED("updated", "updated"),
  VERSION_DESCRIPTION("versionDescription", "versionDescription");

  private final String value;
  private final String title;

  ServiceVersionProperties(String value, String title) {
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
