/*
 * Checks a search parameter by running the inherited required-field check and then
 * SearchParam.fromString, and discards the parsed result.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.geojson.SearchParam;

public class SearchParamValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    try {
      super.validate(name, value);
      SearchParam.fromString(value);
    } catch (IllegalArgumentException e) {
      throw new ParameterException("Invalid search param format for value: " + value);
    }
  }
}
