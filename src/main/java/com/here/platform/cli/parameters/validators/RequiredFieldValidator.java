package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

import org.apache.commons.lang3.StringUtils;

/**
 * A value that is null, empty or only whitespace fails.
 */
public class RequiredFieldValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    if (StringUtils.isBlank(value)) {
      throw new ParameterException("Parameter " + name + " should not be empty");
    }
  }
}
