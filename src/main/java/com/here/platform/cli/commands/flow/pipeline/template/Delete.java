/*
 * Deletes one pipeline template identified by its HRN through the templates API, forwarding the
 * --force flag. It returns a confirmation line built from the HRN given on the command line, not
 * from any response.
 */
package com.here.platform.cli.commands.flow.pipeline.template;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.util.UUIDUtil;

@Parameters(separators = "=", commandDescription = "Deletes a flow pipeline template")
public class Delete extends ScopedCommand {
  private static final int PIPELINE_TEMPLATE_HRN = 0;

  /**
   * HrnValidator checks the argument before executeVerbose runs; arity 1 means exactly one HRN.
   */
  @Parameter(
    description = "<template HRN>",
    arity = 1,
    required = true,
    validateWith = HrnValidator.class
  )
  private java.util.List<String> params;

  /**
   * Sent to the service as given; false unless the flag is present.
   */
  @Parameter(
    names = "--force",
    description =
        "If set to true and all PipelineVersions referencing any of the PipelineTemplateVersions are in the state \"READY\", then the PipelineTemplate will be deleted"
  )
  private boolean force = false;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    // A new random UUID accompanies each request; the call's result is not inspected before the
    // message is built.
    pipelineTemplatesApi.deletePipelineTemplate(
        params.get(PIPELINE_TEMPLATE_HRN), UUIDUtil.randomUUID(), force);
    return "Pipeline template "
        + ConsoleFormatHelper.formatHrn(params.get(PIPELINE_TEMPLATE_HRN))
        + " has been deleted";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
