/*
 * Deletes deployments of a flow version, either all at once or the single one named by the third
 * argument. executeVerbose uses that argument to choose between the bulk and single delete calls
 * on the deployments API. The confirmation's wording follows the same choice. Quiet mode
 * suppresses the message entirely.
 */
package com.here.platform.cli.commands.flow.version.deployment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowVersionDeploymentsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;

@Parameters(
    separators = "=",
    commandDescription = "Deletes an deployment plan for the given flow version"
)
public class Delete extends ScopedCommand {

  private static final int FLOW_HRN = 0;
  private static final int FLOW_VERSION = 1;
  /**
   * This is the third positional argument, holding a deployment ID or one of the words all or
   * latest.
   */
  private static final int DEPLOYMENT_ID = 2;

  @Parameter(
      description = "<flow HRN> <flow version> <deployment ID>",
      arity = 3,
      required = true,
      validateWith = RequiredFieldValidator.class
  )
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(final ExecutionContext context) throws RuntimeException {

    final String flowHrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    final String flowVersion = params.get(FLOW_VERSION);
    final String deploymentId = params.get(DEPLOYMENT_ID);

    final FlowClientFactory clientFactory = new FlowClientFactory(context);
    final FlowVersionDeploymentsApi deploymentsApi =
        clientFactory.build(FlowVersionDeploymentsApi.class);

    // "all" removes every deployment of the version; any other value names a single one
    if (deploymentId.equals("all")) {
      // The match is case-sensitive, so "ALL" goes to the single-delete call as if it were an ID.
      deploymentsApi.deleteFlowVersionDeployments(
          flowHrn, flowVersion, UUIDUtil.randomUUID(), UUIDUtil.randomUUID(),
          Collections.emptyMap());
      return String.format(
          "All deployments for the %s version of the %s flow have been deleted",
          flowVersion, ConsoleFormatHelper.formatHrn(flowHrn));
    } else {
      // Any value other than all, including latest, is passed unchanged as the deployment ID. Only
      // the message below treats latest specially.
      deploymentsApi.deleteFlowVersionDeployment(
          flowHrn, flowVersion, deploymentId, UUIDUtil.randomUUID(), UUIDUtil.randomUUID(),
          Collections.emptyMap());
      StringBuilder response = new StringBuilder();
      // With ID abc123 the message reads "Deployment abc123 for the … flow has been deleted". With
      // latest it starts "The latest deployment for the …".
      response.append(
          deploymentId.equals("latest") ? "The latest deployment " :
              String.format("Deployment %s ", deploymentId)
      );
      response.append(
          String.format("for the %s version of the %s flow has been deleted",
              flowVersion, ConsoleFormatHelper.formatHrn(flowHrn)));

      return response.toString();
    }
  }

  @Override
  public String formatVerboseAsQuiet(final String result) {
    // Quiet mode prints nothing, whichever branch ran.
    return "";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
