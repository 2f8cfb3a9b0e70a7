/*
 * Implements granting project access in three modes, chosen in executeVerbose. With --project, the
 * given policies are attached to the project itself. With members and policies, the policies are
 * attached to each user, app and group. With members only, each one is added as a plain project
 * member. Member IDs are turned into HRNs from the context's partition and realm, one request goes
 * out per member in the order users, apps, groups, and a line is printed after each success unless
 * output is quiet. Nothing is caught, so a failing request stops the loop and leaves earlier
 * grants in place.
 */
package com.here.platform.cli.commands.project.access;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.aaa.project.management.model.AttachedPolicies;
import com.here.platform.cli.aaa.project.management.model.AttachedPolicy;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectAccessManagementApi;
import com.here.platform.cli.commands.project.ProjectCommandUtil;
import com.here.platform.cli.commands.project.ProjectsApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.AllParametersValidator;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.HrnUtil;

import java.util.stream.Collectors;

/**
 * The command to grant access to a project for principals (apps, users, groups).
 */
@Parameters(
    separators = "=",
    commandDescription = "Grants access to a project to a user, app, or group"
)
public class Grant extends NullScopedCommand {
    /**
     * Templates filled by String.format: the member templates take display name, member ID,
     * project HRN and then the policy list, while the to-all-members templates take the policy
     * list first and then the project HRN; the plural variants are used when more than one policy
     * is given.
     */
    private static final String ACCESS_GRANTED_TEMPLATE = "%s %s has been granted access to the project %s";
    private static final String POLICY_ACCESS_GRANTED_TEMPLATE =
            "%s %s has been granted access to the project %s with attached policy %s";
    private static final String POLICIES_ACCESS_GRANTED_TEMPLATE =
            "%s %s has been granted access to the project %s with attached policies %s";
    private static final String POLICY_ACCESS_GRANTED_TO_ALL_MEMBERS_TEMPLATE =
            "Attached policy %s to the project %s";
    private static final String POLICIES_ACCESS_GRANTED_TO_ALL_MEMBERS_TEMPLATE =
            "Attached policies %s to the project %s";


    /**
     * Null when --policy is absent; whether it is null or empty decides between plain membership
     * and policy attachment.
     */
    @Parameter(
            names = "--policy",
            variableArity = true,
            description = "Space-separated list of HRNs of policies to attach to the identity that is being granted" +
                    " access to the project",
            validateWith = {
                HrnValidator.class,
                ParameterValueNotSupportedValidator.class
            }
    )
    private java.util.List<String> policies;

    /**
     * Each of users, apps and groups is null when its option is absent, and null lists are skipped
     * when iterating.
     */
    @Parameter(
            names = "--user",
            variableArity = true,
            description = "Space-separated list of user IDs that will be granted project access",
            validateWith = {
                RequiredFieldValidator.class,
                ParameterValueNotSupportedValidator.class
            }
    )
    private java.util.List<String> users;

    @Parameter(
            names = "--app",
            variableArity = true,
            description = "Space-separated list of app IDs that will be granted project access",
            validateWith = {
                RequiredFieldValidator.class,
                ParameterValueNotSupportedValidator.class
            }
    )
    private java.util.List<String> apps;

    @Parameter(
            names = "--group",
            variableArity = true,
            description = "Space-separated list of group IDs that will be granted project access",
            validateWith = {
                RequiredFieldValidator.class,
                ParameterValueNotSupportedValidator.class
            }
    )
    private java.util.List<String> groups;

    /**
     * Switches to attaching the policies to the project as a whole; it cannot be combined with
     * --user, --app or --group.
     */
    @Parameter(
        names = "--project",
        description = "Attach the policies directly to the project, effectively attaching them to all " +
            "current and future members"
    )
    private boolean project;

    /**
     * Positional project HRN, used unchanged as the target of every request.
     */
    @Parameter(
            description = "<project HRN>",
            required = true
    )
    private String projectHrn;

    @Override
    protected String executeVerbose(ExecutionContext context) throws RuntimeException {
        // The parsed value is discarded; the call parses projectHrn before any option checks or
        // requests.
        HRN.fromString(projectHrn);
        // Project mode needs policies and no members, e.g. --project with --policy P is accepted,
        // while adding --user U is rejected with a ParameterException.
        if (project) {
            if (users != null || apps != null || groups != null) {
                throw new ParameterException("The --project option cannot be used with --user, --app or --group");
            }
            if (policies == null || policies.isEmpty()) {
                throw new ParameterException("The --project option requires at least one --policy to be specified");
            }
        } else {
            // Member mode requires at least one of --user, --app or --group.
            AllParametersValidator.start()
                .withParameter("--user", users)
                .withParameter("--app", apps)
                .withParameter("--group", groups)
                .withParameter("--project", project ? "true" : null)
                .validateAtLeastOnePresent();
        }

        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        if (project) {
            // "--project" attaches the policies to the project itself instead of to individual members
            ProjectAccessManagementApi projectAccessManagementApi = projectsClientFactory
                    .build(ProjectAccessManagementApi.class);
            grantAccessToProjectResources(context, projectAccessManagementApi);
        } else {
            // An absent or empty policy list means members are added without policies.
            boolean assignPolicies = policies != null && !policies.isEmpty();

            if (assignPolicies) {
                ProjectAccessManagementApi projectAccessManagementApi = projectsClientFactory
                    .build(ProjectAccessManagementApi.class);
                attachPolicies(context, projectAccessManagementApi);
            } else {
                ProjectsApi projectsApi = projectsClientFactory.build(ProjectsApi.class);
                grantMembership(context, projectsApi);
            }
        }
        // Messages are printed per member by printResult, so nothing is returned for the caller to
        // print.
        return "";
    }

    /**
     * Adds each listed principal as a project member: users first, then apps, then groups.
     */
    private void grantMembership(ExecutionContext context, ProjectsApi projectsApi) {
        if (users != null) {
            for (String userId : users) {
                grantAccessToProject(context, projectsApi, userId, PrincipalEnum.USER);
            }
        }
        if (apps != null) {
            for (String appId : apps) {
                grantAccessToProject(context, projectsApi, appId, PrincipalEnum.APP);
            }
        }

        if (groups != null) {
            for (String groupId : groups) {
                grantAccessToProject(context, projectsApi, groupId, PrincipalEnum.GROUP);
            }
        }
    }

    /**
     * Same order as grantMembership, but attaches the policies to each principal instead of adding
     * plain membership; it is reached only when policies is non-empty.
     */
    private void attachPolicies(ExecutionContext context, ProjectAccessManagementApi projectAccessManagementApi) {
        if (users != null) {
            for (String userId : users) {
                grantAccessToProjectResources(context, projectAccessManagementApi, userId, PrincipalEnum.USER);
            }
        }
        if (apps != null) {
            for (String appId : apps) {
                grantAccessToProjectResources(context, projectAccessManagementApi, appId, PrincipalEnum.APP);
            }
        }

        if (groups != null) {
            for (String groupId : groups) {
                grantAccessToProjectResources(context, projectAccessManagementApi, groupId, PrincipalEnum.GROUP);
            }
        }
    }

    /**
     * Builds a new AttachedPolicies with one entry per policy HRN in input order; policies must be
     * non-null, which the checks in executeVerbose ensure for both callers.
     */
    private AttachedPolicies buildAttachedPolicies() {
        final AttachedPolicies attachedPolicies = new AttachedPolicies();
        for (String policyHrn : policies) {
            attachedPolicies.addPoliciesItem(new AttachedPolicy().policy(policyHrn));
        }
        return attachedPolicies;
    }

    /**
     * Builds the member HRN from the principal type and the context's partition and realm, sets
     * the full policy list on that member, then reports it; e.g. policies P1 and P2 select the
     * plural template and appear as the formatted P1 and P2 joined by a comma.
     */
    private void grantAccessToProjectResources(ExecutionContext context,
                                               ProjectAccessManagementApi api,
                                               String memberId,
                                               PrincipalEnum principal) {
        final String memberHrn = HrnUtil.buildHRN(principal, context.getPartition(),
                context.getRealm(), memberId);

        final AttachedPolicies attachedPolicies = buildAttachedPolicies();
        api.setAttachedProjectPoliciesToMember(projectHrn, memberHrn, attachedPolicies);
        printResult(context.getDefaultOutputFormat(),
                String.format(policies.size() > 1 ? POLICIES_ACCESS_GRANTED_TEMPLATE : POLICY_ACCESS_GRANTED_TEMPLATE,
                        ProjectCommandUtil.toDisplayName(principal),
                        memberId,
                        ConsoleFormatHelper.formatHrn(projectHrn),
                        formatAttachedPolicies(attachedPolicies)));
    }

    /**
     * Sets the policy list on the project itself rather than on a member, then reports the
     * formatted policies and project HRN.
     */
    private void grantAccessToProjectResources(ExecutionContext context, ProjectAccessManagementApi api) {
        final AttachedPolicies attachedPolicies = buildAttachedPolicies();
        api.setAttachedProjectPoliciesToProject(projectHrn, attachedPolicies);
        printResult(context.getDefaultOutputFormat(),
                    String.format(policies.size() > 1 ?
                                          POLICIES_ACCESS_GRANTED_TO_ALL_MEMBERS_TEMPLATE :
                                          POLICY_ACCESS_GRANTED_TO_ALL_MEMBERS_TEMPLATE,
                                  formatAttachedPolicies(attachedPolicies),
                                  ConsoleFormatHelper.formatHrn(projectHrn)));
    }

    /**
     * Builds the member HRN the same way as for policy attachment and adds that principal as a
     * project member without policies.
     */
    private void grantAccessToProject(ExecutionContext context, ProjectsApi projectsApi,
                                      String memberId, PrincipalEnum principal) {
        final String memberHrn = HrnUtil.buildHRN(principal, context.getPartition(),
                context.getRealm(), memberId);

        projectsApi.addProjectMember(projectHrn, memberHrn);
        printResult(context.getDefaultOutputFormat(),
            String.format(ACCESS_GRANTED_TEMPLATE,
                ProjectCommandUtil.toDisplayName(principal),
                memberId,
                ConsoleFormatHelper.formatHrn(projectHrn)));
    }

    /**
     * Joins the formatted policy HRNs with a comma and space, in the order they were added.
     */
    private static String formatAttachedPolicies(AttachedPolicies attachedPolicies) {
        return attachedPolicies.getPolicies().stream()
                .map(AttachedPolicy::getPolicy)
                .map(ConsoleFormatHelper::formatHrn)
                .collect(Collectors.joining(", "));
    }

    /**
     * isQuiet is inherited from the base command; when it holds for the format, the message is not
     * printed.
     */
    private void printResult(OutputFormat format, String message) {
        if (!isQuiet(format)) {
            ConsolePrinter.printInfo(message);
        }
    }
}
