/*
 * Output formats whose lower-case labels are returned by toString.
 */
package com.here.platform.cli;

public enum OutputFormat {
  JSON("json"),
  QUIET("quiet"),
  VERBOSE("verbose"),
  CSV("csv");

  public static final String OLP_OUTPUT = "OLP_OUTPUT";
  private final String level;

  OutputFormat(String level) {
    this.level = level;
  }

  public static OutputFormat getEnumByValue(String value) {
    // Lookup ignores case, so "JSON" gives JSON; only json, verbose and quiet are accepted,
    // anything else throws, and null fails at toLowerCase.
    switch (value.toLowerCase()) {
      case "json":
        return JSON;
      case "verbose":
        return VERBOSE;
      case "quiet":
        return QUIET;
      default:
        throw new RuntimeException(
            "OLP_OUTPUT accepts values json, quiet and verbose, off but \"" + value + "\" was given");
    }
  }

  @Override
  public String toString() {
    return level;
  }
}
