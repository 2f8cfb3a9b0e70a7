/*
 * Implements a subcommand that lists the snapshots of one pipeline, newest first. executeJson
 * calls the snapshots API with the pipeline ID from the command line, sorts the result by creation
 * time, and stores each snapshot in an array under "snapshots", serialized with the factory's
 * object mapper. formatJson turns that array into a fixed-width table and formatJsonAsQuiet into a
 * list of IDs, both reading it back by the same key.
 */
package com.here.platform.cli.commands.pipeline.snapshot;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.SnapshotsApi;
import com.here.platform.cli.pipeline.model.Snapshot;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Gets a list of snapshots for a specific pipeline")
public class List extends JsonScopedCommand {
    /**
     * Index of the pipeline ID within params, which the required one-value argument fills.
     */
    private static final int PIPELINE_ID = 0;

    @Parameter(description = "<pipeline ID>", arity = 1, required = true)
    private java.util.List<String> params;

    @Override
    public JSONObject executeJson(final ExecutionContext context)
        throws RuntimeException {
        final PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
        final SnapshotsApi snapshotsApi =
            pipelineClientFactory.build(SnapshotsApi.class);

        final JSONArray snapshotsJson = new JSONArray();

        // The pipeline ID is passed as typed, without UUID validation. The next two arguments are
        // new UUIDs from UUIDUtil and the last two are null. reversed() turns the ascending order
        // by getCreated into descending order, so the newest snapshot comes first in the array and
        // in both outputs.
        snapshotsApi.listSnapshots(params.get(PIPELINE_ID), UUIDUtil.randomUUID(),
                UUIDUtil.randomUUID(), null, null).stream()
            .sorted(Comparator.comparing(Snapshot::getCreated).reversed())
            .forEach(snapshot ->
                snapshotsJson.put(toJSON(pipelineClientFactory.getObjectMapper(), snapshot)));

        return new JSONObject()
            .put("snapshots", snapshotsJson);
    }

    @Override
    public String formatJson(final JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();

        final JSONArray snapshots = jsonObject.getJSONArray("snapshots");

        // Column widths are fixed: 40 for the ID columns and 30 for created. Each header cell is
        // bolded on its own, and each row cell below it uses the same width through formatOutput.
        response.append(ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineProperties.ID.getTitle(), 40)));
        response.append(ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineProperties.CREATED.getTitle(), 30)));
        response.append(ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineProperties.JOB_ID.getTitle(), 40)));
        response.append(ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineProperties.VERSION_ID.getTitle(), 40)));
        response.append(ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineProperties.TEMPLATE_ID.getTitle(), 40)));

        snapshots.forEach(snapshotObj -> {
            JSONObject snapshot = (JSONObject) snapshotObj;

            // A separator precedes each row, so the header stays on the first line and there is no
            // trailing newline.
            response.append(System.lineSeparator());

            response.append(ConsoleFormatHelper
                .formatOutput(snapshot, PipelineProperties.ID.toString(), 40));
            response.append(ConsoleFormatHelper
                .formatOutput(snapshot, PipelineProperties.CREATED.toString(), 30));
            response.append(ConsoleFormatHelper
                .formatOutput(snapshot, PipelineProperties.JOB_ID.toString(), 40));
            response.append(ConsoleFormatHelper
                .formatOutput(snapshot, PipelineProperties.VERSION_ID.toString(), 40));
            response.append(ConsoleFormatHelper
                .formatOutput(snapshot, PipelineProperties.TEMPLATE_ID.toString(), 40));

        });

        // With no snapshots the output is just the header; otherwise a blank line and a hint
        // pointing to the show subcommand follow.
        if (!snapshots.isEmpty()) {
            response.append(System.lineSeparator())
                .append(System.lineSeparator())
                .append("Use ")
                .append(ConsoleFormatHelper.bold("olp pipeline snapshot show <pipeline ID> <snapshot ID>"))
                .append(" to display more information about a snapshot");
        }

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(final JSONObject result) {
        ArrayList<String> response = new ArrayList<>();

        result.getJSONArray("snapshots")
                .forEach(pipelineObj -> {
                            JSONObject pipeline = (JSONObject) pipelineObj;
                            // getString, unlike optString, throws a JSONException if a snapshot
                            // lacks the ID key, rather than emitting an empty line.
                            response.add(pipeline.getString(PipelineProperties.ID.toString()));
                        }
                );

        return String.join(System.lineSeparator(), response);
    }

}
