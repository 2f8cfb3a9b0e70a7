/*
 * Groups the flow pattern subcommands by mapping each subcommand name to a new command instance,
 * including the nested version command group.
 */
package com.here.platform.cli.commands.flow.pattern;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.flow.pattern.version.FlowPatternVersionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the command: olp flow pattern command.
 */
@Parameters(commandDescription = "Manages flow patterns")
public class FlowPatternCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // A HashMap, so iterating the children does not follow the order they are put in.
    Map<String, BaseCommand> m = new HashMap<>();

    m.put("create", new Create());
    m.put("delete", new Delete());
    // List here is this package's list command, which is why the other commands in this package
    // spell out java.util.List for their parameter fields.
    m.put("list", new List());
    m.put("show", new Show());
    m.put("update", new Update());
    m.put("version", new FlowPatternVersionCommandGroup());

    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
