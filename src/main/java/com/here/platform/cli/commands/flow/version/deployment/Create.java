/*
 * Creates a deployment plan for a given flow version, optionally initialized from a configuration
 * file, and prints the resulting plan. executeJson builds the deployment settings and sends them
 * with the HRN and version to the deployments API. It then converts the response to JSON with the
 * factory's object mapper. formatJson renders that JSON as a heading plus plan details, while
 * formatJsonAsQuiet renders only the plan's deployment ID.
 */
package com.here.platform.cli.commands.flow.version.deployment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.config.FlowParser;
import com.here.platform.cli.flow.api.FlowVersionDeploymentsApi;
import com.here.platform.cli.flow.model.FlowDeploymentSettings;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a deployment plan for the given flow version")
public class Create extends JsonScopedCommand {

    private static final int FLOW_HRN = 0;
    private static final int FLOW_VERSION = 1;

    @Parameter(
            description = "<flow HRN> <flow version>",
            arity = 2,
            required = true,
            validateWith = RequiredFieldValidator.class
    )
    private java.util.List<String> params;

    /**
     * This flag is optional and its path is checked by PathToFileValidator at parse time. When it
     * is absent, executeJson falls back to default settings.
     */
    @Parameter(
            names = "--config",
            description = "The path to the configuration file to initialize deployment plan with",
            validateWith = PathToFileValidator.class

    )
    private String configPath;

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        String hrn = HRN.fromString(params.get(FLOW_HRN)).toString();
        String version = params.get(FLOW_VERSION);

        FlowClientFactory clientFactory = new FlowClientFactory(context);
        // One mapper serves two roles: parsing the config file into settings and converting the
        // API response to JSON.
        ObjectMapper flowObjectMapper = clientFactory.getObjectMapper();
        FlowVersionDeploymentsApi deploymentsApi =
                clientFactory.build(FlowVersionDeploymentsApi.class);

        // Starting from a new settings object means a missing or blank --config still passes a
        // non-null settings object. A non-blank path replaces that object with the parsed file
        // rather than merging into it.
        FlowDeploymentSettings options = new FlowDeploymentSettings();
        if (!StringUtils.isBlank(configPath)) {
            options = FlowParser.getFlowResourceFromConfig(configPath, flowObjectMapper, FlowDeploymentSettings.class);
        }

        return toJSON(
                flowObjectMapper,
                deploymentsApi.createFlowVersionDeployment(
                        hrn, version, options, UUIDUtil.randomUUID(), UUIDUtil.randomUUID()
                )
        );
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        StringBuilder result = new StringBuilder();
        result.append("Flow deployment plan has been created");
        result.append(System.lineSeparator());
        result.append(System.lineSeparator());
        // formatDeploymentPlanDetails appends into the same builder, after the heading and the
        // blank line.
        ConsoleFormatHelper.formatDeploymentPlanDetails(jsonObject, result);
        return result.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Quiet output is the value under deploymentId, or an empty string if the response has
        // none.
        return result.optString(DeploymentPlanProperties.ID.getValue());
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
