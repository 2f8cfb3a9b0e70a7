package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

/**
 * Accepts startVersion[:endVersion], both whole non-negative numbers and the end not below the
 * start. Surrounding spaces are allowed, as the command trims the value.
 */
public class PartitionChangeValidator extends RequiredFieldValidator {

  private static final String FORMAT_MSG =
      "Parameter %s should follow the <startVersion[:endVersion]> structure. Found: %s";

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    final String[] versions = value.trim().split(":", -1);
    if (versions.length > 2) {
      throw new ParameterException(String.format(FORMAT_MSG, name, value));
    }
    final long start = ValidationUtils.parseLong(versions[0], String.format(FORMAT_MSG, name, value) + " ");
    final long end = versions.length == 2
        ? ValidationUtils.parseLong(versions[1], String.format(FORMAT_MSG, name, value) + " ")
        : start;
    if (start < 0 || end < start) {
      throw new ParameterException(String.format(FORMAT_MSG, name, value));
    }
  }
}
