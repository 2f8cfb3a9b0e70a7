/*
 * Deletes a single undeployment plan of a flow version, or all of them when the third argument is
 * the literal "all". It extends ScopedCommand instead of the JSON base, so executeVerbose builds
 * the message text directly and quiet mode replaces it with an empty string.
 */
package com.here.platform.cli.commands.flow.version.undeployment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowVersionUndeploymentsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;

@Parameters(
    separators = "=",
    commandDescription = "Deletes an undeployment plan for the given flow version")
public class Delete extends ScopedCommand {

  private static final int FLOW_HRN = 0;
  private static final int FLOW_VERSION = 1;
  /**
   * The third argument can be a plan ID, "all", or "latest". Only "all" changes which API call is
   * made.
   */
  private static final int UNDEPLOYMENT_ID = 2;

  @Parameter(
      description = "<flow HRN> <flow version> <undeployment ID>",
      arity = 3,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(final ExecutionContext context) throws RuntimeException {
    final String flowHrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    final String flowVersion = params.get(FLOW_VERSION);
    final String undeploymentId = params.get(UNDEPLOYMENT_ID);
    final FlowClientFactory clientFactory = new FlowClientFactory(context);
    final FlowVersionUndeploymentsApi undeploymentsApi = clientFactory.build(FlowVersionUndeploymentsApi.class);
    // The match is case-sensitive, so "All" goes to the single-delete branch and is sent as a plan
    // ID.
    if (undeploymentId.equals("all")) {
      undeploymentsApi.deleteFlowVersionUndeployments(flowHrn, flowVersion,
          UUIDUtil.randomUUID(), UUIDUtil.randomUUID(),
          Collections.emptyMap());
      return String.format(
          "All undeployments for the %s version of the %s flow have been deleted",
          flowVersion, ConsoleFormatHelper.formatHrn(flowHrn));
    } else {
      // "latest" is sent as the ID like any other value; only the message wording below depends on
      // it.
      undeploymentsApi.deleteFlowVersionUndeployment(flowHrn, flowVersion, undeploymentId,
          UUIDUtil.randomUUID(), UUIDUtil.randomUUID(),
          Collections.emptyMap());
      final StringBuilder response = new StringBuilder();
      // For example, "latest" produces "The latest undeployment for the …", while "abc" produces
      // "Undeployment abc for the …".
      response.append(
          undeploymentId.equals("latest")
              ? "The latest undeployment "
              : String.format("Undeployment %s ", undeploymentId));
      response.append(
          String.format(
              "for the %s version of the %s flow has been deleted",
              flowVersion, ConsoleFormatHelper.formatHrn(flowHrn)));
      return response.toString();
    }
  }

  @Override
  public String formatVerboseAsQuiet(final String result) {
    // Quiet mode discards the confirmation message completely.
    return "";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
