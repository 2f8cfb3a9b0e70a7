package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;

/**
 * Converter for dataIn and dataOut parameters. The result is given in KB; values in MB or without
 * a unit are converted to KB and rounded to a multiple of 100.
 */
public class DataInOutConverter implements IStringConverter<Long> {
  private static final String KB_UNIT = "KB";
  private static final String MB_UNIT = "MB";
  private static final String VALUE_WITHOUT_UNIT_REGEXP = "^([0-9]+)$";
  private static final int ONE_MB_SIZE = 1024;

  @Override
  public Long convert(String value) {
    String upperCaseValue = value.toUpperCase();
    // KB values are returned as given, with no rounding.
    if (upperCaseValue.contains(KB_UNIT)) {
      return Long.valueOf(upperCaseValue.replaceAll(KB_UNIT, ""));
    }
    // MB values and bare numbers are both read as MB.
    if (upperCaseValue.contains(MB_UNIT) || upperCaseValue.matches(VALUE_WITHOUT_UNIT_REGEXP)) {
      // Multiplies by 1024, then rounds to the nearest 100 KB. For example, 3MB gives 3072, which
      // becomes 3100.
      long kbSize = ONE_MB_SIZE * Long.valueOf(upperCaseValue.replaceAll(MB_UNIT, ""));
      return Math.round(kbSize / 100.0) * 100;
    }

    throw new ParameterException("Invalid value for dataIn/dataOut parameter: " + value);
  }
}
