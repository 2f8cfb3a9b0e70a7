/*
 * Replaces the active pipeline version given by --from with the version given by --to. It creates
 * an upgrade operation on the --from version, waits for it to complete, then fetches the --to
 * version and returns it as JSON. formatJson prints a confirmation with that version's state, and
 * quiet output is just the state.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.OperationRequestUpgrade;
import com.here.platform.cli.pipeline.v3.model.OperationType;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.util.UUIDUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Represents the "upgrade" command for the specified flow pipeline.
 */
@Parameters(
        separators = "=",
        commandDescription = "Replaces an active flow pipeline version with a new one")
public class Upgrade extends JsonScopedCommand {

    /**
     * Index of the pipeline HRN, the only positional argument.
     */
    private static final int PIPELINE_HRN = 0;

    /**
     * With arity 1 and required set, exactly one positional value must be given.
     */
    @Parameter(description = "<pipeline HRN>", arity = 1, required = true)
    private List<String> params;

    /**
     * Both version IDs are required options, so the operation request never lacks either side.
     */
    @Parameter(
            description = "ID of the pipeline version to upgrade to",
            names = "--to",
            required = true)
    private String to;

    @Parameter(
            description = "ID of the pipeline version to upgrade from",
            names = "--from",
            required = true)
    private String from;

    /**
     * Defaults to false when the flag is not given, and the request then carries false.
     */
    @Parameter(
            description =
                    "Defines if Stream Pipeline is able automatically recover after the fail and log the event of the failure. If not specified false is used",
            names = "--high-availability")
    private boolean highAvailability;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // The cost warning is printed before any client is built or request sent.
        if (highAvailability) {
            ConsolePrinter.printWarning(
                    "Using --high-availability flag introduces additional cost for the extra resources");
        }

        final String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
        PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
        final PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
        final JobsAndOperationsApi jobsAndOperationsApi =
                pipelineClientFactory.build(JobsAndOperationsApi.class);

        // The request names the target version and the upgrade type; the source version goes in
        // the request path, not the body.
        OperationRequestUpgrade operationRequest = new OperationRequestUpgrade();
        operationRequest.setHighAvailability(highAvailability);
        operationRequest.setToVersionId(to);
        operationRequest.setRequestType(OperationType.UPGRADE);
        final PipelineOperation operation =
                jobsAndOperationsApi.createOperation(pipelineHrn, from, operationRequest, UUIDUtil.randomUUID());

        // waits for the upgrade operation to complete
        FlowPipelineCommandUtil.waitForOperationCompleted(
                pipelineHrn, from, jobsAndOperationsApi, operation);

        // Fetched only after the wait, so the returned state reflects the outcome of the upgrade.
        // It reads the target version, not the source.
        PipelineVersion pipelineVersion =
                pipelinesApi.getPipelineVersion(pipelineHrn, to, UUIDUtil.randomUUID());

        return toJSON(pipelineClientFactory.getObjectMapper(), pipelineVersion);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        // Reports the target version's state; the message is printed whatever that state is.
        return "Pipeline version has been upgraded"
                + System.lineSeparator()
                + "Current state: "
                + jsonObject.optString("state");
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Gives an empty string when the JSON has no state.
        return result.optString("state");
    }

    /**
     * Returns true, so the command is reported as hidden.
     */
    @Override
    public boolean hidden() {
        return true;
    }
}
