/*
 * Implements the pipeline create command. It checks the positional arguments, resolves which scope
 * applies, creates the pipeline through the pipelines API, then waits before returning the created
 * pipeline as JSON. The JSON result feeds both the normal formatter and the quiet formatter, and
 * both read its "id" key. The positional list holds the pipeline name and an optional group ID,
 * and every other step reads them through a single index helper.
 */
package com.here.platform.cli.commands.pipeline;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.exception.PipelineParameterException;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.PipelineScopeValidator;
import com.here.platform.cli.pipeline.api.PipelinesApi;
import com.here.platform.cli.pipeline.model.Pipeline;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a pipeline")
public class Create extends JsonScopedCommand {

  /**
   * Shared by both argument checks in executeJson, so a missing name and a misplaced group ID
   * report the same text.
   */
  private static final String INDEX_PARAMETERS_ERROR_MESSAGE =
      "You must specify <pipeline name> <groupID|--scope|default scope>";
  private static final String GROUP_ID_PREFIX = "GROUP-";
  private static final int NUMBER_OF_REQUIRED_INDEX_PARAMETERS = 1;
  private static final int NUMBER_OF_REQUIRED_PARAMETERS_WITH_GROUP_ID = 2;

  /**
   * Positional arguments: index 0 is the pipeline name and index 1 is the optional group ID.
   */
  @Parameter(
      description = "<pipeline name> [group ID]",
      variableArity = true
  )
  private java.util.List<String> params;
  private static final int PIPELINE_NAME = 0;
  private static final int GROUP_ID = 1;

  @Parameter(
      names = "--description",
      description = "A detailed description of the pipeline"
  )
  private String pipelineDescription = "";

  @Parameter(
      names = "--email",
      description = "A single contact e-mail address for the pipeline\n"
          + "  We strongly recommend using a 'distribution list' or 'group' e-mail address rather than a personal e-mail address"
  )
  private String contactEmail;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // This null/size guard must run first, because getIndexParameter calls params.size() without a
    // null check.
    if (params == null || params.size() < NUMBER_OF_REQUIRED_INDEX_PARAMETERS) {
      throw new PipelineParameterException(INDEX_PARAMETERS_ERROR_MESSAGE);
    }
    // Rejects argument lists whose count is not exactly two when the template command's
    // hasParameter check finds the GROUP- prefix among them, for example ["GROUP-x"] or ["p",
    // "GROUP-x", "extra"]; ["p", "GROUP-x"] passes.
    if (params.size() != NUMBER_OF_REQUIRED_PARAMETERS_WITH_GROUP_ID
        && com.here.platform.cli.commands.pipeline.template.Create
        .hasParameter(params, GROUP_ID_PREFIX)) {
      throw new PipelineParameterException(
          INDEX_PARAMETERS_ERROR_MESSAGE);
    }
    // A scope held by the execution context takes precedence over the command's own scope option.
    String scope = context.getScope() != null ? context.getScope() : this.scope;

    // The validator only learns whether a default project exists: it gets the marker string
    // "defaultScope" when one does, and null otherwise.
    String defaultScope = MapsUtils.hasDefaultProject(context) ? "defaultScope" : null;
    PipelineScopeValidator.start()
        .withParameter("group", getIndexParameter(GROUP_ID).orElse(null))
        .withParameter("scope", scope)
        .withParameter("defaultScope", defaultScope)
        .validate();

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);

    Pipeline returnedPipeline = createPipeline(pipelinesApi);
    // wait for the created pipeline to become available
    try {
      // Pauses for 20 seconds before returning; if interrupted, the error says the pipeline
      // already exists, since createPipeline has finished by then.
      Thread.sleep(20000);
    } catch (InterruptedException e) {
      throw new RuntimeException(
          "The CLI process was interrupted during pipeline creation. The object has been created"
              + " but may not be available for some time");
    }

    return toJSON(pipelineClientFactory.getObjectMapper(), returnedPipeline);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // Requires an "id" key; JSONObject.get throws JSONException when it is absent.
    return "Pipeline has been created"
        + System.lineSeparator()
        + "ID: " + jsonObject.get("id").toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    return jsonObject.get("id").toString();
  }


  /**
   * The group ID is null when only a name was given, the description defaults to an empty string,
   * and the contact e-mail is sent only when it is not blank; each request gets two fresh random
   * UUIDs.
   */
  private Pipeline createPipeline(PipelinesApi pipelinesApi) {
    Pipeline pipeline = new Pipeline();
    pipeline.setGroupId(getIndexParameter(GROUP_ID).orElse(null));
    pipeline.setName(getIndexParameter(PIPELINE_NAME).orElse(null));
    pipeline.setDescription(pipelineDescription);
    if (StringUtils.isNotBlank(contactEmail)) {
      pipeline.setContactEmail(contactEmail);
    }
    return pipelinesApi.createPipeline(pipeline, UUIDUtil.randomUUID(), UUIDUtil.randomUUID());
  }

  /**
   * Returns empty when the index is past the end; for params ["etl"], GROUP_ID (1) gives empty and
   * PIPELINE_NAME (0) gives "etl".
   */
  private Optional<String> getIndexParameter(int index) {

    if (params.size() > index) {
      return Optional.of(params.get(index));
    }
    return Optional.empty();
  }

  @Override
  public String getExtendedHelp() {
    return "The version of the pipeline is a form of a pipeline and pipeline"
        + " template. To create pipeline template, use the olp pipeline template create"
        + " command";

  }
}
