/*
 * Registers "list" as the only subcommand of the base-map group, creating a fresh List instance on
 * each call.
 */
package com.here.platform.cli.commands.maps.base;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Lists base maps")
public class MapsBaseCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new List());
    return m;
  }
}
