/*
 * Fetches one undeployment plan, identified by flow HRN, flow version and undeployment ID, and
 * returns it as JSON converted with the client's object mapper. The human-readable output is
 * delegated entirely to ConsoleFormatHelper.formatDeploymentPlanDetails, which writes into the
 * builder passed to it. Quiet mode prints nothing.
 */
package com.here.platform.cli.commands.flow.version.undeployment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowVersionUndeploymentsApi;
import com.here.platform.cli.flow.model.FlowUndeployment;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Show flow version undeployment plan")
public class Show extends JsonScopedCommand {

  /**
   * Positions of the three required positional arguments within params.
   */
  private static final int FLOW_HRN = 0;
  private static final int FLOW_VERSION = 1;
  private static final int UNDEPLOYMENT_ID = 2;

  /**
   * Exactly three values are required, in the order flow HRN, flow version, undeployment ID.
   */
  @Parameter(
      description = "<flow HRN> <flow version> <undeployment ID>",
      arity = 3,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // The HRN argument is parsed and re-serialized before use in the request.
    String flowHrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    String flowVersion = params.get(FLOW_VERSION);
    // Despite its name, this variable holds the undeployment ID.
    String deploymentId = params.get(UNDEPLOYMENT_ID);

    FlowClientFactory clientFactory = new FlowClientFactory(context);
    FlowVersionUndeploymentsApi flowVersionDeploymentsApi =
        clientFactory.build(FlowVersionUndeploymentsApi.class);

    // Two freshly generated UUIDs are passed along with the three identifiers.
    FlowUndeployment response =
        flowVersionDeploymentsApi.getFlowVersionUndeployment(
            flowHrn, flowVersion, deploymentId, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    return toJSON(clientFactory.getObjectMapper(), response);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder result = new StringBuilder();

    ConsoleFormatHelper.formatDeploymentPlanDetails(jsonObject, result);

    return result.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // Quiet mode always prints an empty string for this command.
    return "";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
