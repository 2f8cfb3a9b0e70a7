/*
 * Unchecked exception whose two constructors take a message alone or a message with its underlying
 * cause.
 */
package com.here.platform.cli.exception;

/**
 * Exception for deploying schema
 */
public class SchemaDeployException extends RuntimeException {

  public SchemaDeployException(String message) {
    super(message);
  }

  public SchemaDeployException(String message, Throwable cause) {
    super(message, cause);
  }
}
