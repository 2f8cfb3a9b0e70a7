/*
 * Reads the scheduler configuration of one pipeline version through PipelinesApi and returns it as
 * JSON. Both normal and quiet output are delegated to FlowPipelineVersionCommandUtil, the same
 * helpers Set uses, so reading and updating a schedule print in the same layout.
 */
package com.here.platform.cli.commands.flow.pipeline.version.scheduler;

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
    commandDescription = "Shows the flow pipeline version scheduler configuration")
public class Get extends JsonScopedCommand {

  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  /**
   * Exactly two positional values are required: the pipeline HRN first, then the version ID.
   */
  @Parameter(description = "<pipeline HRN> <pipeline version ID>", arity = 2, required = true)
  private List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    // The HRN is parsed, and its string form is what the API receives.
    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    String pipelineVersionId = params.get(PIPELINE_VERSION_ID);

    // Each request carries a newly generated UUID from UUIDUtil.
    return toJSON(
        pipelineClientFactory.getObjectMapper(),
        pipelinesApi.getSchedulerConfiguration(
            pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID()));
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return FlowPipelineVersionCommandUtil.formatScheduleTypes(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    return FlowPipelineVersionCommandUtil.formatScheduleTypesAsQuiet(jsonObject);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
