package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

/**
 * Relations are matched case-insensitively, as the resource project list lowercases them.
 */
public class RelationValidator implements IParameterValidator {

  private static final String[] RELATIONS = {"home", "reference"};

  @Override
  public void validate(String name, String value) throws ParameterException {
    ValidationUtils.validateOneOf("relation", value, RELATIONS);
  }
}
