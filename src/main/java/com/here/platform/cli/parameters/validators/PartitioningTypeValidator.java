package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

/**
 * Accepts generic, or heretile with an optional comma-separated list of tile levels from 1 to 15,
 * the type in any case, as PartitioningTypeConverter reads them.
 */
public class PartitioningTypeValidator extends RequiredFieldValidator {

  private static final String FORMAT_MSG =
      "Partitioning should have the format <generic|heretile[:1,2,...,15]>. Found: ";

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    final String[] values = value.split(":", -1);
    final String type = values[0].toLowerCase();
    if ("generic".equals(type) && values.length == 1) {
      return;
    }
    if (!"heretile".equals(type) || values.length > 2) {
      throw new ParameterException(FORMAT_MSG + value);
    }
    if (values.length == 2) {
      for (String level : values[1].split(",", -1)) {
        Integer tileLevel = ValidationUtils.parseInteger(level, FORMAT_MSG + value + " ");
        if (tileLevel < 1 || tileLevel > 15) {
          throw new ParameterException(FORMAT_MSG + value);
        }
      }
    }
  }
}
