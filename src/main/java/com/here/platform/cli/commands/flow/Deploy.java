/*
 * Deploys the latest version of a flow and waits until the deployment settles. Optional settings
 * come from a config file, and createFlowVersionDeployment makes a deployment plan for version
 * "latest". The version ID and deployment ID it returns are used to execute that plan. The
 * deployment is then polled every 10 seconds until its plan state is DEPLOYED, or until it leaves
 * the review and deploying states. Success returns the deployment as JSON, which formatJson shows
 * with the plan details; a failure is rethrown as a RuntimeException describing the failed plan.
 */
package com.here.platform.cli.commands.flow;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.config.FlowParser;
import com.here.platform.cli.flow.api.FlowVersionDeploymentPlansApi;
import com.here.platform.cli.flow.api.FlowVersionDeploymentsApi;
import com.here.platform.cli.flow.model.FlowDeployment;
import com.here.platform.cli.flow.model.FlowDeploymentSettings;
import com.here.platform.cli.flow.model.PlanState;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * A command to create a flow version deployment based on the specific flow configuration.
 */
@Parameters(separators = "=", commandDescription = "Creates a flow deployment plan and deploys plan deployment")
public class Deploy extends JsonScopedCommand {

    private static final int FLOW_HRN = 0;
    /**
     * The keyword is used only when creating the deployment; every later call uses the concrete
     * version ID returned in the response.
     */
    private static final String LATEST_KEYWORD = "latest";

    @Parameter(
            description = "<flow HRN>",
            arity = 1,
            required = true,
            validateWith = RequiredFieldValidator.class)
    private List<String> params;

    @Parameter(
            names = "--config",
            description = "The path to the configuration file to initialize deployment plan with",
            validateWith = PathToFileValidator.class)
    private String configPath;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // Passes the argument through HRN, so the API calls receive HRN.toString's form of it
        // rather than the raw text.
        String hrn = HRN.fromString(params.get(FLOW_HRN)).toString();
        FlowClientFactory clientFactory = new FlowClientFactory(context);
        ObjectMapper flowObjectMapper = clientFactory.getObjectMapper();
        FlowVersionDeploymentsApi deploymentsApi =
                clientFactory.build(FlowVersionDeploymentsApi.class);
        FlowVersionDeploymentPlansApi deploymentPlansApi =
                clientFactory.build(FlowVersionDeploymentPlansApi.class);

        // Without --config, an empty default FlowDeploymentSettings is sent.
        FlowDeploymentSettings options = new FlowDeploymentSettings();
        if (!StringUtils.isBlank(configPath)) {
            options =
                    FlowParser.getFlowResourceFromConfig(
                            configPath, flowObjectMapper, FlowDeploymentSettings.class);
        }

        FlowDeployment createdDeploymentPlan = deploymentsApi.createFlowVersionDeployment(
                hrn, LATEST_KEYWORD, options, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

        // Execution and polling use these returned IDs, not "latest", so they address the plan
        // that was just created.
        String version = createdDeploymentPlan.getVersionId();
        String deploymentId = createdDeploymentPlan.getDeploymentId();

        deploymentPlansApi.executeFlowVersionDeployment(hrn, version,deploymentId, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

        // This single fetch before polling gives pollAsyncAPI its starting response.
        FlowDeployment firstResponse =
                deploymentsApi.getFlowVersionDeployment(
                        hrn, version, deploymentId, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

        FlowDeployment finalResponse;
        // Used together with RetryStrategy.CONSTANT_TIME, so the polls are a fixed 10 seconds
        // apart.
        int retriesIntervalInSeconds = 10;
        try {
            // The poller is given the first response, a lambda that fetches the current
            // deployment, a success test for DEPLOYED and the failure test. A failure reaches the
            // catch below as AsynchronousPollFailedException.
            finalResponse =
                    PollAsyncUtil.pollAsyncAPI(
                            firstResponse,
                            pollingTaskResponse ->
                                    deploymentsApi.getFlowVersionDeployment(
                                            hrn,
                                            version,
                                            deploymentId,
                                            UUIDUtil.randomUUID(),
                                            UUIDUtil.randomUUID()),
                            pollingTaskResponse ->
                                    pollingTaskResponse.getPlanState() == PlanState.DEPLOYED,
                            Deploy::isDeploymentStateFailed,
                            retriesIntervalInSeconds,
                            PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
        } catch (AsynchronousPollFailedException e) {
            // The failed state is read back as a FlowDeployment and mapped to JSON, so
            // formatExtendedErrorMessage can add its details to the initial message.
            JSONObject failedPlan = toJSON(clientFactory.getObjectMapper(), e.getFailedState(FlowDeployment.class));
            String initialMessage = "Flow deployment has failed";
            throw new RuntimeException(ConsoleFormatHelper.formatExtendedErrorMessage(failedPlan, initialMessage));
        }

        return toJSON(clientFactory.getObjectMapper(), finalResponse);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        StringBuilder result = new StringBuilder();
        result.append("Flow deployment plan has been deployed");
        result.append(System.lineSeparator());
        result.append(System.lineSeparator());
        // The plan details are appended after the header line and one blank line.
        ConsoleFormatHelper.formatDeploymentPlanDetails(jsonObject, result);
        return result.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Quiet output is just the plan state, or an empty string if that key is missing.
        return result.optString(DeploymentPlanProperties.PLAN_STATE.getValue());
    }

    /**
     * Any state other than INREVIEW, DEPLOYING or DEPLOYED counts as failure, and so does a null
     * state, since null differs from all three. For example, INREVIEW keeps polling, while any
     * other value ends it as a failure.
     */
    private static boolean isDeploymentStateFailed(FlowDeployment deployment) {
        PlanState state = deployment.getPlanState();
        return state != PlanState.INREVIEW && state != PlanState.DEPLOYED &&
                state != PlanState.DEPLOYING;
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
