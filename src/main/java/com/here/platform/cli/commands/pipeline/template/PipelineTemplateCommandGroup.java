/*
 * Registers the create, list, delete and show subcommands under their names, building a new
 * command instance on every call. A HashMap is used, so the order of the entries is not defined.
 */
package com.here.platform.cli.commands.pipeline.template;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages pipeline templates")
public class PipelineTemplateCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("create", new Create());
    m.put("list", new List());
    m.put("delete", new Delete());
    m.put("show", new Show());
    return m;
  }
}
