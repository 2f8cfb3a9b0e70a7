/*
 * Reads a pipeline version's logging configuration and prints it. executeJson turns the two
 * positional arguments into a pipeline UUID and a resolved version UUID, fetches the configuration
 * through PipelineVersionsApi and converts it to JSON with the client's object mapper. formatJson
 * and formatJsonAsQuiet hand that JSON to the static formatLevels and formatLevelsAsQuiet, which
 * SetLevel also calls to print its update result.
 */
package com.here.platform.cli.commands.pipeline.version.log;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.util.SafeMath;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the pipeline version logging configuration")
public class GetLevel extends JsonScopedCommand {

  /**
   * Indexes into params: the pipeline ID comes first, then the version reference.
   */
  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  /**
   * Arity 2 with required makes JCommander demand exactly two positional values before executeJson
   * runs.
   */
  @Parameter(
      description = "<pipeline ID> <pipeline version ID>",
      arity = 2,
      required = true)
  private List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);

    PipelineVersionsApi pipelineVersionsApi =
        pipelineClientFactory.build(PipelineVersionsApi.class);

    // UUID.fromString throws IllegalArgumentException for a malformed pipeline ID, so no request
    // is made in that case.
    UUID pipelineId = UUID.fromString(params.get(PIPELINE_ID));

    // The version argument is passed as raw text, and the helper turns it into a UUID for the
    // request.
    UUID versionId =
        PipelineCommandUtil.getPipelineVersionId(
            pipelineVersionsApi, pipelineId, params.get(PIPELINE_VERSION_ID));

    // Each call passes two freshly generated UUIDs alongside the pipeline and version IDs.
    return toJSON(
        pipelineClientFactory.getObjectMapper(),
        pipelineVersionsApi
            .getLoggingConfiguration(
                pipelineId.toString(),
                versionId.toString(),
                UUIDUtil.randomUUID(),
                UUIDUtil.randomUUID()));
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return formatLevels(jsonObject);
  }

  /**
   * Expects configuration.loggers to hold a root object and a logger array; getJSONObject and
   * getJSONArray throw JSONException if either is missing, while a missing level prints as an
   * empty string through optString.
   */
  public static String formatLevels(JSONObject jsonObject) {
    JSONObject loggers =
        jsonObject.getJSONObject("configuration").getJSONObject("loggers");
    StringBuilder response = new StringBuilder();

    // The name column is at least 40 wide so that levels line up.
    int padRight = 40;
    JSONArray loggerArray = loggers.getJSONArray("logger");
    // An empty logger array keeps the width at 40 and leaves out the whole loggers section.
    boolean hasNext = loggerArray.iterator().hasNext();

    if (hasNext) {
      padRight = getMaxPadRight(padRight, loggerArray);
    }
    response
        .append("Current logging configuration")
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("root", padRight)))
        .append(loggers.getJSONObject("root").optString("level"));

    if (hasNext) {
      response.append(System.lineSeparator()).append(System.lineSeparator()).append(ConsoleFormatHelper.bold("loggers"));

      for (Object l : loggerArray) {
        JSONObject jl = (JSONObject) l;

        response
            .append(System.lineSeparator())
            .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(jl.getString("name"), padRight)))
            .append(jl.optString("level"));
      }
    }
    return response.toString();
  }

  /**
   * Returns the largest of the starting width and every logger name length, plus one. With names
   * of 3 and 45 characters the width is 46; if all names are shorter than 40 it becomes 41. The
   * set is seeded with the starting width, so getAsInt always has a value.
   */
  private static int getMaxPadRight(int existingPadRight, JSONArray loggerArray) {
    Set<Integer> lengths = new HashSet<>(Collections.singletonList(existingPadRight));

    for (Object l : loggerArray) {
      JSONObject jl = (JSONObject) l;
      lengths.add(jl.getString("name").length());
    }
    return SafeMath.addExact(lengths.stream().mapToInt(Integer::intValue).max().getAsInt(), 1);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return formatLevelsAsQuiet(result);
  }

  /**
   * Prints one plain "name level" line per logger, root first, with no padding or bold, for
   * scripted use.
   */
  public static String formatLevelsAsQuiet(JSONObject result) {
    JSONObject loggers =
        result.getJSONObject("configuration").getJSONObject("loggers");
    StringBuilder response = new StringBuilder();
    response.append("root").append(" ").append(loggers.getJSONObject("root").optString("level"));

    JSONArray loggerArray = loggers.getJSONArray("logger");

    // With an empty logger array only the root line is returned.
    if (loggerArray.iterator().hasNext()) {
      for (Object l : loggerArray) {
        JSONObject jl = (JSONObject) l;

        response
            .append(System.lineSeparator())
            .append(jl.getString("name"))
            .append(" ")
            .append(jl.optString("level"));
      }
    }
    return response.toString();
  }
}
