/*
 * Implements a command that fetches one pipeline template by the UUID given as its only positional
 * argument and renders it. executeJson parses that argument and builds a templates API client from
 * a PipelineClientFactory bound to the execution context. It fetches the template, prints a
 * runtime-environment deprecation notice when the output format is verbose, and converts the
 * template to a JSONObject with the factory's object mapper. The two format methods turn that
 * object into either a titled listing padded to a fixed column or just the template id.
 */
package com.here.platform.cli.commands.pipeline.template;

import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.CLUSTER_CONFIGURATION;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.CREATED;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.DESCRIPTION;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.ENTRY_POINT_CLASS;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.GC_PROFILE;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.HRN;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.ID;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.INPUT_CATALOGS;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.NAME;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.RUNTIME_ENVIRONMENT;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.STATE;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.SUPERVISOR_PROFILE;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.SUPERVISOR_UNITS;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.UPDATED;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.WORKERS;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.WORKER_ADDITIONAL_OVERHEAD_MEMORY;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.WORKER_PROFILE;
import static com.here.platform.cli.commands.pipeline.template.PipelineTemplateProperties.WORKER_UNITS;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatOutputWithFront;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatStringArray;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of a pipeline template")
public class Show extends JsonScopedCommand {
  /**
   * Index of the template ID inside params; with arity 1 the list holds exactly that one value.
   */
  private static final int PIPELINE_TEMPLATE_ID = 0;

  @Parameter(description = "<pipeline template ID>", arity = 1, required = true)
  private List<String> params;

  /**
   * Fetches the template and returns it as JSON; the format methods below read only the keys that
   * the PipelineTemplateProperties constants name.
   */
  @Override
  public JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // UUID.fromString throws IllegalArgumentException for a malformed argument, so a bad ID fails
    // here, before any client is built or any request is sent.
    final UUID templateId = UUID.fromString(params.get(PIPELINE_TEMPLATE_ID));

    final PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    final PipelineTemplatesApi pipelinesTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);

    // Each call passes two freshly generated random UUIDs, so no two requests share those values.
    final PipelineTemplate template =
        pipelinesTemplatesApi.getPipelineTemplate(templateId.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    // The deprecation notice is printed only in verbose mode, so quiet or plain output carries
    // nothing extra.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineUtil.printDeprecationMessage(pipelineClientFactory, template.getRuntimeEnvironment());
    }

    // The same factory that built the client supplies the object mapper, so the JSON keys follow
    // that mapper's naming of the model fields.
    return toJSON(pipelineClientFactory.getObjectMapper(), template);
  }

  /**
   * Builds the human-readable view: a header line with the template name, then one title/value row
   * per property, with optional sections for description and cluster configuration.
   */
  @Override
  protected String formatJson(JSONObject jsonObject) {

    StringBuilder response = new StringBuilder();
    // Column width passed to every row; titles are padded to 40 characters so the values line up.
    int padFactor = 40;

    // optString yields an empty string when the name is missing, which gives the header "Details
    // of the  template:" instead of an exception.
    response
        .append("Details of the ")
        .append(jsonObject.optString(NAME.toString()))
        .append(" template:")
        .append(System.lineSeparator());

    response.append(
        formatOutputWithFront(
            jsonObject, ID.toString(), ID.getTitle(), padFactor, true));
    response.append(
        formatOutputWithFront(
            jsonObject, HRN.toString(), HRN.getTitle(), padFactor, true));
    // The description row is skipped when the key is absent or empty, so templates without a
    // description show no blank row.
    if (!jsonObject.optString(DESCRIPTION.toString()).isEmpty()) {
      response.append(
          formatOutputWithFront(
              jsonObject,
              DESCRIPTION.toString(),
              DESCRIPTION.getTitle(),
              padFactor,
              true));
    }
    response.append(
        formatOutputWithFront(
            jsonObject,
            ENTRY_POINT_CLASS.toString(),
            ENTRY_POINT_CLASS.getTitle(),
            padFactor,
            true));
    response
        .append(
            formatOutputWithFront(
                jsonObject,
                RUNTIME_ENVIRONMENT.toString(),
                RUNTIME_ENVIRONMENT.getTitle(),
                padFactor,
                true))
        .append(
            formatOutputWithFront(
                jsonObject,
                STATE.toString(),
                STATE.getTitle(),
                padFactor,
                true));
    // The input catalogs row is built by hand from the padded bold title and the formatted array;
    // getJSONArray throws JSONException if the key is missing or is not an array, so this key must
    // always be present.
    response
        .append(bold(padRight(INPUT_CATALOGS.getTitle(), padFactor)))
        .append(formatStringArray(jsonObject.getJSONArray(INPUT_CATALOGS.toString())))
        .append(System.lineSeparator());
    response
        .append(
            formatOutputWithFront(
                jsonObject,
                CREATED.toString(),
                CREATED.getTitle(),
                padFactor,
                true))
        .append(
            formatOutputWithFront(
                jsonObject,
                UPDATED.toString(),
                UPDATED.getTitle(),
                padFactor,
                true));

    // optJSONObject returns null when the key is absent or is not an object, so the block below
    // runs only for a present, non-empty configuration.
    JSONObject optionalClusterConfiguration = jsonObject.optJSONObject(CLUSTER_CONFIGURATION.toString());
    if (optionalClusterConfiguration != null && !optionalClusterConfiguration.isEmpty()) {
      JSONObject custerConfiguration =
          (JSONObject) jsonObject.get(CLUSTER_CONFIGURATION.toString());
      // Worker, supervisor and GC rows are looked up inside the nested cluster configuration
      // object, not in the top-level template JSON.
      response
          .append(
              formatOutputWithFront(
                  custerConfiguration,
                  WORKERS.toString(),
                  WORKERS.getTitle(),
                  padFactor,
                  true))
          .append(
              formatOutputWithFront(
                  custerConfiguration,
                  WORKER_UNITS.toString(),
                  WORKER_UNITS.getTitle(),
                  padFactor,
                  true))
          .append(
              formatOutputWithFront(
                  custerConfiguration,
                  WORKER_PROFILE.toString(),
                  WORKER_PROFILE.getTitle(),
                  padFactor,
                  true))
          .append(
              formatOutputWithFront(
                  custerConfiguration,
                  WORKER_ADDITIONAL_OVERHEAD_MEMORY.toString(),
                  WORKER_ADDITIONAL_OVERHEAD_MEMORY.getTitle(),
                  padFactor,
                  true))
          .append(
              formatOutputWithFront(
                  custerConfiguration,
                  SUPERVISOR_UNITS.toString(),
                  SUPERVISOR_UNITS.getTitle(),
                  padFactor,
                  true))
          .append(
              formatOutputWithFront(
                  custerConfiguration,
                  SUPERVISOR_PROFILE.toString(),
                  SUPERVISOR_PROFILE.getTitle(),
                  padFactor,
                  true))
          .append(
              formatOutputWithFront(
                  custerConfiguration,
                  SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY.toString(),
                  SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY.getTitle(),
                  padFactor,
                  true))
          .append(
              formatOutputWithFront(
                  custerConfiguration,
                  GC_PROFILE.toString(),
                  GC_PROFILE.getTitle(),
                  padFactor,
                  true));
    }

    return response.toString();
  }

  /**
   * Quiet output is only the template id, or an empty string if the id key is absent.
   */
  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.optString(ID.toString());
  }
}
