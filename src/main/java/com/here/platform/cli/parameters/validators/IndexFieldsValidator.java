/*
 * Checks an index field argument of the form "type:key:value". It needs exactly three
 * colon-separated parts and a known IndexType, and the value must parse for that type. The
 * per-type value check lives in the public static validateIndexKeyValue, which takes its error
 * text as an argument.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.IndexType;

public class IndexFieldsValidator extends RequiredFieldValidator {

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    final String[] values = value.split(":");
    // split(":") has no limit, so a value that contains a colon, such as "timewindow:ts:12:30",
    // fails. A trailing empty value such as "int:key:" also fails, because the empty part is
    // dropped.
    if (values.length != 3) {
      throw new ParameterException(
          "Index field type should have the format: <bool|int|string|heretile|timewindow>:<index-key>:<index-value>"
              + System.lineSeparator()
              + "Found: "
              + value);
    }
    final String type = values[0];
    final IndexType indexType = IndexType.valueOfIgnoreCase(type);
    if (IndexType.Unsupported.equals(indexType)) {
      throw new ParameterException(
          "Cannot parse "
              + name
              + " parameter index field type "
              + System.lineSeparator()
              + "Possible index field types are <bool|int|string|heretile|timewindow>, found "
              + type
              + " instead");
    }
    // The key in values[1] is not inspected.
    final String indexFieldValue = values[2];

    validateIndexKeyValue(
        indexType, indexFieldValue, "Cannot parse --index-fields parameter. ");
  }

  /**
   * HereTile and Int share integer parsing, Bool uses boolean parsing and TimeWindow uses long
   * parsing. Any other type accepts its value without a check.
   */
  public static void validateIndexKeyValue(
      final IndexType indexType, final String indexFieldValue, final String errorMessage) {
    switch (indexType) {
      case HereTile:
      case Int:
        ValidationUtils.parseInteger(indexFieldValue, errorMessage);
        break;
      case Bool:
        ValidationUtils.parseBoolean(indexFieldValue, errorMessage);
        break;
      case TimeWindow:
        ValidationUtils.parseLong(indexFieldValue, errorMessage);
        break;
      default:
        break;
    }
  }
}
