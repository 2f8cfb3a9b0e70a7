/*
 * Rejects an external ID longer than 80 characters, where length counts UTF-16 units. Exactly 80
 * characters passes, and so does an empty value.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

public class ExternalIdValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    if (value.length() > 80) {
      throw new ParameterException("--external-id length is more than 80 characters long");
    }
  }
}
