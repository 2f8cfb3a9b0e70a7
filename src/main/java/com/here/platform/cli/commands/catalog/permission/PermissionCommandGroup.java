/*
 * Registers the grant, revoke and list catalog permission subcommands and holds what they share.
 * This includes builders for the share API and grants API clients, and a joiner that turns actions
 * into simplified comma-separated names. It also holds the message templates, the JSON keys and
 * the table headers. Grant and List in this package use these to build clients, format success and
 * error messages, and read the grants JSON.
 */
package com.here.platform.cli.commands.catalog.permission;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.api.GrantsApi;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.apiclient.ShareClientFactory;
import com.here.platform.cli.auth.Action;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;
import com.here.platform.cli.share.api.AuthorizationShareApi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

@Parameters(commandDescription = "Manages permissions of a catalog")
public class PermissionCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("grant", new Grant());
    commands.put("revoke", new Revoke());
    // List here is the permission list command in this package, not java.util.List.
    commands.put("list", new List());

    return commands;
  }

  /**
   * A new factory and client are created from the context on every call; nothing is cached between
   * principals.
   */
  static AuthorizationShareApi buildShareApi(ExecutionContext context) {
    ShareClientFactory shareClientFactory = new ShareClientFactory(context);
    AuthorizationShareApi shareApi = shareClientFactory.build(AuthorizationShareApi.class);
    return shareApi;
  }

  static GrantsApi buildGrantsApi(ExecutionContext context) {
    GroupManagementClientFactory groupManagementClientFactory = new GroupManagementClientFactory(
        context);
    GrantsApi grantsApi = groupManagementClientFactory.build(GrantsApi.class);
    return grantsApi;
  }

  @NotNull
  static String getCommaSeparatedActions(java.util.List<Action> actionIds, Action... ignoredActions) {
    java.util.List<Action> ignoredActionList = Arrays.asList(ignoredActions);
    return actionIds
        .stream()
        .filter(a -> !ignoredActionList.contains(a))
        .map(Action::getSimplifiedName)
        .collect(Collectors.joining(", "));
  }

  public interface Constants {
    /**
     * Appended to a catalog HRN so that one grant call covers all of the catalog's layers.
     */
    String LAYERS_WILDCARD = ":*";
    /**
     * Each access template takes, in order, the action names, the principal type with its article,
     * the principal ID and the catalog HRN.
     */
    String GRANTED_ACCESS_MESSAGE = "Granted %s access for %s %s to the catalog %s";
    String REVOKED_ACCESS_MESSAGE = "Revoked %s access for %s %s to the catalog %s";
    String CANNOT_REVOKE_ACCESS_MESSAGE =
        "Cannot revoke %s access for %s %s to the catalog %s";
    String CANNOT_GRANT_ACCESS_MESSAGE =
        "Cannot grant %s access for %s %s to the catalog %s";
    String ENTITY_PARAMETER_MISSING_MESSAGE =
        "You must specify at least one of the parameters --user, --group or --app";
    String PERMISSION_PARAMETER_MISSING_MESSAGE =
        "You must specify at least one of the permissions --read, --write, --manage";
    String GRANULAR_REVOKE_NOT_POSSIBLE_MESSAGE =
        "Neither --read, --write, --manage, --share flag can be specified "
            + "when --cross-realm is enabled";
    String GRANT_PERMISSIONS_WARNING_MESSAGE =
        "It is recommended to provide also read permission when manage permission is provided."
            + " You can't access catalog details or access it through portal without"
            + " read permission";
    String INVALID_RESOURCE_HRN = "Invalid HRN service for requested %s resource : %s";
    /**
     * These keys are read from the grants JSON by List's formatters. The header constants after
     * them are the table column titles.
     */
    String ENTITY_GRANTS = "entityGrants";
    String ENTITY_ID = "entityId";
    String HRN = "hrn";
    String REALM_HRN = "realmHrn";
    String TYPE = "type";
    String PERMISSIONS = "permissions";
    String ACTION = "action";
    String DATA = "data";
    String SCHEMA = "schema";
    String PIPELINE_TEMPLATE = "pipeline-template";
    String ENTITY_HRN_HEADER = "entity HRN";
    String REALM_HRN_HEADER = "realm HRN";
    String TYPE_HEADER = "type";
    String ACTIONS_HEADER = "actions";
  }
}
