/*
 * Lists the versions of one flow and renders them as a table, as JSON or as bare version IDs.
 * executeJson gathers the version summaries through FlowUtil. It hands FlowUtil a function that
 * sends one getFlowVersions request for a given parameter map, then wraps the converted summaries
 * under the items key. formatJson and formatJsonAsQuiet both read that same key back, so ITEMS_KEY
 * ties the fetch to both renderers. The optional --deployed flag adds a filter to the request;
 * without it no deployed filter is sent.
 */
package com.here.platform.cli.commands.flow.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.FlowProperties;
import com.here.platform.cli.flow.api.FlowVersionsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.BooleanValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists flow versions")
public class List extends JsonScopedCommand {

  private static final int FLOW_HRN = 0;
  private static final String ITEMS_KEY = "items";

  @Parameter(
      description = "<flow HRN>",
      arity = 1,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Parameter(
      names = "--deployed",
      description =
          "Boolean value indicating whether only deployed or not deployed "
              + "flow versions are returned. If not specified all flow versions are returned",
      validateWith = BooleanValidator.class)
  private String deployed;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    final String flowHrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    final FlowClientFactory clientFactory = new FlowClientFactory(context);

    final FlowVersionsApi api = clientFactory.build(FlowVersionsApi.class);

    final Map<String, Object> requestParameters = new HashMap<>();
    // Newest versions come first because the sort is always sent. deployed is added only when the
    // flag carries a non-blank value, so an omitted flag sends no deployed filter.
    requestParameters.put("sort", "version:desc");
    if (!StringUtils.isBlank(deployed)) {
      requestParameters.put("deployed", deployed);
    }

    JSONArray jsonArray = new JSONArray();
    // The map handed to the lambda, not requestParameters itself, is forwarded as the query
    // parameters, so FlowUtil decides the parameters of each request it makes. Every request gets
    // two fresh random UUIDs.
    FlowUtil.getAllFlowVersionSummaries(
            map ->
                api.getFlowVersions(flowHrn, UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), map),
            requestParameters)
        .forEach(
            item -> {
              // Each summary is converted into a JSON object with the factory's object mapper and
              // appended in the order FlowUtil returns them.
              JSONObject responseObject = toJSON(clientFactory.getObjectMapper(), item);
              jsonArray.put(responseObject);
            });
    return new JSONObject().put(ITEMS_KEY, jsonArray);
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {

    StringBuilder response = new StringBuilder();
    JSONArray versions = jsonObject.getJSONArray(ITEMS_KEY);

    // Each column's width is computed by ConsoleFormatHelper from the items' values for that field
    // and a pad factor of 10. The header and every row use the same two widths, so the columns
    // line up.
    final int padFactor = 10;
    int maxLengthOfVersion =
        ConsoleFormatHelper.getFieldLength(versions, FlowProperties.VERSION.getValue(), padFactor);
    int maxLengthOfCreated =
        ConsoleFormatHelper.getFieldLength(versions, FlowProperties.CREATED.getValue(), padFactor);

    response
        .append(ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(FlowProperties.VERSION.getValue(), maxLengthOfVersion)))
        .append(ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(FlowProperties.CREATED.getValue(), maxLengthOfCreated)))
        .append(ConsoleFormatHelper.bold(FlowProperties.COMMENTS.getValue()));

    // Each row begins with a line separator, so the table never ends with a trailing newline. A
    // missing comments field prints as empty through optString.
    versions.forEach(
        flow -> {
          JSONObject flowObject = (JSONObject) flow;
          response
              .append(System.lineSeparator())
              .append(
                  ConsoleFormatHelper.formatOutput(
                      flowObject, FlowProperties.VERSION.getValue(), maxLengthOfVersion))
              .append(
                  ConsoleFormatHelper.formatOutput(
                      flowObject, FlowProperties.CREATED.getValue(), maxLengthOfCreated))
              .append(flowObject.optString(FlowProperties.COMMENTS.getValue()));
        });

    // The usage hint is added only when there are rows, so an empty result prints the header line
    // alone.
    if (!versions.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp flow version show <flow HRN> <flow version ID>"))
          .append(" to display more information about a flow version");
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet output is one version per line. For example, versions 3 and 2 give "3", a line
    // separator, then "2". An empty items array joins to an empty string.
    JSONArray items = result.getJSONArray(ITEMS_KEY);
    java.util.List<String> response = new ArrayList<>();
    items.forEach(
        itemObj -> {
          JSONObject item = (JSONObject) itemObj;
          response.add(item.optString(FlowProperties.VERSION.getValue()));
        });
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
