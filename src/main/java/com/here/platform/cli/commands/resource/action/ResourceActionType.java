package com.here.platform.cli.commands.resource.action;

/** Action types the service filters resource type actions by. */
public enum ResourceActionType {
  PROJECT_ENABLED("projectEnabled"),
  PROJECT_LINKING_ENABLED("projectLinkingEnabled");

  private final String value;

  ResourceActionType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
