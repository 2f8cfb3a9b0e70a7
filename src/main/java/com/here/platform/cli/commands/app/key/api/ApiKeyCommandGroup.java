/*
 * Groups the API key subcommands under one command and supplies the shared way Delete, Disable and
 * Enable get their REST client. createChildCommands maps each subcommand word to a new command
 * instance, and buildApiKeyManagementApi builds a client from the execution context.
 */
package com.here.platform.cli.commands.app.key.api;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages API keys of an application")
public class ApiKeyCommandGroup extends CommandGroup {
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();

    commands.put("create", new Create());
    commands.put("delete", new Delete());
    commands.put("list", new List());
    commands.put("enable", new Enable());
    commands.put("disable", new Disable());
    commands.put("update", new Update());

    return commands;
  }

  /**
   * Each call creates a fresh factory and client. Commands that also need the factory's object
   * mapper build the factory themselves instead.
   */
  public static ApiKeyManagementApi buildApiKeyManagementApi(ExecutionContext context) {
    AuthenticationClientFactory authenticationClientFactory =
        new AuthenticationClientFactory(context);
    return authenticationClientFactory.build(ApiKeyManagementApi.class);
  }
}
