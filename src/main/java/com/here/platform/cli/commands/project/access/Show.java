/*
 * Shows which project policies are attached to one user, app or group, or directly to the project.
 * It renders them as JSON, as a table sized to the longest HRN, or as bare HRNs. executeJson
 * checks that exactly one target option is given, then passes getAttachedPolicies a function that
 * fetches one page for that target. The collected policies are serialized under a "policies" key,
 * which both formatters read back.
 */
package com.here.platform.cli.commands.project.access;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;
import static java.lang.System.lineSeparator;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyListResponse;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyResponse;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectAccessManagementApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.AllParametersValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.HrnUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the access details of an identity in a project")
public class Show extends NullScopedJsonCommand {

    @Parameter(names = "--user",
               description = "Specifies the user ID for which you want to view policies for",
               validateWith = RequiredFieldValidator.class)
    private String userId;
    @Parameter(names = "--app",
               description = "Specifies the application ID for which you want to view policies for",
               validateWith = RequiredFieldValidator.class)
    private String appId;
    @Parameter(names = "--group",
               description = "Specifies the group ID for which you want to view policies for",
               validateWith = RequiredFieldValidator.class)
    private String groupId;

    /**
     * Lists the policies attached to the project itself instead of those attached to a member.
     */
    @Parameter(names = "--project",
            description = "List the policies that were previously attached directly to the project")
    private boolean project;

    @Parameter(description = "<project HRN>", required = true)
    private String projectHrn;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // Parsed only as a check; the raw string is what the API receives.
        HRN.fromString(projectHrn);

        // Exactly one of the four options must be present, so at most one of the branches below
        // applies.
        AllParametersValidator.start()
                .withParameter("--user", userId)
                .withParameter("--app", appId)
                .withParameter("--group", groupId)
                .withParameter("--project", project ? "true" : null)
                .validateOnlyOnePresent();

        final ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        ProjectAccessManagementApi api = projectsClientFactory.build(ProjectAccessManagementApi.class);

        // The project branch and the member branch differ only in the page-fetching call they pass
        // to getAttachedPolicies.
        if (project) {
            final java.util.List<ProjectPolicyResponse> response =
                    getAttachedPolicies(query -> api.getAttachedProjectPoliciesForProject(projectHrn, query));

            return getJSONObject(projectsClientFactory, response);
        }

        // Assigned in every branch so it is definitely assigned and effectively final, which the
        // lambda below needs in order to capture it. The member HRN is built from the context's
        // partition and realm.
        final String memberHrn;
        if (userId != null) {
            memberHrn = HrnUtil.buildHRN(PrincipalEnum.USER, context.getPartition(), context.getRealm(), userId);
        } else if (appId != null) {
            memberHrn = HrnUtil.buildHRN(PrincipalEnum.APP, context.getPartition(), context.getRealm(), appId);
        } else if (groupId != null) {
            memberHrn = HrnUtil.buildHRN(PrincipalEnum.GROUP, context.getPartition(), context.getRealm(), groupId);
        } else {
            memberHrn = null;
        }

        final java.util.List<ProjectPolicyResponse> response = getAttachedPolicies(
                query -> api.getAttachedProjectPoliciesForMember(projectHrn, memberHrn, query));

        return getJSONObject(projectsClientFactory, response);
    }

    /**
     * Serializes each policy through the factory's object mapper into the "policies" array;
     * formatJson expects every entry to carry "hrn" and "type" strings.
     */
    private JSONObject getJSONObject(final ProjectsClientFactory projectsClientFactory,
                                     final java.util.List<ProjectPolicyResponse> projectPolicyList) {

        JSONArray jsonArray = new JSONArray();
        projectPolicyList
                .stream()
                .map(projectPolicyResponse -> toJSON(projectsClientFactory.getObjectMapper(), projectPolicyResponse))
                .forEach(jsonArray::put);
        return new JSONObject().put("policies", jsonArray);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        JSONArray policiesArray = jsonObject.getJSONArray("policies");
        // The HRN column is as wide as ConsoleFormatHelper.getFieldLength computes from the "hrn"
        // values, so the type column lines up whatever the HRN lengths are.
        int maxLengthOfResource = ConsoleFormatHelper.getFieldLength(policiesArray, "hrn");
        response.append(lineSeparator())
                .append(bold(padRight("HRN", maxLengthOfResource)))
                .append(bold("type"));

        policiesArray.forEach(resourceObj ->
                response.append(lineSeparator()).append(formatHrn(padRight(((JSONObject) resourceObj).getString("hrn"), maxLengthOfResource)))
                        .append(((JSONObject) resourceObj).getString("type")));
        // Unlike List, this hint is appended even when no policies were found.
        response.append(lineSeparator()).append(lineSeparator())
                .append("Use ")
                .append(ConsoleFormatHelper.bold("olp project policy show <project HRN> <policy HRN>"))
                .append(" to display more information about a project policy");
        return response.toString();
    }

    /**
     * Writes one policy HRN per line, and an empty string when there are none.
     */
    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        ArrayList<String> response = new ArrayList<>();
        for (Object hrnObj : result.getJSONArray("policies")) {
            response.add(((JSONObject) hrnObj).getString("hrn"));
        }
        return String.join(System.lineSeparator(), response);
    }

    /**
     * Fetches the first page with no query, then follows pageToken until 100 policies are
     * collected or no token remains, and trims any whole-page overshoot. For example, pages of 40
     * give 40, 80 and then 120 items after three requests, and the first 100 are returned. No
     * option sets this cap, unlike --limit in List.
     */
    private java.util.List<ProjectPolicyResponse> getAttachedPolicies(final Function<Map<String, Object>, ProjectPolicyListResponse> getPage) {
        final int count = 100;

        ProjectPolicyListResponse page = getPage.apply(Collections.emptyMap());
        java.util.List<ProjectPolicyResponse> policies = new ArrayList<>(page.getItems());

        while (policies.size() < count && page.getPageToken() != null) {
            page = getPage.apply(Collections.singletonMap("pageToken", page.getPageToken()));
            policies.addAll(page.getItems());
        }

        return policies.subList(0, Math.min(count, policies.size()));
    }
}
