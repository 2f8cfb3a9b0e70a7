/*
 * Lists the deployment plans of one flow version and prints them as a table, as bare IDs, or as
 * JSON. executeJson builds a client from the context and passes
 * FlowUtil.getAllFlowDeploymentSummaries a lambda that calls the deployments API with whatever
 * parameter map it is given. It collects each returned summary into a JSON array stored under
 * "items". formatJson and formatJsonAsQuiet read that same object back, so all three methods
 * depend on the shared key and on the summary property names.
 */
package com.here.platform.cli.commands.flow.version.deployment;

import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.CREATED;
import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.DURATION;
import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.ID;
import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.STARTED;
import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.STATE;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowVersionDeploymentsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "List flow version deployment plan")
public class List extends JsonScopedCommand {

  /**
   * Positions in params follow the order in the parameter description: index 0 is the flow HRN and
   * index 1 is the version.
   */
  private static final int FLOW_HRN = 0;
  private static final int VERSION_ID = 1;

  /**
   * The array is stored and read under this key, and both formatters call getJSONArray with it. If
   * it is renamed in one place only, the formatters throw a JSONException instead of printing.
   */
  private static final String ITEMS_KEY = "items";

  /**
   * With arity 2, JCommander expects exactly two positional values, so the get(0) and get(1) calls
   * below assume both are present.
   */
  @Parameter(
      description = "<flow HRN> <flow version>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  /**
   * The value is passed as-is in the "states" request parameter. The empty default is still put
   * into the map rather than left out.
   */
  @Parameter(
      names = "--state",
      description = "A comma-separated list of deployment states")
  private String states = "";

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // Round-trips the first argument through HRN so that the request carries HRN's own string form
    // of it.
    final String flowHrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    final String flowVersion = params.get(VERSION_ID);
    final FlowClientFactory clientFactory = new FlowClientFactory(context);
    final FlowVersionDeploymentsApi api =
        clientFactory.build(FlowVersionDeploymentsApi.class);
    // FlowUtil passes this map back into the lambda below. There the lambda argument named params
    // shadows the field, so it is this map and not the positional arguments.
    final Map<String, Object> requestParameters = new HashMap<>();
    requestParameters.put("states", states);
    // Asks for newest-created first, so table rows keep the order the API returns.
    requestParameters.put("sort", "created:desc");
    final JSONArray jsonArray = new JSONArray();
    FlowUtil.getAllFlowDeploymentSummaries(
                    params ->
                            api.getFlowVersionDeployments(
                                    flowHrn, flowVersion,
                                    UUIDUtil.randomUUID(),
                                    UUIDUtil.randomUUID(),
                                    params),
                    requestParameters)
            .forEach(
            item -> {
              // Each summary is serialized with the client factory's ObjectMapper before being
              // added, so the formatters work only on JSONObjects.
              final JSONObject responseObject = toJSON(clientFactory.getObjectMapper(), item);
              jsonArray.put(responseObject);
            });
    return new JSONObject().put(ITEMS_KEY, jsonArray);
  }

  @Override
  protected String formatJson(final JSONObject jsonObject) {
    final StringBuilder result = new StringBuilder();
    final JSONArray plans = jsonObject.getJSONArray(ITEMS_KEY);

    // Every column width is derived from padFactor, and the ID column is widened further below.
    final int padFactor = 15;
    int maxLengthOfId =
        ConsoleFormatHelper.getFieldLength(plans, ID.getValue(), padFactor);
    // Only the ID column gets this extra room. For example, a length of 10 is at most 15, so the
    // width becomes 25; a length of 20 stays 20.
    maxLengthOfId = maxLengthOfId <= padFactor ? maxLengthOfId + padFactor : maxLengthOfId;
    final int maxLengthOfState =
        ConsoleFormatHelper.getFieldLength(plans, STATE.getValue(), padFactor);
    final int maxLengthOfCreated =
        ConsoleFormatHelper.getFieldLength(plans, CREATED.getValue(), padFactor);
    final int maxLengthOfStarted =
        ConsoleFormatHelper.getFieldLength(plans, STARTED.getValue(), padFactor);

    result
        .append(
            ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(ID.getValue(), maxLengthOfId)))
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(STATE.getValue(), maxLengthOfState)))
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(CREATED.getValue(), maxLengthOfCreated)))
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(STARTED.getValue(), maxLengthOfStarted)))
        .append(ConsoleFormatHelper.bold(DURATION.getValue()));

    // maxLengthOfId is reassigned above, so the lambda needs this effectively final copy.
    final int finalMaxLengthOfId = maxLengthOfId;
    // Each row begins with a line separator, so the output never ends with a newline. The duration
    // column is last and unpadded, and optString yields "" when it is missing.
    plans.forEach(
        deployment -> {
          final JSONObject deploymentSummary = (JSONObject) deployment;
          result
              .append(System.lineSeparator())
              .append(
                  ConsoleFormatHelper.formatOutput(
                      deploymentSummary, ID.getValue(), finalMaxLengthOfId))
              .append(
                  ConsoleFormatHelper.formatOutput(
                      deploymentSummary, STATE.getValue(), maxLengthOfState))
              .append(
                  ConsoleFormatHelper.formatOutput(
                      deploymentSummary, CREATED.getValue(), maxLengthOfCreated))
              .append(
                  ConsoleFormatHelper.formatOutput(
                      deploymentSummary, STARTED.getValue(), maxLengthOfStarted))
              .append(
                  deploymentSummary.optString(
                      DURATION.getValue()));
        });

    // The hint is added only when there is at least one row; an empty list prints just the header
    // line.
    if (!plans.isEmpty()) {
      result
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(
              ConsoleFormatHelper.bold(
                  "olp flow version deployment show <flow HRN> <flow"
                      + " version> <deployment ID>"))
          .append(" to display more information about flow version deployment plan");
    }
    return result.toString();
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    final JSONArray items = result.getJSONArray(ITEMS_KEY);
    final java.util.List<String> response = new ArrayList<>();
    items.forEach(
        itemObj -> {
          JSONObject item = (JSONObject) itemObj;
          // optString yields "" for an item without an ID, which shows up as an empty line.
          response.add(item.optString(ID.getValue()));
        });
    // Joining an empty list returns an empty string, so quiet mode prints nothing when there are
    // no plans.
    return String.join(System.lineSeparator(), response);
  }

  /**
   * Returns true, as every command in these files does.
   */
  @Override
  public boolean hidden() {
    return true;
  }
}
