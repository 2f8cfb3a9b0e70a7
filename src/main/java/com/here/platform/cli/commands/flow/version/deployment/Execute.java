/*
 * Executes a deployment plan for a flow version and waits for the outcome. executeJson triggers
 * the plan through the deployment plans API, reads the deployment once, and hands that first
 * result to PollAsyncUtil. PollAsyncUtil re-reads the deployment with a 10-second interval and the
 * constant-time retry strategy. A DEPLOYED plan state is passed as the success check; any state
 * outside in review, deploying and deployed is passed as the failure check. A failure is rethrown
 * with the failed deployment's details in the message. Quiet mode prints only the final plan
 * state.
 */
package com.here.platform.cli.commands.flow.version.deployment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.flow.api.FlowVersionDeploymentPlansApi;
import com.here.platform.cli.flow.api.FlowVersionDeploymentsApi;
import com.here.platform.cli.flow.model.FlowDeployment;
import com.here.platform.cli.flow.model.PlanState;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a flow plan deployment")
public class Execute extends JsonScopedCommand {

  private static final int FLOW_HRN = 0;
  private static final int FLOW_VERSION = 1;
  private static final int DEPLOYMENT_PLAN_ID = 2;

  @Parameter(
      description = "<flow HRN> <flow version> <deployment ID>",
      arity = 3,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    String hrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    String version = params.get(FLOW_VERSION);
    // The same ID serves as the plan ID for execution and as the deployment ID for every read
    // below.
    String id = params.get(DEPLOYMENT_PLAN_ID);

    FlowClientFactory clientFactory = new FlowClientFactory(context);
    FlowVersionDeploymentPlansApi deploymentPlansApi =
        clientFactory.build(FlowVersionDeploymentPlansApi.class);
    FlowVersionDeploymentsApi deploymentApi = clientFactory.build(FlowVersionDeploymentsApi.class);


    deploymentPlansApi.executeFlowVersionDeployment(
        hrn, version, id, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    // This read happens once before polling, so PollAsyncUtil starts from the state just after
    // execution.
    FlowDeployment firstResponse =
        deploymentApi.getFlowVersionDeployment(
            hrn, version, id, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    FlowDeployment finalResponse;
    final int retriesIntervalInSeconds = 10;

    try {
      finalResponse =
          PollAsyncUtil.pollAsyncAPI(
              firstResponse,
              pollingTaskResponse ->
                  deploymentApi.getFlowVersionDeployment(
                      hrn, version, id, UUIDUtil.randomUUID(), UUIDUtil.randomUUID()),
              pollingTaskResponse -> pollingTaskResponse.getPlanState() == PlanState.DEPLOYED,
              Execute::isDeploymentStateFailed,
              retriesIntervalInSeconds,
              PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
    } catch (AsynchronousPollFailedException e) {
      // The failed state is recovered as a FlowDeployment and converted to JSON so the error
      // message can include its details.
      JSONObject failedPlan = toJSON(clientFactory.getObjectMapper(),
              e.getFailedState(FlowDeployment.class));
      String initialMessage = "Flow plan deployment has failed";
      throw new RuntimeException(
              ConsoleFormatHelper.formatExtendedErrorMessage(failedPlan, initialMessage));
    }

    return toJSON(clientFactory.getObjectMapper(), finalResponse);
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    StringBuilder result = new StringBuilder();
    result.append("Flow deployment plan has been deployed");
    result.append(System.lineSeparator());
    result.append(System.lineSeparator());
    ConsoleFormatHelper.formatDeploymentPlanDetails(jsonObject, result);
    return result.toString();
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    // Quiet output is the value under planState, or an empty string if absent.
    return result.optString(DeploymentPlanProperties.PLAN_STATE.getValue());
  }

  // Any state other than in review, deploying or deployed counts as a failure
  private static boolean isDeploymentStateFailed(FlowDeployment deployment) {
    // A deployment with no plan state counts as failed, because null matches none of the three
    // allowed states. DEPLOYING is neither failed nor successful, so polling continues; DEPLOYED
    // also meets the success check.
    PlanState state = deployment.getPlanState();
    return state != PlanState.INREVIEW && state != PlanState.DEPLOYED
            && state != PlanState.DEPLOYING;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
