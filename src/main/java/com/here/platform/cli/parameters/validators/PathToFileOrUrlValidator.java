package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

/**
 * The value must be a URL with a protocol java.net.URL knows, or else the path of an existing
 * file.
 */
public class PathToFileOrUrlValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    try {
      new UrlValidator().validate(name, value);
    } catch (ParameterException e) {
      new PathToFileValidator().validate(name, value);
    }
  }
}
