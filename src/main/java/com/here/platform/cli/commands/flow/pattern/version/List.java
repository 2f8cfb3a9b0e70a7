/*
 * Lists the versions of a flow pattern, newest first, and renders them as a table. executeJson
 * asks the flow pattern versions API for summaries sorted by version descending, converts each
 * summary to JSON with the client's object mapper, and wraps them in an object under the items
 * key. formatJson and formatJsonAsQuiet both read that same items array back, so the key must stay
 * the same across the three methods.
 */
package com.here.platform.cli.commands.flow.pattern.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.pattern.PatternProperties;
import com.here.platform.cli.flow.api.FlowPatternVersionsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists flow pattern versions")
public class List extends JsonScopedCommand {
  private static final int PATTERN_HRN = 0;
  /**
   * Written by executeJson and read by both formatters.
   */
  private static final String ITEMS_KEY = "items";

  @Parameter(
      description = "<pattern HRN>",
      arity = 1,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    String patternHrn = HRN.fromString(params.get(PATTERN_HRN)).toString();

    FlowClientFactory clientFactory = new FlowClientFactory(context);
    FlowPatternVersionsApi api = clientFactory.build(FlowPatternVersionsApi.class);
    FlowPatternVersionsApi.GetFlowPatternVersionsQueryParams requestParameters =
        new FlowPatternVersionsApi.GetFlowPatternVersionsQueryParams();
    // The server sorts by version descending, so the table and the quiet output start with the
    // highest version.
    requestParameters.sort("version:desc");

    final JSONArray jsonArray = new JSONArray();

    // The helper receives a function that makes one API call for a given query map, so it can
    // issue the request with its own parameters and return the summaries it collects.
    FlowUtil.getAllFlowPatternVersionSummaries(
            map ->
                api.getFlowPatternVersions(
                    patternHrn, UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), map),
            requestParameters)
        .forEach(
            item -> {
              JSONObject responseObject = toJSON(clientFactory.getObjectMapper(), item);
              jsonArray.put(responseObject);
            });

    return new JSONObject().put(ITEMS_KEY, jsonArray);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray versions = jsonObject.getJSONArray(ITEMS_KEY);
    // Both column widths come from the helper, using the items and this pad factor, so the header
    // and every row share the same widths.
    int padFactor = 10;

    int maxLengthOfVersion =
        ConsoleFormatHelper.getFieldLength(
            versions, PatternProperties.VERSION.value(), padFactor);
    int maxLengthOfCreated =
        ConsoleFormatHelper.getFieldLength(
            versions, PatternProperties.CREATED.value(), padFactor);

    response
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(
                    PatternProperties.VERSION.value(), maxLengthOfVersion)))
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(
                    PatternProperties.CREATED.value(), maxLengthOfCreated)))
        .append(ConsoleFormatHelper.bold(PatternProperties.COMMENTS.value()));

    // Version and created cells are padded to the computed widths; comments form the last column
    // and are not padded, and optString gives an empty string when a row has no comments.
    versions.forEach(
        flow -> {
          JSONObject flowObject = (JSONObject) flow;
          response
              .append(System.lineSeparator())
              .append(
                  ConsoleFormatHelper.formatOutput(
                      flowObject, PatternProperties.VERSION.value(), maxLengthOfVersion))
              .append(
                  ConsoleFormatHelper.formatOutput(
                      flowObject, PatternProperties.CREATED.value(), maxLengthOfCreated))
              .append(flowObject.optString(PatternProperties.COMMENTS.value()));
        });

    // The hint to run the show command appears only when at least one version was listed, so an
    // empty result prints only the header line.
    if (!versions.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(
              ConsoleFormatHelper.bold(
                  "olp flow pattern version show <pattern HRN> <pattern version ID>"))
          .append(" to display more information about a flow pattern version");
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    JSONArray items = result.getJSONArray(ITEMS_KEY);
    final java.util.List<String> response = new ArrayList<>();
    items.forEach(
        itemObj -> {
          JSONObject item = (JSONObject) itemObj;
          response.add(item.optString(PatternProperties.VERSION.value()));
        });
    // Prints one version per line; an empty list joins to an empty string, and a row with no
    // version produces an empty line.
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
