/*
 * Shows one job of a pipeline version and formats job JSON for the console. executeJson lists all
 * jobs of the version and picks the one whose ID matches the third argument. The static format
 * method renders a labelled block that Wait also uses. getScheduleValue turns the execution mode
 * into the schedule text printed both here and in the job list.
 */
package com.here.platform.cli.commands.pipeline.version.job;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Job;
import com.here.platform.cli.util.UUIDUtil;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the pipeline version job")
public class Show extends JsonScopedCommand {

  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;
  private static final int PIPELINE_VERSION_JOB_ID = 2;

  @Parameter(
      description = "<pipeline ID> <pipeline version ID> <pipeline version job ID>",
      arity = 3,
      required = true
  )
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    final UUID pipelineId = UUID.fromString(this.params.get(PIPELINE_ID));
    final UUID versionId = UUID.fromString(this.params.get(PIPELINE_VERSION_ID));
    final UUID versionJobId = UUID.fromString(this.params.get(PIPELINE_VERSION_JOB_ID));

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelineVersionsApi pipelinesVersionsApi = pipelineClientFactory.build(PipelineVersionsApi.class);

    // There is no single-job lookup: the whole job list is fetched and filtered by UUID equality.
    // If nothing matches, the exception message includes the requested ID.
    Job versionJob = pipelinesVersionsApi.listPipelineVersionJobs(pipelineId.toString(),
        versionId.toString(),
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID())
        .stream()
        .filter(it -> it.getId().equals(versionJobId))
        .findFirst()
        .orElseThrow(
            () -> new RuntimeException("No job for version was found for ID " + versionJobId)
        );

    return  toJSON(pipelineClientFactory.getObjectMapper(),versionJob);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return format(jsonObject);
  }

  /**
   * Fields are read with optString, so a missing field prints as an empty string instead of
   * throwing. Only the schedule line is optional.
   */
  public static String format(JSONObject versionJobJsonObject) {
    StringBuilder response = new StringBuilder();
    final int padFactor = 40;
    String highAvailability = versionJobJsonObject.optString("highAvailability");
    // A missing or blank highAvailability value is shown as false, so that line always has a
    // value.
    if (StringUtils.isBlank(highAvailability)) {
      highAvailability = Boolean.FALSE.toString();
    }
    response.append("Details of the ")
        .append(versionJobJsonObject.optString("id"))
        .append(" job:")
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("created ", padFactor)))
        .append(versionJobJsonObject.optString("created"))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("updated ", padFactor)))
        .append(versionJobJsonObject.optString("updated"))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("state ", padFactor)))
        .append(versionJobJsonObject.optString("state"))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("logging URL ", padFactor)))
        .append(versionJobJsonObject.optString("loggingUrl"))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("pipeline UI URL ", padFactor)))
        .append(versionJobJsonObject.optString("pipelineUIUrl"))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("runtime credentials", padFactor)))
        .append(versionJobJsonObject.optString("runAsId"))
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("highAvailability", padFactor)))
        .append(highAvailability);
    // The schedule line appears only when executionMode is present and not JSON null.
    // getScheduleValue relies on this guard because it reads the field with getString.
    if (!versionJobJsonObject.isNull("executionMode")) {
      response.append(System.lineSeparator())
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("schedule ", padFactor)))
          .append(Show.getScheduleValue(versionJobJsonObject));
    }
    return response.toString();
  }

  /**
   * Maps "on-demand" to the no-schedule type text and "scheduled" to the data-change type text,
   * and returns any other mode as it stands. The method is package-private so the job List command
   * can reuse it.
   */
  static String getScheduleValue(JSONObject versionJobJsonObject) {
    String executionMode = versionJobJsonObject.getString("executionMode");
    if ("on-demand".equals(executionMode)) {
      return ScheduleType.SCHEDULE_NONE.toString();
    } else if ("scheduled".equals(executionMode)) {
      return ScheduleType.SCHEDULE_DATA_CHANGE.toString();
    }
    return executionMode;
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet output is only the state, or an empty string when that field is missing.
    return result.optString("state");
  }
}
