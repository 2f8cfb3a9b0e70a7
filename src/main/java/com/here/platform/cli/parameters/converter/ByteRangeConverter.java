/*
 * Turns a byte-range option into a ByteRange, accepting an optional "bytes=" prefix and a
 * start-end pair whose end may be left empty for an open-ended range.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.ByteRange;

public class ByteRangeConverter implements IStringConverter<ByteRange> {

  @Override
  public ByteRange convert(String value) {
    // The limit of 2 keeps any later dashes in the end part; for example "bytes=10-" splits into
    // "10" and "", which gives fromOffset(10).
    String[] values = value.replace("bytes=", "").split("-", 2);
    String startRange = values[0];
    if (values.length < 2) {
      throw new ParameterException("Invalid byte range. Value: " + value);
    }
    String endRange = values[1];
    if (startRange.isEmpty()) {
      throw new ParameterException("Invalid byte range. Value: " + value);
    }
    if (endRange.isEmpty()) {
      return ByteRange.fromOffset(Integer.valueOf(startRange));
    } else {
      return ByteRange.fromRange(Integer.valueOf(startRange), Integer.valueOf(endRange));
    }
  }
}
