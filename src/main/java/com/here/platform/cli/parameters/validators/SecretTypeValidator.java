/*
 * Accepts the value only if it equals the text of some SecretType constant, ignoring case,
 * whatever the option name. Otherwise the exception lists every supported type.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.secret.SecretType;

import java.util.Arrays;

public class SecretTypeValidator implements IParameterValidator {

  @Override
  public void validate(String name, String type) throws ParameterException {
    final SecretType[] secretTypes = SecretType.values();

    for (SecretType s : secretTypes) {
      if (s.toString().equalsIgnoreCase(type)) {
        return;
      }
    }

    throw new ParameterException("Unsupported secret type: " + type
        + System.lineSeparator()
        + "Supported values are: "
        + Arrays.toString(secretTypes));
  }
}
