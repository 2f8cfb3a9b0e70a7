/*
 * Cancels one pipeline version and reports its resulting state. The two positional arguments name
 * the pipeline and the version, and the version is resolved through PipelineVersionsApi. A cancel
 * request is sent, and the returned Operation is passed to
 * PipelineCommandUtil.waitForOperationCompleted. The version is then read again, so the output
 * reflects its state after that wait. In verbose mode the version's template is fetched first,
 * only to print a runtime deprecation message.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Operation;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Immediately terminates a pipeline"
)
public class Cancel extends JsonScopedCommand {

  /**
   * Indexes into params; arity 2 on the parameter makes sure both positions are filled.
   */
  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  @Parameter(
      description = "<pipeline ID> <pipeline version ID>",
      arity = 2,
      required = true)
  private List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(
        context);
    PipelineVersionsApi pipelineVersionsApi = pipelineClientFactory
        .build(PipelineVersionsApi.class);
    PipelineTemplatesApi pipelineTemplatesApi = pipelineClientFactory
        .build(PipelineTemplatesApi.class);

    // UUID.fromString throws IllegalArgumentException on a malformed pipeline ID before any
    // pipeline request is made.
    UUID pipelineId = UUID.fromString(this.params.get(PIPELINE_ID));
    PipelineVersion versionToCancel = PipelineCommandUtil.getPipelineVersion(
        pipelineVersionsApi,
        pipelineId,
        this.params.get(PIPELINE_VERSION_ID));

    // The resolved UUID is used for both the cancel and the re-read, whatever form the second
    // argument took.
    UUID versionId = versionToCancel.getId();

    // The template lookup is an extra request made only in verbose mode, because its runtime
    // environment is needed just for the deprecation notice.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineTemplate pipelineTemplate = pipelineTemplatesApi.getPipelineTemplate(
          versionToCancel.getPipelineTemplateId().toString(),
          UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

      PipelineUtil.printDeprecationMessage(pipelineClientFactory, pipelineTemplate.getRuntimeEnvironment());
    }


    Operation operation = pipelineVersionsApi.cancelPipelineVersion(pipelineId.toString(),
        versionId.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
    PipelineCommandUtil.waitForOperationCompleted(pipelineId, versionId, pipelineVersionsApi,
        operation);

    // Both formatters show the state from this read, taken after the wait, rather than anything
    // from the cancel response.
    PipelineVersion cancelledVersion = pipelineVersionsApi
        .getPipelineVersion(pipelineId.toString(), versionId.toString(), UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID(), Collections.emptyMap());
    return this.toJSON(pipelineClientFactory.getObjectMapper(), cancelledVersion);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return "Pipeline version has been canceled" + System.lineSeparator() + "State: "
        + jsonObject.get("state");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.get("state").toString();
  }

}
