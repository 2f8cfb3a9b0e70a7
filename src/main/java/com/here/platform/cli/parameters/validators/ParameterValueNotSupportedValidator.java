package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

/**
 * Options with variable arity take every following word as a value, so an option name such as
 * "--user" given after them would be read as a value. Values that start with "-" fail.
 */
public class ParameterValueNotSupportedValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    if (value != null && value.startsWith("-")) {
      throw new ParameterException(
          "Value " + value + " is not supported for parameter " + name);
    }
  }
}
