package com.here.platform.cli.pipeline;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes the values of query maps that the clients pass to Feign as already encoded.
 */
public final class EncodingUtils {

  private EncodingUtils() {
  }

  /**
   * URL-encodes the text of the value as UTF-8, with spaces as %20. A null value stays null.
   */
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
