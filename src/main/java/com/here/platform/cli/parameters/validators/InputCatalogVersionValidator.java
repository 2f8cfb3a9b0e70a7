/*
 * Checks a pipeline input catalog argument. It is accepted as a path to an existing file, or else
 * it must be "catalog_id:processingType:version[:since_version]". The processing type must pass
 * InputCatalogVersion.ProcessingTypeEnum.fromValue, and both version numbers must parse as longs.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.pipeline.model.InputCatalogVersion;

import java.io.File;

public class InputCatalogVersionValidator implements IParameterValidator {

  /**
   * Also used as error text by ByteRangeValidator and IndexDefinitionsValidator, formatted with
   * the parameter name, for example "Cannot parse --x parameter. ".
   */
  public static String CANNOT_PARSE_MSG = "Cannot parse %s parameter. ";

  @Override
  public void validate(String name, String value) throws ParameterException {
    if (value.isEmpty()) {
      throw new ParameterException(name + " parameter cannot be empty");
    }
    final File catalogIdsPath = new File(value);
    // File.exists is also true for a directory, so an existing directory skips every later check
    // as well.
    if (catalogIdsPath.exists()) { // a path to an existing file is not checked here
      return;
    }
    // "cat:changes:5" has three parts and "cat:changes:5:3" has four. A catalog id that itself
    // contains a colon shifts the parts and usually fails.
    final String[] values = value.split(":");
    // catalog must have 3 or 4 parameters
    if (values.length < 3 || values.length > 4) {
      throw new ParameterException(
          "Catalog version parameters should have the format: catalog_id:<changes|reprocess|no_changes>:version[:since_version]"
              + System.lineSeparator()
              + "Found: "
              + value);
    }
    final String processingType = values[1];
    try {
      // Any exception from the lookup, whatever its type, is reported as an unknown processing
      // type.
      InputCatalogVersion.ProcessingTypeEnum.fromValue(processingType);
    } catch (Exception exception) {
      throw new ParameterException(
          "Cannot parse "
              + name
              + " parameter processing type "
              + System.lineSeparator()
              + "Possible processing types are changes, reprocess or no_changes, found "
              + processingType
              + " instead");
    }
    final String version = values[2];
    String errorMessage = String.format(CANNOT_PARSE_MSG, name);
    // Only parsing is checked; the version and since_version are not compared with each other.
    ValidationUtils.parseLong(version, errorMessage);
    if (values.length == 4) {
      final String sinceVersion = values[3];
      ValidationUtils.parseLong(sinceVersion, errorMessage);
    }
  }
}
