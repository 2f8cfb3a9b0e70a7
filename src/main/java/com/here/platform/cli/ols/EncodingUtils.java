package com.here.platform.cli.ols;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Encodes query values for the maps that the service clients pass as
 * {@code @QueryMap(encoded=true)}. The EncodingUtils of the other service client packages
 * inherit these methods.
 */
public class EncodingUtils {

  protected EncodingUtils() {
  }

  /**
   * Encodes each value. "multi" gives the list of encoded values, so Feign repeats the parameter
   * once per value; csv, ssv, tsv and pipes join them with their separator into one value.
   */
  public static Object encodeCollection(Collection<?> values, String collectionFormat) {
    if (values == null || values.isEmpty()) {
      return null;
    }
    List<String> encodedValues = new ArrayList<>();
    for (Object value : values) {
      encodedValues.add(encode(value));
    }
    switch (collectionFormat) {
      case "csv":
        return String.join(encode(","), encodedValues);
      case "ssv":
        return String.join(encode(" "), encodedValues);
      case "tsv":
        return String.join(encode("\t"), encodedValues);
      case "pipes":
        return String.join(encode("|"), encodedValues);
      default:
        return encodedValues;
    }
  }

  /** URL-encodes the text of the value as UTF-8, with spaces as %20. Null stays null. */
  public static String encode(Object parameter) {
    if (parameter == null) {
      return null;
    }
    try {
      return URLEncoder.encode(parameter.toString(), "UTF-8").replaceAll("\\+", "%20");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }
}
