/*
 * Groups the permission subcommands list, report and access, and gives help text that points to
 * the resource-specific grant and revoke commands. Each call to createChildCommands builds a fresh
 * map with new command instances. Because the map is a HashMap, the order in which the children
 * are iterated is not fixed.
 */
package com.here.platform.cli.commands.permission;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.permission.access.AccessCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages permissions")
public class PermissionCommandGroup extends CommandGroup {

  @Override
  public String getExtendedHelp() {
    // The help lines are joined with the platform line separator and have no trailing separator.
    return "To grant or revoke permissions you can use permission commands related to specific resources:"
        + System.lineSeparator()
        + "olp catalog permission grant"
        + System.lineSeparator()
        + "olp catalog permission revoke"
        + System.lineSeparator()
        + "olp schema permission grant"
        + System.lineSeparator()
        + "olp schema permission revoke";
  }

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new PermissionList());
    m.put("report", new PermissionReport());
    m.put("access", new AccessCommandGroup());
    return m;
  }
}
