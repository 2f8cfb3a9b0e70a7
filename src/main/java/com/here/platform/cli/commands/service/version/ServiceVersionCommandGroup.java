/*
 * Registers the service version command group with a single child, the List command, keyed as
 * "list" in a new map built on each createChildCommands call.
 */
package com.here.platform.cli.commands.service.version;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays service versions")
public class ServiceVersionCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> subcommands = new HashMap<>();

    subcommands.put("list", new List());

    return subcommands;
  }
}
