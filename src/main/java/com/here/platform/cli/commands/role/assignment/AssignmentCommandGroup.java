/*
 * Maps each role assignment subcommand name to a new command object; the keys are the words a user
 * types after the group's name, and entity opens a further nested group.
 */
package com.here.platform.cli.commands.role.assignment;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.role.assignment.entity.EntityCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages role assignments")
public class AssignmentCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // A HashMap keeps no order, so the subcommands are not kept in insertion order.
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("add", new Add());
    // List here is the command class in this package, not java.util.List.
    commands.put("list", new List());
    commands.put("remove", new Remove());
    commands.put("entity", new EntityCommandGroup());
    return commands;
  }
}
