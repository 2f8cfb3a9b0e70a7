package com.here.platform.cli.aaa.authentication;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Encodes query values for the query-map methods of the api interfaces, which send their map as
 * already encoded. The EncodingUtils of the other aaa, pipeline, flow and share packages inherit
 * these methods.
 */
public class EncodingUtils {

  protected EncodingUtils() {}

  /** Percent-encodes the value's text, a space as %20. Null stays null, so the key is left out. */
  public static String encode(Object parameter) {
    if (parameter == null) {
      return null;
    }
    return URLEncoder.encode(parameter.toString(), StandardCharsets.UTF_8).replace("+", "%20");
  }

  /**
   * With "multi" each item becomes its own value, so the key repeats; any other format ("csv")
   * joins the encoded items with commas.
   */
  public static Object encodeCollection(Collection<?> in, String collectionFormat) {
    if (in == null) {
      return null;
    }
    List<String> encoded = new ArrayList<>();
    for (Object item : in) {
      encoded.add(encode(item));
    }
    if ("multi".equals(collectionFormat)) {
      return encoded;
    }
    return String.join(",", encoded);
  }
}
