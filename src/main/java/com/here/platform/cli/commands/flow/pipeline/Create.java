/*
 * Creates a flow pipeline from a name, an optional description and an optional contact e-mail,
 * using the pipeline v3 client. executeJson builds a Pipeline model, sends it, and converts the
 * created pipeline to JSON. Both formatters read the pipeline HRN back from that JSON: verbose
 * mode prints it in a sentence and quiet mode prints it alone.
 */
package com.here.platform.cli.commands.flow.pipeline;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.Pipeline;
import com.here.platform.cli.util.UUIDUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a flow pipeline")
public class Create extends JsonScopedCommand {
  private static final int PIPELINE_NAME = 0;

  @Parameter(
      description = "<pipeline name>",
      arity = 1,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private java.util.List<String> params;

  /**
   * Defaults to an empty string, which the blank check in executeJson treats as not given.
   */
  @Parameter(names = "--description", description = "A detailed description of the pipeline")
  private String pipelineDescription = "";

  @Parameter(
      names = "--email",
      description =
          "A single contact e-mail address for the pipeline\n"
              + "  We strongly recommend using a 'distribution list' or 'group' e-mail address rather than a personal e-mail address")
  private String contactEmail;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);

    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    Pipeline pipeline = new Pipeline();
    pipeline.setName(params.get(PIPELINE_NAME));

    // Optional fields are set only when they contain non-whitespace text, so a null e-mail or an
    // empty or blank description stays unset on the model.
    if (StringUtils.isNotBlank(contactEmail)) {
      pipeline.setContactEmail(contactEmail);
    }
    if (StringUtils.isNotBlank(pipelineDescription)) {
      pipeline.setDescription(pipelineDescription);
    }

    // A fresh random ID is generated for each create request.
    final Pipeline createdPipeline = pipelinesApi.createPipeline(pipeline, UUIDUtil.randomUUID());
    return toJSON(pipelineClientFactory.getObjectMapper(), createdPipeline);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    return String.format(
        "Pipeline %s has been created",
        ConsoleFormatHelper.formatHrn(jsonObject.optString(PipelineProperties.HRN.toString())));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // optString returns an empty string if the response has no HRN field.
    return jsonObject.optString(PipelineProperties.HRN.toString());
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
