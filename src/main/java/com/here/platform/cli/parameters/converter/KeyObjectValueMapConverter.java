/*
 * Splits "key=value" at the first equals sign into a map entry with a typed value: a number when
 * NumberUtils can create one, a Boolean for "true" or "false" in any case, and otherwise the
 * string with one pair of enclosing single quotes removed.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;

import java.util.AbstractMap;
import java.util.Map;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class KeyObjectValueMapConverter implements IStringConverter<Map.Entry<String, Object>> {
  @Override
  public Map.Entry<String, Object> convert(String value) {
    String[] entry = value.split("=", 2);

    Object objectValue;

    // With no equals sign the array has a single element, and this index throws.
    final String stringValue = entry[1];
    if (NumberUtils.isCreatable(stringValue)) {
      objectValue = NumberUtils.createNumber(stringValue);
    } else if ("true".equalsIgnoreCase(stringValue) || "false".equalsIgnoreCase(stringValue)) {
      objectValue = BooleanUtils.toBoolean(stringValue);
    } else {
      objectValue = escapeSingleQuote(stringValue);
    }

    return new AbstractMap.SimpleEntry<>(entry[0], objectValue);
  }

  /**
   * Quotes are stripped only when the first quote is at index 0 and the last is at the final
   * position, so "'42'" stays the string "42" rather than a number, while "'a'b" is returned
   * unchanged.
   */
  private String escapeSingleQuote(String value) {
    if (value != null && !value.isEmpty()) {
      int firstIndex = value.indexOf("'");
      int lastIndex = value.lastIndexOf("'");
      int valueLength = value.length() - 1;
      if (firstIndex == 0 && lastIndex == valueLength) {
        return value.substring(1, valueLength);
      } else {
        return value;
      }
    } else {
      return value;
    }
  }
}
