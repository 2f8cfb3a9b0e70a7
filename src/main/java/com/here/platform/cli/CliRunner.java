package com.here.platform.cli;

import com.here.platform.cli.commands.RootCommandGroup;
import com.here.platform.cli.parameters.ConsolePrinter;

import org.slf4j.Logger;

/**
 * Programmatic entry point to CLI.
 */
public class CliRunner {
 /**
   * Executes CLI command and returns execution result and  exit code (actorSystem Not created).
   *
   * @param command command to be executed by CLI.
   * @return CLI execution ExecutionResult (includes success string, error message and exit code).
   */
 public static ExecutionResult executeCommand(String[] command) {
    return executeCommand(command, null);
  }

  /**
   * Executes CLI command and returns execution result and  exit code (actorSystem Not created).
   *
   * @param command command to be executed by CLI.
   * @param logger slf4j Logger instance configured by consumer to use and print all logs made by CLI.
   * @return CLI execution ExecutionResult (includes success/error message and exit code).
   */
  public static ExecutionResult executeCommand(String[] command, Logger logger) {
    // A null logger leaves ConsolePrinter's current logger untouched.
    if (logger != null) {
      ConsolePrinter.initLogger(logger);
    }
    // returnObject is true here, so output is collected into the ExecutionResult rather than
    // printed, and System.exit is never called, which keeps the host JVM running.
    return new CommandExecutor()
        .execute(
            command, new RootCommandGroup(), AppInfo.getAppName(), new ExecutionContext(false), true);
  }
}
