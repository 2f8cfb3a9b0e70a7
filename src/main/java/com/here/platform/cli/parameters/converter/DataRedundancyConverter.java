/*
 * Maps a redundancy name to DataRedundancy through its case-insensitive lookup, and rethrows the
 * lookup's NoSuchElementException as a ParameterException so that JCommander reports it as bad
 * input.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.DataRedundancy;

import java.util.NoSuchElementException;

public class DataRedundancyConverter implements IStringConverter<DataRedundancy> {

  @Override
  public DataRedundancy convert(String value) {
    try {
      return DataRedundancy.valueOfIgnoreCase(value);
    } catch (NoSuchElementException e) {
      throw new ParameterException("Invalid data redundancy. Value: " + value);
    }
  }
}
