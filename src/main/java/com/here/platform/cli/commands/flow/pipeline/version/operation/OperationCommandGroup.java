/*
 * Registers the "list" and "show" subcommands for pipeline version operations, building new
 * instances on each call.
 */
package com.here.platform.cli.commands.flow.pipeline.version.operation;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays pipeline versions operations")
public class OperationCommandGroup extends CommandGroup {
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> childCommands = new HashMap<>();

    childCommands.put("list", new List());
    childCommands.put("show", new Show());

    return childCommands;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
