/*
 * Groups the runtime-environment subcommands under one command, registering the list command under
 * the name "list".
 */
package com.here.platform.cli.commands.pipeline.environment;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays runtime environments")
public class PipelineEnvironmentCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    // List here is this package's command class, not java.util.List.
    m.put("list", new List());
    return m;
  }
}
