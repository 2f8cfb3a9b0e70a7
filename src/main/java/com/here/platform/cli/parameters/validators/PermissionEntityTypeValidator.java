package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.project.model.ProjectMember;

/**
 * Entity types are matched case-insensitively, as the permission lists lowercase them.
 */
public class PermissionEntityTypeValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    ValidationUtils.validateOneOf("entity type", value, ProjectMember.IdentityTypeEnum.values());
  }
}
