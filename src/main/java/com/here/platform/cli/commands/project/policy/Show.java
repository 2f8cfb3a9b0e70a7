/*
 * Implements display of a single project policy. executeJson parses the project and policy HRNs,
 * fetches the policy and converts it to JSON with the client factory's object mapper. formatJson
 * prints the scalar fields as label and value rows, then a permissions table. The table rows come
 * from nonHrnPermissions when that array is present and from permissions otherwise.
 * formatJsonAsQuiet prints only the HRN.
 */
package com.here.platform.cli.commands.project.policy;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyResponse;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectAccessManagementApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of a project policy")
public class Show extends NullScopedJsonCommand {

    private static final int PROJECT_HRN_INDEX = 0;
    private static final int POLICY_HRN_INDEX = 1;

    /**
     * Exactly two positional values, project first and policy second, read through the index
     * constants.
     */
    @Parameter(description = "<project HRN> <policy HRN>", arity = 2, required = true)
    private java.util.List<String> params;

    @Override
    protected JSONObject executeJson(ExecutionContext executionContext) throws RuntimeException {
        String projectHrn = HRN.fromString(params.get(PROJECT_HRN_INDEX)).toString();
        String policyHrn = HRN.fromString(params.get(POLICY_HRN_INDEX)).toString();
        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(executionContext);
        ProjectAccessManagementApi projectAccessManagementApi = projectsClientFactory.build(ProjectAccessManagementApi.class);
        ProjectPolicyResponse projectPolicyResponse = projectAccessManagementApi.getProjectPolicy(projectHrn, policyHrn);
        return toJSON(projectsClientFactory.getObjectMapper(), projectPolicyResponse);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        // Fixed label width for the detail rows, separate from the table column widths worked out
        // below.
        int padFactor = 25;

        StringBuilder response = new StringBuilder();
        // optString yields an empty string for a missing key, except description, which falls back
        // to "-". The ID and HRN labels are upper-cased, while the others print as the lower-case
        // keys.
        response.append("Details of the project policy:")
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PolicyCommandGroup.Constants.ID.toUpperCase(), padFactor)) + jsonObject.optString(PolicyCommandGroup.Constants.ID))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PolicyCommandGroup.Constants.HRN.toUpperCase(), padFactor)) + ConsoleFormatHelper.formatHrn(jsonObject.optString(PolicyCommandGroup.Constants.HRN)))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PolicyCommandGroup.Constants.NAME, padFactor)) + jsonObject.optString(PolicyCommandGroup.Constants.NAME))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PolicyCommandGroup.Constants.DESCRIPTION, padFactor)) + jsonObject.optString(PolicyCommandGroup.Constants.DESCRIPTION, "-"))
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PolicyCommandGroup.Constants.TYPE, padFactor)) + jsonObject.optString(PolicyCommandGroup.Constants.TYPE))
                .append(System.lineSeparator());

        // getJSONArray throws a JSONException when permissions is absent, so that key is needed
        // even when nonHrnPermissions supplies the rows.
        JSONArray permissionsArray = jsonObject.getJSONArray(PolicyCommandGroup.Constants.PERMISSIONS);
        JSONArray nonHrnPermissionsArray = jsonObject.optJSONArray(PolicyCommandGroup.Constants.NON_HRN_PERMISSIONS);
        // Example: if both arrays are present, only the nonHrnPermissions entries are printed.
        JSONArray arrayHolder = nonHrnPermissionsArray != null ? nonHrnPermissionsArray : permissionsArray;
        // The permissions title is added only when there are rows, but the table header below is
        // printed either way.
        if (arrayHolder.length() > 0) {
            response.append(System.lineSeparator())
                    .append(PolicyCommandGroup.Constants.PERMISSIONS);
        }

        // Keeps the resource column at least as wide as the width getFieldLength reports for the
        // header word itself.
        int lengthOfResourceHeader = ConsoleFormatHelper.getFieldLength(Collections.singletonList(PolicyCommandGroup.Constants.RESOURCE), String::toString);
        int maxLengthOfResource = Math.max(ConsoleFormatHelper.getFieldLengthWithOptional(arrayHolder, PolicyCommandGroup.Constants.RESOURCE), lengthOfResourceHeader);
        // The type column width takes both the resourceType and type keys into account, while each
        // row prints resourceType.
        int maxLengthOfType = ConsoleFormatHelper.getFieldLengthWithOptional(arrayHolder, PolicyCommandGroup.Constants.RESOURCE_TYPE, PolicyCommandGroup.Constants.TYPE);

        response.append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PolicyCommandGroup.Constants.RESOURCE, maxLengthOfResource)))
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PolicyCommandGroup.Constants.TYPE, maxLengthOfType)))
                .append(ConsoleFormatHelper.bold(PolicyCommandGroup.Constants.ALLOWED_ACTIONS_HEADER));

        // A missing resource or resourceType shows as "-". Allowed actions are appended only when
        // that field is a JSON array; otherwise the row ends after the type column.
        arrayHolder.forEach(permissionObj -> {
            response.append(System.lineSeparator())
                    .append(ConsoleFormatHelper.padRight(((JSONObject) permissionObj).optString(PolicyCommandGroup.Constants.RESOURCE, "-"), maxLengthOfResource))
                    .append(ConsoleFormatHelper.padRight(((JSONObject) permissionObj).optString(PolicyCommandGroup.Constants.RESOURCE_TYPE, "-"), maxLengthOfType));
            if (((JSONObject) permissionObj).optJSONArray(PolicyCommandGroup.Constants.ALLOWED_ACTIONS) != null) {
                response.append(ConsoleFormatHelper.formatStringArray(((JSONObject) permissionObj).optJSONArray(PolicyCommandGroup.Constants.ALLOWED_ACTIONS)));
            }
        });

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(final JSONObject result) {
        // Returns an empty string when the response has no hrn field.
        return result.optString(PolicyCommandGroup.Constants.HRN);
    }
}
