/*
 * Fetches all jobs of one pipeline version and returns them as a JSON array under
 * pipelineVersionJobs. The normal formatter turns that array into a table of ID, state and
 * execution mode, with column widths taken from the data, and follows it with a hint for the show
 * command. Quiet mode prints only the job IDs, one per line.
 */
package com.here.platform.cli.commands.flow.pipeline.version.job;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.model.JobsList;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists jobs of the flow pipeline version")
public class List extends JsonScopedCommand {

  /**
   * Indexes into the two positional arguments required by arity 2.
   */
  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  @Parameter(description = "<pipeline HRN> <pipeline version ID>", arity = 2, required = true)
  private java.util.List<String> params;


  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    // Passed to the API as typed, with no numeric check.
    String pipelineVersionId = params.get(PIPELINE_VERSION_ID);

    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    JobsAndOperationsApi jobsAndOperationsApi =
        pipelineClientFactory.build(JobsAndOperationsApi.class);

    JSONArray jobsJson = new JSONArray();
    JobsList jobsList =
        jobsAndOperationsApi.listJobs(
            pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID(), Collections.emptyMap());
    // A null result list is treated as no jobs, giving an empty array rather than an error.
    if (jobsList.getResults() != null) {
      jobsList
          .getResults()
          .forEach(
              job -> jobsJson.put(toJSON(pipelineClientFactory.getObjectMapper(), job))
          );
    }

    return new JSONObject().put("pipelineVersionJobs", jobsJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // Default pad passed to getFieldLength for both the ID and state columns.
    final int DEFAULT_PAD = 10;

    StringBuilder response = new StringBuilder();
    JSONArray jsonArray = jsonObject.getJSONArray("pipelineVersionJobs");

    // Column widths are computed from the values in the array, so the header and every row line
    // up.
    int maxLengthOfId =
        ConsoleFormatHelper.getFieldLength(jsonArray, PipelineV3Properties.ID.toString(), DEFAULT_PAD);
    int maxLengthOfState =
            ConsoleFormatHelper.getFieldLength(
                    jsonArray,
                    PipelineV3Properties.STATE.toString(),
                    DEFAULT_PAD);

    // The header has no leading line break, while each row starts with one, so an empty list
    // prints the header alone.
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineV3Properties.ID.getTitle(), maxLengthOfId)
                + ConsoleFormatHelper.padRight(PipelineV3Properties.STATE.getTitle(), maxLengthOfState)
                + PipelineV3Properties.EXECUTION_MODE.getTitle()));

    jsonArray.forEach(
        jobObj -> {
          response.append(System.lineSeparator());
          JSONObject job = (JSONObject) jobObj;
          response.append(
              ConsoleFormatHelper.padRight(
                  job.optString(PipelineV3Properties.ID.toString()) + " ", maxLengthOfId));
          response.append(
                  ConsoleFormatHelper.padRight(
                          job.optString(PipelineV3Properties.STATE.toString()) + " ", maxLengthOfState));
          // The execution mode column text comes from getScheduleValue, which Show uses too.
          response.append(FlowPipelineCommandUtil.getScheduleValue(job));
        });
    // The show hint appears only when at least one job is listed.
    if (!jsonArray.isEmpty()) {
      response
              .append(System.lineSeparator())
              .append(System.lineSeparator())
              .append("Use ")
              .append(ConsoleFormatHelper.bold("olp flow pipeline version job show <pipeline HRN> <pipeline version ID> <job ID>"))
              .append(" to display more information about a job");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Missing IDs become empty lines, because optString returns an empty string, and no jobs at
    // all give an empty string.
    ArrayList<String> response = new ArrayList<>();

    result
            .getJSONArray("pipelineVersionJobs")
            .forEach(
                    jobObj -> {
                      JSONObject job = (JSONObject) jobObj;
                      response.add(job.optString(PipelineV3Properties.ID.toString()));
                    });
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
