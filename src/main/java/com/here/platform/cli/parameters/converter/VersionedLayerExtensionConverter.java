/*
 * Turns a --extends argument of the form "catalog-hrn,layer-id[,baseVersion]" into a
 * VersionedLayerExtension by splitting on commas. Any wrong part count or unparsable part ends in
 * a ParameterException that carries the same usage message and quotes the input.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.beust.jcommander.ParameterException;
import com.here.hrn.HRN;
import com.here.platform.data.client.model.VersionedLayerExtension;

import scala.Option;

public class VersionedLayerExtensionConverter implements IStringConverter<VersionedLayerExtension> {

  private static final String ERROR_MESSAGE_TEMPLATE =
      "--extends parameter should have the format: catalog-hrn,layer-id[,baseVersion]"
          + System.lineSeparator()
          + "Found: %s";

  @Override
  public VersionedLayerExtension convert(String value) {
    HRN catalogHrn;
    String layerId;
    // Stays empty unless a third part is given, so a two-part value yields an extension with no
    // base version.
    Option<Object> baseVersion = Option.empty();

    // String.split drops trailing empty strings, so "a,b," counts as two parts and "a,b,,," also
    // counts as two.
    String[] parts = value.split(",");
    try {
      if (parts.length == 3) {
        catalogHrn = HRN.fromString(parts[0]);
        layerId = parts[1];
        baseVersion = Option.apply(Long.valueOf(parts[2]));
      } else if (parts.length == 2) {
        catalogHrn = HRN.fromString(parts[0]);
        layerId = parts[1];
      } else {
        throw new ParameterException(String.format(ERROR_MESSAGE_TEMPLATE, value));
      }
    } catch (IllegalArgumentException e) {
      throw new ParameterException(String.format(ERROR_MESSAGE_TEMPLATE, value));
    }

    return new VersionedLayerExtension(catalogHrn, layerId, baseVersion);
  }
}
