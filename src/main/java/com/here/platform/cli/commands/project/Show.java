/*
 * Implements the project show command: reads the project HRN from the single positional argument,
 * fetches the project and its settings with two calls through one ProjectsApi client, and merges
 * them into one JSON object. formatJson turns that object into a labeled listing, and
 * formatJsonAsQuiet reduces it to the project name.
 */
package com.here.platform.cli.commands.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ProjectResponse;
import com.here.platform.cli.aaa.project.management.model.ProjectSettings;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Shows the details of a project"
)
public class Show extends NullScopedJsonCommand {
    /**
     * Index of the project HRN in params; with arity 1 the list holds that one value.
     */
    private static final int PROJECT_HRN = 0;

    @Parameter(
            description = "<project HRN>",
            arity = 1,
            required = true
    )
    private java.util.List<String> params;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // The HRN string is passed unchanged as the project identifier to both requests.
        String projectId = params.get(PROJECT_HRN);
        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        ProjectsApi projectsApi = projectsClientFactory.build(ProjectsApi.class);
        ProjectResponse projectResponse = projectsApi.getProject(projectId);
        ProjectSettings projectSettings = projectsApi.getProjectSettings(projectId);
        // The response is serialized with the factory's ObjectMapper, then scopeAccess is added as
        // its enum's string value and the policy list as given, so formatJson reads everything
        // from one object.
        return toJSON(projectsClientFactory.getObjectMapper(), projectResponse)
            .put("scopeAccess", projectSettings.getScopeAccess().getValue())
            .put("defaultNewMemberProjectPolicies", projectSettings.getDefaultNewMemberProjectPolicies());
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        // Labels are right-padded to 35 characters so values line up in one column; policy lines
        // are indented by 3.
        final int padFactor = 35;
        final int leftPadFactor = 3;
        // Scalar fields use optString, which yields an empty string for an absent key; the
        // policies are read with getJSONArray and each HRN goes on its own line below the label,
        // e.g. two policies give two lines, each with a 3-character indent.
        return "Details of the project:" + System.lineSeparator() +
                ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("ID ", padFactor))
                    + jsonObject.optString("id") + System.lineSeparator() +
                ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("name ", padFactor))
                    + jsonObject.optString("name") + System.lineSeparator() +
                ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("description ", padFactor))
                    + jsonObject.optString("description") + System.lineSeparator() +
                ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN ", padFactor))
                    + ConsoleFormatHelper.formatHrn(jsonObject.optString("hrn")) + System.lineSeparator() +
                ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("scopeAccess ", padFactor))
                    + jsonObject.optString("scopeAccess") + System.lineSeparator() +

                ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("defaultNewMemberProjectPolicies:", padFactor))
                + (System.lineSeparator() + jsonObject.getJSONArray("defaultNewMemberProjectPolicies")
                        .toList().stream()
                        .map(Objects::toString)
                        .map(hrn -> ConsoleFormatHelper.indent(leftPadFactor) + ConsoleFormatHelper.formatHrn(hrn))
                        .collect(Collectors.joining(System.lineSeparator()))
                );
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Quiet output is only the project name, or an empty string if the object has none.
        return result.optString("name");
    }
}
