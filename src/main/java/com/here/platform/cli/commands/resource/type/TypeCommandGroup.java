/*
 * Registers "list", mapped to the resource-type List command, as the only subcommand of this
 * resource type group.
 */
package com.here.platform.cli.commands.resource.type;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Lists resource types")
public class TypeCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("list", new List());
    return commands;
  }
}
