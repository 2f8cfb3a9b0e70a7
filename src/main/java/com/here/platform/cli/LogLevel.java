package com.here.platform.cli;

/**
 * Request logging levels, named by their OLP_VERBOSE text.
 */
public enum LogLevel {
  OFF("off"),
  HEADERS("headers"),
  BODY("body"),
  STARTUP("startup");

  private final String value;

  LogLevel(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
