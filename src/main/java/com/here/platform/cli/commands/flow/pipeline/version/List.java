/*
 * Lists every version of one pipeline, highest version ID first. executeJson validates the HRN,
 * fetches the versions, treats a null result list as empty, sorts them and wraps the converted
 * versions in a JSON object under "pipelineVersions". formatJson renders that array as a table
 * with version, name, state, created and modified columns, followed by a hint about the show
 * command when rows exist. formatJsonAsQuiet prints one version number per line.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Optional;
import java.util.function.BiFunction;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists versions of the pipeline")
public class List extends JsonScopedCommand {
  private static final int PARAM_PIPELINE_HRN_IDX = 0;

  @Parameter(description = "<pipeline HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    final String pipelineHrn = PipelineVersionHelper.getValidatedHrn(params.get(PARAM_PIPELINE_HRN_IDX));
    final PipelineV3ClientFactory clientFactory = new PipelineV3ClientFactory(context);
    final PipelinesApi pipelinesApi = clientFactory.build(PipelinesApi.class);
    // An empty map is passed as the last argument, and a null getResults() becomes an empty list,
    // so the stream below never sees null.
    final java.util.List<PipelineVersion> pipelineVersionsList =
            Optional.ofNullable(pipelinesApi.listPipelineVersions(
                    pipelineHrn,
                    UUIDUtil.randomUUID(),
                    Collections.emptyMap()
            ).getResults()).orElseGet(Collections::emptyList);

    final JSONArray resultJson = new JSONArray();
    // Numeric descending order, e.g. IDs "2", "10" and "x" come out as 10, 2, x; Stream.sorted is
    // stable on this ordered stream, so equal keys keep the order the API returned.
    pipelineVersionsList.stream()
            .sorted(Comparator.<PipelineVersion>comparingInt(it -> {
              // Missing or non-numeric version IDs sort as 0.
              int result;
              try {
                result = Integer.parseInt(Optional.ofNullable(it.getVersionId()).orElse("0"));
              } catch (NumberFormatException ex) {
                result = 0;
              }
              return result;
            }).reversed())
            .map(version -> toJSON(clientFactory.getObjectMapper(), version))
            .forEach(resultJson::put);
    // This key must match the one formatJson and formatJsonAsQuiet read.
    return new JSONObject().put("pipelineVersions", resultJson);
  }

  /**
   * Each column takes its header from the property's title and reads the JSON field named by the
   * property's string form.
   */
  private ConsoleFormatHelper.ColumnDefinition createDefinition(
      final PipelineV3Properties property,
      final BiFunction<JSONObject, String, String> valueFunction) {
    return new ConsoleFormatHelper.ColumnDefinition(
        property.getTitle(), property.toString(), valueFunction);
  }

  @Override
  protected String formatJson(final JSONObject jsonObject) {
    // optInt returns 0 for a missing or non-numeric field, so such a version shows as "0".
    final BiFunction<JSONObject, String, String> getIntValue =
        (json, key) -> Integer.toString(json.optInt(key));

    final java.util.List<ConsoleFormatHelper.ColumnDefinition> columnsDefinition =
        Arrays.asList(
            createDefinition(PipelineV3Properties.VERSION, getIntValue),
            createDefinition(PipelineV3Properties.NAME, JSONObject::optString),
            createDefinition(PipelineV3Properties.STATE, JSONObject::optString),
            createDefinition(PipelineV3Properties.CREATED, JSONObject::optString),
            createDefinition(PipelineV3Properties.MODIFIED, JSONObject::optString));

    final JSONArray jsonArray = jsonObject.getJSONArray("pipelineVersions");
    final StringBuilder response = new StringBuilder();
    response.append(ConsoleFormatHelper.formatJsonArray(columnsDefinition, jsonArray));
    // The show hint appears only when at least one row was printed.
    if (!jsonArray.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(
              ConsoleFormatHelper.bold(
                  "olp flow pipeline version show <pipeline HRN> <pipeline version ID>"))
          .append(" to display more information about a flow pipeline version");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    final ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray("pipelineVersions")
        .forEach(
            pipelineObj -> {
              final JSONObject pipeline = (JSONObject) pipelineObj;
              // The same optInt rule applies here; an empty array joins to an empty string.
              response.add(
                  String.valueOf(pipeline.optInt(PipelineV3Properties.VERSION.toString())));
            });
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
