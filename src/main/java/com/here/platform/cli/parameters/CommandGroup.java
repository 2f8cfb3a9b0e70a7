/*
 * Builds a tree of subcommands: init creates the child map and registers each child with
 * JCommander under an extended path, then dispatch walks down through whichever subcommand was
 * parsed. A group itself cannot execute.
 */
package com.here.platform.cli.parameters;

import com.beust.jcommander.JCommander;
import com.here.platform.cli.ExecutionContext;

import java.util.Map;

public abstract class CommandGroup extends BaseCommand {

  private Map<String, BaseCommand> childCommands;

  public abstract Map<String, BaseCommand> createChildCommands();

  public Map<String, BaseCommand> getChildCommands() {
    return childCommands;
  }

  /** {@inheritDoc} */
  @Override
  public void init(String commandName, JCommander jCommander) {
    super.init(commandName, jCommander);

    // Until init runs, getChildCommands returns null.
    childCommands = createChildCommands();

    // Register sub-commands
    for (Map.Entry<String, BaseCommand> e :  getChildCommands().entrySet()) {
      String subCommandName = e.getKey();
      BaseCommand cmd = e.getValue();
      jCommander.addCommand(subCommandName, cmd);
      // Each child gets its own sub-parser from addCommand, so nested groups register deeper
      // levels; "platform pipeline" plus "create" yields "platform pipeline create".
      cmd.init(
        commandName + " " + subCommandName,
        jCommander.getCommands().get(subCommandName)
      );
    }
  }

  /** {@inheritDoc} */
  @Override
  public BaseCommand dispatch() {
    String parsed = getjCommander().getParsedCommand();
    if (parsed != null) {
      // Recursion ends at the first command whose parser recorded no subcommand.
      return getChildCommands().get(parsed).dispatch();
    }

    return this;
  }

  /** {@inheritDoc} */
  @Override
  public String usage() {
    return UsageHelper.formatCommandGroupUsage(getjCommander(), getCommandPath());
  }

  /** {@inheritDoc} */
  @Override
  public String execute(ExecutionContext context) {
    throw new RuntimeException("Cannot execute a CommandGroup");
  }
}
