/*
 * Splits "key=value" at the first equals sign into a string map entry, so "a=b=c" gives the key a
 * and the value "b=c".
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;

import java.util.AbstractMap;
import java.util.Map;

public class KeyValueMapConverter implements IStringConverter<Map.Entry<String, String>> {
  @Override
  public Map.Entry<String, String> convert(String value) {
    String[] entry = value.split("=", 2);
    return new AbstractMap.SimpleEntry<>(entry[0], entry[1]);
  }
}
