/*
 * Maps the subcommand names create, list, show and delete to new instances. Because java.util.List
 * is not imported, List and Show resolve to classes in this package. The whole group reports
 * itself as hidden.
 */
package com.here.platform.cli.commands.flow.pipeline.template.version;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages flow pipeline templates")
public class FlowPipelineTemplateVersionCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("create", new Create());
    m.put("list", new List());
    m.put("show", new Show());
    m.put("delete", new Delete());
    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
