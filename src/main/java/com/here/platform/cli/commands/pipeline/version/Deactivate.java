/*
 * Deactivates a pipeline version, waits for the operation to finish, and reports the version's
 * resulting state. The version argument is first resolved through
 * PipelineCommandUtil.getPipelineVersion, and the ID taken from the returned object is used for
 * every later call. In verbose mode the version's template is also fetched so a runtime
 * deprecation notice can be printed. After deactivation the version is read again, so the JSON
 * reflects the state once the operation has completed.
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
import java.util.UUID;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription =
    "Deactivates a pipeline version")
public class Deactivate extends JsonScopedCommand {

  /**
   * Positions of the two positional arguments inside params.
   */
  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  /**
   * JCommander requires exactly two positional values.
   */
  @Parameter(
      description = "<pipeline ID> <pipeline version ID>",
      arity = 2,
      required = true)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);

    PipelineVersionsApi pipelineVersionsApi =
        pipelineClientFactory.build(PipelineVersionsApi.class);
    PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);

    UUID pipelineId = UUID.fromString(params.get(PIPELINE_ID));
    // The raw second argument goes to the helper, and versionId below comes from the resolved
    // object rather than from the argument text.
    PipelineVersion versionToDeactivate = PipelineCommandUtil
        .getPipelineVersion(pipelineVersionsApi, pipelineId, params.get(PIPELINE_VERSION_ID));
    UUID versionId = versionToDeactivate.getId();
    // This extra template request happens only for verbose output.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineTemplate pipelineTemplate = pipelineTemplatesApi.getPipelineTemplate(
              versionToDeactivate.getPipelineTemplateId().toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
      PipelineUtil.printDeprecationMessage(pipelineClientFactory, pipelineTemplate.getRuntimeEnvironment());
    }
    Operation operation = pipelineVersionsApi.deactivatePipelineVersion(
        pipelineId.toString(),
        versionId.toString(),
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID()
    );

    // Blocks until the deactivation operation reports completion; without it the re-read below
    // could still show the old state.
    PipelineCommandUtil
        .waitForOperationCompleted(pipelineId, versionId, pipelineVersionsApi, operation);
    // The version is fetched again instead of being built from the operation response, so the
    // returned state is the server's current one.
    PipelineVersion deactivatedVersion = pipelineVersionsApi.getPipelineVersion(
      pipelineId.toString(), versionId.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), Collections.emptyMap());

    return toJSON(pipelineClientFactory.getObjectMapper(), deactivatedVersion);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    // Both output formats read the "state" field of the re-read version.
    return "Pipeline version has been deactivated"
        + System.lineSeparator()
        + "State: " + jsonObject.get("state");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints only the state value.
    return result.get("state").toString();
  }
}
