/*
 * Takes the ProjectAdmin role away from users and applications in a project, and with --membership
 * also removes them from the project. It uses the same argument check and role lookup as Add, so
 * the caller's own ProjectAdmin role on exactly this project HRN must be found, or the command
 * fails before any change. For each principal, the role binding is deleted first and the
 * membership second, and a message is printed unless the output is quiet.
 */
package com.here.platform.cli.commands.project.admin;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.aaa.project.management.model.Role;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectsApi;
import com.here.platform.cli.commands.project.RolesApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.HrnUtil;

import java.util.HashMap;
import java.util.Optional;

@Parameters(
    separators = "=",
    commandDescription = "Removes administrator role of a member of a project"
)
public class Remove extends NullScopedCommand {

  /**
   * Index of the single positional argument, the project HRN, in params.
   */
  private static final int PROJECT_HRN = 0;

  @Parameter(
      names = {"--user"},
      description = "List of user IDs you want to remove from a project administrators, separated by space",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
  private java.util.List<String> users;

  @Parameter(
      names = {"--app"},
      description = "List of application IDs you want to remove from a project administrators, separated by space",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
  private java.util.List<String> apps;

  /**
   * False unless the flag is given; without it, principals lose the admin role but remain project
   * members.
   */
  @Parameter(
      description = "Removes a membership from a project",
      names = "--membership")
  private boolean membership;

  @Parameter(description = "<project HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {

    // Rejects the call before any remote request when neither list passes the shared check.
    AdminProject.validate(users, apps);

    String projectHRN = params.get(PROJECT_HRN);
    String realm = context.getRealm();
    ProjectsClientFactory projectClientFactory = new ProjectsClientFactory(context);
    RolesApi rolesApi = projectClientFactory.build(RolesApi.class);
    ProjectsApi projectsApi = projectClientFactory.build(ProjectsApi.class);

    // Only the caller's own roles are searched, and both name and resource must match, exactly as
    // in Add.
    java.util.List<Role> roles = rolesApi.getMyRoles(new HashMap<>()).getData();
    Optional<Role> projectAdminRole = roles.stream()
        .filter(role -> role.getName().equals(AdminProject.PROJECT_ADMIN_ROLE_NAME)
            && role.getResource().equals(projectHRN))
        .findFirst();

    // Thrown before either loop, so nothing is removed when no matching role exists.
    if (!projectAdminRole.isPresent()) {
      throw new RuntimeException("No admin role found for the project");
    }

    if (users != null) {
      for (String userId : users) {
        String userHrn = HrnUtil.buildHRN(PrincipalEnum.USER, context.getPartition(), realm, userId);
        // The role is removed before the membership, so if the membership call throws, this
        // principal has already lost the admin role.
        rolesApi.deleteRoleEntity(projectAdminRole.get().getHrn(), userHrn);
        if (membership) {
          projectsApi.deleteProjectMember(projectHRN, userHrn);
        }
        printResult(context.getDefaultOutputFormat(), String
            .format("User %s has been removed from the project administrators for the project %s",
                userId, ConsoleFormatHelper.formatHrn(projectHRN)));
      }
    }

    // Users are processed first, so a failure on an app leaves all earlier user removals in place.
    if (apps != null) {
      for (String appId : apps) {
        String appHrn = HrnUtil.buildHRN(PrincipalEnum.APP, context.getPartition(), realm, appId);
        rolesApi.deleteRoleEntity(projectAdminRole.get().getHrn(), appHrn);
        if (membership) {
          projectsApi.deleteProjectMember(projectHRN, appHrn);
        }
        printResult(context.getDefaultOutputFormat(), String
            .format("Application %s has been removed from the project administrators for the project %s",
                appId, ConsoleFormatHelper.formatHrn(projectHRN)));
      }
    }

    // Messages were already printed per principal, so an empty string is returned.
    return "";
  }

  /**
   * Messages are suppressed when the given format counts as quiet.
   */
  private void printResult(OutputFormat format, String string) {
    if (!isQuiet(format)) {
      ConsolePrinter.printInfo(string);
    }
  }

}
