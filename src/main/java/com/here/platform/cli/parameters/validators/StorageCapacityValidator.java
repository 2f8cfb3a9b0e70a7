/*
 * Validates a volatile layer's storage capacity in megabytes. After the inherited required check,
 * the value must be all digits, fit in a long, lie between 100 and 21000 inclusive and be a
 * multiple of 100.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.LayerTypeName;

import org.apache.commons.lang3.Range;
import org.apache.commons.lang3.StringUtils;

public class StorageCapacityValidator extends RequiredFieldValidator {

  private static final long VOLATILE_VOLUME_MIN_STORAGE_CAPACITY_MB = 100;
  private static final long VOLATILE_VOLUME_MAX_STORAGE_CAPACITY_MB = 21000;
  private static final Range<Long> VOLATILE_STORAGE_RANGE =
      Range.between(
          VOLATILE_VOLUME_MIN_STORAGE_CAPACITY_MB, VOLATILE_VOLUME_MAX_STORAGE_CAPACITY_MB);

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);
    // Digit-only text too long for a long, such as twenty nines, fails here with the parse message
    // before Long.valueOf in validateNumeric is reached.
    if (StringUtils.isNumeric(value)) {
      ValidationUtils.parseLong(value, String.format(InputCatalogVersionValidator.CANNOT_PARSE_MSG, name));
    }
    validateStorageCapacity(value);
  }

  private static void validateStorageCapacity(String value) {
    Long storageCapacity = validateNumeric(value);
    // For example, 2500 passes, 2550 fails the step check and 21100 fails the range.
    if (!VOLATILE_STORAGE_RANGE.contains(storageCapacity) || storageCapacity % 100 != 0) {
      throw new ParameterException(
          String.format(
              "--storage-capacity should be in range from %s to %s megabytes with an increment"
                  + " step of 100",
              VOLATILE_VOLUME_MIN_STORAGE_CAPACITY_MB, VOLATILE_VOLUME_MAX_STORAGE_CAPACITY_MB));
    }
  }

  private static Long validateNumeric(String value) {
    // Signs, decimal points and exponents are not digits, so "-100" or "1e3" are rejected here
    // with the layer named.
    if (!StringUtils.isNumeric(value)) {
      throw new ParameterException(
          String.format("Unsupported storage capacity %s for %s layer", value, LayerTypeName.Volatile));
    }
    return Long.valueOf(value);
  }
}
