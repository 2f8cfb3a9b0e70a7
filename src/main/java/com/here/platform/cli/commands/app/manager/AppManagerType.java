/*
 * Names the three manager kinds; toString gives each one's lowercase word.
 */
package com.here.platform.cli.commands.app.manager;

public enum AppManagerType {

  APP("app"),
  USER("user"),
  GROUP("group");

  private final String value;

  AppManagerType(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
