/*
 * Adapts Jackson's StdDateFormat to the java.text.DateFormat API by passing parse and format to
 * one UTC-fixed instance held in a field.
 */
package com.here.platform.cli.flow;

import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Writes dates as RFC 3339 text in UTC, such as 2024-01-31T12:00:00.000+00:00, and reads the
 * forms that Jackson's standard date format accepts.
 */
public class RFC3339DateFormat extends DateFormat {
  private static final TimeZone TIMEZONE_Z = TimeZone.getTimeZone("UTC");

  /**
   * The colon setting writes the zone offset as +00:00 rather than +0000.
   */
  private final StdDateFormat fmt = new StdDateFormat()
      .withTimeZone(TIMEZONE_Z)
      .withColonInTimeZone(true);

  public RFC3339DateFormat() {
    // DateFormat leaves calendar and numberFormat null; filling them keeps inherited methods such
    // as getCalendar from returning null.
    this.calendar = new GregorianCalendar();
    this.numberFormat = NumberFormat.getIntegerInstance();
  }

  @Override
  public Date parse(String source, ParsePosition pos) {
    return fmt.parse(source, pos);
  }

  @Override
  public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
    return fmt.format(date, toAppendTo, fieldPosition);
  }

  @Override
  public Object clone() {
    return this;
  }
}
