/*
 * Lists the jobs of one pipeline version. executeJson fetches the jobs, converts each one with the
 * shared object mapper and wraps them in an object under "pipelineVersionJobs". Both formatters
 * read that same key: one prints a padded table and the other prints only the job IDs.
 */
package com.here.platform.cli.commands.pipeline.version.job;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Job;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Lists jobs of the pipeline version"
)
public class List extends JsonScopedCommand {

  /**
   * Indices into params, matching the order of the two positional arguments.
   */
  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  @Parameter(
      description = "<pipeline ID> <pipeline version ID>",
      arity = 2,
      required = true
  )
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    final UUID pipelineId = UUID.fromString(this.params.get(PIPELINE_ID));
    final UUID versionId = UUID.fromString(this.params.get(PIPELINE_VERSION_ID));

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelineVersionsApi pipelinesVersionsApi = pipelineClientFactory.build(PipelineVersionsApi.class);

    JSONArray pipelinesJson = new JSONArray();

    // Jobs keep the order the API returns them in. An empty list yields an empty array, not an
    // error.
    for (Job pipelineVersionJob : pipelinesVersionsApi.listPipelineVersionJobs(pipelineId.toString(),
        versionId.toString(),
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID())) {

      JSONObject pipelineJSON = toJSON(pipelineClientFactory.getObjectMapper(),pipelineVersionJob);
      pipelinesJson.put(pipelineJSON);
    }

    return new JSONObject()
        .put("pipelineVersionJobs", pipelinesJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray jobs = jsonObject.getJSONArray("pipelineVersionJobs");
    // Every column, header and cell alike, is padded to 40 characters.
    final int padFactor = 40;

    // The header always has three columns, including schedule, even when no row fills that column.
    response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineProperties.ID.getTitle(), padFactor)));
    response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineProperties.STATE.getTitle(), padFactor)));
    response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineProperties.SCHEDULE.getTitle(), padFactor)));

    jobs.forEach(pipelineJobObj -> {
      response.append(System.lineSeparator());
      JSONObject pipelineJob = (JSONObject) pipelineJobObj;
      // getString throws when a job lacks an ID, while a missing state prints as an empty string
      // through optString.
      response.append(ConsoleFormatHelper.padRight(pipelineJob.getString(PipelineProperties.ID.toString()), padFactor));
      response.append(ConsoleFormatHelper.padRight(pipelineJob.optString(PipelineProperties.STATE.toString()), padFactor));
      // isNull is true both for a missing key and for JSON null, so rows without an execution mode
      // leave out the schedule cell.
      if (!pipelineJob.isNull("executionMode")) {
        response.append(ConsoleFormatHelper.padRight(Show.getScheduleValue(pipelineJob), padFactor));
      }
    });

    // The usage hint is added only when at least one job was listed.
    if (!jobs.isEmpty()) {
      response.append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp pipeline version job show <pipeline ID> <pipeline version ID> <pipeline version job ID>"))
          .append(" to display more information about a pipeline version job");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    result.getJSONArray("pipelineVersionJobs")
      .forEach(pipelineObj -> {
        JSONObject pipeline = (JSONObject) pipelineObj;
        response.add(pipeline.getString(PipelineProperties.ID.toString()));
      });
    // Prints one ID per line. No jobs gives an empty string.
    return String.join(System.lineSeparator(), response);
  }
}
