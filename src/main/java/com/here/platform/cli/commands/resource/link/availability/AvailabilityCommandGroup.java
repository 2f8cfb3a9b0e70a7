/*
 * Groups the five link-availability subcommands under one parent command, so JCommander-based
 * parsing can send the words create, update, show, delete and list to their handlers.
 */
package com.here.platform.cli.commands.resource.link.availability;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(
    commandDescription = "Manages the availability of resources to link to other projects"
)
public class AvailabilityCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // Each call builds a new map with new command instances, so options parsed into one set of
    // commands never carry into another.
    final Map<String, BaseCommand> commands = new HashMap<>();

    commands.put("create", new Create());
    commands.put("update", new Update());
    commands.put("show", new Show());
    commands.put("delete", new Delete());
    commands.put("list", new List());

    return commands;
  }
}
