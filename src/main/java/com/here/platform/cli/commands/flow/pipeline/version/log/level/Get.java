/*
 * Reads the logging configuration of one pipeline version through the pipeline v3 API and shows
 * it. executeJson takes the two positional arguments, builds a PipelinesApi client from the
 * execution context, fetches the configuration and turns it into JSON with the factory's object
 * mapper. formatJson and formatJsonAsQuiet then render that JSON as normal or quiet output through
 * the shared log level helpers that Set also uses.
 */
package com.here.platform.cli.commands.flow.pipeline.version.log.level;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.version.FlowPipelineVersionCommandUtil;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.util.UUIDUtil;

import java.util.List;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Shows the flow pipeline version logging configuration")
public class Get extends JsonScopedCommand {

  /**
   * Positions in params, matching the order in its description: HRN first, version ID second.
   */
  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  @Parameter(
      description = "<pipeline HRN> <pipeline version ID>",
      arity = 2,
      required = true)
  private List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);

    // The first argument is parsed as an HRN and turned back into a string before it is used as
    // the pipeline identifier.
    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    String pipelineVersionId = params.get(PIPELINE_VERSION_ID);

    return toJSON(
        pipelineClientFactory.getObjectMapper(),
        pipelinesApi.getLoggingConfiguration(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID()));
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return FlowPipelineVersionCommandUtil.formatLogLevels(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return FlowPipelineVersionCommandUtil.formatLogLevelsAsQuiet(result);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
