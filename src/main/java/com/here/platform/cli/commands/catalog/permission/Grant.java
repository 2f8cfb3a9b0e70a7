/*
 * Grants catalog permissions from the command line. It checks that at least one principal list and
 * one permission flag were given and confirms through the admin API that the catalog exists. It
 * then grants the chosen actions to each listed group, then each user, then each app. Without
 * --cross-realm, non-share actions go through the group management grants API on the catalog and
 * on its layers wildcard, and SHARE goes through the authorization share API. With --cross-realm,
 * every action goes through the share API. A success message is printed for each principal, and
 * each failure becomes a formatted message passed to DataCommandUtil.checkPermissions.
 */
package com.here.platform.cli.commands.catalog.permission;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.api.GrantsApi;
import com.here.platform.cli.auth.Action;
import com.here.platform.cli.auth.AuthorizationUtil;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.Command;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.share.api.AuthorizationShareApi;
import com.here.platform.cli.share.model.NewPermissions;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.settings.Settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

@Parameters(
    separators = "=",
    commandDescription = "Grants access permissions to a catalog"
)
public class Grant extends Command {

  /**
   * Index of the single catalog HRN in the positional list; arity 1 means JCommander puts exactly
   * one element there.
   */
  private static final int CATALOG_HRN = 0;

  /**
   * Positional values arrive as a list, and it is written as java.util.List because the simple
   * name List in this package is the permission list command.
   */
  @Parameter(
      arity = 1,
      required = true,
      description = "<catalog HRN>"
  )
  private java.util.List<String> catalog;

  @Parameter(
      names = "--read",
      description = "Grants read access to the catalog for a user, group or app"
  )
  private boolean read = false;

  @Parameter(
      names = "--write",
      description = "Grants write access to the catalog for a user, group or app"
  )
  private boolean write = false;

  @Parameter(
      names = "--manage",
      description = "Grants manage and share access to the catalog for a user, group or app"
  )
  private boolean manage = false;

  @Parameter(
      names = "--share",
      description = "Grants share access to the catalog for a user, group or app. Deprecated"
  )
  private boolean share = false;

  /**
   * variableArity lets one flag take several space-separated IDs; when the flag is absent the
   * field stays null, which validate and the Optional streams in executeVerbose depend on.
   */
  @Parameter(
      names = "--user",
      description = "Space-separated list of user IDs that will be granted catalog access",
      variableArity = true,
      validateWith = {
          RequiredFieldValidator.class,
          ParameterValueNotSupportedValidator.class
      })
  private java.util.List<String> users;

  @Parameter(
      names = "--group",
      description = "Space-separated list of group IDs that will be granted catalog access",
      variableArity = true,
      validateWith = {
          RequiredFieldValidator.class,
          ParameterValueNotSupportedValidator.class
      })
  private java.util.List<String> groups;

  @Parameter(
      names = "--app",
      description = "Space-separated list of app IDs that will be granted catalog access",
      variableArity = true,
      validateWith = {
          RequiredFieldValidator.class,
          ParameterValueNotSupportedValidator.class
      })
  private java.util.List<String> apps;

  /**
   * Chooses the grant route for every principal: true sends all actions through the share API,
   * false splits them between the grants and share APIs.
   */
  @Parameter(
      names = "--cross-realm",
      description = "Allows sharing catalog permissions with users, apps, or groups from different realms"
  )
  private boolean crossRealm = false;

  @Override
  public String executeVerbose(ExecutionContext context) {
    // Validation runs before any client is built, so missing principals or flags fail without any
    // network call.
    validate();

    String hrnString = catalog.get(CATALOG_HRN);
    HRN hrn = HRN.fromString(hrnString);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    // The catalog is checked before any grant call, and it uses the same data client settings as
    // the admin API.
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    // The action list is built once and reused unchanged for every group, user and app.
    java.util.List<Action> permissionsToGrant = getPermissionsToGrant();
    // Iterate over groups, users, apps to grant permissions
    Optional.ofNullable(groups)
        .map(Collection::stream)
        .orElse(Stream.empty())
        .forEach(groupId ->
                     grantPermissions(context, hrnString, groupId, permissionsToGrant,
                                      PrincipalEnum.GROUP)
        );

    Optional.ofNullable(users)
        .map(Collection::stream)
        .orElse(Stream.empty())
        .forEach(userId ->
                     grantPermissions(context, hrnString, userId, permissionsToGrant,
                                      PrincipalEnum.USER)
        );

    Optional.ofNullable(apps)
        .map(Collection::stream)
        .orElse(Stream.empty())
        .forEach(appId ->
                     grantPermissions(context, hrnString, appId, permissionsToGrant,
                                      PrincipalEnum.APP));

    // Results are printed for each principal through ConsolePrinter, so nothing is returned as
    // command output.
    return "";
  }

  @NotNull
  private java.util.List<Action> getPermissionsToGrant() {
    final java.util.List<Action> permissionsToGrant = new ArrayList<>();

    if (read) {
      permissionsToGrant.add(Action.READ_RESOURCE);
    }
    if (write) {
      permissionsToGrant.add(Action.WRITE_RESOURCE);
    }

    if (manage) {
      permissionsToGrant.add(Action.MANAGE_RESOURCE);
      // manage resource includes the SHARE action as well
      permissionsToGrant.add(Action.SHARE);
    }
    if (share && !permissionsToGrant.contains(Action.SHARE)) {
      permissionsToGrant.add(Action.SHARE);
    }
    return permissionsToGrant;
  }

  /**
   * Each principal is granted in its own call, so each gets its own success message or error
   * handling.
   */
  private void grantPermissions(ExecutionContext context, String resourceHrn,
                                String entityId, java.util.List<Action> actionIds, PrincipalEnum entityType) {
    if (crossRealm) {
      grantPermissionsForCrossRealm(context, resourceHrn, entityId, actionIds, entityType);
    } else {
      grantPermissionsForSameRealm(context, resourceHrn, entityId, actionIds, entityType);
    }
  }

  /**
   * The full list, including SHARE, goes to the share API in one request for this principal.
   */
  private void grantPermissionsForCrossRealm(ExecutionContext context, String resourceHrn,
                                             String entityId, java.util.List<Action> actionIds,
                                             PrincipalEnum entityType) {
    try {
      grantWithShareAPI(context, resourceHrn, entityId, actionIds, entityType);
      printSuccessMessage(resourceHrn, entityId, actionIds, entityType);
    } catch (Exception e) {
      // The error text names the simplified actions, the principal type with its article, the ID
      // and the catalog. checkPermissions receives it together with the caught exception and the
      // parsed HRN.
      final String errorMessage = String.format(PermissionCommandGroup.Constants.CANNOT_GRANT_ACCESS_MESSAGE,
                                                PermissionCommandGroup.getCommaSeparatedActions(actionIds),
                                                entityType.getValueWithArticle(), entityId, resourceHrn);

      DataCommandUtil.checkPermissions(errorMessage, e, HRN.fromString(resourceHrn));
    }
  }

  private void grantPermissionsForSameRealm(ExecutionContext context, String resourceHrn,
                                            String entityId, java.util.List<Action> actionIds,
                                            PrincipalEnum entityType) {
    try {
      // The list is split by action. For example, [READ_RESOURCE, MANAGE_RESOURCE, SHARE] sends
      // READ_RESOURCE and MANAGE_RESOURCE to the grants API and [SHARE] to the share API.
      java.util.List<Action> actionListWithoutShare = actionIds.stream()
          .filter(action -> !Action.SHARE.equals(action)).collect(Collectors.toList());
      grantWithGrantsAPI(context, resourceHrn, entityId, actionListWithoutShare, entityType);

      java.util.List<Action> shareActionList = actionIds.stream().filter(Action.SHARE::equals)
          .collect(Collectors.toList());
      grantWithShareAPI(context, resourceHrn, entityId, shareActionList, entityType);

      // The message is printed only after both API calls return, and it lists every requested
      // action, including SHARE.
      printSuccessMessage(resourceHrn, entityId, actionIds, entityType);
    } catch (Exception e) {
      final String errorMessage = String.format(PermissionCommandGroup.Constants.CANNOT_GRANT_ACCESS_MESSAGE,
                                                PermissionCommandGroup.getCommaSeparatedActions(actionIds),
                                                entityType.getValueWithArticle(), entityId, resourceHrn);

      DataCommandUtil.checkPermissions(errorMessage, e, HRN.fromString(resourceHrn));
    }
  }

  private void grantWithShareAPI(ExecutionContext context, String resourceHrn,
                                 String entityId, java.util.List<Action> actionIds,
                                 PrincipalEnum entityType) {
    // A new share client is built from the context on each call, so each principal gets its own
    // client.
    AuthorizationShareApi shareApi = PermissionCommandGroup.buildShareApi(
        context);
    // The environment, catalog HRN and actions are combined into one permissions request body,
    // which is shared by whichever endpoint is chosen below.
    NewPermissions newPermissions = AuthorizationUtil
        .buildPermissions(context.getEnvironment(),
                          HRN.fromString(resourceHrn),
                          actionIds);

    // The endpoint follows the principal type; a type other than group, user or app sends no
    // request.
    if (PrincipalEnum.GROUP.equals(entityType)) {
      shareApi.shareGroupAuthorization(entityId, newPermissions);
    } else if (PrincipalEnum.USER.equals(entityType)) {
      shareApi.shareUserAuthorization(entityId, newPermissions);
    } else if (PrincipalEnum.APP.equals(entityType)) {
      shareApi.shareAppAuthorization(entityId, newPermissions);
    }
  }

  private void grantWithGrantsAPI(ExecutionContext context, String resourceHrn,
                                  String entityId,
                                  java.util.List<Action> actionIds, PrincipalEnum entityType) {
    GrantsApi grantsApi = PermissionCommandGroup.buildGrantsApi(
        context);

    // With parallelStream the actions are granted concurrently and in no fixed order. Each action
    // makes two addGrant calls: one on resourceHrn and one on resourceHrn + ":*". An exception
    // thrown in the lambda leaves forEach and reaches the caller's catch.
    actionIds.parallelStream().map(Action::toString).forEach((action) -> {
      // first do the catalog grant and then for all its layers
      grantsApi.addGrant(resourceHrn, entityId, action, entityType.toString());
      grantsApi.addGrant(resourceHrn + PermissionCommandGroup.Constants.LAYERS_WILDCARD, entityId, action,
                         entityType.toString());
    });
  }

  private void printSuccessMessage(String resourceHrn, String entityId,
                                   java.util.List<Action> actionIds, PrincipalEnum entityType) {
    // The template's four placeholders are filled with the action names, the principal type with
    // its article, the principal ID and the HRN formatted for the console.
    final String successMessage = String.format(PermissionCommandGroup.Constants.GRANTED_ACCESS_MESSAGE,
                                                PermissionCommandGroup.getCommaSeparatedActions(actionIds),
                                                entityType.getValueWithArticle(),
                                                entityId,
                                                ConsoleFormatHelper.formatHrn(resourceHrn));
    ConsolePrinter.printDefault(successMessage);
  }


  /**
   * Fails with a ParameterException when no --user, --group or --app list was given, or when no
   * permission flag is set. --manage without --read only prints a warning and lets the grant go
   * ahead.
   */
  private void validate() {
    if (users == null && groups == null && apps == null) {
      throw new ParameterException(PermissionCommandGroup.Constants.ENTITY_PARAMETER_MISSING_MESSAGE);
    }

    if (!read && !write && !manage && !share) {
      throw new ParameterException(PermissionCommandGroup.Constants.PERMISSION_PARAMETER_MISSING_MESSAGE);
    }
    if (manage && !read) {
      ConsolePrinter.printWarning(PermissionCommandGroup.Constants.GRANT_PERMISSIONS_WARNING_MESSAGE);
    }
  }

  @Override
  public String getExtendedHelp() {
    return "Grants access permissions to a catalog" + System.lineSeparator()
        + ConsoleFormatHelper.formatWarningMessage(
        "Any schemas associated with layers in the catalog will also be shared");
  }
}
