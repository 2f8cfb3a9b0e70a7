/*
 * Lists the snapshots of one pipeline, given its HRN, newest first, as a JSON object under the
 * "snapshots" key. executeJson fetches and sorts them. formatJson prints a fixed-width table with
 * a follow-up hint, and formatJsonAsQuiet prints only the IDs. Column keys and titles come from
 * PipelineV3Properties.
 */
package com.here.platform.cli.commands.flow.pipeline.snapshot;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.SnapshotsApi;
import com.here.platform.cli.pipeline.v3.model.Snapshot;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Gets a list of snapshots for a specific pipeline")
public class List extends JsonScopedCommand {

    /**
     * Index of the pipeline HRN within params, which holds exactly one positional value.
     */
    private static final int PIPELINE_HRN = 0;

    @Parameter(description = "<pipeline HRN>", arity = 1, required = true)
    private java.util.List<String> params;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // The argument is parsed by HRN.fromString and turned back into a string, so the request
        // carries the parsed form rather than the raw text.
        String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
        final PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
        final SnapshotsApi snapshotsApi = pipelineClientFactory.build(SnapshotsApi.class);
        final JSONArray snapshotsJson = new JSONArray();
        final java.util.List<Snapshot> results = snapshotsApi.listSnapshots(pipelineHrn, UUIDUtil.randomUUID(), Collections.emptyMap()).getResults();
        // Null results leave the array empty, so the output always has a "snapshots" key.
        if (results != null) {
            // newest snapshots first
            results.stream()
                    .sorted(Comparator.comparing(Snapshot::getCreated).reversed())
                    .forEach(snapshot ->
                            snapshotsJson.put(toJSON(pipelineClientFactory.getObjectMapper(), snapshot)));
        }

        return new JSONObject().put("snapshots", snapshotsJson);
    }

    @SuppressWarnings("magicnumber")
    @Override
    public String formatJson(JSONObject jsonObject) {
        final StringBuilder response = new StringBuilder();
        final JSONArray snapshots = jsonObject.getJSONArray("snapshots");
        // Header widths are fixed at 40 for ID, 30 for created, and 40 for job and template IDs.
        // They must match the widths the row cells use below, or the columns will drift.
        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineV3Properties.ID.getTitle(), 40)));
        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineV3Properties.CREATED.getTitle(), 30)));
        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineV3Properties.JOB_ID.getTitle(), 40)));
        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineV3Properties.TEMPLATE_ID.getTitle(), 40)));
        // The version title is the last header and is not padded.
        response.append(ConsoleFormatHelper.bold(PipelineV3Properties.VERSION.getTitle()));
        snapshots.forEach(
                snapshotObj -> {
                    final JSONObject snapshot = (JSONObject) snapshotObj;
                    response.append(System.lineSeparator());
                    // Each cell is produced by formatOutput with the same key and width as its
                    // header column; version is given width 40 even though nothing follows it.
                    response.append(ConsoleFormatHelper.formatOutput(snapshot,
                            PipelineV3Properties.ID.toString(), 40));
                    response.append(ConsoleFormatHelper.formatOutput(snapshot,
                            PipelineV3Properties.CREATED.toString(), 30));
                    response.append(ConsoleFormatHelper.formatOutput(snapshot,
                            PipelineV3Properties.JOB_ID.toString(), 40));
                    response.append(ConsoleFormatHelper.formatOutput(snapshot,
                            PipelineV3Properties.TEMPLATE_ID.toString(), 40));
                    response.append(ConsoleFormatHelper.formatOutput(snapshot,
                            PipelineV3Properties.VERSION.toString(), 40));
                });
        // The hint about the show command appears only when at least one snapshot row was printed.
        if (!snapshots.isEmpty()) {
            response.append(System.lineSeparator())
                    .append(System.lineSeparator())
                    .append("Use ")
                    .append(ConsoleFormatHelper.bold("olp flow pipeline snapshot show <pipeline HRN> <snapshot ID>"))
                    .append(" to display more information about a snapshot");
        }
        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(final JSONObject result) {
        final ArrayList<String> response = new ArrayList<>();
        result.getJSONArray("snapshots").forEach(
                pipelineObj -> {
                    final JSONObject pipeline = (JSONObject) pipelineObj;
                    // getString, unlike optString, throws a JSONException if a snapshot has no ID,
                    // so quiet output fails rather than printing a blank line.
                    response.add(pipeline.getString(PipelineV3Properties.ID.toString()));
                });
        return String.join(System.lineSeparator(), response);
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
