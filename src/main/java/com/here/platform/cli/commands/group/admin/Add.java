/*
 * Adds users and applications as administrators of one group through the group management service.
 * It builds the group HRN from the context's partition and realm plus the positional group ID. It
 * then finds the group's role named AdminGroup.GROUP_ADMIN_ROLE_NAME and assigns each given
 * principal to that role, users first and applications second. Every remote call goes through
 * clients built from one GroupManagementClientFactory created per run.
 */
package com.here.platform.cli.commands.group.admin;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.aaa.group.management.model.Role;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.commands.group.GroupCommandGroup;
import com.here.platform.cli.commands.group.member.GroupApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.HrnUtil;

import java.util.HashMap;
import java.util.Optional;

@Parameters(separators = "=", commandDescription = "Adds a member as administrator to a group")
public class Add extends NullScopedCommand {

  /**
   * params is declared with arity 1 and required, so index 0 holds the group ID.
   */
  private static final int GROUP_ID = 0;

  @Parameter(
      names = "--user",
      description =
          "List of user IDs you want to add to a group as administrators, separated by space",
      variableArity = true,
      validateWith = {
        RequiredFieldValidator.class,
        ParameterValueNotSupportedValidator.class,
      })
  private java.util.List<String> users;

  @Parameter(
      names = "--app",
      description =
          "List of application IDs you want to add to a group as administrators, separated by space",
      variableArity = true,
      validateWith = {
        RequiredFieldValidator.class,
        ParameterValueNotSupportedValidator.class,
      })
  private java.util.List<String> apps;

  @Parameter(
      description = "<group ID>",
      arity = 1,
      required = true)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    // Runs before any request, so input rejected here changes nothing on the service.
    GroupCommandGroup.validate(users, apps);

    String groupId = params.get(GROUP_ID);
    String realm = context.getRealm();

    GroupManagementClientFactory groupManagementClientFactory =
        new GroupManagementClientFactory(context);
    GroupApi groupsApi = groupManagementClientFactory.build(GroupApi.class);

    String groupHrn = HrnUtil.buildHRN(PrincipalEnum.GROUP, context.getPartition(), realm, groupId);

    // An empty map sends no query parameters, and only the roles in this single response are
    // searched for the admin role.
    java.util.List<Role> roles =
        groupsApi.getGroupRoles(groupHrn, new HashMap<String, Object>()).getData();
    Optional<Role> groupAdminRole =
        roles.stream()
            .filter(role -> role.getName().equals(AdminGroup.GROUP_ADMIN_ROLE_NAME))
            .findFirst();

    // Failing here, before either loop, means no principal is touched when the group has no admin
    // role.
    if (!groupAdminRole.isPresent()) {
      throw new RuntimeException("No admin role found for the group");
    }

    RolesApi rolesApi = groupManagementClientFactory.build(RolesApi.class);

    if (users != null) {
      for (String userId : users) {
        String userHrn = HrnUtil.buildHRN(PrincipalEnum.USER, context.getPartition(), realm, userId);
        // Users are made group members before they get the admin role, while applications below
        // only get the role assignment. If any call throws, the loop stops and principals already
        // handled keep their changes.
        groupsApi.addGroupMember(groupHrn, userHrn);
        rolesApi.addRoleEntity(groupAdminRole.get().getHrn(), userHrn);
        printResult(
            context.getDefaultOutputFormat(),
            String.format("User %s has been added to the group %s as administrator", userId, groupId));
      }
    }

    if (apps != null) {
      for (String appId : apps) {
        String appHrn = HrnUtil.buildHRN(PrincipalEnum.APP, context.getPartition(), realm, appId);
        rolesApi.addRoleEntity(groupAdminRole.get().getHrn(), appHrn);
        printResult(
            context.getDefaultOutputFormat(),
            String.format("Application %s has been added to the group %s as administrator", appId, groupId));
      }
    }

    // Progress is reported through printResult as each principal is handled, so the returned text
    // is empty.
    return "";
  }

  /**
   * Prints the message unless isQuiet reports the output format as quiet.
   */
  private void printResult(OutputFormat format, String message) {
    if (!isQuiet(format)) {
      ConsolePrinter.printInfo(message);
    }
  }
}
