/*
 * Registers the list, show and delete pattern version commands under their subcommand names; a new
 * map is built on every call, and as a HashMap it keeps no insertion order.
 */
package com.here.platform.cli.commands.flow.pattern.version;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages flow pattern versions")
public class FlowPatternVersionCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();

    m.put("list", new List());
    m.put("show", new Show());
    m.put("delete", new Delete());

    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
