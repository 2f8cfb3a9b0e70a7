/*
 * Deletes a flow pipeline by HRN, with an optional force flag. The force flag is always sent as a
 * request parameter, whether true or false. The message depends on it: a forced deletion is
 * reported as scheduled, otherwise as completed.
 */
package com.here.platform.cli.commands.flow.pipeline;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.util.UUIDUtil;

import java.util.HashMap;
import java.util.Map;

@Parameters(separators = "=", commandDescription = "Deletes a flow pipeline")
public class Delete extends ScopedCommand {
  private static final int PIPELINE_HRN = 0;

  @Parameter(
      description = "<pipeline HRN>",
      arity = 1,
      required = true,
      validateWith = HrnValidator.class)
  private java.util.List<String> params;

  @Parameter(
      names = "--force",
      description =
          "If set - cancels and deactivates pipeline and schedules it to be deleted")
  private boolean force = false;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    // Unlike the pattern commands, the argument is checked by HrnValidator when parsed and then
    // passed on as typed, without re-serializing.
    String pipelineHRN = params.get(PIPELINE_HRN);

    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);

    Map<String, Object> requestParameters = new HashMap<>();
    // The flag is included even when false, so every request carries an explicit force value.
    requestParameters.put("force", force);

    pipelinesApi.deletePipeline(pipelineHRN, UUIDUtil.randomUUID(), requestParameters);
    // The wording only reflects the flag; no result from deletePipeline is examined.
    if (force) {
      return "Pipeline " + ConsoleFormatHelper.formatHrn(pipelineHRN) + " is scheduled to be deleted";
    } else {
      return "Pipeline " + ConsoleFormatHelper.formatHrn(pipelineHRN) + " has been deleted";
    }

  }

  @Override
  public boolean hidden() {
    return true;
  }
}
