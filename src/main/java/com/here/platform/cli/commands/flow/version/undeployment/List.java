/*
 * Lists the undeployment plans of one flow version. executeJson fetches the plan summaries through
 * the undeployments API, converts each one with the client's object mapper, and collects them in a
 * JSON array under "items". formatJson turns that object into a table with a bold header and, when
 * there are rows, adds a hint pointing to the show command. formatJsonAsQuiet prints only the
 * undeployment IDs. Both formatters read the key that executeJson writes, so ITEMS_KEY must stay
 * shared by all three methods.
 */
package com.here.platform.cli.commands.flow.version.undeployment;

import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.CREATED;
import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.DURATION;
import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.STARTED;
import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.STATE;
import static com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties.UNDEPLOYMENT_ID;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatOutput;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.getFieldLength;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowVersionUndeploymentsApi;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "List flow version undeployment plan")
public class List extends JsonScopedCommand {

  /**
   * Positions within params: the flow HRN comes first and the flow version second.
   */
  private static final int FLOW_HRN = 0;
  private static final int VERSION_ID = 1;
  /**
   * The JSON key under which executeJson stores the array that both formatters read back.
   */
  private static final String ITEMS_KEY = "items";

  /**
   * Exactly two positional values are required, in the order set by FLOW_HRN and VERSION_ID.
   */
  @Parameter(
      description = "<flow HRN> <flow version>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  /**
   * Defaults to an empty string, which is still put into the request parameters under "states"
   * rather than being omitted.
   */
  @Parameter(names = "--state", description = "A comma-separated list of undeployment states")
  private String states = "";

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // The raw argument is passed through HRN parsing, and its string form is what gets sent in the
    // request.
    String flowHrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    String flowVersion = params.get(VERSION_ID);

    FlowClientFactory clientFactory = new FlowClientFactory(context);
    FlowVersionUndeploymentsApi api = clientFactory.build(FlowVersionUndeploymentsApi.class);

    // Initial query parameters for the listing: the state filter as typed, plus a request to sort
    // by creation time in descending order.
    Map<String, Object> requestParameters = new HashMap<>();
    requestParameters.put("states", states);
    requestParameters.put("sort", "created:desc");

    JSONArray jsonArray = new JSONArray();
    // FlowUtil gets a function that maps a parameter map to one API call, plus the initial map;
    // each call passes two freshly generated UUIDs, and every item it yields becomes one element
    // of the array.
    FlowUtil.getAllFlowUndeploymentSummaries(
            requestParam ->
                api.getFlowVersionUndeployments(
                    flowHrn,
                    flowVersion,
                    UUIDUtil.randomUUID(),
                    UUIDUtil.randomUUID(),
                    requestParam),
            requestParameters)
        .forEach(
            item -> {
              // Conversion uses the same factory's object mapper, so field names in the JSON
              // follow that mapper's settings.
              JSONObject responseObject = toJSON(clientFactory.getObjectMapper(), item);
              jsonArray.put(responseObject);
            });

    return new JSONObject().put(ITEMS_KEY, jsonArray);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder result = new StringBuilder();
    JSONArray plans = jsonObject.getJSONArray(ITEMS_KEY);

    // The same pad factor goes to getFieldLength for every column.
    int padFactor = 15;
    int maxLengthOfId =
        getFieldLength(plans, UNDEPLOYMENT_ID.getValue(), padFactor);
    // An ID width at or below the pad factor is widened by it: a computed 12 becomes 27, while 40
    // stays 40.
    maxLengthOfId = maxLengthOfId <= padFactor ? maxLengthOfId + padFactor : maxLengthOfId;

    int maxLengthOfState = getFieldLength(plans, STATE.getValue(), padFactor);
    int maxLengthOfCreated = getFieldLength(plans, CREATED.getValue(), padFactor);
    int maxLengthOfStarted = getFieldLength(plans, STARTED.getValue(), padFactor);

    // Header row: each label is padded to its column width and bolded; DURATION comes last and is
    // not padded.
    result
        .append(
            bold(
                padRight(
                    UNDEPLOYMENT_ID.getValue(),
                    maxLengthOfId)))
        .append(bold(padRight(STATE.getValue(), maxLengthOfState)))
        .append(bold(padRight(CREATED.getValue(), maxLengthOfCreated)))
        .append(bold(padRight(STARTED.getValue(), maxLengthOfStarted)))
        .append(bold(DURATION.getValue()));

    // The lambda below needs an effectively final variable, and maxLengthOfId is reassigned above,
    // so it is copied here.
    int finalMaxLengthOfId = maxLengthOfId;

    plans.forEach(
        deployment -> {
          // The cast relies on every element being a JSONObject, as executeJson writes them.
          JSONObject deploymentSummary = (JSONObject) deployment;

          // Each row starts with a line separator, so the output has no trailing newline; a
          // missing duration prints as an empty string through optString.
          result
              .append(System.lineSeparator())
              .append(
                  formatOutput(
                      deploymentSummary,
                      UNDEPLOYMENT_ID.getValue(),
                      finalMaxLengthOfId))
              .append(formatOutput(deploymentSummary, STATE.getValue(), maxLengthOfState))
              .append(formatOutput(deploymentSummary, CREATED.getValue(), maxLengthOfCreated))
              .append(formatOutput(deploymentSummary, STARTED.getValue(), maxLengthOfStarted))
              .append(deploymentSummary.optString(DURATION.getValue()));
        });

    // With no plans, only the header row is printed, without the hint.
    if (!plans.isEmpty()) {
      result
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(
              bold(
                  "olp flow version undeployment show <flow HRN> <flow version> <undeployment ID>"))
          .append(" to display more information about flow version undeployment plan");
    }

    return result.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // getJSONArray throws a JSONException if the "items" key is absent.
    JSONArray items = result.getJSONArray(ITEMS_KEY);

    java.util.List<String> response = new ArrayList<>();

    items.forEach(
        itemObj -> {
          JSONObject item = (JSONObject) itemObj;
          // optString yields an empty string when an item has no ID, which leaves a blank line in
          // the output.
          response.add(item.optString(UNDEPLOYMENT_ID.getValue()));
        });

    // An empty list joins to an empty string.
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
