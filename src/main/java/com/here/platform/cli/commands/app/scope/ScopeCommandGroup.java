/*
 * Registers the show, set and remove subcommands under the app scope group and supplies them a
 * shared way to build the application management client. Show and Remove call
 * buildApplicationManagementApi, while Set builds its own factory because it also needs that
 * factory's object mapper.
 */
package com.here.platform.cli.commands.app.scope;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.commands.app.ApplicationManagementApi;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Command groups for application scopes.
 *
 * <p>Contains a set of commands that allow showing, setting and removing of the application
 * default scope.
 */
@Parameters(commandDescription = "Manages the scope for the application")
public class ScopeCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // Map keys are the subcommand words typed after "app scope"; a HashMap gives no ordering of
    // them.
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("show", new Show());
    commands.put("set", new Set());
    commands.put("remove", new Remove());
    return commands;
  }

  /**
   * Creates a new AuthenticationClientFactory from the context on every call, so each command
   * invocation gets a fresh client.
   */
  static ApplicationManagementApi buildApplicationManagementApi(ExecutionContext context) {
    AuthenticationClientFactory authenticationClientFactory =
        new AuthenticationClientFactory(context);
    return authenticationClientFactory.build(ApplicationManagementApi.class);
  }
}
