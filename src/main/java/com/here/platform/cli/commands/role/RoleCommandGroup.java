/*
 * Defines the role command group, mapping the subcommands show, list and the nested assignment
 * group to their handlers. It also holds shared column-title constants under Constants.
 */
package com.here.platform.cli.commands.role;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.role.assignment.AssignmentCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages roles")
public class RoleCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();
    // Keys are the subcommand names typed after the group. A HashMap keeps no order among them.
    commands.put("show", new Show());
    commands.put("list", new List());
    commands.put("assignment", new AssignmentCommandGroup());
    return commands;
  }

  /**
   * Column titles as constants; interface fields are implicitly public, static and final.
   */
  public interface Constants {
    String RESOURCE_TITLE = "resource";
    String SERVICE_ID_TITLE = "service ID";
    String ACTION_TITLE = "action";
    String HRN_TITLE = "HRN";
    String NAME_TITLE = "name";
    String ENTITY_HRN_TITLE = "entity HRN";
  }
}
