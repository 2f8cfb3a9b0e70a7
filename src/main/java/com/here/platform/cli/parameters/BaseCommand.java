package com.here.platform.cli.parameters;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.Parameter;
import com.here.platform.cli.ExecutionContext;

/**
 * Fields set by init stay null until it runs, so usage and dispatch need init to have been called
 * first.
 */
public abstract class BaseCommand {

  private JCommander jCommander;
  private String commandPath;

  /**
   * With help = true, JCommander skips its required-parameter checks when --help is given.
   */
  @Parameter(
    names = "--help",
    help = true,
    description = "Displays this help message"
  )
  boolean help;

  /**
   * Returns the command's extended help.
   *
   * @return the command's help, empty string by default
   */
  public String getExtendedHelp() {
    // Empty unless a subclass overrides it, and passed as-is to the usage formatter.
    return "";
  }

  private void setjCommander(JCommander jCommander) {
    this.jCommander = jCommander;
  }

  protected JCommander getjCommander() {
    return jCommander;
  }

  private void setCommandPath(String commandPath) {
    this.commandPath = commandPath;
  }

  protected String getCommandPath() {
    return commandPath;
  }

  public boolean isHelp() {
    return help;
  }

  /**
   * Initializes the command object with its path and the JCommander instance.
   *
   * @param commandPath the command "path" (full command name, e.g. "platform pipeline create")
   * @param jCommander the JCommander instance associated with this command
   */
  public void init(String commandPath, JCommander jCommander) {
    setCommandPath(commandPath);
    setjCommander(jCommander);
  }

  /**
   * Dispatches and returns the execution command.
   *
   * @return the command to be executed
   */
  public BaseCommand dispatch() {
    // A leaf command is its own execution target; groups override this to descend.
    return this;
  }

  /**
   * Returns the command usage.
   *
   * @return the command usage
   */
  public String usage() {
    return UsageHelper.formatCommandUsage(
      getjCommander(),
      getCommandPath(),
      getExtendedHelp()
    );
  }

  /**
   * Executes the command.
   *
   * @param context the execution context
   * @return the command's printed output
   */
  public abstract String execute(ExecutionContext context)
    throws RuntimeException;

  public boolean hidden() {
    return false;
  }
}
