package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.hrn.HRN;

import java.util.Arrays;

import org.apache.commons.lang3.tuple.Pair;

public final class ValidationUtils {

  private ValidationUtils() {}

  /**
   * Parses string to long
   * @param value string to parse
   * @param errorMessage Error message if this method fail
   * @return value
   */
  public static Long parseLong(String value, String errorMessage) {
    try {
      return Long.valueOf(value);
    } catch (NumberFormatException e) {
      throw new ParameterException(errorMessage + e);
    }
  }

  /**
   * Parses string to integer
   * @param value string to parse
   * @param errorMessage Error message if this method fail
   * @return value
   */
  public static Integer parseInteger(String value, String errorMessage) {
    try {
      return Integer.valueOf(value);
    } catch (NumberFormatException e) {
      throw new ParameterException(errorMessage + e);
    }
  }

  /**
   * Parses string to double
   * @param value string to parse
   * @param errorMessage Error message if this method fail
   * @return value
   */
  public static Double parseDouble(String value, String errorMessage) {
    // Double.valueOf throws NullPointerException on null, unlike the long and integer parsers, so
    // both exceptions are caught.
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException | NullPointerException e) {
      throw new ParameterException(errorMessage + e);
    }
  }

  /**
   * Parses string to float
   * @param value string to parse
   * @param errorMessage Error message if this method fail
   * @return value
   */
  public static Float parseFloat(String value, String errorMessage) {
    try {
      return Float.valueOf(value);
    } catch (NumberFormatException | NullPointerException e) {
      throw new ParameterException(errorMessage + e);
    }
  }

  /**
   * Parses string to boolean
   * @param value string to parse
   * @param errorMessage Error message if this method fail
   * @return value
   */
  public static boolean parseBoolean(String value, String errorMessage) {
    if (Boolean.TRUE.toString().equals(value)) {
      return true;
    } else if (Boolean.FALSE.toString().equals(value)) {
      return false;
    } else {
      throw new ParameterException(errorMessage);
    }
  }

  /**
   * Parses version dependency
   * @param value value
   * @return pair with hrn and array values
   * @throws Exception if can't parse
   */
  public static Pair<HRN, String[]> parseVersionDependency(String value) {
    String resource = HRN.fromString(value).resource();
    String[] values = resource.split(":"); // Format: "xxx:yyy:direct"
    String catalogId = values[0];
    String catalogHRN = value.substring(0, value.lastIndexOf(resource) + catalogId.length());

    return Pair.of(HRN.fromString(catalogHRN), values);
  }

  /**
   * Passes when the value equals the text of one of the supported values, ignoring case, and
   * fails with the list of supported values otherwise.
   * @param kind what the value names, for the message
   * @param value value to check
   * @param supportedValues values whose toString is accepted
   */
  public static void validateOneOf(String kind, String value, Object[] supportedValues) {
    for (Object supported : supportedValues) {
      if (supported.toString().equalsIgnoreCase(value)) {
        return;
      }
    }
    throw new ParameterException("Unsupported " + kind + ": " + value
        + System.lineSeparator()
        + "Supported values are: "
        + Arrays.toString(supportedValues));
  }
}
