/*
 * Immutable pairing of a command-line flag name, the OutputFormat it selects and whether the user
 * set it. Instances come only from the json, quiet and csv factories. Each factory fixes the flag
 * name and format together, so the two always match.
 */
package com.here.platform.cli.parameters;

import com.here.platform.cli.OutputFormat;

/**
 * Utility class to represent output format parameters (json/quiet/csv).
 */
public class OutputFormatParameter {
  private final String parameter;
  private final OutputFormat outputFormat;
  /**
   * Whether the flag was given, as passed in by the command that collects these parameters.
   */
  private final boolean isSet;

  private OutputFormatParameter(
      final String parameter,
      final OutputFormat outputFormat,
      final boolean isSet) {
    this.parameter = parameter;
    this.outputFormat = outputFormat;
    this.isSet = isSet;
  }

  /**
   * For example, json(true) yields flag "--json", format JSON and isSet true.
   */
  public static OutputFormatParameter json(final boolean isSet) {
    return new OutputFormatParameter("--json", OutputFormat.JSON, isSet);
  }

  public static OutputFormatParameter quiet(final boolean isSet) {
    return new OutputFormatParameter("--quiet", OutputFormat.QUIET, isSet);
  }

  public static OutputFormatParameter csv(final boolean isSet) {
    return new OutputFormatParameter("--csv", OutputFormat.CSV, isSet);
  }

  public String parameter() {
    return parameter;
  }

  public OutputFormat format() {
    return outputFormat;
  }

  public boolean isSet() {
    return isSet;
  }
}
