/*
 * Registers the list, add and remove subcommands for group administrators, creating new instances
 * on each call. It also defines the role name those subcommands look for among a group's roles.
 */
package com.here.platform.cli.commands.group.admin;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages group administrators")
public class AdminGroup extends CommandGroup {

  public static final String GROUP_ADMIN_ROLE_NAME = "GroupAdmin";

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();

    m.put("list", new com.here.platform.cli.commands.group.admin.List());
    m.put("add", new Add());
    m.put("remove", new Remove());
    return m;
  }
}
