/*
 * Resumes one pipeline version, optionally with high availability, and reports its state.
 * executeJson parses the pipeline ID and fetches the version from the raw version argument. In
 * verbose mode it prints a deprecation notice, and it warns about cost when the flag is set. It
 * then sends a ResumeRequest carrying the flag, waits for the returned operation and re-reads the
 * version so the returned JSON reflects the state after the wait. Both formatters read only
 * "state".
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Operation;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.pipeline.model.ResumeRequest;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONObject;

@Parameters(
        separators = "=",
        commandDescription = "Resumes a pipeline version"
)
public class Resume extends JsonScopedCommand {

    private static final int PIPELINE_ID = 0;
    private static final int PIPELINE_VERSION_ID = 1;
    @Parameter(description = "<pipeline ID> <pipeline version ID>", arity = 2, required = true)
    private java.util.List<String> params;

    /**
     * This is a primitive boolean, so it stays false when the flag is absent, and that false is
     * sent in the request.
     */
    @Parameter(
            names = {"--high-availability"},
            description = "Defines if Stream Pipeline is able automatically recover after the fail and log the event of the failure <true|false>. "
                    + "If not specified false is used")
    private boolean highAvailability;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
        PipelineVersionsApi pipelineVersionsApi = pipelineClientFactory.build(PipelineVersionsApi.class);
        PipelineTemplatesApi pipelineTemplatesApi = pipelineClientFactory.build(PipelineTemplatesApi.class);

        // UUID.fromString throws IllegalArgumentException on a malformed pipeline ID before any
        // resume request is made.
        UUID pipelineId = UUID.fromString(params.get(PIPELINE_ID));
        PipelineVersion versionToResume = PipelineCommandUtil.getPipelineVersion(pipelineVersionsApi, pipelineId,
                params.get(PIPELINE_VERSION_ID));
        // The resume, the wait and the final read all use the fetched version's own ID rather than
        // the raw argument.
        UUID versionId = versionToResume.getId();

        // The extra template request happens only in verbose mode, and only to supply the runtime
        // environment for the deprecation notice.
        if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
            PipelineTemplate pipelineTemplate = pipelineTemplatesApi.getPipelineTemplate(versionToResume.getPipelineTemplateId().toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
            PipelineUtil.printDeprecationMessage(pipelineClientFactory, pipelineTemplate.getRuntimeEnvironment());
        }

        // The cost warning prints before the resume request is sent, so it appears even if that
        // request later fails.
        if (highAvailability) {
            ConsolePrinter.printWarning(
                    "Using --high-availability flag introduces additional cost for the extra resources");
        }
        // The request carries only the high-availability choice. It is always set, with false when
        // the flag is off.
        ResumeRequest resumeRequest = new ResumeRequest();
        resumeRequest.setHighAvailability(highAvailability);

        Operation operation = pipelineVersionsApi.resumePipeline(pipelineId.toString(), versionId.toString(),
                UUIDUtil.randomUUID(), UUIDUtil.randomUUID(),
                resumeRequest);
        // The re-read below waits for this call, so the reported state is taken after the
        // operation wait rather than at request time.
        PipelineCommandUtil.waitForOperationCompleted(pipelineId, versionId, pipelineVersionsApi, operation);

        PipelineVersion resumedVersion = pipelineVersionsApi.getPipelineVersion(pipelineId.toString(),
                versionId.toString(),
                UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), Collections.emptyMap());
        return toJSON(pipelineClientFactory.getObjectMapper(), resumedVersion);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        // JSONObject.get throws JSONException if "state" is absent, so the re-read version must
        // include a state.
        return "Pipeline version has been resumed" + System.lineSeparator()
                + "State: " + jsonObject.get("state");
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Quiet mode prints only the state value, as its string form.
        return result.get("state").toString();
    }

}
