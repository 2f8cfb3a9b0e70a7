/*
 * Checks a catalog-hrn:version[:direct] dependency. ValidationUtils.parseVersionDependency splits
 * the HRN's resource on colons. The piece count must then be two or three, a third piece must be
 * exactly true or false, and the second piece must parse as a long.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.hrn.HRN;

import org.apache.commons.lang3.tuple.Pair;

public class VersionDependencyValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);

    String errorMessage = String.format(InputCatalogVersionValidator.CANNOT_PARSE_MSG, name);
    Pair<HRN, String[]> pair;
    try {
      pair = ValidationUtils.parseVersionDependency(value);
    } catch (Exception e) {
      throw new ParameterException(errorMessage + e.getMessage());
    }

    String[] values = pair.getRight();
    if (values.length < 2 || values.length > 3) { // Value contains "xxx:yyy:direct" or "xxx:yyy"
      throw new ParameterException(
          name
              + " parameter should have the format: catalog-hrn:version[:direct],"
              + " where `direct` is either true (default value) or false"
              + System.lineSeparator()
              + "Found: "
              + value);
    }

    // The check is case-sensitive, so "TRUE" is rejected. A trailing empty piece, as in cat:5:, is
    // dropped by split and leaves two pieces, which passes.
    if (values.length == 3
        && !values[2].equals(Boolean.toString(true))
        && !values[2].equals(Boolean.toString(false))) {
      throw new ParameterException(
          name
              + " parameter should have the format: catalog-hrn:version[:direct],"
              + " where `direct` is either true (default value) or false"
              + System.lineSeparator()
              + "Found: "
              + value);
    }

    ValidationUtils.parseLong(values[1], errorMessage);
  }
}
