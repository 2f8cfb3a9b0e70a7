/*
 * Deletes one pipeline version and returns a one-line confirmation. Unlike the operation commands
 * it produces plain text through executeVerbose and does not wait for or re-read anything. The HRN
 * goes through PipelineVersionHelper.getValidatedHrn, and the version ID must parse as an integer
 * before deletePipelineVersion is called.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.util.UUIDUtil;

@Parameters(separators = "=", commandDescription = "Deletes a pipeline version")
public class Delete extends ScopedCommand {
  private static final int PARAM_PIPELINE_HRN_IDX = 0;
  private static final int PARAM_PIPELINE_VERSION_ID_IDX = 1;

  @Parameter(description = "<pipeline HRN> <pipeline version ID>", arity = 2, required = true)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory clientFactory = new PipelineV3ClientFactory(context);
    PipelinesApi pipelinesApi = clientFactory.build(PipelinesApi.class);

    String pipelineHrn = PipelineVersionHelper.getValidatedHrn(params.get(PARAM_PIPELINE_HRN_IDX));
    // Integer.valueOf throws NumberFormatException on a non-numeric ID, so no request is sent; the
    // round trip also normalizes the text, e.g. "007" becomes "7", which is both sent and shown.
    String versionId = Integer.valueOf(params.get(PARAM_PIPELINE_VERSION_ID_IDX)).toString();
    pipelinesApi.deletePipelineVersion(pipelineHrn, versionId, UUIDUtil.randomUUID());
    // The confirmation uses the normalized ID, not the raw argument.
    return "Pipeline version " + ConsoleFormatHelper.bold(versionId) + " has been deleted";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
