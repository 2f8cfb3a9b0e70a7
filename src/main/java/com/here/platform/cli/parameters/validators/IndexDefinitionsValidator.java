/*
 * Checks a layer index definition of the form "index-name:type[:extra]". The type must be a known
 * IndexType, matched ignoring case. The optional third part is allowed only for timewindow, where
 * it is parsed as a long, and heretile, where it is parsed as an integer.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.IndexType;

public class IndexDefinitionsValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    final String[] values = value.split(":");
    // Two or three colon-separated parts are accepted, for example "ts:timewindow:3600000" or
    // "tile:heretile:12". "a:int:1:2" has four parts and fails here.
    if (values.length < 2 || values.length > 3) {
      throw new ParameterException(
          "Layer index definition should have the format: "
              + "index-name:<bool|int|string|heretile|timewindow>[:duration][:zoom-level]"
              + System.lineSeparator()
              + "Found: "
              + value);
    }
    final String type = values[1];
    final IndexType indexType = IndexType.valueOfIgnoreCase(type);
    if (IndexType.Unsupported.equals(indexType)) {
      throw new ParameterException(
          "Cannot parse "
              + name
              + " parameter index type "
              + System.lineSeparator()
              + "Possible index types are <bool|int|string|heretile|timewindow>, found "
              + type
              + " instead");
    }
    if (values.length == 3) {
      final String val = values[2];
      // The message is InputCatalogVersionValidator.CANNOT_PARSE_MSG filled in with the parameter
      // name.
      String errorMessage = String.format(InputCatalogVersionValidator.CANNOT_PARSE_MSG, name);
      // A third part with any other type fails. For example, "flag:bool:5" reaches the default
      // branch.
      switch (indexType) {
        case TimeWindow:
          ValidationUtils.parseLong(val, errorMessage);
          break;
        case HereTile:
          ValidationUtils.parseInteger(val, errorMessage);
          break;
        default:                  throw new ParameterException(
            "Duration or zoom level is applicable only for timewindow and heretile accordingly");
      }
    }
  }
}
