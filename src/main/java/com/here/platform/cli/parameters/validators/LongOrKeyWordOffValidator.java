package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

/**
 * Accepts the keyword "off", in any case and with surrounding spaces, or a whole number that fits
 * in a long.
 */
public class LongOrKeyWordOffValidator extends RequiredFieldValidator {

  private static final String OFF = "off";

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    if (!OFF.equalsIgnoreCase(value.trim())) {
      ValidationUtils.parseLong(value, "Parameter " + name + " should be a number or " + OFF + ": ");
    }
  }
}
