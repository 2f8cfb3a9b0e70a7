/*
 * Implements a subcommand that fetches one snapshot by pipeline ID and snapshot ID and prints its
 * fields. executeJson checks that both IDs are UUIDs, calls the snapshots API, and serializes the
 * result with the factory's object mapper. formatJson prints a labelled list from that object, and
 * formatJsonAsQuiet prints only its creation time.
 */
package com.here.platform.cli.commands.pipeline.snapshot;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.SnapshotsApi;
import com.here.platform.cli.pipeline.model.Snapshot;
import com.here.platform.cli.util.UUIDUtil;

import java.util.UUID;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of the snapshot")
public class Show extends JsonScopedCommand {
    private static final int PIPELINE_ID = 0;
    private static final int SNAPSHOT_ID = 1;

    /**
     * Exactly two positional values, read by index through PIPELINE_ID and SNAPSHOT_ID.
     */
    @Parameter(description = "<pipeline ID> <snapshot ID>", arity = 2, required = true)
    private java.util.List<String> params;

    @Override
    protected JSONObject executeJson(final ExecutionContext context)
            throws RuntimeException {
        String pipelineId = params.get(PIPELINE_ID);
        String snapshotId = params.get(SNAPSHOT_ID);

        // UUID.fromString throws IllegalArgumentException on malformed input, so a bad ID fails
        // here before any client is built.
        UUID pipelineUuid = UUID.fromString(pipelineId);
        UUID snapshotUuid = UUID.fromString(snapshotId);

        final PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
        final SnapshotsApi snapshotApi =
            pipelineClientFactory.build(SnapshotsApi.class);

        // The pipeline ID is sent back out as the UUID's canonical string, so upper-case hex typed
        // by the user is sent in lower case. The snapshot ID is passed as a UUID, followed by two
        // new UUIDs and two nulls.
        Snapshot snapshot = snapshotApi.getSnapshot(pipelineUuid.toString(),
                                                    snapshotUuid,
                                                    UUIDUtil.randomUUID(),
                                                    UUIDUtil.randomUUID(),
                                                    null,
                                                    null);

        JSONObject jsonObject = toJSON(pipelineClientFactory.getObjectMapper(), snapshot);

        return jsonObject;
    }

    @Override
    protected String formatJson(final JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        // Width of the bold label column; labels that end in a space count that space toward these
        // 25 characters.
        int padFactor = 25;

        // Keys are literal strings here rather than enum constants, and optString prints an empty
        // value for any key the serialized snapshot lacks.
        response.append("Details of the snapshot:")
                .append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("ID ", padFactor)))
                .append(jsonObject.optString("id"))
                .append(System.lineSeparator())

                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("created ", padFactor)))
                .append(jsonObject.optString("created"))
                .append(System.lineSeparator())

                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("job ID", padFactor)))
                .append(jsonObject.optString("jobId"))
                .append(System.lineSeparator())

                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("pipeline version ID", padFactor)))
                .append(jsonObject.optString("pipelineVersionId"))
                .append(System.lineSeparator())

                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("pipeline template ID ", padFactor)))
                .append(jsonObject.optString("templateId"))
                .append(System.lineSeparator());

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(final JSONObject result) {
        // Quiet mode yields the creation value alone, or an empty string if that key is absent.
        return result.optString("created");
    }

}
