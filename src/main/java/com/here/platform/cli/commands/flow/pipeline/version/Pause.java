/*
 * Pauses one flow pipeline version and reports the state it reaches. executeJson creates all three
 * API clients from one factory and, in verbose output mode only, fetches the version and its
 * template's latest version so that a deprecation message can be printed for that runtime
 * environment. It then sends a pause operation, waits on
 * FlowPipelineCommandUtil.waitForOperationCompleted, and reads the version again; that fresh read
 * becomes the JSON result. Both formatters print only its "state" field, the quiet one with no
 * extra text.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.OperationRequest;
import com.here.platform.cli.pipeline.v3.model.OperationRequestPause;
import com.here.platform.cli.pipeline.v3.model.OperationType;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateWithOptionalLatestVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Pauses a flow pipeline version")
public class Pause extends JsonScopedCommand {
  /**
   * Indexes into params; arity 2 makes JCommander require the HRN and the version ID, in that
   * order.
   */
  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  @Parameter(description = "<pipeline HRN> <pipeline version ID>", arity = 2, required = true)
  private java.util.List<String> params;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    final PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);

    final PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    final JobsAndOperationsApi jobsAndOperationsApi =
        pipelineClientFactory.build(JobsAndOperationsApi.class);
    final PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);

    // The HRN is parsed and rendered back to text, and every request below uses that form.
    final String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    final String pipelineVersionId = params.get(PIPELINE_VERSION_ID);

    // The template lookup adds two requests, so it is skipped unless the default output format is
    // verbose.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineVersion versionToPause =
          pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());
      boolean withLatestVersion = true;
      // The template comes from the HRN on the version itself; a null latest version means no
      // message is printed.
      PipelineTemplateWithOptionalLatestVersion pipelineTemplate =
          pipelineTemplatesApi.getPipelineTemplate(
              versionToPause.getTemplateHrn(), UUIDUtil.randomUUID(), true);
      PipelineTemplateVersion pipelineTemplateLatestVersion = pipelineTemplate.getLatestVersion();
      if (pipelineTemplateLatestVersion != null) {
        FlowPipelineCommandUtil.printDeprecationMessage(
            pipelineClientFactory, pipelineTemplateLatestVersion.getRuntimeEnvironment());
      }
    }

    // The pause-specific request type is created, and its operation type is also set to PAUSE
    // before sending.
    OperationRequest operationRequest = new OperationRequestPause();
    operationRequest.setRequestType(OperationType.PAUSE);
    PipelineOperation operation =
        jobsAndOperationsApi.createOperation(
            pipelineHrn, pipelineVersionId, operationRequest, UUIDUtil.randomUUID());

    // The re-read must come after this wait, or the result could show a state from before the
    // pause took effect.
    FlowPipelineCommandUtil.waitForOperationCompleted(
        pipelineHrn, pipelineVersionId, jobsAndOperationsApi, operation);

    // This fresh read of the version, not the operation, is converted to the returned JSON.
    PipelineVersion pausedVersion =
        pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());
    return toJSON(pipelineClientFactory.getObjectMapper(), pausedVersion);
  }

  @Override
  protected String formatJson(final JSONObject jsonObject) {
    // optString gives an empty string if "state" is missing, so the message still prints.
    return "Pipeline version has been paused"
        + System.lineSeparator()
        + "Current state: "
        + jsonObject.optString("state");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints only the state value.
    return result.optString("state");
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
