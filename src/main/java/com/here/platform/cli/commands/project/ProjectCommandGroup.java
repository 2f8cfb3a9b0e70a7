/*
 * Registers the subcommands of the project command group, mapping each name a user types after the
 * group to a new command object. The access, policy and resource entries are themselves groups
 * that carry their own subcommands.
 */
package com.here.platform.cli.commands.project;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.project.access.AccessCommandGroup;
import com.here.platform.cli.commands.project.admin.AdminProject;
import com.here.platform.cli.commands.project.policy.PolicyCommandGroup;
import com.here.platform.cli.commands.project.resource.ResourceCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * JCommander shows commandDescription as this group's help text.
 */
@Parameters(commandDescription = "Manages projects")
public class ProjectCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // This is a HashMap, so names are not kept in registration order, and reusing a key would
    // replace the earlier command.
    final Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("create", new Create());
    commands.put("show", new Show());
    commands.put("update", new Update());
    commands.put("list", new List());
    commands.put("access", new AccessCommandGroup());
    commands.put("delete", new Delete());
    commands.put("admin", new AdminProject());
    commands.put("resource", new ResourceCommandGroup());
    commands.put("policy", new PolicyCommandGroup());
    return commands;
  }
}
