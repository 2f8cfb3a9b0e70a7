/*
 * Resumes a pipeline version through the pipeline v3 API and reports the state it ends up in.
 * executeJson parses the two positional arguments and, in verbose mode, may print a deprecation
 * notice. It then submits a RESUME operation carrying the high-availability flag, waits for it to
 * finish and fetches the version again. formatJson renders the returned JSON for normal output,
 * and formatJsonAsQuiet returns only the state.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.OperationRequest;
import com.here.platform.cli.pipeline.v3.model.OperationRequestResume;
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
    commandDescription = "Resumes a flow pipeline version")
public class Resume extends JsonScopedCommand {
  /**
   * Indices into params, which JCommander fills in command-line order: HRN first, version ID
   * second.
   */
  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  /**
   * arity = 2 with required = true makes JCommander demand two positional values before
   * executeJson runs.
   */
  @Parameter(
      description = "<pipeline HRN> <pipeline version ID>",
      arity = 2,
      required = true)
  private List<String> params;

  /**
   * False when the option is absent; when true it is sent with the resume request and also
   * triggers a cost warning.
   */
  @Parameter(
      description =
          "Defines if Stream Pipeline is able automatically recover after the fail and log the event of the failure <true|false>. If not specified false is used",
      names = {"--high-availability"})
  private boolean highAvailability;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    JobsAndOperationsApi jobsAndOperationsApi =
        pipelineClientFactory.build(JobsAndOperationsApi.class);
    final PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    // Parsing through HRN rejects malformed input before any request is made and passes on the
    // parsed HRN's string form.
    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    String pipelineVersionId = params.get(PIPELINE_VERSION_ID);
    // Extra lookups happen only in verbose mode: the version is fetched, then its template with
    // the latest version included, and a deprecation notice is printed for that runtime
    // environment; a template with no latest version skips the notice.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineVersion versionToResume =
          pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());
      boolean withLatestVersion = true;
      PipelineTemplateWithOptionalLatestVersion pipelineTemplate =
          pipelineTemplatesApi.getPipelineTemplate(
              versionToResume.getTemplateHrn(), UUIDUtil.randomUUID(), withLatestVersion);
      PipelineTemplateVersion pipelineTemplateLatestVersion = pipelineTemplate.getLatestVersion();
      if (pipelineTemplateLatestVersion != null) {
        FlowPipelineCommandUtil.printDeprecationMessage(
            pipelineClientFactory, pipelineTemplateLatestVersion.getRuntimeEnvironment());
      }
    }
    if (highAvailability) {
      ConsolePrinter.printWarning(
          "Using --high-availability flag introduces additional cost for the extra resources");
    }
    OperationRequest operationRequest =
        new OperationRequestResume().highAvailability(highAvailability);
    // The request type is set explicitly on the request object in addition to choosing the resume
    // subclass.
    operationRequest.setRequestType(OperationType.RESUME);
    // Every API call in this method passes a freshly generated random UUID as its last argument;
    // the returned operation is handed to the wait below.
    PipelineOperation operation =
        jobsAndOperationsApi.createOperation(
            pipelineHrn, pipelineVersionId, operationRequest, UUIDUtil.randomUUID());
    // Blocks until the operation completes, so the version fetched next reflects the resumed state
    // rather than the state before the operation.
    FlowPipelineCommandUtil.waitForOperationCompleted(
        pipelineHrn, pipelineVersionId, jobsAndOperationsApi, operation);
    PipelineVersion resumedVersion =
        pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());
    return toJSON(pipelineClientFactory.getObjectMapper(), resumedVersion);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    // get throws a JSONException if the state key is missing, unlike optString, which would return
    // a default.
    return "Pipeline version has been resumed"
        + System.lineSeparator()
        + "Current state: "
        + jsonObject.get(PipelineV3Properties.STATE.toString());
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet output is just the state value, with no message text around it.
    return result.get(PipelineV3Properties.STATE.toString()).toString();
  }

  @Override
  public boolean hidden() {
    // Reports the command as hidden to the command framework.
    return true;
  }
}
