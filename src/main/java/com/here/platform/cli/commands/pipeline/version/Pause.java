/*
 * Pauses one pipeline version and reports its resulting state. executeJson parses the pipeline ID
 * and fetches the version from the raw version argument. In verbose mode it also prints a runtime
 * deprecation notice. It then sends the pause request, waits on the returned operation and
 * re-reads the version, so the JSON is taken after the wait. formatJson and formatJsonAsQuiet both
 * render that JSON from its "state" key.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Operation;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONObject;

@Parameters(
        separators = "=",
        commandDescription = "Pauses a pipeline version"
)
public class Pause extends JsonScopedCommand {

    /**
     * These are positions within params. Because params is required with arity = 2, JCommander
     * demands exactly two arguments, so both indices exist once parsing succeeds.
     */
    private static final int PIPELINE_ID = 0;
    private static final int PIPELINE_VERSION_ID = 1;
    @Parameter(description = "<pipeline ID> <pipeline version ID>", arity = 2, required = true)
    private java.util.List<String> params;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
        PipelineVersionsApi pipelineVersionsApi = pipelineClientFactory.build(PipelineVersionsApi.class);
        PipelineTemplatesApi pipelineTemplatesApi = pipelineClientFactory.build(PipelineTemplatesApi.class);
        // UUID.fromString throws IllegalArgumentException for a malformed pipeline ID, so the
        // command stops before any pause request is sent.
        UUID pipelineId = UUID.fromString(params.get(PIPELINE_ID));

        PipelineVersion versionToPause = PipelineCommandUtil.getPipelineVersion(pipelineVersionsApi, pipelineId,
                params.get(PIPELINE_VERSION_ID));
        // The pause, the wait and the final read all use the ID from the fetched version, not the
        // raw second argument.
        UUID versionId = versionToPause.getId();

        // The template lookup costs an extra request, so it is made only in verbose output mode,
        // and only to feed the deprecation notice.
        if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
            PipelineTemplate pipelineTemplate = pipelineTemplatesApi.getPipelineTemplate(versionToPause.getPipelineTemplateId().toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
            PipelineUtil.printDeprecationMessage(pipelineClientFactory, pipelineTemplate.getRuntimeEnvironment());
        }

        Operation operation = pipelineVersionsApi.pausePipelineVersion(pipelineId.toString(), versionId.toString(), UUIDUtil.randomUUID(),
                UUIDUtil.randomUUID());
        // The re-read below starts only after this call returns, so the reported state comes from
        // after the wait rather than straight after the request.
        PipelineCommandUtil.waitForOperationCompleted(pipelineId, versionId, pipelineVersionsApi, operation);

        PipelineVersion pausedVersion = pipelineVersionsApi.getPipelineVersion(pipelineId.toString(), versionId.toString(),
                UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), Collections.emptyMap());
        return toJSON(pipelineClientFactory.getObjectMapper(), pausedVersion);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        // JSONObject.get throws JSONException when "state" is missing, so both output styles need
        // the re-read version to carry a state.
        return "Pipeline version has been paused" + System.lineSeparator()
                + "State: " + jsonObject.get("state");
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        return result.get("state").toString();
    }

}
