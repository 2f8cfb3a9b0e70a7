/*
 * Shows one flow pipeline, identified by an HRN that HrnValidator checks before execution.
 * executeJson fetches the pipeline from the v3 pipelines API and converts it with the factory's
 * object mapper. formatJson prints a heading and then hands the whole object to
 * ConsoleFormatHelper for field-by-field layout. Quiet mode returns only the pipeline name.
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

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of a flow pipeline")
public class Show extends JsonScopedCommand {

    /**
     * Index of the HRN inside the positional-argument list.
     */
    private static final int PIPELINE_HRN = 0;

    @Parameter(
            description = "<pipeline HRN>",
            arity = 1,
            required = true,
            validateWith = HrnValidator.class)
    private java.util.List<String> params;

    @Override
    @SuppressWarnings("checkstyle:RegexpSinglelineJava")
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

        String pipelineHRN = params.get(PIPELINE_HRN);

        PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
        PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);

        // Each request sends a newly generated UUID alongside the HRN.
        Pipeline pipeline = pipelinesApi.getPipeline(pipelineHRN, UUIDUtil.randomUUID());

        return toJSON(pipelineClientFactory.getObjectMapper(), pipeline);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {

        StringBuilder response = new StringBuilder();
        int padFactor = 25;

        response.append("Details of the pipeline:").append(System.lineSeparator());
        // ConsoleFormatHelper appends every field of the object to response, using a pad of 25 for
        // the layout.
        ConsoleFormatHelper.generateAndTrimOutput(jsonObject, padFactor, response, false);

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Unlike the other pipeline commands, quiet output is the name rather than the HRN. It is
        // an empty string when the name is absent.
        return result.optString(PipelineProperties.NAME.toString());
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
