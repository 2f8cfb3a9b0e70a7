/*
 * Lists every version of one pipeline, ordered from highest version number to lowest. The list is
 * returned as JSON under "pipelineVersions". formatJson renders that JSON as a fixed-width table,
 * and formatJsonAsQuiet reduces it to one ID per line. The schedule column comes from
 * getScheduleValue, which turns each version's scheduler configuration into a cron expression, a
 * schedule label or a trigger name.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineProperties;
import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.pipeline.model.SchedulerConfiguration;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists versions of the pipeline")
public class List extends JsonScopedCommand {

  /**
   * The only positional argument; it is passed to the service as given, without UUID parsing.
   */
  private static final int PIPELINE_ID = 0;

  @Parameter(description = "<pipeline ID>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);

    PipelineVersionsApi pipelinesVersionsApi =
        pipelineClientFactory.build(PipelineVersionsApi.class);

    JSONArray pipelinesJson = new JSONArray();
    // Sorting is descending by version number, so versions 1, 3 and 2 come out as 3, 2, 1; a null
    // version number would make the comparator throw.
    pipelinesVersionsApi
        .listPipelineVersions(params.get(PIPELINE_ID), UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), Collections.emptyMap())
        .stream()
        .sorted(Comparator.comparing(PipelineVersion::getVersionNumber).reversed())
        .forEach(pipelineVersion -> {
          JSONObject pipelineJSON = toJSON(pipelineClientFactory.getObjectMapper(), pipelineVersion);
          pipelinesJson.put(pipelineJSON);
        });

    // The array is wrapped under one key, which both formatters read back.
    return new JSONObject().put("pipelineVersions", pipelinesJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray versions = jsonObject.getJSONArray("pipelineVersions");

    // Header widths (40, 40, then 18 for each remaining column) must match the row widths below
    // for the columns to line up.
    response.append(ConsoleFormatHelper.bold(
        ConsoleFormatHelper.padRight(PipelineProperties.NAME.getTitle(), 40)));
    response.append(ConsoleFormatHelper.bold(
        ConsoleFormatHelper.padRight(PipelineProperties.ID.getTitle(), 40)));
    response.append(ConsoleFormatHelper.bold(
        ConsoleFormatHelper.padRight(PipelineProperties.VERSION.getTitle(), 18)));
    response.append(ConsoleFormatHelper.bold(
        ConsoleFormatHelper.padRight(PipelineProperties.STATE.getTitle(), 18)));
    response.append(ConsoleFormatHelper.bold(
        ConsoleFormatHelper.padRight(PipelineProperties.SCHEDULE.getTitle(), 18)));
    response.append(ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineProperties.MULTI_REGION_ENABLED.getTitle(), 18)));

    versions.forEach(pipelineObj -> {
      response.append(System.lineSeparator());
      JSONObject pipeline = (JSONObject) pipelineObj;

      // getString and getInt throw JSONException if a row lacks the field, so every version must
      // carry name, ID, version and state.
      response.append(ConsoleFormatHelper
          .padRight(pipeline.getString(PipelineProperties.NAME.toString()) + " ", 40));
      response.append(ConsoleFormatHelper
          .padRight(pipeline.getString(PipelineProperties.ID.toString()), 40));
      response.append(ConsoleFormatHelper
              .padRight(Integer.toString(pipeline.getInt(PipelineProperties.VERSION.toString())), 18));
      response.append(ConsoleFormatHelper
          .padRight(pipeline.getString(PipelineProperties.STATE.toString()), 18));
      // The schedule cell is derived rather than read directly; see getScheduleValue.
      response.append(ConsoleFormatHelper.padRight(getScheduleValue(pipeline), 18));
      // Unlike the other columns, a missing multi-region field does not fail and shows as "false".
      response.append(ConsoleFormatHelper
              .padRight(pipeline.optString(PipelineProperties.MULTI_REGION_ENABLED.toString(), "false"), 18));
    });

    // The usage hint is added only when at least one version was listed.
    if (!versions.isEmpty()) {
      response.append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
        .append(ConsoleFormatHelper
              .bold("olp pipeline version show <pipeline ID> <pipeline version ID>"))
        .append(" to display more information about a pipeline version");
    }

    return response.toString();
  }

  /**
   * Checks fields in a fixed order: no scheduler configuration gives the none label, and a time
   * trigger wins over a catalog trigger. isNull is true both for a missing key and for a JSON
   * null.
   */
  static String getScheduleValue(JSONObject pipelineVersionJson) {
    String schedulerConfigurationParam = "schedulerConfiguration";
    if (pipelineVersionJson.isNull(schedulerConfigurationParam)) {
      return ScheduleType.SCHEDULE_NONE.toString();
    }
    String timeTriggerOptionsParam = "timeTriggerOptions";
    JSONObject schedulerConfiguration = pipelineVersionJson.getJSONObject(schedulerConfigurationParam);
    if (schedulerConfiguration.isNull(timeTriggerOptionsParam)) {
      String catalogTriggerOptionsParam = "catalogTriggerOptions";
      // A scheduler configuration with neither trigger is shown as having no schedule.
      if (schedulerConfiguration.isNull(catalogTriggerOptionsParam)) {
        return ScheduleType.SCHEDULE_NONE.toString();
      }
      // A catalog trigger equal to the VERSION_RESOLVER value is shown as the data-change label.
      if (schedulerConfiguration
          .optString(catalogTriggerOptionsParam)
          .equals(SchedulerConfiguration.CatalogTriggerOptionsEnum.VERSION_RESOLVER.getValue())) {
        return ScheduleType.SCHEDULE_DATA_CHANGE.toString();
      }
      // Any other catalog trigger value is shown verbatim.
      return  schedulerConfiguration.optString(catalogTriggerOptionsParam);
    }
    JSONObject timeTriggerOptions = schedulerConfiguration.getJSONObject(timeTriggerOptionsParam);
    // For time triggers the cron expression itself is shown, or an empty string if the field is
    // missing.
    return timeTriggerOptions.optString("cronJobExpression");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // One ID per line; an empty version list yields an empty string.
    java.util.ArrayList<String> response = new ArrayList<>();
    result.getJSONArray("pipelineVersions").forEach(pipelineObj -> {
      JSONObject pipeline = (JSONObject) pipelineObj;
      response.add(pipeline.getString(PipelineProperties.ID.toString()));
    });
    return String.join(System.lineSeparator(), response);
  }
}
