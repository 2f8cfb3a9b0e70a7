/*
 * Registers the subcommands for pipeline version operations, mapping the single name "list" to a
 * new List command from this package.
 */
package com.here.platform.cli.commands.pipeline.version.operation;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays pipeline versions operations")
public class OperationCommandGroup extends CommandGroup {
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // Keys are the subcommand names typed on the command line, and each call creates new command
    // instances.
    Map<String, BaseCommand> childCommands = new HashMap<>();
    childCommands.put("list", new List());
    return childCommands;
  }
}
