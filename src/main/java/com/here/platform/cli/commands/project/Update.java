/*
 * Implements the project update command: it sends only the options the user supplied. Name and
 * description go out as a partial project patch, and scope access and default new-member policies
 * go out as a settings update. The two requests go out in that order through one ProjectsApi
 * client, and a message naming the HRN is returned once both complete.
 */
package com.here.platform.cli.commands.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.PatchProject;
import com.here.platform.cli.aaa.project.management.model.ProjectSettings;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;

/**
 * The command updates the name, description and settings of the project with the specified HRN.
 */
@Parameters(
    separators = "=",
    commandDescription = "Changes name or description of a project"
)
public class Update extends NullScopedCommand {
    /**
     * Index of the project HRN within params.
     */
    private static final int PROJECT_HRN = 0;

    @Parameter(
            description = "<project HRN>",
            arity = 1,
            required = true
    )
    private java.util.List<String> params;

    @Parameter(
            names = "--name",
            description = "Human-readable name of the project",
            arity = 1
    )
    private String name;

    @Parameter(
            names = "--description",
            description = "Detailed description of the project and its contents",
            arity = 1
    )
    private String description;

    @Parameter(
            names = "--scope-access",
            description = "The scope of access that is allowed when operating within " +
                "this project's scope (i.e. using a project scoped token)",
            arity = 1
    )
    private ProjectSettings.ScopeAccessEnum scopeAccess;

    /**
     * Null when the option is not given, which leaves the policy list unset in the settings; see
     * updateProject for the empty-value case.
     */
    @Parameter(
            names = "--default-new-member-policies",
            description = "A comma-separated list with default policies for new project members",
        validateWith = ParameterValueNotSupportedValidator.class
    )
    private java.util.List<String> defaultNewMemberPolicies;

    @Override
    protected String executeVerbose(ExecutionContext context) throws RuntimeException {
        String hrn = params.get(PROJECT_HRN);

        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        ProjectsApi projectsApi = projectsClientFactory.build(ProjectsApi.class);
        // Any exception from either request propagates, so the success message below is only
        // returned when both calls complete.
        updateProject(hrn, projectsApi);

        return String.format("Project %s has been updated", ConsoleFormatHelper.formatHrn(hrn));
    }

    private void updateProject(String hrn, ProjectsApi projectsApi) {
        // Fields left null stay unset in the patch, so omitted options are not sent as changes.
        PatchProject patchProject = new PatchProject();
        if (name != null) {
            patchProject.setName(name);
        }
        if (description != null) {
            patchProject.setDescription(description);
        }
        final ProjectSettings projectSettings = new ProjectSettings();
        if (scopeAccess != null) {
            projectSettings.setScopeAccess(scopeAccess);
        }
        // A single empty value, e.g. from an empty option argument, becomes an empty list, so the
        // settings carry no default policies instead of one empty entry; this changes the parsed
        // field in place.
        if (defaultNewMemberPolicies != null) {
            // remove empty string if only element in list
            if (defaultNewMemberPolicies.size() == 1 && "".equals(defaultNewMemberPolicies.get(0))) {
                defaultNewMemberPolicies.remove(0);
            }

            projectSettings.setDefaultNewMemberProjectPolicies(defaultNewMemberPolicies);
        }
        // Both requests are always sent, even when no option was given; the patch goes first, and
        // if it throws, the settings update is not attempted.
        projectsApi.patchProject(hrn, patchProject);
        projectsApi.updateProjectSettings(hrn, projectSettings);
    }
}
