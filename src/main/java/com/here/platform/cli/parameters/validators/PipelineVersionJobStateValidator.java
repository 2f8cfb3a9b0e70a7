/*
 * Checks a pipeline job state option against the states listed in Wait.AVAILABLE_STATES_STRING,
 * and quotes that string in the error.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.pipeline.version.Wait;

import java.util.Arrays;
import java.util.List;

/**
 * Accepts exactly one of the job states the wait command lists, in the same case.
 */
public class PipelineVersionJobStateValidator implements IParameterValidator {

  /**
   * Removes angle brackets and splits at each "|", so a string shaped "<a|b>" gives [a, b]; built
   * once at class load.
   */
  private static final List<String> STATES =
      Arrays.asList(Wait.AVAILABLE_STATES_STRING.replaceAll("[<>]", "").split("\\|"));

  @Override
  public void validate(String name, String value) throws ParameterException {
    if (!STATES.contains(value)) {
      throw new ParameterException(
          "Parameter " + name + " should be one of the following: " + Wait.AVAILABLE_STATES_STRING);
    }
  }
}
