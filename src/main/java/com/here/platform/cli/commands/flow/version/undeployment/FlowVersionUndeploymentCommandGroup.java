/*
 * Groups the undeployment subcommands under one name by mapping each subcommand word to a new
 * command instance whenever createChildCommands is called.
 */
package com.here.platform.cli.commands.flow.version.undeployment;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages flow undeployments")
public class FlowVersionUndeploymentCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    final Map<String, BaseCommand> m = new HashMap<>();
    m.put("create", new Create());
    // No java.util.List is imported here, so List and Show resolve to the classes in this
    // undeployment package, not to the deployment commands of the same names.
    m.put("list", new List());
    m.put("show", new Show());
    m.put("execute", new Execute());
    m.put("delete", new Delete());
    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
