package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

import org.apache.commons.lang3.StringUtils;

/**
 * Accepts <partition ID>:<path to file>, or a partition ID alone when the files come from
 * --input. Neither part may be empty; the file itself is checked when the command runs.
 */
public class PartitionPathValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    final String[] parts = value.split(":", 2);
    if (StringUtils.isEmpty(parts[0]) || (parts.length == 2 && parts[1].isEmpty())) {
      throw new ParameterException(
          "Parameter " + name + " should have the format <partition ID>:<path to file>. Found: "
              + value);
    }
  }
}
