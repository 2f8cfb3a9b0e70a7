/*
 * Stand-in for the sign-in library's HttpConstants.
 */
package com.here.account.http;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class HttpConstants {

  public static final Charset ENCODING_CHARSET = StandardCharsets.UTF_8;

  public enum HttpMethods {
    GET,
    POST
  }

  private HttpConstants() {
  }
}
