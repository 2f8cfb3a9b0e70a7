/*
 * Applies Java unescaping to the delimiter, so the typed characters backslash and t become a real
 * tab.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;

import org.apache.commons.text.StringEscapeUtils;

public class UnescapeDelimiterConverter implements IStringConverter<String> {

  @Override
  public String convert(String value) {
    return StringEscapeUtils.unescapeJava(value);
  }
}
