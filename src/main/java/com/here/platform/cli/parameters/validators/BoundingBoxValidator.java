/*
 * Checks that a bounding box argument is four comma-separated numbers in the order
 * west,south,east,north. Longitudes must lie within -180..180 and latitudes within -90..90, with
 * the limits included.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;

public class BoundingBoxValidator extends RequiredFieldValidator {

  public static String NO_DOUBLE_MSG = "Incorrect double value in bounding box.";

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    final String[] values = value.split(",");
    if (values.length != 4) {
      throw new ParameterException(
          "Bounding box should have the format: west,south,east,north"
              + System.lineSeparator()
              + "Found: "
              + value);
    }
    // Indexes 0 and 2 (west and east) are longitudes, and 1 and 3 (south and north) are latitudes.
    // For example, "10,95,20,50" fails at index 1 with "Invalid latitude value", while exactly 180
    // or -90 passes. Parts are checked in order and the first failure stops the loop.
    for (int i = 0; i < values.length; i++) {
      Double doubleValue = ValidationUtils.parseDouble(values[i], NO_DOUBLE_MSG);
      if (i == 0 || i == 2) { // for longitude
        if (doubleValue > 180 || doubleValue < -180) {
          throw new ParameterException("Invalid longitude value");
        }
      } else { // for latitude
        if (doubleValue > 90 || doubleValue < -90) {
          throw new ParameterException("Invalid latitude value");
        }
      }
    }
  }
}
