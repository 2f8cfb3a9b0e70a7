/*
 * Builds the SearchParam by handing the whole option text to SearchParam.fromString, with no
 * parsing here.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.platform.data.client.model.geojson.SearchParam;

public class SearchParamConverter implements IStringConverter<SearchParam> {

  @Override
  public SearchParam convert(String value) {
    return SearchParam.fromString(value);
  }
}
