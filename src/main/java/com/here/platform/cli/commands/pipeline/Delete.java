/*
 * Implements the pipeline delete command. It takes a single pipeline ID, which must parse as a
 * UUID. With --force, it first lists every version of the pipeline and passes each one to
 * PipelineCommandUtil for removal preparation, then deletes the pipeline itself. It returns a
 * plain confirmation message.
 */
package com.here.platform.cli.commands.pipeline;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.api.PipelinesApi;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;
import java.util.UUID;

@Parameters(separators = "=", commandDescription = "Deletes a pipeline")
public class Delete extends ScopedCommand {

  private static final int PIPELINE_ID = 0;

  @Parameter(
      description = "<pipeline ID>",
      arity = 1,
      required = true
  )
  private java.util.List<String> params;

  @Parameter(
      names = "--force",
      description = "If set - cancels and deactivates pipeline before deleting"
  )
  private boolean force = false;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    // UUID.fromString throws IllegalArgumentException on a malformed ID, so bad input fails before
    // any remote call.
    UUID pipelineUUID = UUID.fromString(params.get(PIPELINE_ID));

    // The force step must finish before deletePipeline, because the versions are prepared while
    // the pipeline still exists.
    if (force) {
      cancelAndDeactivatePipelineVersions(pipelineClientFactory, pipelineUUID);
    }
    pipelinesApi.deletePipeline(pipelineUUID.toString(), UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID());
    // The message echoes the ID exactly as typed, not the normalized UUID string.
    return "Pipeline " + params.get(PIPELINE_ID) + " has been deleted";
  }

  private void cancelAndDeactivatePipelineVersions(PipelineClientFactory pipelineClientFactory,
      UUID pipelineUUID) {
    PipelineVersionsApi pipelinesVersionsApi = pipelineClientFactory.build(
        PipelineVersionsApi.class);
    // Passes an empty filter map, and prepares each returned version one at a time in list order.
    pipelinesVersionsApi
        .listPipelineVersions(pipelineUUID.toString(), UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID(), Collections.emptyMap())
        .stream()
        .forEach(version -> PipelineCommandUtil.preparePipelineVersionForRemoval(
            pipelinesVersionsApi, pipelineUUID, version));
  }

}
