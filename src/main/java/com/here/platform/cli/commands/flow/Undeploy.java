/*
 * Undeploys the latest version of a flow in four remote steps. It looks up the latest version ID,
 * creates an undeployment plan for that version, executes the plan by its ID, then polls every 10
 * seconds until the plan reports UNDEPLOYED. The undeployment ID returned by the creation step is
 * carried into the execute and poll calls, so the steps must run in this order. A poll that ends
 * in a failed state becomes a RuntimeException whose message includes the failed plan's details.
 */
package com.here.platform.cli.commands.flow;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.flow.api.FlowVersionUndeploymentPlansApi;
import com.here.platform.cli.flow.api.FlowVersionUndeploymentsApi;
import com.here.platform.cli.flow.api.FlowVersionsApi;
import com.here.platform.cli.flow.model.FlowUndeployment;
import com.here.platform.cli.flow.model.FlowUndeploymentSettings;
import com.here.platform.cli.flow.model.PlanState;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

/**
 * Removes a deployed flow
 */

@Parameters(separators = "=", commandDescription = "Undeploys a flow plan deployment")
public class Undeploy extends JsonScopedCommand {

    private static final int FLOW_HRN = 0;
    private static final String LATEST_KEYWORD = "latest";

    @Parameter(description = "<flow HRN>", arity = 1,
        required = true, validateWith = RequiredFieldValidator.class)
    private java.util.List<String> params;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // The argument is parsed through HRN and turned back into a string. That string is used in
        // every later call.
        final String hrn = HRN.fromString(params.get(FLOW_HRN)).toString();

        FlowClientFactory clientFactory = new FlowClientFactory(context);

        final FlowVersionUndeploymentsApi undeploymentApi = clientFactory
            .build(FlowVersionUndeploymentsApi.class);
        final FlowVersionUndeploymentPlansApi undeploymentPlansApi = clientFactory
            .build(FlowVersionUndeploymentPlansApi.class);
        final FlowVersionsApi flowVersionsApi = clientFactory.build(FlowVersionsApi.class);

        // Only the latest version of a flow is undeployed.
        String latestFlowVersion = flowVersionsApi.getFlowVersion(hrn, LATEST_KEYWORD,
            UUIDUtil.randomUUID(), UUIDUtil.randomUUID()).getVersionId();

        // Request to undeploy the flow deployment plan.
        final FlowUndeployment planBeforeDeletion = undeploymentApi
            .createFlowVersionUndeployment(hrn, String.valueOf(latestFlowVersion),
            new FlowUndeploymentSettings(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

        // This ID ties the execute and poll calls to the plan that was just created.
        final String undeploymentId = planBeforeDeletion.getUndeploymentId();

        // Trigger the undeployment plan execution.
        undeploymentPlansApi.executeFlowVersionUndeployment(hrn, latestFlowVersion,
            undeploymentId, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

        // Poll the status of the flow undeployment plan.
        final FlowUndeployment firstResponse =
            undeploymentApi.getFlowVersionUndeployment(hrn, latestFlowVersion,
                undeploymentId, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
        // Assigned only inside the try block. The catch block always throws, so this is set
        // whenever the return is reached.
        FlowUndeployment finalResponse;
        // Used with CONSTANT_TIME, so polls are spaced a fixed 10 seconds apart.
        final int retriesIntervalInSeconds = 10;
        try {
            // Polling starts from the status already fetched, and the lambda re-fetches the same
            // plan each time. The first predicate treats UNDEPLOYED as success, and
            // isUndeploymentStateFailed decides failure.
            finalResponse = PollAsyncUtil.pollAsyncAPI(firstResponse,
                pollingTaskResponse -> undeploymentApi.getFlowVersionUndeployment(hrn,
                    latestFlowVersion, undeploymentId, UUIDUtil.randomUUID(), UUIDUtil.randomUUID()),
                pollingTaskResponse -> pollingTaskResponse.getPlanState() == PlanState.UNDEPLOYED,
                Undeploy::isUndeploymentStateFailed, retriesIntervalInSeconds,
                PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
        } catch (AsynchronousPollFailedException e) {
            // The failed plan state carried by the exception is turned into JSON so its fields can
            // be included in the error message.
            final JSONObject details = toJSON(clientFactory.getObjectMapper(),
                e.getFailedState(FlowUndeployment.class));
            final String failedPlanErrorMessage = "Flow undeployment plan has failed";
            throw new RuntimeException(ConsoleFormatHelper.formatExtendedErrorMessage(details,
                failedPlanErrorMessage));
        }
        return toJSON(clientFactory.getObjectMapper(), finalResponse);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {

        final StringBuilder result = new StringBuilder();

        result.append("Flow deployment plan has been undeployed");
        result.append(System.lineSeparator());
        result.append(System.lineSeparator());

        // Appends the plan details to the same builder, after the heading and the blank line.
        ConsoleFormatHelper.formatDeploymentPlanDetails(jsonObject, result);

        return result.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Quiet mode prints only the plan state, read from the key that
        // DeploymentPlanProperties.PLAN_STATE names.
        return result.optString(DeploymentPlanProperties.PLAN_STATE.getValue());
    }

    /**
     * Any state other than DEPLOYED, INREVIEW, UNDEPLOYED or UNDEPLOYING counts as failure, and so
     * does a null state. For example, a plan still in DEPLOYED is not a failure, so polling
     * continues.
     */
    private static boolean isUndeploymentStateFailed(final FlowUndeployment undeployment) {
        final PlanState state = undeployment.getPlanState();
        return !(state == PlanState.DEPLOYED || state == PlanState.INREVIEW ||
            state == PlanState.UNDEPLOYED || state == PlanState.UNDEPLOYING);
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
