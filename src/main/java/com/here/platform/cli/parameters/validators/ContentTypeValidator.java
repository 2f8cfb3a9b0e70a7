/*
 * Accepts a content encoding only when it is empty or equals, ignoring case, the string form of
 * ContentEncoding.gzip. Any other value fails with a fixed --content-encoding message.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.ContentEncoding;

public class ContentTypeValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    if (!value.isEmpty() && !ContentEncoding.gzip.toString().equalsIgnoreCase(value)) {
      throw new ParameterException("--content-encoding should be either equal 'gzip' or omitted");
    }
  }
}
