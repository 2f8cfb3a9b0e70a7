/*
 * Registers the only subcommand of the profile group, mapping the name "list" to a new List
 * instance each time createChildCommands is called.
 */
package com.here.platform.cli.commands.pipeline.profile;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays pipeline profiles")
public class PipelineProfileCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new List());
    return m;
  }
}
