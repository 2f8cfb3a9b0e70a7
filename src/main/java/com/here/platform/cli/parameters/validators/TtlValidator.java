/*
 * Validates layer TTL values in milliseconds. validate does only the inherited required check plus
 * a long-overflow check, while the static validateTtl applies per-layer rules for a given
 * LayerTypeName. Stream and volatile layers need an all-digit number within an inclusive range,
 * and index and object-store layers need the text of one of their enum constants, ignoring case.
 * Other layer types pass.
 */
package com.here.platform.cli.parameters.validators;

import com.beust.jcommander.ParameterException;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.model.ObjectStoreLayerTtl;
import com.here.platform.data.client.model.Ttl;

import java.util.Arrays;

import org.apache.commons.lang3.Range;
import org.apache.commons.lang3.StringUtils;

public class TtlValidator extends RequiredFieldValidator {

  private static final long MIN_STREAM_TTL_10_MINUTES = 600_000;
  private static final long MIN_VOLATILE_TTL_1_MINUTE = 60_000;
  private static final long MAX_STREAM_TTL_3_DAYS = 259_200_000;
  private static final long MAX_VOLATILE_TTL_7_DAYS = 604_800_000;
  private static final Range<Long> VOLATILE_RANGE =
      Range.between(MIN_VOLATILE_TTL_1_MINUTE, MAX_VOLATILE_TTL_7_DAYS);
  private static final Range<Long> STREAM_RANGE =
      Range.between(MIN_STREAM_TTL_10_MINUTES, MAX_STREAM_TTL_3_DAYS);

  @Override
  public void validate(String name, String value) throws ParameterException {
    super.validate(name, value);

    // Only all-digit text is parsed here, so non-numeric values, such as the named TTLs of index
    // layers, get through to validateTtl.
    if (StringUtils.isNumeric(value)) {
      ValidationUtils.parseLong(value, String.format(InputCatalogVersionValidator.CANNOT_PARSE_MSG, name));
    }
  }

  /**
   * Validates ttl
   * @param value ttl value
   * @param layerType layer type
   */
  public static void validateTtl(String value, LayerTypeName layerType) {
    switch (layerType) {
      // For example, 300000 (5 minutes) fails here but passes in the Volatile case.
      case Stream:
        validateTtlForLayer(
            value,
            STREAM_RANGE,
            layerType,
            "--ttl should be in range from 600000 (10 min) to 259200000 (3 days) milliseconds");
        return;
      case Volatile:
        validateTtlForLayer(
            value,
            VOLATILE_RANGE,
            layerType,
            "--ttl should be in range from 60000 (1 min) to 604800000 (7 days) milliseconds");
        return;
      // Index TTLs are named values, not numbers, so the value is matched against Ttl constants.
      case Index:
        final Ttl[] ttls = Ttl.values();
        for (Ttl v : ttls) {
          if (v.toString().equalsIgnoreCase(value)) {
            return;
          }
        }

        throw new ParameterException("Unsupported TTL "
                + value
                + " for index layer"
                + System.lineSeparator()
                + "Supported values are: "
                + Arrays.toString(ttls));
      case ObjectStore:
        final ObjectStoreLayerTtl[] objectStoreTtls = ObjectStoreLayerTtl.values();
        for (ObjectStoreLayerTtl v : objectStoreTtls) {
          if (v.toString().equalsIgnoreCase(value)) {
            return;
          }
        }

        throw new ParameterException("Unsupported TTL "
                  + value
                  + " for objectstore layer"
                  + System.lineSeparator()
                  + "Supported values are: "
                  + Arrays.toString(objectStoreTtls));
      // Layer types with no case accept any value.
      default:
        return;
    }
  }

  private static void validateTtlForLayer(
      String value, Range<Long> range, LayerTypeName layerType, String errorMsg) {
    // A non-numeric value fails here with the layer named, so the range message appears only for
    // numbers out of range.
    Long ttl = validateNumeric(value, layerType);
    // Range.between is inclusive, so exactly 600000 is a valid stream TTL.
    if (!range.contains(ttl)) {
      throw new ParameterException(errorMsg);
    }
  }

  private static Long validateNumeric(String value, LayerTypeName layerType) {
    if (!StringUtils.isNumeric(value)) {
      throw new ParameterException("Unsupported TTL " + value + " for " + layerType + " layer");
    }
    return Long.valueOf(value);
  }
}
