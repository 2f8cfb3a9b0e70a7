/*
 * Registers the job subcommands under the names "list" and "show", building a new map and new
 * command instances on each call.
 */
package com.here.platform.cli.commands.pipeline.version.job;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Groups the pipeline version job subcommands.
 */
@Parameters(commandDescription = "Displays pipeline versions jobs")
public class VersionJobCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();

    m.put("list", new List());
    m.put("show", new Show());

    return m;
  }
}
