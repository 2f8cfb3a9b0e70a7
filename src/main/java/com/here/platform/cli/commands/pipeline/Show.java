/*
 * Implements a command that fetches one pipeline by the ID given as its only positional argument.
 * executeJson calls the pipelines API and converts the returned model to a JSONObject with the
 * client factory's object mapper. formatJson turns that object into a labelled listing, and
 * formatJsonAsQuiet reduces it to the name alone.
 */
package com.here.platform.cli.commands.pipeline;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;
import static com.here.platform.cli.util.UUIDUtil.randomUUID;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelinesApi;
import com.here.platform.cli.pipeline.model.Pipeline;

import java.util.List;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of a pipeline")
public class Show extends JsonScopedCommand {

  /**
   * Index of the pipeline ID in params; arity 1 and required mean exactly one positional value
   * must be supplied.
   */
  private static final int PIPELINE_ID = 0;

  @Parameter(description = "<pipeline ID>", arity = 1, required = true)
  private List<String> params;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    // The ID string is passed through unparsed, unlike Update, which first validates it as a UUID;
    // two freshly generated UUIDs accompany each request.
    Pipeline pipeline =
        pipelinesApi.getPipeline(params.get(PIPELINE_ID), randomUUID(), randomUUID());

    // Converted with the same factory's object mapper; formatJson then reads the resulting keys by
    // name.
    return toJSON(pipelineClientFactory.getObjectMapper(), pipeline);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // Each label is padded to 25 characters before bolding, so all values start in one column as
    // long as no label is longer.
    final int padFactor = 25;
    // optString returns an empty string for a missing key, so an absent field prints as a blank
    // value instead of failing; only the HRN passes through formatHrn.
    response
        .append("Details of the pipeline:")
        .append(System.lineSeparator())
        .append(bold(padRight("name ", padFactor)))
        .append(jsonObject.optString("name"))
        .append(System.lineSeparator())
        .append(bold(padRight("ID ", padFactor)))
        .append(jsonObject.optString("id"))
        .append(System.lineSeparator())
        .append(bold(padRight("HRN", padFactor)))
        .append(formatHrn(jsonObject.optString("hrn")))
        .append(System.lineSeparator())
        .append(bold(padRight("description ", padFactor)))
        .append(jsonObject.optString("description"))
        .append(System.lineSeparator())
        .append(bold(padRight("group ID ", padFactor)))
        .append(jsonObject.optString("groupId"))
        .append(System.lineSeparator())
        .append(bold(padRight("realm ", padFactor)))
        .append(jsonObject.optString("realm"))
        .append(System.lineSeparator())
        .append(bold(padRight("contact email ", padFactor)))
        .append(jsonObject.optString("contactEmail"))
        .append(System.lineSeparator())
        .append(bold(padRight("created ", padFactor)))
        .append(jsonObject.optString("created"))
        .append(System.lineSeparator())
        .append(bold(padRight("updated ", padFactor)))
        .append(jsonObject.optString("updated"))
        .append(System.lineSeparator());

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints just the name, or an empty string if the response has none.
    return result.optString("name");
  }
}
