/*
 * Registers the map-project subcommands under their command-line names, with a fresh instance of
 * each per call.
 */
package com.here.platform.cli.commands.maps.project;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages map projects")
public class MapsProjectCommandGroup extends CommandGroup {
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // A HashMap keeps no insertion order, so any ordering of the subcommands comes from elsewhere.
    Map<String, BaseCommand> m = new HashMap<>();

    m.put("create", new Create());
    m.put("delete", new Delete());
    m.put("list", new List());
    m.put("switch", new Switch());
    m.put("show", new Show());
    m.put("branch", new Branch());
    m.put("merge", new Merge());

    return m;
  }
}
