/*
 * Renames a flow pipeline template and can change its description and contact e-mail. executeJson
 * parses the HRN, builds a PipelineTemplate that holds only the name plus any non-blank optional
 * fields, sends the update with a fresh UUID and returns the server's updated template as JSON.
 * formatJson turns that JSON into a one-line confirmation, and quiet mode prints only the
 * modification field.
 */
package com.here.platform.cli.commands.flow.pipeline.template;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplate;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Updates a flow pipeline template")
public class Update extends JsonScopedCommand {

  private static final int PIPELINE_TEMPLATE_HRN = 0;
  private static final int PIPELINE_TEMPLATE_NAME = 1;

  /**
   * Exactly two positional values; PIPELINE_TEMPLATE_HRN and PIPELINE_TEMPLATE_NAME index into
   * this list.
   */
  @Parameter(description = "<template HRN> <name>", required = true, arity = 2)
  private java.util.List<String> params;

  @Parameter(
      names = "--description",
      description = "Detailed description of the template")
  private String description = "";

  @Parameter(names = "--email", description = "A single contact e-mail address for the pipeline "
      + "template\n"
      + "  We strongly recommend using a 'distribution list' or 'group' e-mail address rather than"
      + " a personal e-mail address")
  private String contactEmail;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // The HRN is round-tripped through HRN.fromString before any client is built, so the request
    // uses the parsed HRN's string form.
    String hrn = HRN.fromString(params.get(PIPELINE_TEMPLATE_HRN)).toString();
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);

    PipelineTemplate pipelineTemplate = new PipelineTemplate();
    pipelineTemplate.setName(params.get(PIPELINE_TEMPLATE_NAME));
    // Blank description or e-mail fields stay unset on the model instead of being sent as empty
    // strings.
    if (!StringUtils.isBlank(description)) {
      pipelineTemplate.setDescription(description);
    }
    if (!StringUtils.isBlank(contactEmail)) {
      pipelineTemplate.setContactEmail(contactEmail);
    }

    PipelineTemplate updatedPipelineTemplate = pipelineTemplatesApi.updatePipelineTemplate(hrn,
        pipelineTemplate, UUID.randomUUID().toString());
    return toJSON(pipelineClientFactory.getObjectMapper(), updatedPipelineTemplate);
  }

  @Override
  public String formatJson(JSONObject object) {
    // Reads the HRN from the server's response; optString yields an empty string if the key is
    // absent.
    return String.format("Pipeline template %s has been updated",
        ConsoleFormatHelper.formatHrn(object.optString(
            PipelineTemplateProperties.HRN.getValue())));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Prints only the modification field of the response, or an empty string when that field is
    // missing.
    return result.optString(PipelineTemplateProperties.MODIFIED.getValue());
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
