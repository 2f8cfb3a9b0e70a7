/*
 * Implements the command that creates a project policy from a configuration file and reports the
 * result. executeJson normalises the project HRN, builds the policy from the file given by
 * --config, sends it through the project access management client and converts the response to
 * JSON with the client factory's object mapper. Both formatters then read the hrn field of that
 * JSON: one builds a sentence naming the new policy and the project, the other prints only the
 * policy HRN.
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

@Parameters(separators = "=", commandDescription = "Creates a project policy")
public class Create extends NullScopedJsonCommand {

    @Parameter(description = "<project HRN>", required = true)
    private String projectHrn;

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
    public JSONObject executeJson(ExecutionContext executionContext) throws RuntimeException {

        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(executionContext);
        ProjectAccessManagementApi projectAccessManagementApi = projectsClientFactory.build(ProjectAccessManagementApi.class);

        // The typed HRN is parsed and turned back into a string, so the request carries the parsed
        // form rather than the raw argument.
        String projectHRN = HRN.fromString(projectHrn).toString();
        ProjectPolicyResponse projectPolicyResponse = projectAccessManagementApi.createProjectPolicy(
                projectHRN, ProjectPolicyParser.getProjectPolicyFromConfig(configPath));

        return toJSON(projectsClientFactory.getObjectMapper(), projectPolicyResponse);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        // The project part uses the HRN as typed on the command line, not the parsed form that was
        // sent.
        return String.format("Policy %s has been created in project %s",
                ConsoleFormatHelper.formatHrn(jsonObject.get(PolicyCommandGroup.Constants.HRN).toString()),
                ConsoleFormatHelper.formatHrn(projectHrn));
    }

    @Override
    protected String formatJsonAsQuiet(final JSONObject jsonObject) {
        // JSONObject.get throws a JSONException if the response has no hrn field.
        return jsonObject.get(PolicyCommandGroup.Constants.HRN).toString();
    }
}
