/*
 * Mutable holder for the outcome of one argument parse, filled by CommandExecutor.parseArguments
 * and read by CommandExecutor.execute to choose between help, error reporting with suggestion, or
 * running the command.
 */
package com.here.platform.cli;

import java.util.Optional;

public class ArgumentParseResult {

  /**
   * Empty when parsing succeeded; when present, at most one of the two flags is set, with
   * unknownCommand marking a command-name failure that triggers a suggestion.
   */
  private Optional<String> parsingError;
  private boolean unknownCommand;
  private boolean unknownParameter;

  public ArgumentParseResult(
      Optional<String> parsingError,
      boolean unknownCommand,
      boolean unknownParameter) {
    this.parsingError = parsingError;
    this.unknownCommand = unknownCommand;
    this.unknownParameter = unknownParameter;
  }

  public Optional<String> getParsingError() {
    return parsingError;
  }

  public void setParsingError(Optional<String> parsingError) {
    this.parsingError = parsingError;
  }

  public boolean isUnknownCommand() {
    return unknownCommand;
  }

  public void setUnknownCommand(boolean unknownCommand) {
    this.unknownCommand = unknownCommand;
  }

  public boolean isUnknownParameter() {
    return unknownParameter;
  }

  public void setUnknownParameter(boolean unknownParameter) {
    this.unknownParameter = unknownParameter;
  }

  @Override
  public String toString() {
    return "ArgumentParseResult{"
        + "parsingError=" + parsingError
        + ", unknownCommand=" + unknownCommand
        + ", unknownParameter=" + unknownParameter + '}';
  }
}
