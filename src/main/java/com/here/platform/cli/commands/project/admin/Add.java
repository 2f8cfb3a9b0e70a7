/*
 * Adds users and applications to a project as administrators. After checking that at least one of
 * --user or --app was given, it looks for a ProjectAdmin role among the caller's own roles whose
 * resource equals the project HRN. Then, for each ID, it builds a principal HRN, adds it as a
 * project member and binds it to that role, in that order. A confirmation line is printed per
 * principal unless the output format is quiet, and the command itself returns an empty string.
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
    commandDescription = "Adds a member as administrator to a project"
)
public class Add extends NullScopedCommand {

  /**
   * Index of the single positional argument, the project HRN, in params.
   */
  private static final int PROJECT_HRN = 0;

  @Parameter(
      names = {"--user"},
      description = "List of user IDs you want to add to a project as administrators, separated by space",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
  private java.util.List<String> users;

  @Parameter(
      names = {"--app"},
      description = "List of application IDs you want to add to a project as administrators, separated by space",
      variableArity = true,
      validateWith = {RequiredFieldValidator.class, ParameterValueNotSupportedValidator.class})
  private java.util.List<String> apps;

  @Parameter(description = "<project HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {

    // Runs before any remote call, so an argument set rejected here leaves the server unchanged.
    AdminProject.validate(users, apps);

    String projectHRN = params.get(PROJECT_HRN);
    String realm = context.getRealm();
    ProjectsClientFactory projectClientFactory = new ProjectsClientFactory(context);
    ProjectsApi projectsApi = projectClientFactory.build(ProjectsApi.class);
    RolesApi rolesApi = projectClientFactory.build(RolesApi.class);

    // Only the caller's own roles are searched, and a role matches only when both its name and its
    // resource equal the project HRN, so an admin role held on another project is ignored.
    java.util.List<Role> roles = rolesApi.getMyRoles(new HashMap<>()).getData();
    Optional<Role> projectAdminRole = roles.stream()
        .filter(role -> role.getName().equals(AdminProject.PROJECT_ADMIN_ROLE_NAME)
            && role.getResource().equals(projectHRN))
        .findFirst();

    // Failing here, before the loops, means no principal is added when the caller holds no
    // matching role.
    if (!projectAdminRole.isPresent()) {
      throw new RuntimeException("No admin role found for the project");
    }

    // users stays null when --user was not given, so this block is skipped.
    if (users != null) {
      for (String userId : users) {
        String userHrn = HrnUtil.buildHRN(PrincipalEnum.USER, context.getPartition(), realm, userId);
        // Membership is added before the role binding; if the binding call throws, this principal
        // is left as a plain member and earlier IDs stay fully added.
        projectsApi.addProjectMember(projectHRN, userHrn);
        rolesApi.addRoleEntity(projectAdminRole.get().getHrn(), userHrn);

        printResult(context.getDefaultOutputFormat(), String
            .format("User %s has been added to the project %s as administrator", userId,
                ConsoleFormatHelper.formatHrn(projectHRN)));
      }
    }
    if (apps != null) {
      for (String appId : apps) {
        String appHrn = HrnUtil.buildHRN(PrincipalEnum.APP, context.getPartition(), realm, appId);
        projectsApi.addProjectMember(projectHRN, appHrn);
        rolesApi.addRoleEntity(projectAdminRole.get().getHrn(), appHrn);

        printResult(context.getDefaultOutputFormat(), String
            .format("Application %s has been added to the project %s as administrator", appId,
                ConsoleFormatHelper.formatHrn(projectHRN)));
      }
    }
    // Results were already printed per principal, so nothing more is returned.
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
