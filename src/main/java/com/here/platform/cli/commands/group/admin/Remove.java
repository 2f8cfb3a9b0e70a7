/*
 * Takes the group administrator role away from users and applications, and with --membership also
 * removes them from the group. Like Add, it resolves the group HRN from the partition, the realm
 * and the positional ID, and locates the group's role named AdminGroup.GROUP_ADMIN_ROLE_NAME. It
 * then handles users before applications, using clients from one GroupManagementClientFactory.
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

@Parameters(separators = "=", commandDescription = "Removes administrator role of a member of a group")
public class Remove extends NullScopedCommand {

  private static final int GROUP_ID = 0;

  @Parameter(
      names = "--user",
      description =
          "List of user IDs you want to remove from a group administrators, separated by space",
      variableArity = true,
      validateWith = {
        RequiredFieldValidator.class,
        ParameterValueNotSupportedValidator.class,
      })
  private java.util.List<String> users;

  @Parameter(
      names = "--app",
      description =
          "List of application IDs you want to remove from a group administrators, separated by space",
      variableArity = true,
      validateWith = {
        RequiredFieldValidator.class,
        ParameterValueNotSupportedValidator.class,
      })
  private java.util.List<String> apps;

  /**
   * Defaults to false, in which case principals lose only the admin role and stay group members.
   */
  @Parameter(description = "Removes a membership from a group", names = "--membership")
  private boolean membership;

  @Parameter(
      description = "<group ID>",
      arity = 1,
      required = true)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    // Called before any request, so input rejected here sends nothing to the service.
    GroupCommandGroup.validate(users, apps);

    String groupId = params.get(GROUP_ID);
    String realm = context.getRealm();

    GroupManagementClientFactory groupManagementClientFactory =
        new GroupManagementClientFactory(context);
    GroupApi groupsApi = groupManagementClientFactory.build(GroupApi.class);

    String groupHrn = HrnUtil.buildHRN(PrincipalEnum.GROUP, context.getPartition(), realm, groupId);

    java.util.List<Role> roles =
        groupsApi.getGroupRoles(groupHrn, new HashMap<String, Object>()).getData();
    // The first role whose name matches is used, taken from a single response fetched with no
    // query parameters.
    Optional<Role> groupAdminRole =
        roles.stream().filter(role -> role.getName().equals(AdminGroup.GROUP_ADMIN_ROLE_NAME)).findFirst();

    // Thrown before any deletion, so a group without an admin role is left unchanged.
    if (!groupAdminRole.isPresent()) {
      throw new RuntimeException("No admin role found for the group");
    }

    RolesApi rolesApi = groupManagementClientFactory.build(RolesApi.class);

    if (users != null) {
      for (String userId : users) {
        String userHrn = HrnUtil.buildHRN(PrincipalEnum.USER, context.getPartition(), realm, userId);
        // The role assignment is deleted before the membership, so a failure in removeGroupMember
        // leaves the principal a plain member without the admin role. Any exception ends the
        // command, and earlier principals stay changed.
        rolesApi.deleteRoleEntity(groupAdminRole.get().getHrn(), userHrn);
        if (membership) {
          groupsApi.removeGroupMember(groupHrn, userHrn);
        }
        printResult(
            context.getDefaultOutputFormat(),
            String.format("User %s has been removed from the group administrators for the group %s", userId, groupId));
      }
    }

    if (apps != null) {
      for (String appId : apps) {
        String appHrn = HrnUtil.buildHRN(PrincipalEnum.APP, context.getPartition(), realm, appId);
        rolesApi.deleteRoleEntity(groupAdminRole.get().getHrn(), appHrn);
        // Unlike in Add, applications are also removed as members when --membership is set.
        if (membership) {
          groupsApi.removeGroupMember(groupHrn, appHrn);
        }
        printResult(
            context.getDefaultOutputFormat(),
            String.format("Application %s has been removed from the group administrators for the group %s", appId, groupId));
      }
    }

    // Messages are printed as each principal is handled, so the return value is empty.
    return "";
  }

  /**
   * Suppresses the message when isQuiet treats the format as quiet.
   */
  private void printResult(OutputFormat format, String message) {
    if (!isQuiet(format)) {
      ConsolePrinter.printInfo(message);
    }
  }
}
