package com.here.platform.cli.commands;

/**
 * Interface for commands that result in content that may have to be printed or not
 */
public interface RetrievingContentCommand {

  /**
   * Return true if the command has to print to stdout with no option, false otherwise.
   * @return decision
   */
  boolean hasToPrintToStdout();

}
