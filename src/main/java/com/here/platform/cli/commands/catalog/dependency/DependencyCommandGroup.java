/*
 * Groups the dependency subcommands: createChildCommands maps "list" to a DependencyList that
 * inherits this group's local flag, so local mode also switches the listing to the offline client
 * configuration.
 */
package com.here.platform.cli.commands.catalog.dependency;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Lists all catalog dependencies")
public class DependencyCommandGroup extends CommandGroup {
  private boolean local;

  public DependencyCommandGroup() {
    local = false;
  }

  public DependencyCommandGroup(boolean local) {
    this.local = local;
  }

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> map = new HashMap<>();
    map.put("list", new DependencyList(local));
    return map;
  }
}
