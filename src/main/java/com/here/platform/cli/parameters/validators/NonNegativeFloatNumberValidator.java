package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

public class NonNegativeFloatNumberValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    Float number = ValidationUtils.parseFloat(value, "Parameter " + name + " should be a number: ");
    // NaN is neither below nor at zero, so it is rejected along with negative values.
    if (!(number >= 0)) {
      throw new ParameterException(
          "Parameter " + name + " should be greater than or equal to zero (found " + value + ")");
    }
  }
}
