/*
 * Accepts a value only when, ignoring case, it is "true" or "false", after the
 * RequiredFieldValidator check. Any other value raises a ParameterException that lists both
 * options.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

import java.util.Arrays;

public class BooleanValidator extends RequiredFieldValidator {

  public enum BooleanType {
    TRUE("true"),
    FALSE("false");

    private final String value;

    BooleanType(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return value;
    }
  }

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);

    final BooleanType[] booleanTypes = BooleanType.values();
    for (final BooleanType b : booleanTypes) {
      if (b.toString().equalsIgnoreCase(value)) {
        return;
      }
    }

    throw new ParameterException(
        "Unsupported boolean type: "
            + value
            + System.lineSeparator()
            + "Supported values are: "
            + Arrays.toString(booleanTypes));
  }
}
