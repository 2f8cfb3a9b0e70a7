/*
 * Holds the JSON key names for an app's default scope, and toString returns the key that the
 * serializer and Show's output use.
 */
package com.here.platform.cli.commands.app.scope;

public enum AppDefaultScopeProperties {
  SCOPE("scope"),
  IS_RESTRICTED("isRestricted"),
  ALWAYS_PROJECT_SCOPE("alwaysProjectScope");

  private final String name;

  AppDefaultScopeProperties(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return this.name;
  }
}
