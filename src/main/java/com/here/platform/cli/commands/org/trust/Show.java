/*
 * Fetches the single cross-realm trust identified by two positional HRNs through
 * CrossRealmTrustsApi, passing a fresh random UUID, and converts the result to JSON. formatJson
 * turns that JSON into a three-line description and chooses, for each side, between the project
 * and the realm. formatJsonAsQuiet defers to TrustOutputUtil, so its line has the same shape as
 * each quiet line from the list command.
 */
package com.here.platform.cli.commands.org.trust;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.CrossRealmTrustsApi;
import com.here.platform.cli.aaa.project.management.model.CrossRealmTrust;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(
        separators = "=",
        commandDescription = "Gets a single cross-realm trust object identified by source and target realms or projects")
public class Show extends NullScopedJsonCommand {
    /**
     * Arity 2 fixes the order: index 0 is the source HRN and index 1 the target HRN.
     */
    @Parameter(
            description = "<source HRN> <target HRN>",
            arity = 2,
            required = true,
            validateWith = RequiredFieldValidator.class)
    private java.util.List<String> hrns;

    @Override
    protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        CrossRealmTrustsApi trustsApi = projectsClientFactory.build(CrossRealmTrustsApi.class);

        CrossRealmTrust crossRealmTrust =
                trustsApi.getCrossRealmTrust(sourceHrn(), targetHrn(), UUIDUtil.randomUUID());

        return toJSON(projectsClientFactory.getObjectMapper(), crossRealmTrust);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();

        // Missing keys read as an empty string or false, so a response without project fields
        // takes the realm branches below.
        String sourceProject = jsonObject.optString(TrustOutputUtil.SOURCE_PROJECT);
        String targetProject = jsonObject.optString(TrustOutputUtil.TARGET_PROJECT);
        boolean requiresLinkableResourceWithTargetProject =
                jsonObject.optBoolean(TrustOutputUtil.REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT);
        // The text has three lines (heading, the pair, and the flag line), each ending with a line
        // separator, so unlike the list output it ends with a trailing separator.
        response.append("Trust has been established between:").append(System.lineSeparator());

        // The project is preferred and the realm is used only when the project is empty. Project
        // HRNs go through formatHrn, while realm HRNs are printed as they are.
        if (sourceProject.isEmpty()) {
            response
                    .append(ConsoleFormatHelper.bold("Source realm "))
                    .append(jsonObject.optString(TrustOutputUtil.SOURCE_REALM))
                    .append(" and ");
        } else {
            response
                    .append(ConsoleFormatHelper.bold("Source project "))
                    .append(ConsoleFormatHelper.formatHrn(sourceProject))
                    .append(" and ");
        }
        if (targetProject.isEmpty()) {
            response
                    .append(ConsoleFormatHelper.bold("target realm "))
                    .append(jsonObject.optString(TrustOutputUtil.TARGET_REALM));
        } else {
            response
                    .append(ConsoleFormatHelper.bold("target project "))
                    .append(ConsoleFormatHelper.formatHrn(targetProject));
        }
        response.append(System.lineSeparator());

        if (requiresLinkableResourceWithTargetProject) {
            response
                    .append("and requires linkable resource with target project ")
                    .append(ConsoleFormatHelper.formatHrn(targetProject));
        } else {
            // When the flag is false, the target project is added, with a leading space, only if
            // it exists; otherwise the line ends with "target project".
            String targetProjectTail = targetProject.isEmpty() ? "" : " " + ConsoleFormatHelper.formatHrn(targetProject);
            response
                    .append("and doesn't require linkable resource with target project")
                    .append(targetProjectTail);
        }
        response.append(System.lineSeparator());

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        return TrustOutputUtil.getQuietOutput(result);
    }

    private String sourceHrn() {
        return hrns.get(0);
    }

    private String targetHrn() {
        return hrns.get(1);
    }
}
