/*
 * Fetches every flow summary page by page and sorts the summaries newest first. It keeps those
 * whose name or HRN passes the optional filter and returns them under an items array. Both
 * formatters read that same array. The full form prints an aligned table of HRN, name and created
 * time, followed by a hint pointing to the show command. The quiet form prints only the HRNs, one
 * per line.
 */
package com.here.platform.cli.commands.flow;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowsApi;
import com.here.platform.cli.flow.model.FlowSummary;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gets a list of available flows.
 */

@Parameters(separators = "=", commandDescription = "Gets a list of available flows")
public class List extends JsonScopedCommand {

    /**
     * executeJson and both formatters all use this key, so it must stay the same everywhere it is
     * read or written.
     */
    private static final String ITEMS_KEY = "items";

    /**
     * Optional positional filter that takes at most one value.
     */
    @Parameter(description = "[filter]", arity = 1)
    private String filter = "";

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

        FlowClientFactory flowClientFactory = new FlowClientFactory(context);
        ObjectMapper flowObjectMapper = flowClientFactory.getObjectMapper();
        FlowsApi flowApi = flowClientFactory.build(FlowsApi.class);

        final JSONArray flowSummariesJson = new JSONArray();

        // FlowUtil.getAllFlowSummaries is given a lambda that fetches one page for a given page
        // input, and each page request sends two fresh random UUIDs. The summaries are then sorted
        // by created time in reverse order, so the newest come first. Summaries with no created
        // value go last, because nullsLast wraps the reversed comparator.
        FlowUtil.getAllFlowSummaries(
            pageInput -> flowApi.getFlows(UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), pageInput)
        ).stream()
            .sorted(Comparator.comparing(FlowSummary::getCreated,
                                         Comparator.nullsLast(Comparator.reverseOrder())))
            .forEach(flowSummary -> {
                // Filtering happens after sorting, so the kept items stay newest first. Both the
                // name and the HRN are handed to FilterUtil to decide a match.
                if (FilterUtil.applyFilter(filter, flowSummary.getName(), flowSummary.getHrn())) {
                    flowSummariesJson.put(toJSON(flowObjectMapper,flowSummary));
                }
            });

        return new JSONObject().put(ITEMS_KEY, flowSummariesJson);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {

        StringBuilder response = new StringBuilder();

        final JSONArray flows = jsonObject.getJSONArray(ITEMS_KEY);
        // Passed to getFieldLength with each field key to size the HRN and name columns; the exact
        // widening is decided inside ConsoleFormatHelper.
        final int padFactor = 10;
        int maxLengthOfHRN = ConsoleFormatHelper.getFieldLength(flows,
            FlowProperties.HRN.getValue(), padFactor);
        int maxLengthOfName = ConsoleFormatHelper.getFieldLength(flows,
            FlowProperties.NAME.getValue(), padFactor);

        // In the bold header row, only the HRN label is upper-cased; the name and created labels
        // print as their JSON keys. Created is the last column, so it is not padded.
        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper
            .padRight(FlowProperties.HRN.getValue().toUpperCase(), maxLengthOfHRN)))
            .append(ConsoleFormatHelper.bold(ConsoleFormatHelper
                .padRight(FlowProperties.NAME.getValue(), maxLengthOfName)))
            .append(ConsoleFormatHelper.bold(FlowProperties.CREATED.getValue()));

        flows.forEach(flow -> {
            final JSONObject flowObject = (JSONObject) flow;

            // Each row starts with a line separator rather than ending with one, so the table has
            // no trailing separator. optString lets a row with no created value print without
            // failing.
            response.append(System.lineSeparator())
                .append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper
                    .formatOutput(flowObject, FlowProperties.HRN.getValue(), maxLengthOfHRN)))
                .append(ConsoleFormatHelper.formatOutput(flowObject,
                    FlowProperties.NAME.getValue(), maxLengthOfName))
                .append(flowObject.optString(FlowProperties.CREATED.getValue()));
        });

        // The hint is added only when at least one flow matched. An empty result prints the header
        // row alone.
        if (!flows.isEmpty()) {
            response.append(System.lineSeparator())
                .append(System.lineSeparator())
                .append("Use ")
                .append(ConsoleFormatHelper.bold("olp flow show <flow HRN>"))
                .append(" to display more information about a flow");
        }

        return response.toString();
    }

    @Override
    public String formatJsonAsQuiet(JSONObject result) {

        final ArrayList<String> response = new ArrayList<>();
        // The HRNs keep the newest-first order from executeJson and are joined with no trailing
        // separator.
        result.getJSONArray(ITEMS_KEY).forEach(flow -> {
            final JSONObject flowObject = (JSONObject) flow;
            response.add(flowObject.optString(FlowProperties.HRN.getValue()));
        });

        return String.join(System.lineSeparator(), response);
    }

    @Override
    public String getExtendedHelp() {
        return "Gets a list of available flows "
                + System.lineSeparator()
                + "[filter] is an optional case-sensitive argument that allows to display only flows "
                + "with a matching name or HRN field "
                + System.lineSeparator()
                + "Example: olp flow list my-flow";
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
