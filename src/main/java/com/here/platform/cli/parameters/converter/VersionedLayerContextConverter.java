/*
 * Converts the option to a VersionedLayerContext by upper-casing it before valueOf, so the match
 * ignores letter case.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.VersionedLayerContext;

import org.apache.commons.lang3.StringUtils;

public class VersionedLayerContextConverter implements IStringConverter<VersionedLayerContext> {

  @Override
  public VersionedLayerContext convert(String value) {
    // Blank or whitespace-only input is rejected here with its own message; an unknown name
    // instead fails in valueOf and is rethrown as a ParameterException that keeps the original
    // exception as its cause.
    if (StringUtils.isBlank(value)) {
      throw new ParameterException(
          "Versioned layer context cannot be empty. "
              + "Allowed values are: "
              + String.join(", ", "default", "extension", "super"));
    }
    try {
      return VersionedLayerContext.valueOf(value.toUpperCase());
    } catch (IllegalArgumentException iae) {
      throw new ParameterException(
          String.format(
              "Invalid value for versioned layer context: \"%s\". "
                  + "Allowed values are: "
                  + String.join(", ", "default", "extension", "super"),
              value),
          iae);
    }
  }
}
