/*
 * Parses the option as a Long and sets it as the base version of a new OutputCatalogVersion;
 * non-numeric text throws NumberFormatException.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.cli.pipeline.model.OutputCatalogVersion;

public class OutputCatalogVersionConverter implements IStringConverter<OutputCatalogVersion> {
  @Override
  public OutputCatalogVersion convert(String value) {
    return new OutputCatalogVersion().baseVersion(Long.valueOf(value));
  }
}
