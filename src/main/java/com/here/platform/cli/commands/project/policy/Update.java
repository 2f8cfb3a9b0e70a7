/*
 * Implements the command that replaces a project policy's definition with one read from a
 * configuration file. executeJson parses both HRNs, builds the policy from the --config file,
 * sends it through the project access management client and converts the response with the
 * factory's object mapper. formatJson names the updated policy from the response's hrn field and
 * the project as typed, and formatJsonAsQuiet prints only that hrn.
 */
package com.here.platform.cli.commands.project.policy;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyResponse;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectAccessManagementApi;
import com.here.platform.cli.config.ProjectPolicyParser;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Updates a specified project policy")
public class Update extends NullScopedJsonCommand {

    private static final int PROJECT_HRN_INDEX = 0;
    private static final int POLICY_HRN_INDEX = 1;

    /**
     * Exactly two positional values, project first and policy second, read through the index
     * constants.
     */
    @Parameter(description = "<project HRN> <policy HRN>", arity = 2, required = true)
    private java.util.List<String> params;

    /**
     * The path is checked by PathToFileValidator while the options are parsed, before executeJson
     * runs.
     */
    @Parameter(names = "--config",
            description = PolicyCommandGroup.Constants.CONFIG_PARAM_DESCRIPTION,
            required = true,
            validateWith = PathToFileValidator.class)
    private String configPath;

    @Override
    protected JSONObject executeJson(ExecutionContext executionContext) throws RuntimeException {
        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(executionContext);
        ProjectAccessManagementApi projectAccessManagementApi = projectsClientFactory.build(ProjectAccessManagementApi.class);

        // Both HRNs are parsed and re-serialised before the configuration file is read, so the
        // request carries their parsed form.
        String projectHRN = HRN.fromString(params.get(PROJECT_HRN_INDEX)).toString();
        String policyHRN = HRN.fromString(params.get(POLICY_HRN_INDEX)).toString();

        ProjectPolicyResponse projectPolicyResponse = projectAccessManagementApi.updateProjectPolicy(
            projectHRN, policyHRN, ProjectPolicyParser.getProjectPolicyFromConfig(configPath));

        return toJSON(projectsClientFactory.getObjectMapper(), projectPolicyResponse);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        // The policy HRN comes from the response, while the project is shown as typed on the
        // command line rather than in its parsed form.
        return String.format("Policy %s has been updated in project %s",
                ConsoleFormatHelper.formatHrn(jsonObject.get(PolicyCommandGroup.Constants.HRN).toString()),
                ConsoleFormatHelper.formatHrn(params.get(PROJECT_HRN_INDEX)));
    }

    @Override
    protected String formatJsonAsQuiet(final JSONObject jsonObject) {
        // JSONObject.get throws a JSONException if the response has no hrn field.
        return jsonObject.get(PolicyCommandGroup.Constants.HRN).toString();
    }
}
