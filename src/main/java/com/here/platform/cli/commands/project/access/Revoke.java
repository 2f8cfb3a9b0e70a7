/*
 * Removes project access in one of three modes chosen in executeVerbose. With --project it
 * detaches policies from the project itself; with --policy and members it detaches those policies
 * from each named member; otherwise it deletes each named member from the project. Member IDs
 * become HRNs built from the context's partition and realm, and each API call is followed by a
 * confirmation line unless output is quiet. Calls run one after another (users, then apps, then
 * groups), so an exception from one call leaves earlier revocations in place and skips the rest.
 */
package com.here.platform.cli.commands.project.access;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectAccessManagementApi;
import com.here.platform.cli.commands.project.ProjectCommandUtil;
import com.here.platform.cli.commands.project.ProjectsApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.AllParametersValidator;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.HrnUtil;

@Parameters(separators = "=", commandDescription = "Revokes access to a project from a user, app, or group")
public class Revoke extends NullScopedCommand {

    /**
     * Arguments: the principal's display name, the member ID and the project HRN.
     */
    private static final String ACCESS_REVOKED_TEMPLATE =
            "%s %s has been revoked access to the project %s";
    /**
     * Arguments: the principal's display name, the member ID, the policy HRN and the project HRN.
     */
    private static final String POLICY_ACCESS_REVOKED_TEMPLATE =
            "%s %s has been revoked access to the policy %s in the project %s";

    /**
     * Arguments: the policy HRN and the project HRN.
     */
    private static final String POLICY_ACCESS_DETACHED_FROM_PROJECT_TEMPLATE =
            "Detached policy %s from the project %s";

    /**
     * In --project mode this also names the policies to detach from the project itself, rather
     * than from members.
     */
    @Parameter(names = "--policy",
               description = "Space-separated list of HRNs of policies to be revoked from the identity that is granted"
                       + " access to the project",
               variableArity = true, validateWith = {HrnValidator.class,
            ParameterValueNotSupportedValidator.class})
    private java.util.List<String> policies;

    @Parameter(names = "--user",
               description = "Space-separated list of user IDs whose project access will be revoked",
               variableArity = true, validateWith = {RequiredFieldValidator.class,
            ParameterValueNotSupportedValidator.class})
    private java.util.List<String> users;

    @Parameter(names = "--app",
               description = "Space-separated list of app IDs whose project access will be revoked",
               variableArity = true, validateWith = {RequiredFieldValidator.class,
            ParameterValueNotSupportedValidator.class})
    private java.util.List<String> apps;

    @Parameter(names = "--group",
               description = "Space-separated list of group IDs whose project access will be revoked",
               variableArity = true, validateWith = {RequiredFieldValidator.class,
            ParameterValueNotSupportedValidator.class})
    private java.util.List<String> groups;

    /**
     * Switches to detaching the --policy HRNs from the project itself; it must not be combined
     * with member options.
     */
    @Parameter(
            names = "--project", description = "Detach the policies that were previously attached directly "
            + "to the project")
    private boolean project;

    @Parameter(description = "<project HRN>", required = true)
    private String projectHrn;

    @Override
    protected String executeVerbose(ExecutionContext context) throws RuntimeException {
        // Parsed only as a check; the result is discarded, and the raw string is what the API
        // receives.
        HRN.fromString(projectHrn);

        // --project mode needs at least one policy and no members; otherwise at least one member
        // option must be given. Validation runs before any API client is built.
        if (project) {
            if (users != null || apps != null || groups != null) {
                throw new ParameterException(
                        "The --project option cannot be used with --user, --app or --group");
            }
            if (policies == null || policies.isEmpty()) {
                throw new ParameterException(
                        "The --project option requires at least one --policy to be specified");
            }
        } else {
            AllParametersValidator.start()
                    .withParameter("--user", users)
                    .withParameter("--app", apps)
                    .withParameter("--group", groups)
                    .withParameter("--project", project ? "true" : null)
                    .validateAtLeastOnePresent();
        }

        final ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);

        // --project mode ends here. All output goes through printResult, so every path returns an
        // empty string.
        if (project) {
            ProjectAccessManagementApi projectAccessManagementApi =
                    projectsClientFactory.build(ProjectAccessManagementApi.class);

            revokeAccessToProjectResources(context, projectAccessManagementApi);
            return "";
        }

        // When members are named, --policy decides between detaching those policies from each
        // member and removing the members entirely. For example, --user a b --policy p1 p2 makes
        // four detach calls, (a,p1), (a,p2), (b,p1) and (b,p2), and no delete call.
        boolean revokePolicies = policies != null && !policies.isEmpty();

        if (revokePolicies) {
            ProjectAccessManagementApi projectAccessManagementApi =
                    projectsClientFactory.build(ProjectAccessManagementApi.class);

            detachPolicies(context, projectAccessManagementApi);
        } else {
            ProjectsApi projectsApi = projectsClientFactory.build(ProjectsApi.class);

            revokeMembership(context, projectsApi);
        }

        return "";
    }

    /**
     * Deletes each named member from the project in the order users, apps, groups; a null list
     * means that option was not given.
     */
    private void revokeMembership(ExecutionContext context, ProjectsApi projectsApi) {
        if (users != null) {
            for (String userId : users) {
                revokeAccessToProject(context, projectsApi, userId, PrincipalEnum.USER);
            }
        }
        if (apps != null) {
            for (String appId : apps) {
                revokeAccessToProject(context, projectsApi, appId, PrincipalEnum.APP);
            }
        }
        if (groups != null) {
            for (String groupId : groups) {
                revokeAccessToProject(context, projectsApi, groupId, PrincipalEnum.GROUP);
            }
        }
    }

    /**
     * For each named member, detaches every --policy HRN. This is only reached when policies is
     * non-empty, which the member overload relies on when it iterates the list.
     */
    private void detachPolicies(ExecutionContext context, ProjectAccessManagementApi projectAccessManagementApi) {
        if (users != null) {
            for (String userId : users) {
                revokeAccessToProjectResources(context, projectAccessManagementApi, userId, PrincipalEnum.USER);
            }
        }
        if (apps != null) {
            for (String appId : apps) {
                revokeAccessToProjectResources(context, projectAccessManagementApi, appId, PrincipalEnum.APP);
            }
        }
        if (groups != null) {
            for (String groupId : groups) {
                revokeAccessToProjectResources(context, projectAccessManagementApi, groupId, PrincipalEnum.GROUP);
            }
        }
    }

    /**
     * Member overload: builds the member HRN once, then detaches each policy and prints one line
     * per policy.
     */
    private void revokeAccessToProjectResources(ExecutionContext context, ProjectAccessManagementApi api, String memberId,
                                                PrincipalEnum principal) {
        String memberHrn =
                HrnUtil.buildHRN(principal, context.getPartition(), context.getRealm(), memberId);

        for (String policyHrn : policies) {
            api.detachProjectPolicyFromMember(projectHrn, memberHrn, policyHrn);
            printResult(
                    context.getDefaultOutputFormat(),
                    String.format(
                            Revoke.POLICY_ACCESS_REVOKED_TEMPLATE,
                            ProjectCommandUtil.toDisplayName(principal),
                            memberId, formatHrn(policyHrn),
                            formatHrn(projectHrn)));
        }
    }

    /**
     * Project overload: detaches each policy directly from the project. It iterates policies
     * without a null check, relying on executeVerbose having required at least one policy.
     */
    private void revokeAccessToProjectResources(ExecutionContext context, ProjectAccessManagementApi api) {
        for (String policyHrn : policies) {
            api.detachProjectPolicyFromProject(projectHrn, policyHrn);
            printResult(
                    context.getDefaultOutputFormat(),
                    String.format(
                            Revoke.POLICY_ACCESS_DETACHED_FROM_PROJECT_TEMPLATE, formatHrn(policyHrn),
                            formatHrn(projectHrn)));
        }
    }

    /**
     * Removes the member from the project with a single delete call and reports it; the message
     * shows the raw ID, not the built HRN.
     */
    private void revokeAccessToProject(
            ExecutionContext context, ProjectsApi projectsApi, String memberId,
            PrincipalEnum principal) {
        final String memberHrn =
                HrnUtil.buildHRN(principal, context.getPartition(), context.getRealm(), memberId);

        projectsApi.deleteProjectMember(projectHrn, memberHrn);
        printResult(
                context.getDefaultOutputFormat(),
                String.format(
                        Revoke.ACCESS_REVOKED_TEMPLATE,
                        ProjectCommandUtil.toDisplayName(principal),
                        memberId,
                        formatHrn(projectHrn)));
    }

    /**
     * Confirmation lines go straight to the console rather than into the command's return value,
     * and quiet format suppresses them.
     */
    private void printResult(OutputFormat format, String message) {
        if (!isQuiet(format)) {
            ConsolePrinter.printInfo(message);
        }
    }
}
