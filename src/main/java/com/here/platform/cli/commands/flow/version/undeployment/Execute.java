/*
 * Starts an undeployment plan and blocks until it reaches UNDEPLOYED. After the execute call, the
 * plan is fetched once to seed PollAsyncUtil. The poller gets a refetch function, a success test,
 * a failure test and a constant 10-second interval. A failure is rethrown as a RuntimeException
 * whose message includes the failed plan's details; on success the final plan is returned as JSON,
 * and quiet mode prints only its state.
 */
package com.here.platform.cli.commands.flow.version.undeployment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.flow.api.FlowVersionUndeploymentPlansApi;
import com.here.platform.cli.flow.api.FlowVersionUndeploymentsApi;
import com.here.platform.cli.flow.model.FlowUndeployment;
import com.here.platform.cli.flow.model.PlanState;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Executes a flow undeployment plan")
public class Execute extends JsonScopedCommand {

  private static final int FLOW_HRN = 0;
  private static final int FLOW_VERSION = 1;
  /**
   * The same third argument serves as the plan ID for both the execute call and every fetch.
   */
  private static final int UNDEPLOYMENT_PLAN_ID = 2;

  @Parameter(
      description = "<flow HRN> <flow version> <undeployment ID>",
      arity = 3,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    final String hrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    final String version = params.get(FLOW_VERSION);
    final String id = params.get(UNDEPLOYMENT_PLAN_ID);

    final FlowClientFactory clientFactory = new FlowClientFactory(context);

    final FlowVersionUndeploymentPlansApi undeploymentPlansApi =
        clientFactory.build(FlowVersionUndeploymentPlansApi.class);
    final FlowVersionUndeploymentsApi undeploymentApi =
        clientFactory.build(FlowVersionUndeploymentsApi.class);

    // Execution is requested before the first fetch, so the poller's starting value is read after
    // the plan was started.
    undeploymentPlansApi.executeFlowVersionUndeployment(hrn, version, id,
        UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    FlowUndeployment firstResponse =
        undeploymentApi.getFlowVersionUndeployment(hrn, version, id,
            UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    // Assigned only inside the try; the catch always throws, so the return below only ever sees a
    // polled result.
    FlowUndeployment finalResponse;
    // With CONSTANT_TIME, every wait between fetches uses this many seconds.
    int retriesIntervalInSeconds = 10;

    try {
      finalResponse =
          PollAsyncUtil.pollAsyncAPI(
              firstResponse,
              (pollingTaskResponse) ->
                  undeploymentApi.getFlowVersionUndeployment(hrn, version, id,
                      UUIDUtil.randomUUID(), UUIDUtil.randomUUID()),
              (pollingTaskResponse) ->
                  pollingTaskResponse.getPlanState() == PlanState.UNDEPLOYED,
              Execute::isUndeploymentStateFailed,
              retriesIntervalInSeconds,
              PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
    } catch (AsynchronousPollFailedException e) {
      // The exception's failed state is read as a FlowUndeployment and converted to JSON, then
      // folded into the error message.
      JSONObject failedPlan =
          toJSON(clientFactory.getObjectMapper(), e.getFailedState(FlowUndeployment.class));
      String initialMessage = "Flow undeployment plan has failed";
      throw new RuntimeException(
          ConsoleFormatHelper.formatExtendedErrorMessage(failedPlan, initialMessage));
    }

    return toJSON(clientFactory.getObjectMapper(), finalResponse);
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    final StringBuilder result = new StringBuilder();
    result.append("Flow undeployment plan has been executed");
    result.append(System.lineSeparator());
    result.append(System.lineSeparator());
    ConsoleFormatHelper.formatDeploymentPlanDetails(jsonObject, result);
    return result.toString();
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    // Quiet mode prints the plan state string, or "" when the property is absent.
    return result.optString(DeploymentPlanProperties.PLAN_STATE.getValue());
  }

  /**
   * Any state outside these four counts as failed, and that includes a null state. For example,
   * UNDEPLOYING keeps the poll going, while null or any PlanState value not listed here ends it
   * with the failure path.
   */
  private static boolean isUndeploymentStateFailed(
      FlowUndeployment undeployment) {
    PlanState state = undeployment.getPlanState();
    return (state != PlanState.DEPLOYED)
        && (state != PlanState.INREVIEW)
        && (state != PlanState.UNDEPLOYED)
        && (state != PlanState.UNDEPLOYING);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
