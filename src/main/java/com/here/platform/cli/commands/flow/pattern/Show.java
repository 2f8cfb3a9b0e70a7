/*
 * Shows one flow pattern: executeJson fetches it by the HRN argument and converts it to JSON.
 * formatJson puts a heading above the details that FlowUtil renders from that JSON, and quiet mode
 * prints nothing.
 */
package com.here.platform.cli.commands.flow.pattern;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowPatternsApi;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

/**
 * Implementation of the command: olp flow pattern show.
 */
@Parameters(separators = "=", commandDescription = "Shows a flow pattern")
public class Show extends JsonScopedCommand {
  private static final int FLOW_PATTERN_HRN = 0;

  @Parameter(
      description = "<flow pattern HRN>",
      arity = 1,
      required = true,
      validateWith = HrnValidator.class
  )
  private java.util.List<String> params;


  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    FlowClientFactory clientFactory = new FlowClientFactory(context);

    FlowPatternsApi api = clientFactory.build(FlowPatternsApi.class);

    // The API result is converted with the factory's own ObjectMapper, the same one the API
    // clients were built from.
    return toJSON(
        clientFactory.getObjectMapper(),
        api.getFlowPattern(
            this.params.get(FLOW_PATTERN_HRN),
            UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID(),
            false
        )
    );
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    return "Details of the flow pattern:" + System.lineSeparator()
        + FlowUtil.getFlowDetailsInVerboseMode(jsonObject);
  }

  /**
   * Quiet mode prints nothing, because the details exist only in the verbose rendering.
   */
  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    return "";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
