/*
 * Registers the list, add and remove subcommands under the names users type, creating a new
 * instance of each every time the group builds its children.
 */
package com.here.platform.cli.commands.resource.project;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages resources specific to a project")
public class ProjectCommandGroup extends CommandGroup {
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("list", new List());
    commands.put("add", new Add());
    commands.put("remove", new Remove());
    return commands;
  }
}
