/*
 * Runs one CLI invocation: JCommander parses the arguments into the root command group, the group
 * dispatches to the selected command, the output format is chosen, and the command then runs
 * against the ExecutionContext. Exceptions are mapped to exit codes. With returnObject true, all
 * output is collected into an ExecutionResult. With it false, output goes to the console and help,
 * errors and failed teardown end the process through System.exit. The two static fields are
 * rewritten on every run and read by other code after setupOutputFormat. Context teardown runs in
 * the finally block whatever the outcome.
 */
package com.here.platform.cli;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.MissingCommandException;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.RetrievingContentCommand;
import com.here.platform.cli.enums.ExitCode;
import com.here.platform.cli.exception.ConfigFileException;
import com.here.platform.cli.exception.NotFoundException;
import com.here.platform.cli.exception.PipelineParameterException;
import com.here.platform.cli.exception.ResourceNotFoundException;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.Command;
import com.here.platform.cli.parameters.CommandGroup;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonCommand;
import com.here.platform.cli.parameters.ScopedParameter;
import com.here.platform.cli.suggestion.CommandSuggestor;
import com.here.platform.cli.suggestion.LevenshteinDistance;
import com.here.platform.cli.suggestion.RuntimeCommandsSupplier;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;
import com.typesafe.config.ConfigValueFactory;

import java.util.Optional;
import java.util.logging.LogManager;

import org.fusesource.jansi.AnsiConsole;

public class CommandExecutor {

  /**
   * Set by setupOutputFormat from isHumanOutput; in console mode it decides whether the Jansi
   * console is installed before running and uninstalled in exitGracefully.
   */
  public static boolean ANSI_CONSOLE = false;

  /**
   * Keeps the value from the previous run, or VERBOSE, when setupOutputFormat fails, because that
   * method swallows the exception.
   */
  public static OutputFormat COMMAND_OUTPUT_FORMAT = OutputFormat.VERBOSE;


  /**
   * Console-mode overload: returnObject is false, so help and errors end the process, and the
   * result is discarded.
   */
  public void execute(
      String[] args, CommandGroup rcg, String appName, ExecutionContext context) {
    execute(args, rcg, appName, context, false);
  }

  /**
   * Executes CLI command and returns execution result and  exit code.
   *
   * @return CLI execution ExecutionResult (includes success/error message and exit code).
   */
  protected ExecutionResult execute(
      String[] args, CommandGroup rcg, String appName, ExecutionContext context, boolean returnObject) {

    if(!returnObject){
      // Only console runs adjust the log level; programmatic runs skip it.
      LoggerUtils.setupLogLevel();
    }

    StringBuilder successResponse = new StringBuilder();
    StringBuilder errorResponse = new StringBuilder();
    // Clears the java.util.logging configuration, removing its handlers, before any parsing or
    // command work starts.
    LogManager.getLogManager().reset();

    // parseArguments also calls rcg.init with the JCommander instance, so it runs before
    // rcg.dispatch() picks the command.
    ArgumentParseResult argumentParseResult = parseArguments(args, rcg, appName);
    BaseCommand cmd = rcg.dispatch();
    setupOutputFormat(context, cmd);

    // Help requested
    if (cmd.isHelp()) {
      if(returnObject){
        successResponse.append(cmd.usage());
        return new ExecutionResult(successResponse.toString(), errorResponse.toString(), ExitCode.SUCCESS.getCode());
      }else{
        AnsiConsole.systemInstall();
        System.out.println(cmd.usage());
        // Console mode ends here with exit code SUCCESS; only programmatic mode returns.
        System.exit(ExitCode.SUCCESS.getCode());
      }
      // Argument parse result
    } else if (argumentParseResult.getParsingError().isPresent()) {
      if(returnObject){
        errorResponse.append(argumentParseResult.getParsingError().get());
      }else{
        AnsiConsole.systemInstall();
        ConsolePrinter.printError(argumentParseResult.getParsingError().get());
      }

      // The suggestion is only looked for when JCommander could not match a command name, not for
      // bad parameters.
      if (argumentParseResult.isUnknownCommand()) {
        // The raw arguments are joined with spaces, so {"catlog", "list"} becomes "catlog list",
        // and this is compared by Levenshtein distance with the commands gathered from rcg.
        String suggestedCommand =
            new CommandSuggestor(
                String.join(" ", args), new RuntimeCommandsSupplier(rcg), new LevenshteinDistance()).getSuggestedCommand();

        if (null != suggestedCommand) {
          if(returnObject){
            errorResponse.append(System.lineSeparator());
            errorResponse.append("The most similar command is \"" + suggestedCommand + "\"");
            errorResponse.append(System.lineSeparator());
          }else{
            System.err.println();
            System.err.println("The most similar command is \"" + suggestedCommand + "\"");
            System.err.println();
          }
        }
      }

      // Usage text follows the error and any suggestion, in both output modes.
      getErrorMessage(cmd.usage(), errorResponse, returnObject);

      if(returnObject){
        return new ExecutionResult(successResponse.toString(), errorResponse.toString(), ExitCode.ERROR_COMMAND_LINE.getCode());
      }else{
        System.exit(ExitCode.ERROR_COMMAND_LINE.getCode());
      }
      // Command group
    } else if (cmd instanceof CommandGroup) {
      if(returnObject){
        errorResponse.append("Expected a command");
        errorResponse.append(System.lineSeparator());
        errorResponse.append(cmd.usage());

        return new ExecutionResult(successResponse.toString(), errorResponse.toString(), ExitCode.ERROR_COMMAND_LINE.getCode());
      }else{
        AnsiConsole.systemInstall();
        ConsolePrinter.printError("Expected a command");
        System.err.println(cmd.usage());
        System.exit(ExitCode.ERROR_COMMAND_LINE.getCode());
      }
    }

    // The ANSI console is installed only for console runs whose output is meant for people, as
    // decided in setupOutputFormat.
    if(!returnObject && ANSI_CONSOLE) {
      AnsiConsole.systemInstall();
    }
    ExitCode exitCode = ExitCode.SUCCESS;
    try {
      String result = executeCommand(context, cmd);
      getSuccessResponse(result, successResponse, returnObject);
    } catch (ResourceNotFoundException e) {
      getErrorMessage(e, errorResponse, returnObject);
      exitCode = e.getExitCode();
    } catch (ConfigFileException e) {
      getErrorMessage(e, errorResponse, returnObject);
      exitCode = e.getExitCode();
    } catch (NotFoundException e) {
      // A NotFoundException is reported as a warning rather than an error, yet it still sets its
      // own exit code.
      getWarningMessage(e, errorResponse, returnObject);
      exitCode = e.getExitCode();
    } catch (PipelineParameterException e) {
      getErrorMessage(e, errorResponse, returnObject);
      exitCode = ExitCode.ERROR_COMMAND_LINE;
    } catch (RuntimeException e) {
      getErrorMessage(e, errorResponse, returnObject);
      exitCode = ExitCode.ERROR_EXECUTION;
    } finally {
      // In programmatic mode a teardown failure is only printed and does not change the returned
      // exit code; in console mode exitGracefully may end the process here.
      if(returnObject){
        terminateActorSystem(context);
      }else{
        exitGracefully(context, exitCode);
      }
    }
    // In console mode this is reached only when the command succeeded and teardown worked, because
    // otherwise exitGracefully has already called System.exit.
    return new ExecutionResult(successResponse.toString(), errorResponse.toString(), exitCode.getCode());
  }

  /**
   * The output helpers below either append to the builder in programmatic mode or print to the
   * console, so both modes report the same messages.
   */
  private void getErrorMessage(RuntimeException ex, StringBuilder builder, boolean returnObject) {
    if(returnObject){
      builder.append(ex.getMessage());
    }else{
      MainHelper.printErrorMessage(ex);
    }
  }

  private void getErrorMessage(String error, StringBuilder builder, boolean returnObject) {
    if(returnObject){
      builder.append(error);
    }else{
      System.err.println(error);
    }
  }

  private void getWarningMessage(RuntimeException ex, StringBuilder builder, boolean returnObject) {
    if(returnObject){
      builder.append(ex.getMessage());
    }else{
      ConsolePrinter.printWarning(ex.getMessage());
    }
  }

  private void getSuccessResponse(String response, StringBuilder builder, boolean returnObject) {
    // An empty command result produces no output and no blank line.
    if(!response.isEmpty()){
      if(returnObject){
        builder.append(response);
      }else{
        System.out.println(response);
      }
    }
  }


  private static String executeCommand(ExecutionContext context, BaseCommand cmd) {
    // Only Command instances carry credentials, profile and scope options; data-client config is
    // built for every command, always before execute runs.
    if (cmd instanceof Command) {
      setupCredentialsAndScope(context, cmd);
    }
    setupDataClientConfig(context);

    return cmd.execute(context);
  }

  private static void setupCredentialsAndScope(ExecutionContext context, BaseCommand cmd) {
    Command command = (Command) cmd;
    Optional<String> credentialsFile = command.getCredentialsFile();
    // The context is changed only when an option was given, so the values it already holds stay as
    // defaults otherwise.
    credentialsFile.ifPresent(context::setCredentialsFile);

    Optional<String> profile = command.getProfile();
    profile.ifPresent(context::setProfile);

    applyScope(cmd, context);
  }

  private static void setupOutputFormat(ExecutionContext context, BaseCommand cmd) {
    try {
      OutputFormat defaultOutputFormat = context.getDefaultOutputFormat();
      // Both values are derived from the context's default format and the command's own format
      // option.
      ANSI_CONSOLE = isHumanOutput(cmd, defaultOutputFormat);
      COMMAND_OUTPUT_FORMAT = getCommandOutputFormat(cmd, defaultOutputFormat);
    } catch (RuntimeException e) {
      // Ignore error
    }
  }

  private ArgumentParseResult parseArguments(String[] args, CommandGroup rcg, String appName) {
    JCommander jCommander = JCommander.newBuilder().programName(appName).addObject(rcg).build();
    rcg.init(appName, jCommander);

    Optional<String> parsingError = Optional.empty();
    boolean unknownCommand = false;
    boolean unknownParameter = false;
    try {
      // do not expand @ in command line parameters
      jCommander.setExpandAtSign(false);
      // At-sign expansion is off, so an argument such as "@file" reaches the command literally
      // instead of being replaced by that file's contents.
      jCommander.parse(args);
    } catch (MissingCommandException e) {
      unknownCommand = true;
      parsingError = Optional.of(e.getMessage());
    } catch (ParameterException e) {
      unknownParameter = true;
      parsingError = Optional.of(e.getMessage());
    }
    return new ArgumentParseResult(parsingError, unknownCommand, unknownParameter);
  }

  private static void setupDataClientConfig(ExecutionContext context) {
    Config config = ConfigFactory.empty();
    try {
      // Points the data client's endpoint discovery at a custom URL built from the hostname of the
      // context's API lookup URL.
      config = config
          .withValue(
              "here.platform.data-client.endpoint-locator.discovery-service-env",
              ConfigValueFactory.fromAnyRef("custom"))
          //Extract host name from apiLookupUrl
          .withValue(
              "here.platform.data-client.endpoint-locator.discovery-service-url",
              ConfigValueFactory.fromAnyRef(
                  MainHelper
                      .extractApiLookupHostname(context.getApiLookupUrl())));
    } catch (Exception e) {
    }
    // If building the config failed, an empty config is still passed to setup.
    context.setup(config);
  }

  /**
   * Commands that retrieve content count as human output unless they write the content to stdout;
   * other commands count as human output only in VERBOSE format.
   */
  public static boolean isHumanOutput(BaseCommand cmd, OutputFormat outputFormat) {
    if (cmd instanceof RetrievingContentCommand) {
      RetrievingContentCommand command = (RetrievingContentCommand) cmd;
      return !command.hasToPrintToStdout();
    } else {
      return getCommandOutputFormat(cmd, outputFormat) == OutputFormat.VERBOSE;
    }
  }

  public static OutputFormat getCommandOutputFormat(BaseCommand cmd, OutputFormat outputFormat) {
    // JsonCommand is checked before Command; any other command type keeps the default format
    // passed in.
    if (cmd instanceof JsonCommand) {
      JsonCommand command = (JsonCommand) cmd;
      return command.getCommandOutputFormat(outputFormat);
    } else if (cmd instanceof Command) {
      Command command = (Command) cmd;
      return command.getCommandOutputFormat(outputFormat);
    } else {
      return outputFormat;
    }
  }

  private static void exitGracefully(ExecutionContext context, ExitCode exitCode) {
    // terminateActorSystem returns true on failure, and that outranks the command's own code: a
    // command-line error followed by a failed teardown exits with ERROR_EXECUTION.
    boolean errorTerminatingActor = terminateActorSystem(context);
    if (ANSI_CONSOLE) {
      AnsiConsole.systemUninstall();
    }
    if (errorTerminatingActor) {
      System.exit(ExitCode.ERROR_EXECUTION.getCode());
    } else if (exitCode != ExitCode.SUCCESS) {
      System.exit(exitCode.getCode());
    }
  }

  /**
   * Returns whether teardown failed, not whether it succeeded; the failure message goes to stderr.
   */
  public static boolean terminateActorSystem(ExecutionContext context) {
    try {
      context.teardown();
      return false;
    } catch (RuntimeException e) {
      System.err.println(e.getMessage());
      return true;
    }
  }

  public static void applyScope(BaseCommand cmd, ExecutionContext context) {
    if (cmd instanceof ScopedParameter) {
      ScopedParameter scopedParameter = (ScopedParameter) cmd;
      // Sets the scope only when the command supports one and a value was given.
      scopedParameter.getScope().ifPresent(context::setScope);
    }
  }
}
