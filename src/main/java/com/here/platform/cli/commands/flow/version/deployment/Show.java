/*
 * Fetches one deployment plan, addressed by flow HRN, version and deployment ID, with a single API
 * call and no polling. It converts the result to JSON using the client factory's ObjectMapper.
 * formatJson prints the JSON through the shared plan-details formatter, while quiet mode prints
 * nothing.
 */
package com.here.platform.cli.commands.flow.version.deployment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowVersionDeploymentsApi;
import com.here.platform.cli.flow.model.FlowDeployment;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Show flow version deployment plan")
public class Show extends JsonScopedCommand {

  /**
   * These indexes follow the order of the three positional arguments in the description below.
   */
  private static final int FLOW_HRN = 0;
  private static final int FLOW_VERSION = 1;
  private static final int DEPLOYMENT_ID = 2;

  /**
   * Arity 3 requires all three values, so every index used in executeJson is present.
   */
  @Parameter(
      description = "<flow HRN> <flow version> <deployment ID>",
      arity = 3,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // The HRN is normalised the same way as in the list command, so the same input string reaches
    // the API in both.
    final String flowHrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    final String flowVersion = params.get(FLOW_VERSION);
    final String deploymentId = params.get(DEPLOYMENT_ID);
    final FlowClientFactory clientFactory = new FlowClientFactory(context);
    final FlowVersionDeploymentsApi flowVersionDeploymentsApi =
        clientFactory.build(FlowVersionDeploymentsApi.class);
    // A single request is made, so the returned plan state is only as current as this call.
    final FlowDeployment response =
        flowVersionDeploymentsApi.getFlowVersionDeployment(
            flowHrn, flowVersion, deploymentId,
            UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID());
    return toJSON(clientFactory.getObjectMapper(), response);
  }

  @Override
  protected String formatJson(final JSONObject jsonObject) {
    final StringBuilder result = new StringBuilder();
    // The helper appends into the given builder rather than returning text, which lets callers put
    // a header in front first.
    ConsoleFormatHelper.formatDeploymentPlanDetails(jsonObject, result);
    return result.toString();
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject jsonObject) {
    // Quiet mode returns an empty string, so a quiet run prints no identifier for the plan.
    return "";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
