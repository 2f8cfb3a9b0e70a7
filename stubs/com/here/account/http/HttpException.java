/*
 * Stand-in for the sign-in library's HttpException: an HTTP call or token request that failed.
 */
package com.here.account.http;

public class HttpException extends Exception {

  public HttpException(String message, Throwable cause) {
    super(message, cause);
  }
}
