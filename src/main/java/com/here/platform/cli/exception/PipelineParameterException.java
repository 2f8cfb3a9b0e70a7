/*
 * Unchecked error for bad pipeline parameters; every instance reports the same command-line error
 * exit code through getExitCode, whatever its message.
 */
package com.here.platform.cli.exception;

import com.here.platform.cli.enums.ExitCode;

public class PipelineParameterException extends RuntimeException {

  private static final ExitCode EXIT_CODE = ExitCode.ERROR_COMMAND_LINE;

  public PipelineParameterException(String message) {
    super(message);
  }

  public PipelineParameterException(String message, Throwable cause) {
    super(message, cause);
  }

  public ExitCode getExitCode() {
    return EXIT_CODE;
  }
}
