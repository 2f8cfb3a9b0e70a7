/*
 * Registers list as the only subcommand of the app group, creating a new List command on each
 * call.
 */
package com.here.platform.cli.commands.org.app;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Lists apps")
public class AppCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("list", new List());
    return commands;
  }

}
