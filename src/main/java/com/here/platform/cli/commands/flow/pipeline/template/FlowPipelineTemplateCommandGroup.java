/*
 * Registers the template subcommands by name, including the nested version command group, each as
 * a fresh instance per call.
 */
package com.here.platform.cli.commands.flow.pipeline.template;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.flow.pipeline.template.version.FlowPipelineTemplateVersionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages flow pipeline templates")
public class FlowPipelineTemplateCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();

    m.put("create", new Create());
    // List here is this package's command class, which shadows java.util.List; that is why the
    // other files qualify java.util.List.
    m.put("list", new List());
    m.put("show", new Show());
    m.put("update", new Update());
    m.put("delete", new Delete());
    m.put("version", new FlowPipelineTemplateVersionCommandGroup());
    return m;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
