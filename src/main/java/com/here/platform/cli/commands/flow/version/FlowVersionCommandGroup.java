/*
 * Groups the flow version subcommands under one hidden parent. createChildCommands builds a fresh
 * map on each call. It binds list, show and delete from this package, plus the deployment and
 * undeployment command groups beneath it.
 */
package com.here.platform.cli.commands.flow.version;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.flow.version.deployment.FlowDeploymentCommandGroup;
import com.here.platform.cli.commands.flow.version.undeployment.FlowVersionUndeploymentCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages flow versions")
public class FlowVersionCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new List());
    m.put("show", new Show());
    m.put("delete", new Delete());
    m.put("deployment", new FlowDeploymentCommandGroup());
    m.put("undeployment", new FlowVersionUndeploymentCommandGroup());
    return m;
  }

  @Override
  public boolean hidden() {
    // Returning true keeps this group hidden, like the list, show and delete commands it
    // registers.
    return true;
  }
}
