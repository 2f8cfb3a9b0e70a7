/*
 * Command that removes users and applications from one group, with the same flow as Add but
 * sending removeGroupMember requests. After GroupCommandGroup.validate checks the --user and --app
 * lists, a GroupApi client is built from the execution context. Each ID becomes a member HRN
 * paired with the group HRN in the context's partition and realm. Users are handled before apps,
 * with one request per member and a confirmation line after each unless the output format is
 * quiet; the returned string is always empty.
 */
package com.here.platform.cli.commands.group.member;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.commands.group.GroupCommandGroup;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.HrnUtil;

@Parameters(separators = "=", commandDescription = "Removes a member from a group")
public class Remove extends NullScopedCommand {

  /**
   * Index of the group ID in params, the single positional value.
   */
  private static final int GROUP_ID = 0;

  /**
   * With variableArity, one --user flag can take several space-separated IDs; the field is null
   * when the flag is absent.
   */
  @Parameter(
      names = "--user",
      description = "List of user IDs you want to remove from a group, separated by space",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
  private java.util.List<String> users;

  @Parameter(
      names = "--app",
      description = "List of application IDs you want to remove from a group, separated by space",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
  private java.util.List<String> apps;

  @Parameter(description = "<group ID>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    // If this check throws, no client is built and nothing is removed.
    GroupCommandGroup.validate(users, apps);

    String groupId = params.get(GROUP_ID);
    String realm = context.getRealm();
    GroupManagementClientFactory groupManagementClientFactory =
        new GroupManagementClientFactory(context);
    GroupApi groupsApi = groupManagementClientFactory.build(GroupApi.class);

    // If a removal throws, members earlier in the list are already removed and the rest are
    // skipped.
    if (users != null) {
      for (String userId : users) {
        // The group HRN does not depend on the member, so every iteration of both loops builds the
        // same value.
        String groupHrn = HrnUtil.buildHRN(PrincipalEnum.GROUP, context.getPartition(), realm, groupId);
        String userHrn = HrnUtil.buildHRN(PrincipalEnum.USER, context.getPartition(), realm, userId);
        groupsApi.removeGroupMember(groupHrn, userHrn);
        printResult(
            context.getDefaultOutputFormat(),
            String.format("User %s has been removed from the group %s", userId, groupId));
      }
    }

    if (apps != null) {
      for (String appId : apps) {
        String groupHrn = HrnUtil.buildHRN(PrincipalEnum.GROUP, context.getPartition(), realm, groupId);
        String appHrn = HrnUtil.buildHRN(PrincipalEnum.APP, context.getPartition(), realm, appId);
        groupsApi.removeGroupMember(groupHrn, appHrn);
        printResult(
            context.getDefaultOutputFormat(),
            String.format("Application %s has been removed from the group %s", appId, groupId));
      }
    }
    return "";
  }

  /**
   * Prints the confirmation only when isQuiet reports the format as not quiet.
   */
  private void printResult(OutputFormat format, String message) {
    if (!isQuiet(format)) {
      ConsolePrinter.printInfo(message);
    }
  }
}
