/*
 * Accepts a path to an existing file, given back with a null version, or
 * "id:processingType:version[:sinceVersion]", given back as the id paired with a v3
 * InputCatalogVersion.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.cli.pipeline.v3.model.InputCatalogVersion;

import java.io.File;

import org.apache.commons.lang3.tuple.Pair;

public class InputCatalogVersionConverterV3
    implements IStringConverter<Pair<String, InputCatalogVersion>> {
  @Override
  public Pair<String, InputCatalogVersion> convert(String value) {
    File catalogIdsPath = new File(value);
    if (catalogIdsPath.exists()) {
      return Pair.of(value, null);
    }

    // This split is reached only when no file with this name exists; the version and the optional
    // fourth field must parse as Long, or NumberFormatException is thrown.
    String[] values = value.split(":");
    InputCatalogVersion inputCatalogVersion =
        new InputCatalogVersion()
            .processingType(InputCatalogVersion.ProcessingTypeEnum.fromValue(values[1]))
            .version(Long.valueOf(values[2]));
    if (values.length == 4) {
      inputCatalogVersion.sinceVersion(Long.valueOf(values[3]));
    }

    return Pair.of(values[0], inputCatalogVersion);
  }
}
