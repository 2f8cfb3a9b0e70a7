/*
 * Registers the list and show subcommands for pipeline version jobs under one hidden group,
 * mapping each subcommand name to a new command instance.
 */
package com.here.platform.cli.commands.flow.pipeline.version.job;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays flow pipeline versions jobs")
public class JobCommandGroup extends CommandGroup {
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new List());
    m.put("show", new Show());
    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
