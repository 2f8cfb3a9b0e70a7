/*
 * Grants manager access on one application HRN to each listed group, user and app. executeVerbose
 * first checks that at least one principal option was given and that the HRN parses. It then
 * builds the action list (read, write and manage, plus share when --share is set) and creates both
 * API clients into fields. Last, it calls grantPermissions for every principal: groups first, then
 * users, then apps. grantPermissions reads those client fields, so they must be set before it
 * runs, and the command itself returns an empty string.
 */
package com.here.platform.cli.commands.app.manager;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.AuthorizationGrantsApi;
import com.here.platform.cli.auth.Action;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.share.api.AuthorizationShareApi;
import com.here.platform.cli.share.model.NewPermission;
import com.here.platform.cli.share.model.NewPermissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;
import java.util.stream.Stream;

@Parameters(
    separators = "=",
    commandDescription = "Adds manager permissions to an application"
)
public class Add extends NullScopedCommand {

  /**
   * Index of the HRN within the positional parameter list.
   */
  private static final int APP_HRN = 0;

  @Parameter(arity = 1, required = true, description = "<app HRN>")
  private java.util.List<String> applicationHrn;

  /**
   * Stays null when --user is not given; validate and the null-safe streams in executeVerbose rely
   * on that, and the same holds for --group and --app.
   */
  @Parameter(
      names = "--user",
      description =
          "Space-separated list of user IDs "
              + "that will be granted application manager access",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class}
  )
  private java.util.List<String> users;

  @Parameter(
      names = "--group",
      description =
          "Space-separated list of group IDs "
              + "that will be granted application manager access",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class}
  )
  private java.util.List<String> groups;

  @Parameter(
      names = "--app",
      description =
          "Space-separated list of app IDs "
              + "that will be granted application manager access",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class}
  )
  private java.util.List<String> apps;

  @Parameter(
      names = "--share",
      description = "Grants shared access to an application")
  private boolean share = false;

  private AuthorizationGrantsApi grantsApi;

  private AuthorizationShareApi shareApi;

  @Override
  public String executeVerbose(ExecutionContext context) {

    String hrnString = applicationHrn.get(APP_HRN);

    validate(hrnString);

    // grantPermissions walks this list in order, so the share request, added last, is sent only
    // after the read, write and manage grants for a principal.
    java.util.List<Action> permissionsToGrant = new ArrayList<>();

    permissionsToGrant.add(Action.READ);
    permissionsToGrant.add(Action.WRITE);
    permissionsToGrant.add(Action.MANAGE);

    if (share) {
      permissionsToGrant.add(Action.SHARE);
    }

    // Both clients are built before any loop because grantPermissions reads them from the fields
    // rather than taking them as arguments.
    grantsApi = ManagerCommandGroup.getGrantsApi(context);
    shareApi = ManagerCommandGroup.getShareApi(context);

    // A missing option yields an empty stream, so for example --user u1 alone sends nothing for
    // groups or apps.
    Optional.ofNullable(groups).map(Collection::stream).orElse(Stream.empty())
        .forEach(groupId -> grantPermissions(hrnString, groupId, permissionsToGrant,
            PrincipalEnum.GROUP));

    Optional.ofNullable(users).map(Collection::stream).orElse(Stream.empty())
        .forEach(userId -> grantPermissions(hrnString, userId, permissionsToGrant,
            PrincipalEnum.USER));

    Optional.ofNullable(apps).map(Collection::stream).orElse(Stream.empty())
        .forEach(appId -> grantPermissions(hrnString, appId, permissionsToGrant,
            PrincipalEnum.APP));

    return "";
  }

  /**
   * Handles one principal, trying every action in actionIds in list order, then prints one
   * confirmation line for it.
   */
  private void grantPermissions(
      String resourceHrn,
      String entityId,
      java.util.List<Action> actionIds,
      PrincipalEnum entityType
    ) {

    actionIds.stream().forEach(action -> {

      // Share is not a grant: it goes through the share API as a NewPermission with effect ALLOW
      // on the resource. This branch has no try, so a failure here leaves the stream and ends the
      // command.
      if (Action.SHARE == action) {

        NewPermission sharePermission = new NewPermission();
        sharePermission.action(action.toString())
            .effect(NewPermission.EffectEnum.ALLOW)
            .serviceId("authorization")
            .resource(resourceHrn);

        NewPermissions permissions = new NewPermissions();
        permissions.addPermissionsItem(sharePermission);

        // Only the principal type picks the endpoint; executeVerbose passes only GROUP, USER or
        // APP, so one branch always matches.
        if (PrincipalEnum.GROUP.equals(entityType)) {
          shareApi.shareGroupAuthorization(entityId, permissions);
        } else if (PrincipalEnum.USER.equals(entityType)) {
          shareApi.shareUserAuthorization(entityId, permissions);
        } else if (PrincipalEnum.APP.equals(entityType)) {
          shareApi.shareAppAuthorization(entityId, permissions);
        }
      } else {

        String entity = entityType.toString();
        String actionId = action.toString();

        try {
          // Every other action becomes one addGrant call using the string forms of the action and
          // the principal type.
          grantsApi.addGrant(resourceHrn, entityId, actionId, entity);
        } catch (Exception e) {

          String errorMessage = String.format(
              "Cannot grant manager access for %s %s to the application %s",
              entityType.getValueWithArticle(),
              entityId,
              resourceHrn
          );

          // The failure goes to checkPermissions with the message and the parsed HRN; if that
          // returns, the loop continues with the next action.
          DataCommandUtil.checkPermissions(errorMessage, e, HRN.fromString(resourceHrn));
        }
      }
    });

    // Printed once per principal after all its actions, whenever no exception escaped the loop.
    ConsolePrinter.printDefault(
        String.format(
            "Granted manager access for the %s %s to the application %s",
            entityType.getValue(),
            entityId,
            ConsoleFormatHelper.formatHrn(resourceHrn)
        )
    );

  }

  /**
   * Requires at least one principal option, then parses the HRN only so that a malformed value
   * raises before any client is built; the parsed result is discarded.
   */
  private void validate(String hrnString) {
    if (users == null && groups == null && apps == null) {
      throw new ParameterException(
          "You must specify at least one of the parameters --user, --group or --app");
    }
    HRN.fromString(hrnString);
  }
}
