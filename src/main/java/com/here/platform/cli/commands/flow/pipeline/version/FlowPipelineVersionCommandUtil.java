package com.here.platform.cli.commands.flow.pipeline.version;

import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.parameters.ConsoleFormatHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns pipeline version JSON into console text for logging and schedule output, each in a verbose
 * and a quiet form. The log-level formatters read the CONFIGURATION then LOGGERS objects, print
 * the root level first and then each named logger, and verbose output pads names into an aligned
 * bold column. The schedule formatters choose one schedule kind by testing time-trigger options
 * first, then catalog-trigger options, else none. The time-based case reads cron expression and
 * processing type through getTimeTriggerOptions, whose list positions match CRON_EXPRESSION_INDEX
 * and PROCESSING_TYPE_INDEX. Every method is static and no state is shared.
 */
public class FlowPipelineVersionCommandUtil {
  /** First column width. */
  public static final int DEFAULT_PAD = 5;
  /** Cron expression index. */
  public static final int CRON_EXPRESSION_INDEX = 0;
  /** Processing type index. */
  public static final int PROCESSING_TYPE_INDEX = 1;

  /**
   * It formats debug logging configuration in verbose mode.
   *
   * @param jsonObject json containing debug logging configuration.
   * @return string containing debug logging configuration.
   */
  public static String formatLogLevels(JSONObject jsonObject) {
    final StringBuilder response = new StringBuilder();
    // Used as is when there are no named loggers, so the root label still gets a column.
    int padRight = DEFAULT_PAD;
    // getJSONObject throws JSONException when a key is missing, so configuration and loggers must
    // both be present; only the level values use the lenient optString.
    final JSONObject loggers =
        jsonObject
            .getJSONObject(PipelineV3Properties.CONFIGURATION.toString())
            .getJSONObject(PipelineV3Properties.LOGGERS.toString());
    // The same LOGGERS key names both the outer object and the array nested inside it.
    final JSONArray loggerArray = loggers.getJSONArray(PipelineV3Properties.LOGGERS.toString());
    // Computed once: false for an empty array, and it gates both the width calculation and the
    // Loggers section.
    boolean hasNext = loggerArray.iterator().hasNext();

    if (hasNext) {
      // The column width comes from the logger names so that levels line up, with DEFAULT_PAD
      // passed as the default.
      padRight =
          ConsoleFormatHelper.getFieldLength(
              loggerArray, PipelineV3Properties.NAME.toString(), DEFAULT_PAD);
    }

    response
        .append("Current logging configuration:")
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("root", padRight)))
        .append(
            loggers
                .getJSONObject(PipelineV3Properties.ROOT.toString())
                .optString(PipelineV3Properties.LEVEL.toString()));

    if (hasNext) {
      // padRight is reassigned above, so the lambda needs this effectively final copy.
      int finalPadRight = padRight;
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Loggers:");
      loggerArray.forEach(
          logger -> {
            // Each array element must be a JSON object; anything else throws ClassCastException.
            final JSONObject loggerObject = (JSONObject) logger;
            response
                .append(System.lineSeparator())
                .append(
                    ConsoleFormatHelper.bold(
                        ConsoleFormatHelper.padRight(
                            loggerObject.optString(PipelineV3Properties.NAME.toString()),
                            finalPadRight)))
                .append(loggerObject.optString(PipelineV3Properties.LEVEL.toString()));
          });
    }
    return response.toString();
  }

  public static String formatLogLevelsAsQuiet(JSONObject jsonObject) {
    final JSONObject loggers =
        jsonObject
            .getJSONObject(PipelineV3Properties.CONFIGURATION.toString())
            .getJSONObject(PipelineV3Properties.LOGGERS.toString());
    // Quiet output is one "name level" pair per line, root first, e.g. "root INFO" then "my.logger
    // DEBUG", with no padding or bold.
    StringBuilder response = new StringBuilder();
    response
        .append("root")
        .append(" ")
        .append(
            loggers
                .getJSONObject(PipelineV3Properties.ROOT.toString())
                .optString(PipelineV3Properties.LEVEL.toString()));

    final JSONArray loggerArray = loggers.getJSONArray(PipelineV3Properties.LOGGERS.toString());

    if (loggerArray.iterator().hasNext()) {
      loggerArray.forEach(
          logger -> {
            final JSONObject loggerObject = (JSONObject) logger;
            response
                .append(System.lineSeparator())
                .append(loggerObject.optString(PipelineV3Properties.NAME.toString()))
                .append(" ")
                .append(loggerObject.optString(PipelineV3Properties.LEVEL.toString()));
          });
    }

    return response.toString();
  }

  public static String formatScheduleTypesAsQuiet(JSONObject jsonObject) {
    // isNull is true both for a missing key and for JSON null; when both trigger kinds are set,
    // time-based wins.
    if (!jsonObject.isNull(PipelineV3Properties.TIME_TRIGGER_OPTIONS.toString())) {
      java.util.List<String> timeTriggerOptions = getTimeTriggerOptions(jsonObject);
      StringBuilder result = new StringBuilder();
      // Builds "<time-based name>:<cron> <processing type>", e.g. cron "0 0 * * *" gives
      // "<time-based name>:0 0 * * * " followed by the processing type.
      result.append(
          String.join(
              ":",
              ScheduleType.SCHEDULE_TIME_BASED.toString(),
              timeTriggerOptions.get(CRON_EXPRESSION_INDEX)));
      result.append(" ");
      result.append(timeTriggerOptions.get(PROCESSING_TYPE_INDEX));
      return result.toString();
    }
    if (!jsonObject.isNull(PipelineV3Properties.CATALOG_TRIGGER_OPTIONS.toString())) {
      return ScheduleType.SCHEDULE_DATA_CHANGE.toString();
    }
    return ScheduleType.SCHEDULE_NONE.toString();
  }

  public static String formatScheduleTypes(JSONObject jsonObject) {
    StringBuilder result = new StringBuilder();
    result.append("The pipeline version has schedule ");
    // Without a time trigger the quiet formatter already yields the data-change or none name, so
    // it is reused and bolded.
    if (jsonObject.isNull(PipelineV3Properties.TIME_TRIGGER_OPTIONS.toString())) {
      result.append(ConsoleFormatHelper.bold(formatScheduleTypesAsQuiet(jsonObject)));
    } else {
      // Same pieces as the quiet form, each bolded separately, with " and processing type " in
      // place of the single space.
      java.util.List<String> timeTriggerOptions = getTimeTriggerOptions(jsonObject);
      result.append(ConsoleFormatHelper.bold(ScheduleType.SCHEDULE_TIME_BASED.toString()));
      result.append(ConsoleFormatHelper.bold(":"));
      result.append(
          ConsoleFormatHelper.bold(timeTriggerOptions.get(CRON_EXPRESSION_INDEX)));
      result.append(" and processing type ");
      result.append(
          ConsoleFormatHelper.bold(timeTriggerOptions.get(PROCESSING_TYPE_INDEX)));
    }
    result.append(".");
    return result.toString();
  }

  /**
   * Returns the cron expression and the processing type of a given version.
   *
   * @param jsonObject json containing the info of the version.
   * @return list holding the cron expression and the processing type.
   */
  private static java.util.List<String> getTimeTriggerOptions(JSONObject jsonObject) {
    // getJSONObject would throw on a missing trigger object; both callers test isNull first.
    // optString yields an empty string for a missing field.
    final String chronExpression =
        jsonObject
            .getJSONObject(PipelineV3Properties.TIME_TRIGGER_OPTIONS.toString())
            .optString(PipelineV3Properties.CRON_JOB_EXPRESSION.toString());
    final String processingType =
        jsonObject
            .getJSONObject(PipelineV3Properties.TIME_TRIGGER_OPTIONS.toString())
            .optString(PipelineV3Properties.PROCESSING_TYPE.toString());
    // Order matters: index 0 holds the cron expression and index 1 the processing type, as the
    // index constants expect.
    java.util.List<String> result = new ArrayList<>();
    result.add(chronExpression);
    result.add(processingType);
    return result;
  }
}
