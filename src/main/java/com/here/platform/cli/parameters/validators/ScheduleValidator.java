/*
 * Accepts a pipeline schedule that is the data-change type text, the none type text, or a
 * time-based value written as type-text:expression. Anything else raises a ParameterException
 * naming the option.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.pipeline.ScheduleType;

public class ScheduleValidator implements IParameterValidator {
  public static final String TIME_BASED_SCHEDULE_PARAM_DELIMITER = ":";

  @Override
  public void validate(String name, String value) throws ParameterException {
    if (!value.equals(ScheduleType.SCHEDULE_DATA_CHANGE.toString())
        && !value.equals(ScheduleType.SCHEDULE_NONE.toString())
        && !isTimeBasedSchedule(value)) {
      throw new ParameterException(
          String.format(
              "Parameter %s should be one of the following values: %s, time:cron-expression,"
                  + " or %s",
              name,
              ScheduleType.SCHEDULE_DATA_CHANGE.toString(),
              ScheduleType.SCHEDULE_NONE.toString()));
    }
  }

  private static boolean isTimeBasedSchedule(String value) {
    // With limit 2, any later colons stay inside entry[1], which is never checked, and an empty
    // expression after the colon still gives length 2 and passes.
    String[] entry = value.split(TIME_BASED_SCHEDULE_PARAM_DELIMITER, 2);
    return entry.length == 2 && ScheduleType.SCHEDULE_TIME_BASED.toString().equals(entry[0]);
  }
}
