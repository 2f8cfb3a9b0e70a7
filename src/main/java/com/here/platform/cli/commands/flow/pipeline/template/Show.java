/*
 * Fetches one flow pipeline template by HRN, asks the API to include its latest version, and
 * prints it. executeJson builds a templates client and makes the request. In verbose mode it may
 * also print a deprecation message for the latest version's runtime environment. It returns the
 * result as JSON, serialized with the client factory's object mapper. formatJson then renders that
 * JSON as padded lines: the top-level fields with the contact e-mail moved to the end, then the
 * latest version, its default cluster configuration and its ports.
 */
package com.here.platform.cli.commands.flow.pipeline.template;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.collect.ImmutableMap;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateWithOptionalLatestVersion;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of a flow pipeline template")
public class Show extends JsonScopedCommand {

  /**
   * Index of the HRN in the positional params list, which holds exactly one value because of arity
   * 1.
   */
  private static final int PIPELINE_TEMPLATE_HRN = 0;
  /**
   * Column width passed to every ConsoleFormatHelper and FlowUtil call, so all labels line up in
   * one column.
   */
  private static final int DEFAULT_PAD_FACTOR = 35;
  @Parameter(
      description = "<template HRN>",
      arity = 1,
      required = true,
      validateWith = HrnValidator.class)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelinesTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    // The options map asks for the latest version as well, and each request gets a fresh UUID from
    // UUIDUtil.
    PipelineTemplateWithOptionalLatestVersion pipelineTemplate =
        pipelinesTemplatesApi.getPipelineTemplate(
            params.get(PIPELINE_TEMPLATE_HRN),
            UUIDUtil.randomUUID(),
            ImmutableMap.of("withLatestVersion", true));
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineTemplateVersion latestVersion = pipelineTemplate.getLatestVersion();

      // A template can come back without a latest version, so this check keeps the
      // runtime-environment lookup from dereferencing null.
      if (latestVersion != null) {
        FlowPipelineCommandUtil.printDeprecationMessage(
            pipelineClientFactory,
            pipelineTemplate.getLatestVersion().getRuntimeEnvironment());
      }
    }
    // Uses the same object mapper as the client, so the JSON keys match those that formatJson
    // reads through PipelineTemplateProperties.
    return toJSON(pipelineClientFactory.getObjectMapper(), pipelineTemplate);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    response.append("Details of the pipeline template:").append(System.lineSeparator());
    // The e-mail line is formatted first and then removed from the object, so the generic listing
    // below skips it. It is appended once, after all the other top-level fields. This changes the
    // caller's JSONObject.
    String email =
        ConsoleFormatHelper.formatOutput(
            jsonObject,
            PipelineTemplateProperties.CONTACT_EMAIL.getValue(),
            PipelineTemplateProperties.CONTACT_EMAIL.getValue(),
            DEFAULT_PAD_FACTOR);
    jsonObject.remove(PipelineTemplateProperties.CONTACT_EMAIL.getValue());

    ConsoleFormatHelper.generateContentInListFormat(
        jsonObject, DEFAULT_PAD_FACTOR, response, false, true);

    response.append(email);
    response.append(System.lineSeparator());

    // The latest-version section appears only when the response carried one. Inside it, the
    // default cluster configuration must be present, because org.json's getJSONObject throws when
    // a key is missing.
    if (jsonObject.has(PipelineTemplateProperties.LATEST_VERSION.getValue())) {
      response.append("Latest template version: ").append(System.lineSeparator());

      response.append(ConsoleFormatHelper.generateContentInListFormat(
          jsonObject.getJSONObject(PipelineTemplateProperties.LATEST_VERSION.getValue()),
          DEFAULT_PAD_FACTOR, response, false, true));

      ConsoleFormatHelper.generateContentInListFormat(
          jsonObject.getJSONObject(PipelineTemplateProperties.LATEST_VERSION.getValue())
              .getJSONObject(PipelineTemplateProperties.DEFAULT_CLUSTER_CONFIGURATION.getValue()),
          DEFAULT_PAD_FACTOR, response, false, true);

      FlowUtil.getPorts(jsonObject.getJSONObject(
          PipelineTemplateProperties.LATEST_VERSION.getValue()), response, DEFAULT_PAD_FACTOR);
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints nothing for this command.
    return StringUtils.EMPTY;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
