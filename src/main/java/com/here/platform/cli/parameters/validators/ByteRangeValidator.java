/*
 * Validates an HTTP-style byte range argument such as "bytes=0-499" or "bytes=500-". The unit must
 * be "bytes" in any case, the start is required, the end is optional, and each bound that is given
 * must parse as an integer.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;

public class ByteRangeValidator implements IParameterValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    if (value.isEmpty()) {
      throw new ParameterException(name + " parameter cannot be empty");
    }
    String formatMessage =
        "Parameter value should conform to the pattern bytes={rangeStart | required}-{rangeEnd | optional}"
            + System.lineSeparator()
            + "Either {rangeStart} or both values should be provided"
            + System.lineSeparator()
            + "For more information about the HTTP Range header, see `https://www.w3.org/Protocols/rfc2616/rfc2616-sec14.html#sec14.35`"
            + System.lineSeparator()
            + "Found "
            + value;
    // A value with a second "=" gives more than two parts and is rejected.
    String[] values = value.split("=");
    boolean isValid =
        values.length == 2 && values[0].equalsIgnoreCase("bytes") && values[1].contains("-");
    if (isValid) {
      // Limit 2 keeps an empty end: "500-" splits into ["500", ""]. Without the limit, the
      // trailing empty string would be dropped and the length check would reject the value.
      String[] rangesValues = values[1].split("-", 2);
      // "-499" yields an empty start and is rejected, so a suffix-only range is not accepted.
      if (rangesValues.length != 2 || rangesValues[0].isEmpty()) {
        throw new ParameterException(formatMessage);
      }
      for (String rangeValue : rangesValues) {
        if (!rangeValue.isEmpty()) {
          // Empty parts are skipped, so only a given end is parsed. The error text reuses
          // InputCatalogVersionValidator.CANNOT_PARSE_MSG formatted with the parameter name.
          ValidationUtils.parseInteger(
              rangeValue, String.format(InputCatalogVersionValidator.CANNOT_PARSE_MSG, name));
        }
      }
    } else {
      throw new ParameterException(formatMessage);
    }
  }
}
