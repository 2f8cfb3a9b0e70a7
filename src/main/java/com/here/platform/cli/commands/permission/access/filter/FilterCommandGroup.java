/*
 * Registers the filter group's subcommands, mapping "list" and "show" to new List and Show objects
 * from this package; the HashMap keeps no order of the names.
 */
package com.here.platform.cli.commands.permission.access.filter;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages filters")
public class FilterCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap();
    commands.put("list", new List());
    commands.put("show", new Show());
    return commands;
  }
}
