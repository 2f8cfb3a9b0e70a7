/*
 * Lists flow pipelines through the v3 pipelines API and renders them as JSON, an aligned table, or
 * bare HRNs. executeJson fetches all pipelines in one request, keeps those that pass the optional
 * filter against name, description and HRN, and stores the survivors under the "pipelines" key.
 * formatJson and formatJsonAsQuiet both read that same key, so the three methods must agree on it.
 * The command reports itself as hidden.
 */
package com.here.platform.cli.commands.flow.pipeline;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.PipelinesList;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Displays list of available flow pipelines")
public class List extends JsonScopedCommand {

    /**
     * Optional positional argument. When it is omitted, the field stays an empty string, and that
     * empty value is what FilterUtil receives.
     */
    @Parameter(
            description = "[filter]",
            arity = 1
    )
    private String filter = "";

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
        PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);

        JSONArray pipelinesJson = new JSONArray();
        // Each request sends a newly generated UUID and an empty map as its extra arguments.
        PipelinesList pipelinesList = pipelinesApi.listPipelines(UUIDUtil.randomUUID(), Collections.emptyMap());

        // The results may be null. In that case an empty array is still stored under "pipelines",
        // so the getJSONArray calls in both formatters find the key and do not throw.
        if (pipelinesList.getResults() != null) {
            pipelinesList.getResults().forEach(pipeline -> {
                // Values are passed as received, with no case folding, so matching follows
                // whatever case rules FilterUtil applies; the extended help describes it as
                // case-sensitive.
                if (FilterUtil.applyFilter(filter, pipeline.getName(), pipeline.getDescription(), pipeline.getHrn())) {
                    // Each model object is converted with the factory's own object mapper, so the
                    // JSON field names are the ones the formatters look up through
                    // PipelineProperties.
                    pipelinesJson.put(toJSON(pipelineClientFactory.getObjectMapper(), pipeline));
                }
            });
        }

        return new JSONObject().put("pipelines", pipelinesJson);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {

        final int DEFAULT_PAD = 5;
        StringBuilder response = new StringBuilder();
        JSONArray jsonArray = jsonObject.getJSONArray("pipelines");
        // Only HRN and name get computed widths, from ConsoleFormatHelper with a pad of 5.
        // Description is the last column and is left unpadded.
        int maxLengthOfName = ConsoleFormatHelper.getFieldLength(jsonArray, PipelineProperties.NAME.toString(), DEFAULT_PAD);
        int maxLengthOfHRN = ConsoleFormatHelper.getFieldLength(jsonArray, PipelineProperties.HRN.toString(), DEFAULT_PAD);

        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineProperties.HRN.getTitle(), maxLengthOfHRN) +
                ConsoleFormatHelper.padRight(PipelineProperties.NAME.getTitle(), maxLengthOfName) +
                PipelineProperties.DESCRIPTION.getTitle()));

        jsonArray.forEach(pipelineObj -> {
            response.append(System.lineSeparator());
            JSONObject pipeline = (JSONObject) pipelineObj;
            // A space is appended to the value before padding, so the value keeps a gap before the
            // next column.
            response.append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(pipeline.optString(PipelineProperties.HRN.toString()) + " ", maxLengthOfHRN)));
            response.append(ConsoleFormatHelper.padRight(pipeline.optString(PipelineProperties.NAME.toString()) + " ", maxLengthOfName));
            response.append(pipeline.optString(PipelineProperties.DESCRIPTION.toString()));
        });

        // The usage hint is added only when at least one row was printed. An empty result yields
        // just the bold header line.
        if (!jsonArray.isEmpty()) {
            response.append(System.lineSeparator())
                    .append(System.lineSeparator()).append("Use ").append(ConsoleFormatHelper.bold("olp flow pipeline show <pipeline HRN>"))
                    .append(" to display more information about a flow pipeline");
        }

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        ArrayList<String> response = new ArrayList<>();
        // Quiet mode prints one HRN per line. An empty list gives an empty string, and a pipeline
        // without an HRN gives an empty line, because optString defaults to "".
        result.getJSONArray("pipelines").forEach(pipelineObj -> {
            JSONObject pipeline = (JSONObject) pipelineObj;
            response.add(pipeline.optString(PipelineProperties.HRN.toString()));
        });
        return String.join(System.lineSeparator(), response);
    }

    @Override
    public String getExtendedHelp() {
        return "Displays list of available flow pipelines " +
                System.lineSeparator() +
                "[filter] is an optional case-sensitive argument that allows to display only flow pipelines with a matching HRN, name, or description field " +
                System.lineSeparator() +
                "Example: olp flow pipeline list my-pipeline";
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
