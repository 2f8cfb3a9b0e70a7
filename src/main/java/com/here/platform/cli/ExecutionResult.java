package com.here.platform.cli;

/**
 * Output of one command run in the same JVM: what it printed, what it reported as error and its
 * exit code.
 */
public class ExecutionResult {
  private final String output;
  private final String error;
  private final int exitCode;

  public ExecutionResult(String output, String error, int exitCode) {
    this.output = output;
    this.error = error;
    this.exitCode = exitCode;
  }

  public String getOutput() {
    return output;
  }

  public String getError() {
    return error;
  }

  public int getExitCode() {
    return exitCode;
  }
}
