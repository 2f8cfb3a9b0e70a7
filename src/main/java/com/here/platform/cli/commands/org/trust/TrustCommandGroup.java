/*
 * Registers the four trust subcommands under the names create, delete, show and list. Each call
 * returns a new HashMap holding new command instances.
 */
package com.here.platform.cli.commands.org.trust;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages cross-realm trusts")
public class TrustCommandGroup extends CommandGroup {
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("create", new Create());
    commands.put("delete", new Delete());
    commands.put("show", new Show());
    // List here is this package's command class, which is why the sibling files spell out
    // java.util.List in full.
    commands.put("list", new List());
    return commands;
  }
}
