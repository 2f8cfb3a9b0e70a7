/*
 * Implements deletion of a project policy, refusing by default while identities are still attached
 * to it. executeVerbose parses both HRNs and asks the service for up to ten members that have the
 * policy attached. If any are found and --force is not set, it returns a hint pointing to the
 * access listing command instead of deleting. Otherwise it deletes the policy, pauses two seconds
 * when no attachments were found, and returns a confirmation message.
 */
package com.here.platform.cli.commands.project.policy;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectAccessManagementApi;
import com.here.platform.cli.commands.project.model.ProjectMemberListWithPageToken;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;

import java.util.concurrent.TimeUnit;

@Parameters(separators = "=", commandDescription = "Deletes a project policy")
public class Delete extends NullScopedCommand {

    /**
     * Used only to learn whether any attachment exists; the decision depends on empty versus
     * non-empty, not on how many items come back.
     */
    private static final Integer MAX_ATTACHMENTS_TO_POLICY_LIMIT = 10;
    /**
     * Pause applied only after deleting a policy that had no attachments.
     */
    private static final int POLICY_ATTACHMENTS_INDEX_UPDATE_WAIT_SECONDS = 2;

    private static final int PROJECT_HRN_INDEX = 0;
    private static final int POLICY_HRN_INDEX = 1;

    @Parameter(names = "--force",
            description = PolicyCommandGroup.Constants.FORCE_OPTION_DESCRIPTION)
    private boolean force = false;

    /**
     * Exactly two positional values, project first and policy second, read through the index
     * constants below.
     */
    @Parameter(description = "<project HRN> <policy HRN>", arity = 2, required = true)
    private java.util.List<String> params;


    @Override
    protected String executeVerbose(ExecutionContext executionContext) throws RuntimeException {
        String projectHrn = HRN.fromString(params.get(PROJECT_HRN_INDEX)).toString();
        String policyHrn = HRN.fromString(params.get(POLICY_HRN_INDEX)).toString();

        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(executionContext);
        ProjectAccessManagementApi api = projectsClientFactory.build(ProjectAccessManagementApi.class);
        ProjectMemberListWithPageToken projectResources = api.getAllProjectMembersWithAttachedPolicy(
                projectHrn, policyHrn, MAX_ATTACHMENTS_TO_POLICY_LIMIT, null);

        boolean foundAttachments = false;

        // A null item list is treated like an empty one, so deletion goes ahead without --force.
        if (projectResources.getItems() != null && !projectResources.getItems().isEmpty()) {
            foundAttachments = true;
        }

        // With --force the attachment check is skipped and the same delete call below is made.
        if (!force && foundAttachments) {
            return "Use " +
                    ConsoleFormatHelper.bold("olp project access list <project HRN>") +
                    " command to know the identities " +
                    "attached with the policy before proceeding with delete policy operation";
        }

        api.deleteProjectPolicy(projectHrn, policyHrn);

        // With attachments found and --force set, the command returns at once with no pause.
        if (!foundAttachments) {
            sleep(POLICY_ATTACHMENTS_INDEX_UPDATE_WAIT_SECONDS);
        }

        return String.format("Policy %s has been deleted from project %s",
                ConsoleFormatHelper.formatHrn(policyHrn),
                ConsoleFormatHelper.formatHrn(projectHrn));
    }

    @Override
    public String getExtendedHelp() {
        return  "Deletes a project policy" +
                System.lineSeparator() +
                ConsoleFormatHelper.formatNoteMessage( "Deleting this project policy could negatively affect the workflow of all dependent users, apps" +
                        "\nIf there are attachments that are created in the Project policy, you would need to delete the attachments before deleting the Project policy");
    }

    /**
     * An interruption is printed and swallowed, so the caller still goes on to return its
     * confirmation message.
     */
    private void sleep(int durationInSeconds) {
        try {
            TimeUnit.SECONDS.sleep(durationInSeconds);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
