/*
 * Deletes a pipeline version, first resolving the version argument to a UUID through
 * PipelineCommandUtil. With --force, PipelineCommandUtil.preparePipelineVersionForRemoval runs
 * before the delete request. The command returns plain text rather than JSON.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.util.UUIDUtil;

import java.util.UUID;

@Parameters(
    separators = "=",
    commandDescription = "Deletes a pipeline version"
)
public class Delete extends ScopedCommand {
  /**
   * Positions of the two positional arguments inside params.
   */
  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  @Parameter(
      description = "<pipeline ID> <pipeline version ID>",
      arity = 2,
      required = true
  )
  private java.util.List<String> params;

  /**
   * When false, the delete request is sent directly without any preparation step.
   */
  @Parameter(
      names = "--force",
      description = "Cancels and deactivates pipeline before deleting"
  )
  private boolean force = false;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);

    PipelineVersionsApi pipelineVersionsApi =
        pipelineClientFactory.build(PipelineVersionsApi.class);

    // A malformed pipeline ID throws IllegalArgumentException before any request is made.
    UUID pipelineId = UUID.fromString(params.get(PIPELINE_ID));
    UUID versionId = PipelineCommandUtil
        .getPipelineVersionId(pipelineVersionsApi, pipelineId, params.get(PIPELINE_VERSION_ID));

    // Preparation must come before the delete call, because it works on a version that still
    // exists.
    if (force) {
      PipelineCommandUtil
          .preparePipelineVersionForRemoval(pipelineVersionsApi, pipelineId, versionId);
    }

    pipelineVersionsApi.deletePipelineVersion(
        pipelineId.toString(),
        versionId.toString(),
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID()
    );

    // The message names the resolved UUID, not the raw argument text.
    return "Pipeline version " + versionId + " has been deleted";
  }
}
