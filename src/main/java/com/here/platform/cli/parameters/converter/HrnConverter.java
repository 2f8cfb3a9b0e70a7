/*
 * Builds an HRN from the option text by handing it entirely to HRN.fromString.
 */
package com.here.platform.cli.parameters.converter;

import com.beust.jcommander.IStringConverter;
import com.here.hrn.HRN;

public class HrnConverter implements IStringConverter<HRN> {

  @Override
  public HRN convert(String value) {
    return HRN.fromString(value);
  }
}
