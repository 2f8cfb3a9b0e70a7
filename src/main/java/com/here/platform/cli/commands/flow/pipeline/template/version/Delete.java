/*
 * Deletes one version of a flow pipeline template. executeVerbose parses the template HRN, sends
 * the delete request with a fresh UUID and the --force flag, and returns a confirmation message.
 * The message is built from the HRN and version ID given on the command line, since the delete
 * call's result is not used.
 */
package com.here.platform.cli.commands.flow.pipeline.template.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.util.UUIDUtil;

@Parameters(separators = "=", commandDescription = "Deletes a flow pipeline template version")
public class Delete extends ScopedCommand {

  private static final int TEMPLATE_HRN = 0;
  private static final int TEMPLATE_VERSION_ID = 1;

  /**
   * Exactly two positional values, indexed by TEMPLATE_HRN and TEMPLATE_VERSION_ID.
   */
  @Parameter(description = "<template HRN> <version ID>", arity = 2, required = true)
  private java.util.List<String> params;

  @Parameter(
      names = "--force",
      description =
          "Deletes pipeline template version referencing pipeline " + "versions in the READY state")
  private boolean force = false;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {

    // Only the HRN is parsed through HRN.fromString; the version ID is sent exactly as typed.
    String templateHRN = HRN.fromString(params.get(TEMPLATE_HRN)).toString();
    String versionId = params.get(TEMPLATE_VERSION_ID);

    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);

    pipelineTemplatesApi.deletePipelineTemplateVersion(
        templateHRN, versionId, UUIDUtil.randomUUID(), force);

    return String.format(
        "The version %s of pipeline template %s has been deleted",
        versionId, ConsoleFormatHelper.formatHrn(templateHRN));
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
