package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

import org.apache.commons.lang3.StringUtils;

/**
 * The value must be one key=value pair with a non-blank key. The value part may contain '=' and
 * may be empty.
 */
public class KeyValueMapValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    final String[] entry = value == null ? new String[0] : value.split("=", 2);
    if (entry.length != 2 || StringUtils.isBlank(entry[0])) {
      throw new ParameterException(value + " is not a valid key=value pair");
    }
  }
}
