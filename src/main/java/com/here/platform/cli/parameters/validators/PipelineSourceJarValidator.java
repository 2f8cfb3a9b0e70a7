package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

/**
 * Accepts <path to JAR file>:<main class name>. The last colon separates the two, so the path may
 * hold colons itself, and the JAR file must exist.
 */
public class PipelineSourceJarValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    final int lastIndexOfColon = value.lastIndexOf(':');
    if (lastIndexOfColon <= 0 || lastIndexOfColon == value.length() - 1) {
      throw new ParameterException(
          "Parameter " + name + " should have the format <application.jar>:<MainClass>. Found: "
              + value);
    }
    new PathToFileValidator().validate(name, value.substring(0, lastIndexOfColon));
  }
}
