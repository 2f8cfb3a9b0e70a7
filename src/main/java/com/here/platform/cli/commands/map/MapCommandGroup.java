/*
 * Groups the hidden map commands, registering the base-map list command under "list" and the
 * project subgroup under "project"; a new map is built on each call.
 */
package com.here.platform.cli.commands.map;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.map.project.MapProjectCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages map-related resources")
public class MapCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new List());
    m.put("project", new MapProjectCommandGroup());
    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
