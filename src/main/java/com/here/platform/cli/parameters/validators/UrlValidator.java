/*
 * Accepts "-" as it is, and otherwise requires text that java.net.URL can parse, so a value
 * without a known protocol, such as example.com, is rejected.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlValidator implements IParameterValidator {
  @Override
  public void validate(String name, String value) throws ParameterException {
    if ("-".equals(value)) {
      return;
    }
    try {
      new URL(value);
    } catch (MalformedURLException e) {
      throw new ParameterException(
          value + " is malformed URL. " + "Please specify the correct URL");
    }
  }
}
