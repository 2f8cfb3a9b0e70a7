/*
 * Lists the members of a project, or only those that have one policy attached, and renders them as
 * JSON, a fixed-width table or bare HRNs. executeJson picks one of two paging helpers by whether
 * --policy is given. It converts each returned member to JSON through the client factory's object
 * mapper and wraps the results under a "members" key. formatJson and formatJsonAsQuiet read that
 * same array back and turn each entry into MemberData, so the entries written here must have the
 * shape MemberData.extract expects.
 */
package com.here.platform.cli.commands.project.access;

import static com.here.platform.cli.commands.project.access.MemberData.HRN_TITLE;
import static com.here.platform.cli.commands.project.access.MemberData.ID_TITLE;
import static com.here.platform.cli.commands.project.access.MemberData.NAME_TITLE;
import static com.here.platform.cli.commands.project.access.MemberData.TYPE_TITLE;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;
import static java.lang.System.lineSeparator;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.ProjectAccessManagementApi;
import com.here.platform.cli.commands.project.ProjectsApi;
import com.here.platform.cli.commands.project.model.ProjectMember;
import com.here.platform.cli.commands.project.model.ProjectMemberListWithPageToken;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists all users, apps, and groups that have access to a project")
public class List extends NullScopedJsonCommand {

    /**
     * Default for --limit. The paging helpers append whole pages and then trim to the limit, so
     * with pages of 300 members two pages are fetched and the 600 collected are cut back to 500.
     */
    private static final int LIMIT = 500;

    /**
     * Positional and required; it is parsed before any request is made.
     */
    @Parameter(description = "<project HRN>", required = true)
    private String projectHrn;

    /**
     * When set, only members with this policy attached are listed, through the access-management
     * API instead of the projects API.
     */
    @Parameter(names = "--policy",
               description = "Specifies the HRN of the project policy",
               validateWith = HrnValidator.class)
    private String policyHrn;

    @Parameter(names = "--limit",
               description = "Specifies the maximum number of users, apps, or groups returned, the default value is 500")
    private int limit = LIMIT;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // Parsed only as a check: the returned HRN is discarded, and the raw string is what gets
        // sent to the API.
        HRN.fromString(projectHrn);

        final ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);

        JSONArray projectMembersJson = new JSONArray();

        // The policy HRN is parsed the same way only when it is given, because the field stays
        // null otherwise. The two branches differ only in the API and call used, and both
        // serialize members the same way.
        if (policyHrn != null) {
            HRN.fromString(policyHrn);
            ProjectAccessManagementApi api = projectsClientFactory.build(ProjectAccessManagementApi.class);
            for (ProjectMember pm : getProjectMembersAttachedToPolicy(api, projectHrn, policyHrn, limit)) {
                projectMembersJson.put(toJSON(projectsClientFactory.getObjectMapper(), pm));
            }
        } else {
            ProjectsApi projectsApi = projectsClientFactory.build(ProjectsApi.class);
            for (ProjectMember pm : getProjectMembers(projectsApi, projectHrn, limit)) {
                projectMembersJson.put(toJSON(projectsClientFactory.getObjectMapper(), pm));
            }
        }
        return new JSONObject().put("members", projectMembersJson);
    }

    /**
     * Collects members with the policy attached, page by page. The first page is always fetched,
     * even when count is zero, and in that case the result is empty. Each later request passes the
     * previous page's token, and paging stops once count is reached or the server returns no
     * token.
     */
    private java.util.List<ProjectMember> getProjectMembersAttachedToPolicy(ProjectAccessManagementApi api,
                                                                            String projectHrn,
                                                                            String policyHrn, final int count) {
        java.util.List<ProjectMember> members = new ArrayList<>();
        ProjectMemberListWithPageToken page =
                api.getAllProjectMembersWithAttachedPolicy(projectHrn, policyHrn, Collections.emptyMap());
        members.addAll(page.getItems());

        while (members.size() < count && page.getPageToken() != null) {
            page = api.getAllProjectMembersWithAttachedPolicy(projectHrn, policyHrn,
                    Collections.singletonMap("pageToken", page.getPageToken()));
            members.addAll(page.getItems());
        }

        // ArrayList.subList returns a view backed by members rather than a copy; the caller only
        // iterates it.
        return members.subList(0, Math.min(count, members.size()));
    }

    /**
     * Uses the same paging and trimming scheme as getProjectMembersAttachedToPolicy, but over all
     * project members through the projects API.
     */
    private java.util.List<ProjectMember> getProjectMembers(ProjectsApi projectsApi, String projectHrn,
                                                            final int count) {
        java.util.List<ProjectMember> members = new ArrayList<>();
        ProjectMemberListWithPageToken page =
                projectsApi.listProjectMembers(projectHrn, Collections.emptyMap());
        members.addAll(page.getItems());

        while (members.size() < count && page.getPageToken() != null) {
            page = projectsApi.listProjectMembers(projectHrn,
                    Collections.singletonMap("pageToken", page.getPageToken()));
            members.addAll(page.getItems());
        }

        return members.subList(0, Math.min(count, members.size()));
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        // Column widths are fixed rather than measured from the data. padRight pads each value to
        // its width so the next column lines up, and the name column comes last without padding.
        int typePadFactor = 15;
        int idPadFactor = 45;
        int hrnPadFactor = 99;
        response
                .append(bold(padRight(TYPE_TITLE, typePadFactor)))
                .append(bold(padRight(HRN_TITLE, hrnPadFactor)))
                .append(bold(padRight(ID_TITLE, idPadFactor)))
                .append(bold(NAME_TITLE));

        // Writes one line per member in the same column order as the header. extract throws for an
        // unknown identity type, which aborts the whole table.
        jsonObject.getJSONArray("members")
                .forEach(
                        memberObj -> {
                            MemberData data = MemberData.extract((JSONObject) memberObj);
                            response
                                    .append(lineSeparator())
                                    .append(padRight(data.getType(), typePadFactor))
                                    .append(formatHrn(padRight(data.getHrn(), hrnPadFactor)))
                                    .append(padRight(data.getId(), idPadFactor))
                                    .append(data.getName());
                        });

        // The hint pointing to the show command is added only when at least one member was listed;
        // an empty result prints just the header.
        if (!jsonObject.getJSONArray("members").isEmpty()) {
            response.append(lineSeparator()).append(lineSeparator())
                    .append("Use ")
                    .append(bold("olp project access show <project HRN>"))
                    .append(" to display more information about the access details of an identity in a project");
        }

        return response.toString();
    }

    /**
     * Quiet output is one member HRN per line with no header, and an empty member list gives an
     * empty string.
     */
    @Override
    protected String formatJsonAsQuiet(final JSONObject result) {
        java.util.List<String> response = new ArrayList<>();
        result.getJSONArray("members")
                .forEach(
                        memberObj -> {
                            MemberData data = MemberData.extract((JSONObject) memberObj);
                            response.add(data.getHrn());
                        });
        return String.join(lineSeparator(), response);
    }
}
