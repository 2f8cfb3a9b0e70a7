/*
 * Creates an undeployment plan for a flow version and prints the plan the API returns. Settings
 * are parsed by FlowParser from an optional config file into FlowUndeploymentSettings, or
 * default-constructed when no usable path is given. The same ObjectMapper reads the config and
 * serializes the response, so one mapper governs both directions. Verbose output puts a
 * confirmation line above the plan details, and quiet output is just the undeployment ID.
 */
package com.here.platform.cli.commands.flow.version.undeployment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.commands.flow.version.deployment.DeploymentPlanProperties;
import com.here.platform.cli.config.FlowParser;
import com.here.platform.cli.flow.api.FlowVersionUndeploymentsApi;
import com.here.platform.cli.flow.model.FlowUndeploymentSettings;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Creates an undeployment plan for the given flow version")
public class Create extends JsonScopedCommand {

  private static final int FLOW_HRN = 0;
  private static final int FLOW_VERSION = 1;

  @Parameter(
      description = "<flow HRN> <flow version>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  /**
   * The option is not required, so configPath is null when omitted. PathToFileValidator runs only
   * when a value is given.
   */
  @Parameter(
      names = "--config",
      description = "The path to the configuration file to initialize undeployment plan with",
      validateWith = PathToFileValidator.class)
  private String configPath;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    final String hrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    final String version = params.get(FLOW_VERSION);
    final FlowClientFactory clientFactory = new FlowClientFactory(context);
    // Shared by the config parsing and the toJSON call below.
    final ObjectMapper flowObjectMapper = clientFactory.getObjectMapper();

    final FlowVersionUndeploymentsApi undeploymentsApi =
        clientFactory.build(FlowVersionUndeploymentsApi.class);

    // If --config is omitted, the value is null, the Optional is empty and default settings are
    // used. A blank value such as "  " is dropped by the filter and also gives defaults. Any other
    // value is parsed as a file.
    FlowUndeploymentSettings options =
        Optional.ofNullable(configPath)
            .filter(StringUtils::isNotBlank)
            .map(
                config ->
                    FlowParser.getFlowResourceFromConfig(
                        config, flowObjectMapper, FlowUndeploymentSettings.class))
            .orElseGet(FlowUndeploymentSettings::new);

    // Settings are fully resolved before this request, so a config that fails to parse stops the
    // command before any plan is created.
    return toJSON(
        flowObjectMapper,
        undeploymentsApi.createFlowVersionUndeployment(
            hrn, version, options,
            UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID()));
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    final StringBuilder result = new StringBuilder();
    // The confirmation is followed by one blank line, then the plan details.
    result.append("Flow undeployment plan has been created");
    result.append(System.lineSeparator());
    result.append(System.lineSeparator());
    ConsoleFormatHelper.formatDeploymentPlanDetails(jsonObject, result);
    return result.toString();
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    // optString returns "" when the response lacks an undeployment ID, so quiet mode then prints
    // an empty line.
    return result.optString(DeploymentPlanProperties.UNDEPLOYMENT_ID.getValue());
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
