/*
 * Maps the subcommand names create, delete and list to new instances of the three notification
 * commands, forming the children of this group. Each call builds a fresh map and fresh command
 * objects.
 */
package com.here.platform.cli.commands.catalog.layer.notification;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages notification subscriptions for a layer")
public class NotificationCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> Map = new HashMap<>();
    Map.put("create", new Create());
    Map.put("delete", new Delete());
    Map.put("list", new List());
    return Map;
  }
}
