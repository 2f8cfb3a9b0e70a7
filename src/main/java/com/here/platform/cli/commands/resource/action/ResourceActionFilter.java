package com.here.platform.cli.commands.resource.action;

/** Filter names the resource action list command takes. */
public enum ResourceActionFilter {
  PROJECT_ENABLED("project-enabled"),
  AVAILABLE_TO_LINK("available-to-link");

  private final String value;

  ResourceActionFilter(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
