/*
 * Validates a project member type by passing the value, the label "member type" and every
 * ProjectMemberType constant to ValidationUtils.validateOneOf; the option name is not used.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.project.access.ProjectMemberType;

/**
 * Type names are matched case-insensitively, as ProjectMemberTypeConverter reads them.
 */
public class ProjectMemberTypeValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    ValidationUtils.validateOneOf("member type", value, ProjectMemberType.values());
  }
}
