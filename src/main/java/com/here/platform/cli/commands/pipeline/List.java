/*
 * Implements the pipeline list command. It fetches all pipelines, keeps those that FilterUtil
 * accepts for the filter against name, description and ID, and collects them under a "pipelines"
 * JSON array. The normal formatter renders that array as a bold-headed table of 40-character name
 * and ID columns followed by the description, and the quiet formatter prints only IDs. Both
 * formatters rely on the array key produced by executeJson.
 */
package com.here.platform.cli.commands.pipeline;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelinesApi;
import com.here.platform.cli.pipeline.model.Pipeline;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Displays list of available pipelines"
)
public class List extends JsonScopedCommand {



  @Parameter(
      description = "[filter]",
      arity = 1
  )
  private String filter = "";

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    JSONArray pipelinesJson = new JSONArray();
    for (Pipeline pipeline : pipelinesApi.listPipelines(UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID())) {
      if (FilterUtil.applyFilter(filter, pipeline.getName(), pipeline.getDescription(),
          pipeline.getId())) {
        JSONObject pipelineJSON = toJSON(pipelineClientFactory.getObjectMapper(), pipeline);
        pipelinesJson.put(pipelineJSON);
      }
    }
    return new JSONObject().put("pipelines", pipelinesJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {

    StringBuilder response = new StringBuilder();
    JSONArray pipelines = jsonObject.getJSONArray("pipelines");
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineProperties.NAME.getTitle(), 40)
                + ConsoleFormatHelper.padRight(PipelineProperties.ID.getTitle(), 40)
                + PipelineProperties.DESCRIPTION.getTitle()
        )
    );

    pipelines.forEach(pipelineObj -> {
      response.append(System.lineSeparator());
      JSONObject pipeline = (JSONObject) pipelineObj;
      // getString throws when a pipeline has no name or ID, while optString below yields an empty
      // description when it is absent.
      response.append(ConsoleFormatHelper.padRight(
          pipeline.getString(PipelineProperties.NAME.toString()) + " ", 40));
      response.append(ConsoleFormatHelper.padRight(
          pipeline.getString(PipelineProperties.ID.toString()) + " ", 40));
      response.append(
          pipeline.optString(PipelineProperties.DESCRIPTION.toString()));
    });

    // The usage hint is added only when at least one pipeline is listed; with none, only the
    // header line is returned.
    if (!pipelines.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp pipeline show <pipeline ID>"))
          .append(" to display more information about a pipeline");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {

    // Produces one ID per line, and an empty string when no pipeline matched.
    ArrayList<String> response = new ArrayList<>();
    result.getJSONArray("pipelines").forEach(pipelineObj -> {
      JSONObject pipeline = (JSONObject) pipelineObj;
      response.add(pipeline.getString(PipelineProperties.ID.toString()));
    });
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public String getExtendedHelp() {
    return "Displays list of available pipelines "
        + System.lineSeparator()
        + "[filter] is an optional case-sensitive argument that allows to display only"
        + " pipelines with a matching name or description field "
        + System.lineSeparator()
        + "Example: olp pipeline list my-pipeline";
  }
}
