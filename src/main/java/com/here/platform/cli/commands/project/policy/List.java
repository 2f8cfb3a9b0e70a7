/*
 * Implements listing of a project's policies, optionally filtered by type and capped by a limit.
 * executeJson checks that the project HRN parses, then getProjectPolicyList follows page tokens
 * until enough items are collected or no token remains. The result is wrapped as a policies array
 * of JSON objects. formatJson renders that array as an HRN and type table followed by a hint,
 * while formatJsonAsQuiet prints one policy HRN per line.
 */
package com.here.platform.cli.commands.project.policy;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyListResponse;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyResponse;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectAccessManagementApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.ProjectPolicyTypeValidator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists project policies")
public class List extends NullScopedJsonCommand {

    private static final int DEFAULT_LIMIT = 100;

    @Parameter(description = "<project HRN>", required = true)
    private String projectHrn;

    /**
     * Sent to the service only when given; otherwise no type filter is added to the query.
     */
    @Parameter(names = "--type",
            description = "Specifies a type of the project policy to be listed",
            validateWith = ProjectPolicyTypeValidator.class)
    private String projectPolicyType;

    /**
     * The limit is applied on the client by trimming the collected pages, not passed to the
     * service as a query parameter.
     */
    @Parameter(names = "--limit",
            description = "Specifies the maximum number of project policies to be returned. Default is " +
                    DEFAULT_LIMIT)
    private int limit = DEFAULT_LIMIT;

    @Override
    public JSONObject executeJson(ExecutionContext executionContext) throws RuntimeException {
        // The parsed value is discarded, so this call serves only as a format check; the request
        // below uses the HRN text as typed.
        HRN.fromString(projectHrn);
        
        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(executionContext);
        ProjectAccessManagementApi api = projectsClientFactory.build(ProjectAccessManagementApi.class);

        java.util.List<ProjectPolicyResponse> projectPolicyList = getProjectPolicyList(api, projectHrn, projectPolicyType, limit);
        return getJSONObject(projectsClientFactory, projectPolicyList);
    }

    /**
     * Each response is converted with the factory's mapper, keeping the service's order; an empty
     * list gives a policies key holding an empty array.
     */
    private JSONObject getJSONObject(ProjectsClientFactory projectsClientFactory, java.util.List<ProjectPolicyResponse> projectPolicyList) {
        JSONArray jsonArray = new JSONArray();
        projectPolicyList.stream()
                .map(projectPolicyResponse -> toJSON(projectsClientFactory.getObjectMapper(), projectPolicyResponse))
                .forEach(jsonArray::put);

        return new JSONObject().put(PolicyCommandGroup.Constants.POLICIES, jsonArray);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        JSONArray policiesArray = jsonObject.getJSONArray(PolicyCommandGroup.Constants.POLICIES);

        // The HRN column is padded to the longest hrn value, so the type column lines up across
        // rows.
        int maxLengthOfResource = ConsoleFormatHelper.getFieldLength(policiesArray, PolicyCommandGroup.Constants.HRN);

        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PolicyCommandGroup.Constants.HRN_HEADER, maxLengthOfResource)))
                .append(ConsoleFormatHelper.bold(PolicyCommandGroup.Constants.TYPE_HEADER));

        policiesArray.forEach(resourceObj ->
                response.append(System.lineSeparator())
                        .append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(
                                ((JSONObject) resourceObj).getString(PolicyCommandGroup.Constants.HRN), maxLengthOfResource)))
                        .append(((JSONObject) resourceObj).getString(PolicyCommandGroup.Constants.TYPE)));

        // The hint appears only when at least one policy is listed; an empty result prints just
        // the header row.
        if (!policiesArray.isEmpty()) {
            response.append(System.lineSeparator())
                    .append(System.lineSeparator())
                    .append("Use ")
                    .append(ConsoleFormatHelper.bold("olp project policy show <project HRN> <policy HRN>"))
                    .append(" to display more information about a project policy");
        }

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(final JSONObject result) {
        ArrayList<String> response = new ArrayList<>();
        // With no policies the quiet output is an empty string.
        for (Object hrnObj : result.getJSONArray(PolicyCommandGroup.Constants.POLICIES)) {
            response.add(((JSONObject) hrnObj).getString(PolicyCommandGroup.Constants.HRN));
        }
        return String.join(System.lineSeparator(), response);
    }

    /**
     * The same query map is reused for every request, so the type filter stays on each page while
     * pageToken is overwritten with the latest token. The first page is always fetched, even when
     * count is 0, in which case the result is empty.
     */
    private static java.util.List<ProjectPolicyResponse> getProjectPolicyList(ProjectAccessManagementApi projectAccessManagementApi, String projectHrn, String projectPolicyType, int count) {
        java.util.List<ProjectPolicyResponse> projectPolicies = new ArrayList<>();

        ProjectAccessManagementApi.GetProjectPolicyListQueryParams queryParams = new ProjectAccessManagementApi.GetProjectPolicyListQueryParams();

        if(projectPolicyType != null) {
            queryParams.put("projectPolicyType", projectPolicyType);
        }

        ProjectPolicyListResponse page = projectAccessManagementApi.getProjectPolicyList(projectHrn, queryParams);
        projectPolicies.addAll(page.getItems());

        // Example: count 100 and pages of 40 items give 40, then 80, then 120 collected, after
        // which the loop stops even if a token remains.
        while (projectPolicies.size() < count && page.getPageToken() != null) {
            queryParams.put("pageToken", page.getPageToken());
            page = projectAccessManagementApi.getProjectPolicyList(projectHrn, queryParams);
            projectPolicies.addAll(page.getItems());
        }

        // Trims any overshoot from the last page; in the example above 120 items become the first
        // 100.
        return projectPolicies.subList(0, Math.min(count, projectPolicies.size()));
    }
}
