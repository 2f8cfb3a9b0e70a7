/*
 * Pairs each CLI outcome with its process exit code: 0, 1 or 2.
 */
package com.here.platform.cli.enums;

public enum ExitCode {
  SUCCESS(0),
  ERROR_EXECUTION(1),
  ERROR_COMMAND_LINE(2);

  private final int code;

  ExitCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
