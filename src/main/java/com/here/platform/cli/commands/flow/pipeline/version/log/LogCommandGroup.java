/*
 * Registers one child command, "level", under this logging group, so the level commands are
 * reached through it.
 */
package com.here.platform.cli.commands.flow.pipeline.version.log;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.flow.pipeline.version.log.level.LogLevelCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages logging levels for flow pipelines")
public class LogCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // A new map and a new child command are built on each call.
    Map<String, BaseCommand> childCommands = new HashMap<>();

    childCommands.put("level", new LogLevelCommandGroup());

    return childCommands;
  }
}
