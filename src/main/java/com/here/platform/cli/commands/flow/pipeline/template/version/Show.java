/*
 * Implements a hidden CLI command that fetches one pipeline template version by template HRN and
 * version ID and returns the API model converted to JSON. In verbose output mode it also prints a
 * deprecation message based on the version's runtime environment. formatJson renders a titled list
 * of the top-level fields, then the default cluster configuration, then the ports, all with one
 * label width. Quiet output is empty.
 */
package com.here.platform.cli.commands.flow.pipeline.template.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.commands.flow.pipeline.template.PipelineTemplateProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of a flow pipeline template version")
public class Show extends JsonScopedCommand {

  //@formatter:off
  private static final int TEMPLATE_HRN = 0;
  private static final int TEMPLATE_VERSION_ID = 1;
  /**
   * The same pad factor is passed to both list-format calls and to FlowUtil.getPorts so labels
   * line up across all three sections.
   */
  private static final int DEFAULT_PAD_FACTOR = 35;

  /**
   * Because JCommander enforces arity 2 and required, executeJson can index positions 0 and 1
   * without a check of its own.
   */
  @Parameter(description = "<template HRN> <version ID>", arity = 2, required = true)
  private java.util.List<String> params;

  //@formatter:on

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    String templateHRN = HRN.fromString(params.get(TEMPLATE_HRN)).toString();
    String versionId = params.get(TEMPLATE_VERSION_ID);
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelinesTemplatesApi =
            pipelineClientFactory.build(PipelineTemplatesApi.class);

    PipelineTemplateVersion pipelineTemplateVersion = pipelinesTemplatesApi.getPipelineTemplateVersion(templateHRN,
            versionId, UUIDUtil.randomUUID());

    // The deprecation message is produced only when the default output format is verbose; every
    // other format skips it.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      FlowPipelineCommandUtil.printDeprecationMessage(pipelineClientFactory,
              pipelineTemplateVersion.getRuntimeEnvironment());
    }

    return toJSON(pipelineClientFactory.getObjectMapper(), pipelineTemplateVersion);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    response.append(
            String.format(
                    "Details of the %s pipeline template version:",
                    jsonObject.optString(PipelineTemplateProperties.VERSION_ID.getValue())))
            .append(System.lineSeparator());
    ConsoleFormatHelper.generateContentInListFormat(jsonObject, DEFAULT_PAD_FACTOR, response, false, true);
    // The nested default cluster configuration is listed as a separate block after the top-level
    // fields.
    ConsoleFormatHelper.generateContentInListFormat(
            jsonObject.optJSONObject(PipelineTemplateProperties.DEFAULT_CLUSTER_CONFIGURATION.getValue()), DEFAULT_PAD_FACTOR, response, false, true);
    FlowUtil.getPorts(jsonObject, response, DEFAULT_PAD_FACTOR);
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints nothing for this command.
    return "";
  }

  @Override
  public boolean hidden() {
    return true;
  }

}
