/*
 * Assigns a role to a user or application. The command takes exactly two positional HRNs and
 * parses both. It checks that the first names a role and the second an app or user, then passes
 * the raw argument strings to the roles API. On success it returns a message naming both HRNs,
 * formatted for the console.
 */
package com.here.platform.cli.commands.role.assignment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.collect.Sets;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.RolesApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;

@Parameters(separators = "=", commandDescription = "Assigns the role to a user or application")
public class Add extends NullScopedCommand {

  /**
   * Positions within params; the parameter's arity of 2 guarantees both indexes exist once
   * argument parsing has succeeded.
   */
  private static final int ROLE_HRN_INDEX = 0;
  private static final int MEMBER_HRN_INDEX = 1;
  private static final String ROLE_ADDED_TEMPLATE = "Role %s has been added to %s";

  @Parameter(
      description = "<role HRN> <entity HRN>",
      arity = 2,
      required = true)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {

    // Both HRNs are parsed and checked before any API client is built, so no request is made for
    // arguments that fail these steps.
    HRN roleHrn = HRN.fromString(params.get(ROLE_HRN_INDEX));
    HRN memberHrn = HRN.fromString(params.get(MEMBER_HRN_INDEX));

    HrnResourceValidator.validateHrnResource(roleHrn, Sets.newHashSet(PrincipalEnum.ROLE));
    HrnResourceValidator.validateHrnResource(memberHrn,
        Sets.newHashSet(PrincipalEnum.APP, PrincipalEnum.USER));

    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    RolesApi rolesApi = projectsClientFactory.build(RolesApi.class);

    // The API receives the original argument strings; the parsed HRN objects serve only for
    // validation and for the output message.
    rolesApi.addRoleEntity(params.get(ROLE_HRN_INDEX), params.get(MEMBER_HRN_INDEX));

    return
        String.format(ROLE_ADDED_TEMPLATE, ConsoleFormatHelper.formatHrn(roleHrn),
            ConsoleFormatHelper.formatHrn(memberHrn));
  }

}
