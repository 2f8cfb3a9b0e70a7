/*
 * Validates the --entity-type option by comparing the value, ignoring case, with the text of every
 * RoleEntity.EntityTypeEnum constant, and fails with a message listing them all.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.project.model.RoleEntity;

import java.util.Arrays;

public class RoleEntityTypeValidator implements IParameterValidator {

  public static final String ENTITY_TYPE_OPTION = "--entity-type";

  @Override
  public void validate(String name, String value) throws ParameterException {
    // Any other option name passes without checks, so this validator has no effect on other
    // options.
    if (ENTITY_TYPE_OPTION.equals(name)) {
      final RoleEntity.EntityTypeEnum[] entityTypes = RoleEntity.EntityTypeEnum.values();
      for (RoleEntity.EntityTypeEnum v : entityTypes) {
        if (v.toString().equalsIgnoreCase(value)) {
          return;
        }
      }
      throw new ParameterException(String.format("Unsupported role entity type: %s%sSupported values are: %s",
              value, System.lineSeparator(), Arrays.toString(entityTypes)));
    }
  }
}
