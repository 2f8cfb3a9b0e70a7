/*
 * Registers the two copy subcommands, "create" and "update", each as a new Create or Update
 * instance whenever the child map is built.
 */
package com.here.platform.cli.commands.local.catalog.copy;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Creates and updates local copy of a remote catalog")
public class CopyCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("create", new Create());
    m.put("update", new Update());
    return m;
  }
}
