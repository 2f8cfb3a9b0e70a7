/*
 * Registers the token command group, whose only child command, keyed "get", is the Get command,
 * placed in a fresh map on each createChildCommands call.
 */
package com.here.platform.cli.commands.token;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Gets an OAuth2 access token")
public class TokenCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> subcommands = new HashMap<>();

    subcommands.put("get", new Get());

    return subcommands;
  }
}
