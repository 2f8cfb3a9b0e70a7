/*
 * Turns a comma-separated command-line value into a BoundingBox for JCommander.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.cli.parameters.validators.BoundingBoxValidator;
import com.here.platform.cli.parameters.validators.ValidationUtils;
import com.here.platform.data.client.model.geojson.BoundingBox;

/**
 * Reads west,south,east,north, the order BoundingBoxValidator checks.
 */
public class BoundingBoxConverter implements IStringConverter<BoundingBox> {
  @Override
  public BoundingBox convert(String value) {
    // Expects at least four parts, and any after the fourth are ignored; for 13.1,52.3,13.6,52.6
    // the values 13.1, 52.3, 13.6 and 52.6 are passed by position.
    final String[] values = value.split(",");
    return new BoundingBox(
        ValidationUtils.parseDouble(values[0], BoundingBoxValidator.NO_DOUBLE_MSG),
        ValidationUtils.parseDouble(values[1], BoundingBoxValidator.NO_DOUBLE_MSG),
        ValidationUtils.parseDouble(values[2], BoundingBoxValidator.NO_DOUBLE_MSG),
        ValidationUtils.parseDouble(values[3], BoundingBoxValidator.NO_DOUBLE_MSG));
  }
}
