/*
 * Registers the four layer subscription subcommands, mapping each command word to a new command
 * instance that the group hands back for dispatch.
 */
package com.here.platform.cli.commands.catalog.layer.subscription;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages subscriptions for a layer")
public class SubscriptionCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("create", new Create());
    commands.put("delete", new Delete());
    // List is the sibling command class in this package, because java.util.List is not imported
    // here.
    commands.put("list", new List());
    commands.put("show", new Show());

    return commands;
  }
}
