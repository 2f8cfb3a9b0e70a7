/*
 * Groups the role-entity subcommands; each call to createChildCommands builds a fresh map holding
 * a single "list" entry backed by a new instance of this package's List.
 */
package com.here.platform.cli.commands.role.assignment.entity;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages role entity assignments")
public class EntityCommandGroup extends CommandGroup {
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("list", new List());
    return commands;
  }
}
