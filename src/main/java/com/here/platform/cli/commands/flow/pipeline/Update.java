/*
 * Updates a flow pipeline as a read-modify-write. The current pipeline is fetched by HRN, only the
 * fields given on the command line are overwritten, and the whole object is sent back through
 * updatePipeline. Fields not named on the command line therefore keep the values the server
 * returned. The output reports the HRN taken from the server's response.
 */
package com.here.platform.cli.commands.flow.pipeline;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.Pipeline;
import com.here.platform.cli.util.UUIDUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Updates a flow pipeline")
public class Update extends JsonScopedCommand {

    private static final int PIPELINE_HRN = 0;

    @Parameter(
            description = "<pipeline HRN>",
            arity = 1,
            required = true,
            validateWith = HrnValidator.class)
    private java.util.List<String> params;

    /**
     * Blank values (empty or whitespace only) are ignored, so this option and --description cannot
     * clear a field, only replace it.
     */
    @Parameter(
            names = {"--name"},
            description = "Pipeline name",
            arity = 1)
    private String name;

    @Parameter(
            names = {"--description"},
            description = "Pipeline description",
            arity = 1)
    private String description;

    @Parameter(
            names = {"--email"},
            description = "A single contact e-mail address for the pipeline\n" +
                    "  We strongly recommend using a 'distribution list' or 'group' e-mail address rather than a personal e-mail address")
    private String contactEmail;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

        String pipelineHRN = params.get(PIPELINE_HRN);
        PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
        PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);

        // The current state must be fetched first, because updatePipeline receives the complete
        // object, not just the changed fields.
        Pipeline pipeline = pipelinesApi.getPipeline(pipelineHRN, UUIDUtil.randomUUID());

        if (StringUtils.isNotBlank(name)) {
            pipeline.setName(name);
        }

        if (StringUtils.isNotBlank(description)) {
            pipeline.setDescription(description);
        }

        // Email follows a different rule from name and description. Omitting it leaves it
        // unchanged, while a blank value such as --email="" clears it by setting null.
        if (contactEmail != null) {
            String email = (StringUtils.isBlank(contactEmail)) ? null : contactEmail;
            pipeline.setContactEmail(email);
        }

        // The server's returned pipeline is rendered, not the locally modified object, so the
        // output reflects what was actually stored.
        Pipeline updatedPipeline = pipelinesApi.updatePipeline(pipelineHRN, pipeline, UUIDUtil.randomUUID());

        return toJSON(pipelineClientFactory.getObjectMapper(), updatedPipeline);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {

        // The HRN comes from the response JSON. It is printed empty if the response lacks it.
        return String.format("Pipeline %s has been updated", ConsoleFormatHelper.formatHrn(jsonObject.optString(PipelineProperties.HRN.toString())));
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        return result.optString(PipelineProperties.HRN.toString());
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
