/*
 * Cancels a flow pipeline version by sending a CANCEL operation for the given pipeline HRN and
 * version ID. It waits until the operation completes, then fetches the version again and returns
 * its JSON, which formatJson and formatJsonAsQuiet render. Only verbose output reads the version
 * and its template first, and only to print the runtime deprecation notice.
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
import com.here.platform.cli.pipeline.v3.model.OperationRequestCancel;
import com.here.platform.cli.pipeline.v3.model.OperationType;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateWithOptionalLatestVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.util.UUIDUtil;

import java.util.List;

import org.json.JSONObject;

@Parameters(
  separators = "=",
  commandDescription = "Immediately terminates a flow pipeline"
)
public class Cancel extends JsonScopedCommand {

  /**
   * Positions inside the two-element params list.
   */
  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  @Parameter(
    description = "<pipeline HRN> <pipeline version ID>",
    arity = 2,
    required = true
  )
  private List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    final PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    final JobsAndOperationsApi jobsAndOperationsApi =
        pipelineClientFactory.build(JobsAndOperationsApi.class);
    final PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    // Unlike in Activate, the raw version ID argument is used directly for all calls.
    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    String pipelineVersionId = params.get(PIPELINE_VERSION_ID);

    // These reads happen only in verbose mode and affect nothing but the printed notice.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineVersion versionToCancel =
          pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());

      final boolean withLatestVersion = true;
      PipelineTemplateWithOptionalLatestVersion pipelineTemplate =
          pipelineTemplatesApi.getPipelineTemplate(
              versionToCancel.getTemplateHrn(), UUIDUtil.randomUUID(), withLatestVersion);

      PipelineTemplateVersion pipelineTemplateLatestVersion =
          pipelineTemplate.getLatestVersion();
      // A template without a latest version skips the notice instead of failing the cancel.
      if (pipelineTemplateLatestVersion != null) {
        FlowPipelineCommandUtil.printDeprecationMessage(
            pipelineClientFactory, pipelineTemplateLatestVersion.getRuntimeEnvironment());
      }
    }

    // A cancel request carries nothing but its type.
    OperationRequest operationRequest = new OperationRequestCancel();
    operationRequest.setRequestType(OperationType.CANCEL);
    PipelineOperation operation =
        jobsAndOperationsApi.createOperation(
            pipelineHrn,
            pipelineVersionId,
            operationRequest,
            UUIDUtil.randomUUID());

    // Blocks until the cancel operation completes, so the fetch that follows sees the state after
    // cancellation.
    FlowPipelineCommandUtil.waitForOperationCompleted(
        pipelineHrn, pipelineVersionId,
        jobsAndOperationsApi, operation);

    PipelineVersion cancelledVersion =
        pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());

    return toJSON(pipelineClientFactory.getObjectMapper(), cancelledVersion);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return "Pipeline version has been canceled"
        + System.lineSeparator()
        + "Current state: "
        + jsonObject.optString("state");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Uses optString, so a result without a state prints an empty string instead of throwing.
    return result.optString("state");
  }

  /**
   * Keeps the command out of the visible command listing.
   */
  @Override
  public boolean hidden() {
    return true;
  }
}
