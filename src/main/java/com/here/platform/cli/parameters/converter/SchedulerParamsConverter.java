/*
 * Splits "type[:rest]" at the first colon, resolves the type with ScheduleType.fromValue, and
 * keeps everything after the colon, later colons included, as the pair's right side, or null when
 * there is no colon.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.cli.commands.pipeline.ScheduleType;

import org.apache.commons.lang3.tuple.Pair;

public class SchedulerParamsConverter implements IStringConverter<Pair<ScheduleType, String>> {
  @Override
  public Pair<ScheduleType, String> convert(String value) {
    String[] entry = value.split(":", 2);
    final ScheduleType scheduleType = ScheduleType.fromValue(entry[0]);
    if (entry.length > 1) {
      return Pair.of(scheduleType, entry[1]);
    }
    return Pair.of(scheduleType, null);
  }
}
