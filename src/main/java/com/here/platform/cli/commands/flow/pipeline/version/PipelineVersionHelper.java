/*
 * Validates and normalises HRN strings and turns pipeline JSON into console text. Job.format lays
 * out a job object as label and value rows and, when an execution mode is set, maps it to a
 * schedule name through getExecutionMode. getSchedulerConfigurationValue derives a schedule
 * description from a version's scheduler configuration, preferring a time trigger over a catalog
 * trigger. All methods are static and keep no state.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.CREATED;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.EXECUTION_MODE;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.HIGH_AVAILABILITY;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.ID;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.LOGGING_URL;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.MODIFIED;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.PIPELINE_UI_URL;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.RUN_AS_ID;
import static com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties.STATE;

import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.converter.HrnConverter;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.pipeline.model.SchedulerConfiguration;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

class PipelineVersionHelper {

  /**
   * Validates first, so malformed input fails before conversion; the result is the converted HRN's
   * string form rather than the input text.
   */
  public static String getValidatedHrn(String hrn) {
    validateHrn(hrn);
    HrnConverter converter = new HrnConverter();
    return converter.convert(hrn).toString();
  }

  /**
   * A null validator is replaced by a new default HrnValidator, so callers without their own
   * validator share this path; any failure comes from validate itself.
   */
  public static void validateHrn(HrnValidator validator, String hrn) {
    Optional.ofNullable(validator).orElseGet(HrnValidator::new).validate("", hrn);
  }

  public static void validateHrn(String hrn) {
    validateHrn(null, hrn);
  }

  static class Job {
    public static String format(JSONObject json) {
      StringBuilder response = new StringBuilder();
      // Width each label is padded to, so the values line up in one column.
      int padFactor = 40;
      // optString yields an empty string when the key is missing, which the blank check below
      // turns into "false".
      String highAvailability = json.optString(HIGH_AVAILABILITY.toString());
      if (StringUtils.isBlank(highAvailability)) {
        highAvailability = Boolean.FALSE.toString();
      }
      response
          .append("Details of the ")
          .append(json.optString(ID.toString()))
          .append(" job:")
          .append(System.lineSeparator())
          .append(
              ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(CREATED.getTitle() + " ", padFactor)))
          .append(json.optString(CREATED.toString()))
          .append(System.lineSeparator())
          .append(
              ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(MODIFIED.getTitle() + " ", padFactor)))
          .append(json.optString(MODIFIED.toString()))
          .append(System.lineSeparator())
          .append(
              ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(STATE.getTitle() + " ", padFactor)))
          .append(json.optString(STATE.toString()))
          .append(System.lineSeparator())
          .append(
              ConsoleFormatHelper.bold(
                  ConsoleFormatHelper.padRight(LOGGING_URL.getTitle() + " ", padFactor)))
          .append(json.optString(LOGGING_URL.toString()))
          .append(System.lineSeparator())
          .append(
              ConsoleFormatHelper.bold(
                  ConsoleFormatHelper.padRight(PIPELINE_UI_URL.getTitle() + " ", padFactor)))
          .append(json.optString(PIPELINE_UI_URL.toString()))
          .append(System.lineSeparator())
          .append(
              ConsoleFormatHelper.bold(
                  ConsoleFormatHelper.padRight("runtime credentials", padFactor)))
          .append(ConsoleFormatHelper.formatHrn(json.optString(RUN_AS_ID.toString())))
          .append(System.lineSeparator())
          .append(
              ConsoleFormatHelper.bold(
                  ConsoleFormatHelper.padRight("highAvailability", padFactor)))
          .append(highAvailability);
      // isNull is true both for a missing key and for an explicit JSON null, so the schedule row
      // appears only when an execution mode is present; getExecutionMode reads the key with
      // getString and depends on this check.
      if (!json.isNull(EXECUTION_MODE.toString())) {
        response
            .append(System.lineSeparator())
            .append(
                ConsoleFormatHelper.bold(
                    ConsoleFormatHelper.padRight("schedule ", padFactor)))
            .append(getExecutionMode(json));
      }
      return response.toString();
    }

    /**
     * Maps the service's execution mode to the schedule names shown to users: "on-demand" becomes
     * "none", "scheduled" becomes "data-change", "timeSchedule" becomes "time", and any other
     * value, such as "custom", passes through unchanged.
     */
    public static String getExecutionMode(JSONObject json) {
      String executionMode = json.getString(EXECUTION_MODE.toString());
      if ((executionMode == null) || "on-demand".equals(executionMode)) {
        return "none";
      } else if ("scheduled".equals(executionMode)) {
        return "data-change";
      } else if ("timeSchedule".equals(executionMode)) {
        return "time";
      } else {
        return executionMode;
      }
    }
  }

  /**
   * A null key name falls back to "schedulerConfiguration". A missing or null configuration, or
   * one with neither trigger, yields SCHEDULE_NONE; a time trigger yields its cron expression; a
   * catalog trigger equal to VERSION_RESOLVER yields SCHEDULE_DATA_CHANGE, and any other catalog
   * trigger yields its raw text.
   */
  static String getSchedulerConfigurationValue(
      JSONObject pipelineVersionJson, String schedulerConfigurationParam) {
    String schedulerConfigurationKey =
        Optional.ofNullable(schedulerConfigurationParam)
            .orElseGet(PipelineV3Properties.SCHEDULER_CONFIGURATION::toString);
    if (pipelineVersionJson.isNull(schedulerConfigurationKey)) {
      return ScheduleType.SCHEDULE_NONE.toString();
    }
    String timeTriggerOptionsParam = "timeTriggerOptions";
    JSONObject schedulerConfiguration = pipelineVersionJson.getJSONObject(schedulerConfigurationKey);
    // The time trigger is checked first, so when both triggers are set the cron expression wins.
    if (schedulerConfiguration.isNull(timeTriggerOptionsParam)) {
      String catalogTriggerOptionsParam = "catalogTriggerOptions";
      if (schedulerConfiguration.isNull(catalogTriggerOptionsParam)) {
        return ScheduleType.SCHEDULE_NONE.toString();
      } else if (schedulerConfiguration
          .optString(catalogTriggerOptionsParam)
          .equals(SchedulerConfiguration.CatalogTriggerOptionsEnum.VERSION_RESOLVER.getValue())) {
        return ScheduleType.SCHEDULE_DATA_CHANGE.toString();
      } else {
        return schedulerConfiguration.optString(catalogTriggerOptionsParam);
      }
    } else {
      // getJSONObject throws if the trigger value is not an object; a missing cronJobExpression
      // gives an empty string.
      JSONObject timeTriggerOptions = schedulerConfiguration.getJSONObject(timeTriggerOptionsParam);
      return timeTriggerOptions.optString("cronJobExpression");
    }
  }

  /**
   * Prefix match only, so "stream-5.0" counts as a stream environment and "batch-4.0" does not; a
   * null argument throws NullPointerException.
   */
  static boolean isStreamEnvironment(String runtimeEnvironment) {
    return runtimeEnvironment.startsWith("stream-");
  }
}
