/*
 * Unchecked exception for configuration-file failures; getExitCode always reports the
 * execution-error exit code, 1.
 */
package com.here.platform.cli.exception;

import com.here.platform.cli.enums.ExitCode;

public class ConfigFileException extends RuntimeException {

  private static final ExitCode EXIT_CODE = ExitCode.ERROR_EXECUTION;

  public ConfigFileException(String message) {
    super(message);
  }

  public ConfigFileException(String message, Throwable cause) {
    super(message, cause);
  }

  public ExitCode getExitCode() {
    return EXIT_CODE;
  }
}
