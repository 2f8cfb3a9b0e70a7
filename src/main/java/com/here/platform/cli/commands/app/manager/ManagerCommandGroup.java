/*
 * Registers the add, remove and list subcommands of the manager group and offers two static
 * builders for the API clients that Add and Remove use.
 */
package com.here.platform.cli.commands.app.manager;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.AuthorizationGrantsApi;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.apiclient.ShareClientFactory;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;
import com.here.platform.cli.share.api.AuthorizationShareApi;

import java.util.HashMap;
import java.util.Map;

@Parameters(
    commandDescription = "Configures manager access"
)
public class ManagerCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {

    // Each call creates new command instances for the three names.
    Map<String, BaseCommand> commands = new HashMap<>();

    commands.put("add", new Add());
    commands.put("remove", new Remove());
    commands.put("list", new List());

    return commands;
  }

  /**
   * Each helper builds a new factory from the context on every call; Add uses both helpers, Remove
   * only the grants client.
   */
  public static AuthorizationShareApi getShareApi(ExecutionContext context) {
    ShareClientFactory shareClientFactory = new ShareClientFactory(context);
    return shareClientFactory.build(AuthorizationShareApi.class);

  }

  public static AuthorizationGrantsApi getGrantsApi(ExecutionContext context) {
    GroupManagementClientFactory groupManagementClientFactory = new GroupManagementClientFactory(
        context);
    return groupManagementClientFactory.build(AuthorizationGrantsApi.class);

  }
}
