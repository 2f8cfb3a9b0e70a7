/*
 * Validates a group member type by passing the value, the label "member type" and every MemberType
 * constant to ValidationUtils.validateOneOf; the option name goes unused.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.group.member.MemberType;

/**
 * Type names are matched case-insensitively, as MemberTypeConverter reads them.
 */
public class MemberTypeValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    ValidationUtils.validateOneOf("member type", value, MemberType.values());
  }
}
