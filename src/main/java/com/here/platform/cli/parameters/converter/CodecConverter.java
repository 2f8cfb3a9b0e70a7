/*
 * Parses "flag" or "flag:schemaPath" into a Codec; the flag is read with Boolean.parseBoolean, so
 * anything other than "true" in any letter case counts as false.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.cli.commands.catalog.layer.partition.codec.Codec;

import java.nio.file.Path;
import java.nio.file.Paths;

public class CodecConverter implements IStringConverter<Codec> {
  @Override
  public Codec convert(String value) {
    String[] values = value.split(":", 2);
    boolean isActive = Boolean.parseBoolean(values[0]);
    if (values.length == 1) {
      return new Codec(isActive);
    }
    // The limit of 2 on the split keeps later colons inside the path, so "true:C:/x" gives the
    // path "C:/x".
    Path pathToSchema = Paths.get(values[1]);
    return new Codec(isActive, pathToSchema);
  }
}
