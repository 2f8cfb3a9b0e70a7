/*
 * Registers the template subcommands: the single child "list" maps to the List command of this
 * package, not java.util.List, and a new instance is created each time the map is built.
 */
package com.here.platform.cli.commands.identity.provider.template;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Lists supported SAML identity provider templates")
public class TemplateCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new List());
    return m;
  }
}
