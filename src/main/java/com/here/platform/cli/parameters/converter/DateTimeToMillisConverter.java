package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;

/**
 * Reads an ISO-8601 time YYYY-MM-DDThh:mm:ss in UTC, of which only YYYY is mandatory, as
 * milliseconds since the epoch. Left-out fields take their lowest value, so "2020" is the start
 * of 2020.
 */
public class DateTimeToMillisConverter implements IStringConverter<Long> {

  private static final DateTimeFormatter FORMATTER =
      new DateTimeFormatterBuilder()
          .appendPattern("uuuu[-MM[-dd['T'HH[:mm[:ss]]]]]")
          .parseDefaulting(ChronoField.MONTH_OF_YEAR, 1)
          .parseDefaulting(ChronoField.DAY_OF_MONTH, 1)
          .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
          .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
          .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
          .toFormatter();

  @Override
  public Long convert(String value) {
    try {
      return LocalDateTime.parse(value, FORMATTER).toInstant(ZoneOffset.UTC).toEpochMilli();
    } catch (DateTimeParseException e) {
      throw new ParameterException(
          "The timestamp " + value + " must match the ISO-8601 format YYYY-MM-DDThh:mm:ss");
    }
  }
}
