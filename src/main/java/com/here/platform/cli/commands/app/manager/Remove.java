/*
 * Revokes manager access on one application HRN from each listed group, user and app.
 * executeVerbose requires at least one principal option, checks the HRN and picks the actions to
 * revoke. It then builds the grants client into a field and calls revokePermissions for groups,
 * then users, then apps. Without --share, all four actions (read, write, manage and share) are
 * removed through removeGrant; with --share, only share is removed and the other grants stay.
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

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Optional;
import java.util.stream.Stream;

@Parameters(
    separators = "=",
    commandDescription = "Revokes manager permissions to an application"
)
public class Remove extends NullScopedCommand {

  private static final int APP_HRN = 0;

  @Parameter(arity = 1, required = true, description = "<app HRN>")
  private java.util.List<String> applicationHrn;

  @Parameter(
      names = "--user",
      description =
          "Space-separated list of user IDs "
              + "whose application manager access will be revoked",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class}
  )
  private java.util.List<String> users;

  @Parameter(
      names = "--group",
      description =
          "Space-separated list of group IDs "
              + "whose application manager access will be revoked",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class}
  )
  private java.util.List<String> groups;

  @Parameter(
      names = "--app",
      description =
          "Space-separated list of app IDs "
              + "whose application manager access will be revoked",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class}
  )
  private java.util.List<String> apps;

  /**
   * Narrows the revoke to the share action instead of adding to it, unlike the same option on Add.
   */
  @Parameter(
      names = "--share",
      description = "Revokes only shared access for an application. Other permissions are left")
  private boolean share = false;

  /**
   * Set in executeVerbose before any revokePermissions call, which reads it.
   */
  private AuthorizationGrantsApi grantsApi;

  @Override
  public String executeVerbose(ExecutionContext context) {

    validate();

    String hrnString = applicationHrn.get(APP_HRN);

    // The parsed value is discarded; this call only matters for a malformed HRN, which stops the
    // command before the client is built.
    HRN.fromString(hrnString);

    java.util.List<Action> permissionsToRevoke;

    // For example, --user u1 gives four removeGrant calls for u1; adding --share reduces that to
    // one.
    if (!share) {
      permissionsToRevoke = Arrays.asList(Action.READ, Action.WRITE, Action.MANAGE, Action.SHARE);
    } else {
      permissionsToRevoke = Collections.singletonList(Action.SHARE);
    }

    grantsApi = ManagerCommandGroup.getGrantsApi(context);

    Optional.ofNullable(groups).map(Collection::stream).orElse(Stream.empty())
        .forEach(groupId -> revokePermissions(hrnString, groupId, permissionsToRevoke,
            PrincipalEnum.GROUP));

    Optional.ofNullable(users).map(Collection::stream).orElse(Stream.empty())
        .forEach(userId -> revokePermissions(hrnString, userId, permissionsToRevoke,
            PrincipalEnum.USER));

    Optional.ofNullable(apps).map(Collection::stream).orElse(Stream.empty())
        .forEach(appId -> revokePermissions(hrnString, appId, permissionsToRevoke,
            PrincipalEnum.APP));

    return "";
  }

  /**
   * Tries each action separately for one principal; there is no share-API path here, so share is
   * revoked as a grant like the others.
   */
  private void revokePermissions(
      String resourceHrn,
      String entityId,
      java.util.List<Action> actionIds,
      PrincipalEnum entityType
    ) {

    actionIds.forEach(action -> {

      String entity = entityType.toString();
      String actionId = action.toString();

      // A failure goes to checkPermissions with the message and the parsed HRN; if that returns,
      // the next action is still tried.
      try {
        grantsApi.removeGrant(resourceHrn, entityId, actionId, entity);
      } catch (Exception e) {

        String errorMessage = String.format(
            "Cannot revoke manager access for the %s %s to the application %s",
            entityType.getValue(),
            entityId,
            resourceHrn
        );

        DataCommandUtil.checkPermissions(errorMessage, e, HRN.fromString(resourceHrn));
      }
    });

    // Printed once per principal after its actions, whenever no exception escaped the loop.
    ConsolePrinter.printDefault(
        String.format(
            "Revoked manager access for the %s %s to the application %s",
            entityType.getValue(),
            entityId,
            ConsoleFormatHelper.formatHrn(resourceHrn)
        )
    );
  }

  /**
   * Unlike Add's validate, this one does not parse the HRN; executeVerbose does that separately.
   */
  private void validate() {
    if (users == null && groups == null && apps == null) {
      throw new ParameterException(
          "You must specify at least one of the parameters --user, --group or --app");
    }
  }
}
