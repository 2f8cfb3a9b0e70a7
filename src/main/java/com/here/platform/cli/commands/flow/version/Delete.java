/*
 * Deletes one version of a flow through the flow versions API and reports the result. The two
 * positional arguments are read by index, and the HRN is parsed and turned back into text before
 * the request. After the delete call returns, the command builds a message naming the version and
 * the formatted HRN. Quiet mode prints only the version ID.
 */
package com.here.platform.cli.commands.flow.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowVersionsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;

@Parameters(separators = "=", commandDescription = "Deletes a flow version")
public class Delete extends ScopedCommand {

  /**
   * These are positions in params, and arity 2 on the parameter ensures both indexes exist once
   * argument parsing succeeds.
   */
  private static final int FLOW_HRN = 0;
  private static final int FLOW_VERSION = 1;

  @Parameter(
      description = "<flow HRN> <flow version>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  @Override
  public String executeVerbose(final ExecutionContext context) throws RuntimeException {
    final String flowVersion = params.get(FLOW_VERSION);
    // Passing the HRN through HRN.fromString means the request carries its parsed string form
    // rather than the raw argument text.
    final String flowHrn = HRN.fromString(params.get(FLOW_HRN)).toString();
    final FlowClientFactory clientFactory = new FlowClientFactory(context);
    final FlowVersionsApi api = clientFactory.build(FlowVersionsApi.class);
    // The success message is only built after this call returns, so an exception from the API
    // surfaces instead of the message.
    api.deleteFlowVersion(
        flowHrn, flowVersion, UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), Collections.emptyMap());
    return String.format(
        "%s of flow %s has been deleted",
        FlowUtil.formatMessage("version", params.get(FLOW_VERSION), true),
        ConsoleFormatHelper.formatHrn(flowHrn));
  }

  @Override
  public String formatVerboseAsQuiet(final String verboseOutput) {
    return params.get(FLOW_VERSION);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
