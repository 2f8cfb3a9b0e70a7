/*
 * Unchecked exception that carries only a message, with no cause.
 */
package com.here.platform.cli.exception;

public class SafeMathException extends RuntimeException {

  public SafeMathException(String message) {
    super(message);
  }
}
