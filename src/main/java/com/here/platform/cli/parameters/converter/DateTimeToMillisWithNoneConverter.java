package com.here.platform.cli.parameters.converter;

/**
 * As DateTimeToMillisConverter, and the keyword "none", in any case, gives -1: no expiry. An
 * absent option stays null, so "none" is how an update removes an expiry.
 */
public class DateTimeToMillisWithNoneConverter extends DateTimeToMillisConverter {

  private static final String NONE = "none";
  private static final Long NO_EXPIRY = -1L;

  @Override
  public Long convert(String value) {
    return NONE.equalsIgnoreCase(value) ? NO_EXPIRY : super.convert(value);
  }
}
