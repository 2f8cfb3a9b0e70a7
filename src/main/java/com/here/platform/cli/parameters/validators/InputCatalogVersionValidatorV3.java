/*
 * Checks the v3 pipeline input catalog argument. It is accepted as a path to an existing file, or
 * else it must be "catalog_id:processingType:version[:since_version]". The processing type is
 * checked against the v3 model's ProcessingTypeEnum, whose hint spells the third type "noChanges",
 * and both version numbers must parse as longs.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.pipeline.v3.model.InputCatalogVersion;

import java.io.File;

public class InputCatalogVersionValidatorV3 implements IParameterValidator {

  /**
   * Has the same text as InputCatalogVersionValidator.CANNOT_PARSE_MSG but is a separate field;
   * the other validators in this package format that one instead.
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
    // For example, "cat:reprocess:7" has three parts and "cat:changes:9:4" has four. Any count
    // outside 3..4 fails below.
    final String[] values = value.split(":");
    // catalog must have 3 or 4 parameters
    if (values.length < 3 || values.length > 4) {
      throw new ParameterException(
          "Catalog version parameters should have the format: "
              + "catalog_id:<changes|reprocess|noChanges>:version[:since_version]"
              + System.lineSeparator()
              + "Found: "
              + value);
    }
    final String processingType = values[1];
    try {
      // Any exception from fromValue, whatever its type, is reported as an unknown processing
      // type.
      InputCatalogVersion.ProcessingTypeEnum.fromValue(processingType);
    } catch (Exception exception) {
      throw new ParameterException(
          "Cannot parse "
              + name
              + " parameter processing type "
              + System.lineSeparator()
              + "Possible processing types are changes, reprocess or noChanges, found "
              + processingType
              + " instead");
    }
    final String version = values[2];
    String errorMessage = String.format(CANNOT_PARSE_MSG, name);
    // Only parsing is checked; since_version is not compared with version.
    ValidationUtils.parseLong(version, errorMessage);
    if (values.length == 4) {
      final String sinceVersion = values[3];
      ValidationUtils.parseLong(sinceVersion, errorMessage);
    }
  }
}
