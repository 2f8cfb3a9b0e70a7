package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

/**
 * A key=value pair, as KeyValueMapValidator checks it, that stays on one line.
 */
public class OneLineKeyValueMapValidator extends KeyValueMapValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    if (value.contains("\n") || value.contains("\r")) {
      throw new ParameterException(value + " is not a valid one line key=value pair");
    }
  }
}
