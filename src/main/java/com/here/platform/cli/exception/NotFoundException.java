/*
 * Unchecked exception with a message only; getExitCode reports the execution-error code, 1, for
 * every instance.
 */
package com.here.platform.cli.exception;

import com.here.platform.cli.enums.ExitCode;

public class NotFoundException extends RuntimeException {

  private static final ExitCode EXIT_CODE = ExitCode.ERROR_EXECUTION;

  public NotFoundException(String message) {
    super(message);
  }

  public ExitCode getExitCode() {
    return EXIT_CODE;
  }
}
