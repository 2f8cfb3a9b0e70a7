/*
 * Accepts a non-blank whole number of zero or more, and rejects anything else with a message that
 * quotes the raw value.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

public class NonNegativeNumberValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    Integer number = ValidationUtils.parseInteger(value, "Parameter " + name + " should be a number: ");
    // Zero passes; "-1" parses, then fails here.
    if (number < 0) {
      throw new ParameterException(
          "Parameter " + name + " should be greater than or equal to zero (found " + value + ")");
    }
  }
}
