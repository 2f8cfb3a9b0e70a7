/*
 * Registers the hidden map project subcommands by name: create, delete, list and show, plus the
 * process subgroup. A new map is built on each call, and the list command's hint names "map
 * project show", so these keys are the names typed after "map project".
 */
package com.here.platform.cli.commands.map.project;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.map.project.process.MapProjectProcessCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages map-related resources")
public class MapProjectCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("create", new Create());
    m.put("delete", new Delete());
    m.put("list", new List());
    m.put("show", new Show());
    m.put("process", new MapProjectProcessCommandGroup());
    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
