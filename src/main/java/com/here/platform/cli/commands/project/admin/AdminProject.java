/*
 * Groups the list, add and remove subcommands under one command, and holds the role name and
 * argument check that they share.
 */
package com.here.platform.cli.commands.project.admin;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;
import com.here.platform.cli.parameters.validators.AllParametersValidator;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages project administrators")
public class AdminProject extends CommandGroup {

  /**
   * Name compared by all three subcommands when picking the project's admin role.
   */
  public static final String PROJECT_ADMIN_ROLE_NAME = "ProjectAdmin";

  /**
   * Shared by Add and Remove so that at least one of the two principal lists must be supplied.
   */
  public static void validate(java.util.List<String> users, java.util.List<String> apps) {
    AllParametersValidator.start()
        .withParameter("--user", users)
        .withParameter("--app", apps)
        .validateAtLeastOnePresent();
  }

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // Keys are the subcommand names typed after this command.
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new List());
    m.put("add", new Add());
    m.put("remove", new Remove());
    return m;
  }
}
