/*
 * Deletes one pipeline template by ID through the pipeline templates API and reports the deleted
 * ID as text. The ID is parsed as a UUID first, so a malformed ID throws IllegalArgumentException
 * before any client is built or request is sent.
 */
package com.here.platform.cli.commands.pipeline.template;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.util.UUIDUtil;

import java.util.UUID;

@Parameters(separators = "=", commandDescription = "Deletes a pipeline template")
public class Delete extends ScopedCommand {

  private static final int PIPELINE_TEMPLATE_ID = 0;

  @Parameter(description = "<template ID>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    UUID templateId = UUID.fromString(params.get(PIPELINE_TEMPLATE_ID));
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    pipelineTemplatesApi.deletePipelineTemplate(templateId.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
    return "Pipeline template " + templateId + " has been deleted";
  }
}
