/*
 * Accepts only "changes" or "force", matched exactly and case-sensitively, for a time-based
 * schedule, so "Force" or " force" fails with a message naming the option and both choices.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

public class TimeBasedScheduleProcessingTypeValidator implements IParameterValidator {
  public static final String PROCESSING_TYPE_CHANGES = "changes";
  private static final String PROCESSING_TYPE_FORCE = "force";

  @Override
  public void validate(String name, String value) throws ParameterException {
    if (!PROCESSING_TYPE_CHANGES.equals(value) && !PROCESSING_TYPE_FORCE.equals(value)) {
      throw new ParameterException(
          String.format(
              "Parameter %s should be one of the following values: %s or %s",
              name, PROCESSING_TYPE_CHANGES, PROCESSING_TYPE_FORCE));
    }
  }
}
