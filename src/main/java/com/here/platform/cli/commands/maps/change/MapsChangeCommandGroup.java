/*
 * Registers "tail", "list" and "get" under the change group, creating fresh command instances on
 * each call; the HashMap keeps no order among the names.
 */
package com.here.platform.cli.commands.maps.change;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Shows map changes")
public class MapsChangeCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("tail", new Tail());
    m.put("list", new List());
    m.put("get", new Get());
    return m;
  }
}
