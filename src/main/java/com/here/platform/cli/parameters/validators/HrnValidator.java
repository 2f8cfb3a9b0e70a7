/*
 * Relies on HRN.fromString throwing for a malformed value; the parsed result is discarded.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.here.hrn.HRN;

public class HrnValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) {
    HRN.fromString(value);
  }
}
