/*
 * Fetches one snapshot by pipeline HRN and snapshot ID and returns it as JSON. formatJson prints
 * the ID and created time first, then the remaining fields through
 * ConsoleFormatHelper.generateAndTrimOutput, and formatJsonAsQuiet returns a single field.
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

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of the snapshot")
public class Show extends JsonScopedCommand {

    /**
     * Positions of the two required positional arguments within params, which arity 2 sizes to
     * exactly two values.
     */
    private static final int PIPELINE_HRN = 0;
    private static final int SNAPSHOT_ID = 1;

    @Parameter(description = "<pipeline HRN> <snapshot ID>", arity = 2, required = true)
    private java.util.List<String> params;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // The HRN argument is parsed and rendered back to a string before use; the snapshot ID is
        // passed through as given.
        String pipelineHRN = HRN.fromString(params.get(PIPELINE_HRN)).toString();
        final PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
        final SnapshotsApi snapshotApi = pipelineClientFactory.build(SnapshotsApi.class);
        final Snapshot snapshot = snapshotApi.getSnapshot(pipelineHRN, params.get(SNAPSHOT_ID), UUIDUtil.randomUUID());
        return toJSON(pipelineClientFactory.getObjectMapper(), snapshot);
    }

    @Override
    protected String formatJson(final JSONObject jsonObject) {
        final StringBuilder response = new StringBuilder();
        // Shared width passed to every field line so the labels line up.
        final int padFactor = 25;
        response.append("Details of the snapshot:")
                .append(System.lineSeparator());
        response.append(ConsoleFormatHelper.formatPlainOutput(jsonObject, PipelineV3Properties.ID.toString(), PipelineV3Properties.ID.getTitle(), padFactor));
        response.append(ConsoleFormatHelper.formatPlainOutput(jsonObject, PipelineV3Properties.CREATED.toString(), PipelineV3Properties.CREATED.getTitle(), padFactor));
        // ID and created are already printed above, so they are left out of the generic listing
        jsonObject.remove(PipelineV3Properties.ID.toString());
        jsonObject.remove(PipelineV3Properties.CREATED.toString());
        // Writes the remaining fields into the same response builder, after the two lines above.
        ConsoleFormatHelper.generateAndTrimOutput(jsonObject, padFactor, response, false);
        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // optString returns an empty string when the key is absent, so quiet output is blank
        // rather than an error.
        return result.optString(PipelineV3Properties.CREATED.getTitle());
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
