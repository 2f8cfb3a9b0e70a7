/*
 * Applies Java string escaping to the delimiter, so a tab becomes the two characters backslash and
 * t.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;

import org.apache.commons.text.StringEscapeUtils;

public class EscapeDelimiterConverter implements IStringConverter<String> {

  @Override
  public String convert(String value) {
    return StringEscapeUtils.escapeJava(value);
  }
}
