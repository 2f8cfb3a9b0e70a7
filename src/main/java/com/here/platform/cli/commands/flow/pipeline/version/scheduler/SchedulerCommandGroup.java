/*
 * Registers the get and set scheduler commands under a hidden group; the map keys are the
 * subcommand names typed on the command line.
 */
package com.here.platform.cli.commands.flow.pipeline.version.scheduler;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages schedulers for flow pipelines")
public class SchedulerCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("get", new Get());
    m.put("set", new Set());
    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
