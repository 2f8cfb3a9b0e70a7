/*
 * Groups the logging level commands, mapping "get" to Get and "set" to Set. Each call builds new
 * command instances.
 */
package com.here.platform.cli.commands.flow.pipeline.version.log.level;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages logging levels")
public class LogLevelCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> childCommands = new HashMap<>();

    childCommands.put("get", new Get());
    childCommands.put("set", new Set());

    return childCommands;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
