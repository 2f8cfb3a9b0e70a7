package com.here.platform.cli.aaa.group.management;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes query values that the api interfaces of this package send with encoded = true. */
public final class EncodingUtils {

  private EncodingUtils() {}

  /**
   * URL-encodes the text of the value in UTF-8, with spaces as %20 rather than +. A null value
   * stays null, so Feign leaves that parameter out.
   */
  public static String encode(Object parameter) {
    if (parameter == null) {
      return null;
    }
    try {
      return URLEncoder.encode(parameter.toString(), "UTF-8").replaceAll("\\+", "%20");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is always supported.
      throw new IllegalStateException(e);
    }
  }
}
