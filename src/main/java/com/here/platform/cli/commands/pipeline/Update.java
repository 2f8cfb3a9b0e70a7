/*
 * Implements a command that changes a pipeline's name, description or contact e-mail in a
 * read-modify-write sequence. It fetches the current pipeline, applies only the options given on
 * the command line, and sends the whole object back. The pipeline returned by the update call is
 * converted to JSON and reported by its ID.
 */
package com.here.platform.cli.commands.pipeline;

import static com.here.platform.cli.util.UUIDUtil.randomUUID;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelinesApi;
import com.here.platform.cli.pipeline.model.Pipeline;

import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Changes name or description of a pipeline")
public class Update extends JsonScopedCommand {

  private static final int PIPELINE_ID = 0;

  @Parameter(description = "<pipeline ID>", arity = 1, required = true)
  private List<String> params;

  @Parameter(names = "--name", description = "Pipeline name", arity = 1)
  private String name;

  @Parameter(names = "--description", description = "Pipeline description", arity = 1)
  private String description;

  @Parameter(
      names = {"--email"},
      description =
          "A single contact e-mail address for the pipeline\n"
              + "  We strongly recommend using a 'distribution list' or 'group' e-mail address rather than a personal e-mail address")
  private String contactEmail;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    Pipeline updatedPipeline = updatePipeline(pipelinesApi);

    return toJSON(pipelineClientFactory.getObjectMapper(), updatedPipeline);
  }

  private Pipeline updatePipeline(PipelinesApi pipelinesApi) {
    // UUID.fromString rejects a malformed ID with IllegalArgumentException before any request is
    // sent; the parsed value is turned back into a string for both calls.
    final UUID pipelineId = UUID.fromString(params.get(PIPELINE_ID));
    // Fetching first means fields not named on the command line keep their current values in the
    // update request.
    Pipeline pipeline = pipelinesApi.getPipeline(pipelineId.toString(), randomUUID(), randomUUID());

    // null means the option was not given; an explicitly supplied empty name is still applied.
    if (name != null) {
      pipeline.name(name);
    }
    if (description != null) {
      pipeline.description(description);
    }
    if (contactEmail != null) {
      // A blank e-mail clears the contact address
      String email = StringUtils.isBlank(contactEmail) ? null : contactEmail;
      pipeline.setContactEmail(email);
    }
    // The pipeline returned by the server, not the locally changed copy, is what gets converted
    // and reported.
    return pipelinesApi.updatePipeline(pipelineId.toString(), pipeline, randomUUID(), randomUUID());
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // get throws JSONException if the response has no "id", unlike the optString lookups in Show.
    return "Pipeline has been updated"
        + System.lineSeparator()
        + "ID: "
        + jsonObject.get("id").toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.get("id").toString();
  }
}
