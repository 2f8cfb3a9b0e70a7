/*
 * Deletes the flow pattern whose HRN is the single positional argument. executeVerbose calls the
 * patterns API and returns a confirmation message. Quiet mode ignores that message and echoes the
 * HRN argument.
 */
package com.here.platform.cli.commands.flow.pattern;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowPatternsApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.util.UUIDUtil;

/**
 * Implementation of the command: olp flow pattern delete.
 */
@Parameters(separators = "=", commandDescription = "Deletes a flow pattern")
public class Delete extends ScopedCommand {
  private static final int FLOW_PATTERN_HRN = 0;

  @Parameter(
      description = "<flow pattern HRN>",
      arity = 1,
      required = true,
      validateWith = HrnValidator.class
  )
  private java.util.List<String> params;


  @Override
  protected String executeVerbose(final ExecutionContext context) throws RuntimeException {
    FlowClientFactory clientFactory = new FlowClientFactory(context);

    FlowPatternsApi api = clientFactory.build(FlowPatternsApi.class);
    String hrn = this.params.get(FLOW_PATTERN_HRN);

    // If this call throws, the confirmation message below is never built.
    api.deleteFlowPattern(
        hrn,
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID(),
        false
    );

    return String.format("Flow pattern %s has been deleted", ConsoleFormatHelper.formatHrn(hrn));
  }

  /**
   * Returns the HRN exactly as typed, without the formatting applied in the verbose message.
   */
  @Override
  public String formatVerboseAsQuiet(final String result) {
    return this.params.get(FLOW_PATTERN_HRN);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
