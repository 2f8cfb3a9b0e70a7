/*
 * Deactivates one flow pipeline version through the pipeline v3 API and reports the state it ends
 * up in. executeJson builds the pipelines, operations and templates clients from one factory and
 * puts the pipeline HRN through HRN.fromString. In verbose output mode it first looks up the
 * version's template and its latest version to print a deprecation message for that runtime
 * environment. It then submits a deactivate operation, waits on
 * FlowPipelineCommandUtil.waitForOperationCompleted, and reads the version again so the returned
 * JSON shows the state after the operation. formatJson and formatJsonAsQuiet both render the
 * "state" field of that JSON.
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
import com.here.platform.cli.pipeline.v3.model.OperationRequestDeactivate;
import com.here.platform.cli.pipeline.v3.model.OperationType;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateWithOptionalLatestVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Deactivates a flow pipeline version")
public class Deactivate extends JsonScopedCommand {
  /**
   * Positions in params; arity 2 makes JCommander require exactly two positional values, HRN first
   * and version ID second.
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

    // The HRN text is parsed and turned back into a string, and that form is what every request
    // below receives.
    final String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    final String pipelineVersionId = params.get(PIPELINE_VERSION_ID);

    // The deprecation check costs two extra requests, so it runs only when the default output
    // format is verbose.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineVersion versionToDeactivate =
          pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());
      boolean withLatestVersion = true;
      // The template is looked up by the HRN stored on the version; its latest version can be
      // null, in which case nothing is printed.
      PipelineTemplateWithOptionalLatestVersion pipelineTemplate =
          pipelineTemplatesApi.getPipelineTemplate(
              versionToDeactivate.getTemplateHrn(), UUIDUtil.randomUUID(), true);
      PipelineTemplateVersion pipelineTemplateLatestVersion = pipelineTemplate.getLatestVersion();
      if (pipelineTemplateLatestVersion != null) {
        FlowPipelineCommandUtil.printDeprecationMessage(
            pipelineClientFactory, pipelineTemplateLatestVersion.getRuntimeEnvironment());
      }
    }

    // The concrete deactivate request type is created and its request type is also set explicitly
    // before it is sent.
    OperationRequest operationRequest = new OperationRequestDeactivate();
    operationRequest.setRequestType(OperationType.DEACTIVATE);

    PipelineOperation operation =
        jobsAndOperationsApi.createOperation(
            pipelineHrn, pipelineVersionId, operationRequest, UUIDUtil.randomUUID());

    // Waiting here comes before the re-read below, so the reported state is not an intermediate
    // one from while the operation is still running.
    FlowPipelineCommandUtil.waitForOperationCompleted(
        pipelineHrn, pipelineVersionId, jobsAndOperationsApi, operation);

    // A fresh read after completion; this object, not the operation, becomes the command's JSON
    // result.
    PipelineVersion deactivatedVersion =
        pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());
    return toJSON(pipelineClientFactory.getObjectMapper(), deactivatedVersion);
  }

  @Override
  protected String formatJson(final JSONObject jsonObject) {
    // optString yields an empty string if "state" is absent, so the message still prints with an
    // empty state.
    return "Pipeline version has been deactivated"
        + System.lineSeparator()
        + "Current state: "
        + jsonObject.optString("state");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet output is the bare state value, suited to scripts.
    return result.optString("state");
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
