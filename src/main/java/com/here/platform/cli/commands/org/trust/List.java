/*
 * Lists cross-realm trusts, optionally filtered by source or target realm or project HRNs. It
 * pages through CrossRealmTrustsApi until limit items are gathered and wraps the list in a holder
 * before converting it to JSON; the holder's single getItems property matches the "items" array
 * that both formatters read. formatJson renders that array as a padded table followed by a hint
 * line, and formatJsonAsQuiet prints one comma-separated pair per trust through TrustOutputUtil.
 */
package com.here.platform.cli.commands.org.trust;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.CrossRealmTrustsApi;
import com.here.platform.cli.aaa.project.management.model.CrossRealmTrust;
import com.here.platform.cli.aaa.project.management.model.CrossRealmTrustListWithPageToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.UUIDUtil;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.json.JSONObject;

@Parameters(
        separators = "=",
        commandDescription = "Lists cross-realm trusts established for the realm of the requesting app, "
                + "where the realm is either a source or target within the cross-realm trust")
public class List extends NullScopedJsonCommand {
    /**
     * Matches the "100 by default" promised in the --limit description.
     */
    private static final int DEFAULT_LIMIT = 100;
    /**
     * Width passed to padRight for the source and target columns, in both the header row and the
     * data rows.
     */
    static final int PAD_FACTOR = 60;

    /**
     * The four filter fields are optional; any that are not given stay null and are passed
     * unchanged to getCrossRealmTrusts.
     */
    @Parameter(
            names = "--source-realm",
            description = "The HRN identifying the source realm holding the resource to be shared")
    String sourceRealmHrn;

    @Parameter(
            names = "--target-realm",
            description = "The HRN identifying the realm the resource can be shared with")
    String targetRealmHrn;

    @Parameter(
            names = "--source-project",
            description = "The HRN identifying the home project of the resource to be shared")
    String sourceProjectHrn;

    @Parameter(
            names = "--target-project",
            description = "The HRN identifying the project the resource can be shared with")
    String targetProjectHrn;

    /**
     * The same value serves two purposes: it is sent as the page size of every request and it caps
     * the total stream. With limit 150, each request asks for 150 items and no more than 150 are
     * collected, however many pages the server offers.
     */
    @Parameter(
            names = "--limit",
            description = "The maximum number of cross-realm trusts returned in the result (100 by default)")
    private int limit = DEFAULT_LIMIT;

    /**
     * Wraps the list so the serialized result is an object holding one items array rather than a
     * bare array.
     */
    private static class CrossRealmTrustsHolder {
        private final java.util.List<CrossRealmTrust> items;

        public CrossRealmTrustsHolder(java.util.List<CrossRealmTrust> items) {
            this.items = items;
        }

        public java.util.List<CrossRealmTrust> getItems() {
            return items;
        }
    }

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        CrossRealmTrustsApi trustsApi = projectsClientFactory.build(CrossRealmTrustsApi.class);

        // The lambda runs once per page request, passing that page's token from params and its own
        // UUIDUtil.randomUUID() value. Pages are fetched only until limit items are gathered.
        java.util.List<CrossRealmTrust> trusts =
                PageSpliterator.from(
                        params ->
                                trustsApi.getCrossRealmTrusts(
                                        sourceRealmHrn,
                                        targetRealmHrn,
                                        sourceProjectHrn,
                                        targetProjectHrn,
                                        (String) params.get("pageToken"),
                                        limit,
                                        UUIDUtil.randomUUID()),
                        PaginationUtil::toTokenizedPage)
                        .itemSpliterator(CrossRealmTrustListWithPageToken::getItems)
                        .toStream()
                        .limit(limit)
                        .collect(Collectors.toList());

        return toJSON(projectsClientFactory.getObjectMapper(), new CrossRealmTrustsHolder(trusts));
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {

        java.util.List<String> responses = new ArrayList<>();

        // Header row: the first two titles are padded to PAD_FACTOR and separated by single
        // spaces, while the last title is not padded because nothing follows it.
        responses.add(
                ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("source HRN", PAD_FACTOR))
                        + " "
                        + ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("target HRN", PAD_FACTOR))
                        + " "
                        + ConsoleFormatHelper.bold("requires linkable resource with target project"));

        for (Object arrayElement : jsonObject.getJSONArray("items")) {
            JSONObject trust = (JSONObject) arrayElement;

            // optString returns an empty string for a missing key and optBoolean returns false, so
            // a trust without project fields falls back to its realms and shows false.
            String sourceProject = trust.optString(TrustOutputUtil.SOURCE_PROJECT);
            String targetProject = trust.optString(TrustOutputUtil.TARGET_PROJECT);
            boolean requiresLinkableResourceWithTargetProject =
                    trust.optBoolean(TrustOutputUtil.REQUIRES_LINKABLE_RESOURCE_WITH_TARGET_PROJECT);
            StringBuilder response = new StringBuilder();
            // Each column shows the project HRN when there is one and otherwise the realm HRN.
            // Padding is applied before formatHrn, so the column width is measured on the raw
            // project HRN; realm HRNs are padded but not passed through formatHrn.
            if (sourceProject.isEmpty()) {
                response.append(
                        ConsoleFormatHelper.padRight(trust.optString(TrustOutputUtil.SOURCE_REALM), PAD_FACTOR));
            } else {
                response.append(
                        ConsoleFormatHelper.formatHrn(
                                ConsoleFormatHelper.padRight(sourceProject, PAD_FACTOR)));
            }
            if (targetProject.isEmpty()) {
                response
                        .append(" ")
                        .append(
                                ConsoleFormatHelper.padRight(trust.optString(TrustOutputUtil.TARGET_REALM), PAD_FACTOR));
            } else {
                response
                        .append(" ")
                        .append(
                                ConsoleFormatHelper.formatHrn(
                                        ConsoleFormatHelper.padRight(targetProject, PAD_FACTOR)));
            }
            // The flag is appended as the literal text true or false.
            response.append(" ").append(requiresLinkableResourceWithTargetProject);
            responses.add(response.toString());
        }

        // The hint line is added only when at least one trust was listed; an empty result prints
        // just the header row.
        if (!jsonObject.getJSONArray("items").isEmpty()) {
            responses.add(
                    System.lineSeparator()
                            + "Use "
                            + ConsoleFormatHelper.bold("olp org trust show <source HRN> <target HRN>")
                            + " to display more information about a cross-realm trust object");
        }

        // Rows are joined with the platform line separator, with no separator after the last row.
        return String.join(System.lineSeparator(), responses);
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        java.util.List<String> responses = new ArrayList<>();

        // Produces one line per trust; for example, a trust with source project P and only a
        // target realm R gives "P,R".
        for (Object arrayElement : result.getJSONArray("items")) {
            JSONObject trust = (JSONObject) arrayElement;
            responses.add(TrustOutputUtil.getQuietOutput(trust));
        }

        return String.join(System.lineSeparator(), responses);
    }
}
