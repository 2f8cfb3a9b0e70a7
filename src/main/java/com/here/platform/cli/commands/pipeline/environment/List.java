/*
 * Implements a command that lists runtime environments, optionally narrowed by a filter, as an
 * aligned table. executeJson fetches the available runtimes and keeps those whose lowercased ID,
 * display name or description pass FilterUtil.applyFilter against the lowercased filter. It wraps
 * the serialised survivors in an array under runtimeEnvironments. formatJson sizes each column
 * from the data and the header titles before writing rows, while formatJsonAsQuiet prints only the
 * IDs, one per line.
 */
package com.here.platform.cli.commands.pipeline.environment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.pipeline.api.RuntimeEnvironmentsApi;
import com.here.platform.cli.pipeline.model.RuntimeEnvironment;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription =
        "Lists runtime environments currently enabled for the customer or their organization")
public class List extends NullScopedJsonCommand {
  /**
   * Key under which executeJson stores the array; formatJson and formatJsonAsQuiet both read it
   * back by this name.
   */
  private static final String RUNTIME_ENVIRONMENTS = "runtimeEnvironments";
  /**
   * Defaults to an empty string when no positional filter is given, so filter.toLowerCase() has a
   * value to work on.
   */
  @Parameter(description = "[filter]", arity = 1)
  private String filter = "";

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    RuntimeEnvironmentsApi runtimeEnvironmentsApi =
        pipelineClientFactory.build(RuntimeEnvironmentsApi.class);

    final java.util.List<RuntimeEnvironment> availableRuntimes =
        runtimeEnvironmentsApi
            .listRuntimeEnvironments(UUIDUtil.randomUUID(), UUIDUtil.randomUUID())
            .getAvailableRuntimes();
    JSONArray environmentsJson = new JSONArray();
    // Both the filter and every compared field are lowercased, which makes matching
    // case-insensitive.
    availableRuntimes
        .stream()
        .filter(
            environment ->
                FilterUtil.applyFilter(
                    filter.toLowerCase(),
                    environment.getId().toLowerCase(),
                    environment.getDisplayName().toLowerCase(),
                    environment.getDescription().toLowerCase()))
        .map(environment -> toJSON(pipelineClientFactory.getObjectMapper(), environment))
        .forEach(environmentsJson::put);
    // When nothing matches, the result still holds an empty array, so formatJson prints only the
    // header row and quiet mode prints an empty string.
    return new JSONObject().put(RUNTIME_ENVIRONMENTS, environmentsJson);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    // Extra width added to each computed column size so that adjacent columns stay apart.
    final int DEFAULT_PAD = 5;
    StringBuilder response = new StringBuilder();
    JSONArray jsonArray = jsonObject.getJSONArray(RUNTIME_ENVIRONMENTS);
    // The ID and name widths come from the data alone, whereas the next three columns also use the
    // header title length plus padding as a floor, so those columns are never narrower than their
    // headers.
    final int maxLengthOfId =
        ConsoleFormatHelper.getFieldLength(jsonArray, PipelineProperties.ID.toString(), DEFAULT_PAD);
    final int maxLengthOfName =
        ConsoleFormatHelper.getFieldLength(jsonArray, PipelineProperties.DISPLAY_NAME.toString(), DEFAULT_PAD);
    final int maxLengthOfDescription =
        Math.max(ConsoleFormatHelper.getFieldLength(
            jsonArray, PipelineProperties.DESCRIPTION.toString(), DEFAULT_PAD),
            PipelineProperties.DESCRIPTION.getTitle().length() + DEFAULT_PAD);
    final int maxLengthOfResourceProfiles = Math.max(
        ConsoleFormatHelper.getArrayFieldLength(jsonArray, PipelineProperties.AVAILABLE_RESOURCE_PROFILES.toString(), DEFAULT_PAD),
        PipelineProperties.AVAILABLE_RESOURCE_PROFILES.getTitle().length() + DEFAULT_PAD);
    // The collector column is sized from the names alone, which is what each row prints, so
    // getGarbageCollectorNames first reduces the nested objects to their name fields.
    final int maxLengthOfGarbageCollectorProfiles = Math.max(
        ConsoleFormatHelper.getArrayFieldLength(getGarbageCollectorNames(jsonArray), PipelineProperties.GARBAGE_COLLECTOR_PROFILES.toString(), DEFAULT_PAD),
        PipelineProperties.GARBAGE_COLLECTOR_PROFILES.getTitle().length() + DEFAULT_PAD);

    // The header uses NAME's title over the display-name column; the last column is not padded
    // because nothing follows it.
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineProperties.ID.getTitle(), maxLengthOfId)
                + ConsoleFormatHelper.padRight(PipelineProperties.NAME.getTitle(), maxLengthOfName)
                + ConsoleFormatHelper.padRight(PipelineProperties.DESCRIPTION.getTitle(), maxLengthOfDescription)
                + ConsoleFormatHelper.padRight(PipelineProperties.AVAILABLE_RESOURCE_PROFILES.getTitle(), maxLengthOfResourceProfiles)
                + ConsoleFormatHelper.padRight(PipelineProperties.GARBAGE_COLLECTOR_PROFILES.getTitle(), maxLengthOfGarbageCollectorProfiles)
                + PipelineProperties.MAX_ADDITIONAL_OVERHEAD_MEMORY.getTitle()));
    jsonArray.forEach(
        environmentObj -> {
          // A line break is written before each row rather than after it, so the output has no
          // trailing newline.
          response.append(System.lineSeparator());
          JSONObject environment = (JSONObject) environmentObj;
          response.append(
              ConsoleFormatHelper.padRight(
                  (environment.optString(PipelineProperties.ID.toString()) + " "), maxLengthOfId));
          response.append(
            ConsoleFormatHelper.padRight(
                (environment.optString(PipelineProperties.DISPLAY_NAME.toString()) + " "), maxLengthOfName));
          response.append(ConsoleFormatHelper.padRight(
              (environment.optString(PipelineProperties.DESCRIPTION.toString()) + " "), maxLengthOfDescription));
          response.append(ConsoleFormatHelper.padRight(
              (ConsoleFormatHelper.formatStringArray(environment.optJSONArray(PipelineProperties.AVAILABLE_RESOURCE_PROFILES.toString()))), maxLengthOfResourceProfiles));
          // Collector entries are objects, so only each entry's name is extracted and printed, the
          // same values that were used to size this column.
          response.append(ConsoleFormatHelper.padRight(
              (ConsoleFormatHelper.formatStringArray(ConsoleFormatHelper.extractFieldsFromArrayItems(environment.optJSONArray(PipelineProperties.GARBAGE_COLLECTOR_PROFILES.toString()), PipelineProperties.NAME.toString()))), maxLengthOfGarbageCollectorProfiles));
          // Printed as-is in the last column; optString gives an empty string when a runtime has
          // no value.
          response.append(environment.optString(PipelineProperties.MAX_ADDITIONAL_OVERHEAD_MEMORY.toString()));
        });

    return response.toString();
  }

  /**
   * Builds one object per runtime holding only the extracted collector names under the
   * availableGcProfiles key, giving getArrayFieldLength the same shape it gets for resource
   * profiles.
   */
  private static JSONArray getGarbageCollectorNames(JSONArray jsonArray) {
    JSONArray garbageCollectorsNames = new JSONArray();
    jsonArray.forEach(environmentObj -> {
      JSONObject environment = (JSONObject) environmentObj;
      garbageCollectorsNames.put(new JSONObject().put(PipelineProperties.GARBAGE_COLLECTOR_PROFILES.toString(),
          ConsoleFormatHelper.extractFieldsFromArrayItems(environment.optJSONArray(PipelineProperties.GARBAGE_COLLECTOR_PROFILES.toString()), PipelineProperties.NAME.toString())));
    });
    return garbageCollectorsNames;
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    final java.util.List<String> environmentIds = new ArrayList<>();
    result
        .getJSONArray(RUNTIME_ENVIRONMENTS)
        .forEach(
            envObject -> {
              JSONObject environment = (JSONObject) envObject;
              // getString throws JSONException if an entry lacks an id, unlike the optString
              // lookups in formatJson.
              environmentIds.add(environment.getString(PipelineProperties.ID.toString()));
            });
    return String.join(System.lineSeparator(), environmentIds);
  }

  @Override
  public String getExtendedHelp() {
    return "Displays list of available runtime environments "
        + System.lineSeparator()
        + "[filter] is an optional none-sensitive argument that allows to display only runtime environments with a matching ID, name or description field "
        + System.lineSeparator()
        + "Example: olp pipeline environment list stream";
  }
}
