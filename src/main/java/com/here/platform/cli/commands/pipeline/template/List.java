/*
 * Fetches every pipeline template, optionally keeps only those whose name or description contains
 * the filter, and returns them under "pipelineTemplates" as JSON. formatJson renders that array as
 * a padded table with a bold header, and formatJsonAsQuiet prints only the IDs, one per line.
 */
package com.here.platform.cli.commands.pipeline.template;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineProperties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available pipeline templates")
public class List extends JsonScopedCommand {

  /**
   * The empty default disables filtering.
   */
  @Parameter(description = "[filter]", arity = 1)
  private String filter = "";

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelineTemplatesApi pipelinesTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    JSONArray pipelinesJson = new JSONArray();
    for (PipelineTemplate pipelineTemplate : pipelinesTemplatesApi
        .listPipelineTemplates(UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), Collections.emptyMap())) {
      // A null description is treated as empty, so such a template can still match the filter by
      // its name.
      Optional<String> templateDescription = Optional.ofNullable(pipelineTemplate.getDescription());
      // The match is a case-sensitive substring test. A template is kept if either its name or its
      // description contains the filter.
      if (!filter.isEmpty()
          && !pipelineTemplate.getName().contains(filter)
          && !templateDescription.orElse("").contains(filter)) {
        continue;
      }
      JSONObject templateJSON =
          toJSON(pipelineClientFactory.getObjectMapper(), pipelineTemplate);
      pipelinesJson.put(templateJSON);
    }
    return new JSONObject().put("pipelineTemplates", pipelinesJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    org.json.JSONArray jsonArray = jsonObject.getJSONArray("pipelineTemplates");
    // The column widths come from the entries in the array together with this padding, and are
    // computed once so that the header and all rows line up.
    int DEFAULT_PAD = 5;
    int maxLengthOfName = ConsoleFormatHelper.getFieldLength(jsonArray, PipelineProperties.NAME.toString(), DEFAULT_PAD);
    int maxLengthOfId = ConsoleFormatHelper.getFieldLength(jsonArray, PipelineProperties.ID.name().toLowerCase(), DEFAULT_PAD);
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineProperties.NAME.getTitle(), maxLengthOfName)
                + ConsoleFormatHelper.padRight(PipelineProperties.ID.getTitle(), maxLengthOfId)
                + PipelineProperties.DESCRIPTION.getTitle()));

    jsonArray.forEach(
        pipelineObj -> {
          // A line separator goes before each row rather than after it, so the output never ends
          // with an empty line.
          response.append(System.lineSeparator());
          JSONObject pipeline = (JSONObject) pipelineObj;
          response.append(
              ConsoleFormatHelper.padRight(pipeline.getString(PipelineProperties.NAME.toString()) + " ", maxLengthOfName));
          response.append(ConsoleFormatHelper.padRight(pipeline.getString(PipelineProperties.ID.toString()) + " ", maxLengthOfId));
          // A JSON null description leaves the rest of the row empty instead of printing "null".
          if (!pipeline.isNull(PipelineProperties.DESCRIPTION.toString())) {
            response.append(pipeline.get(PipelineProperties.DESCRIPTION.toString()));
          }
        });

    // The usage hint is added only when at least one template is listed, so an empty result prints
    // just the header.
    if (!jsonArray.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp pipeline template show <template ID>"))
          .append(" to display more information about a pipeline template");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Collects IDs in array order; with no templates the joined result is an empty string.
    ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray("pipelineTemplates")
        .forEach(
            pipelineObj -> {
              JSONObject pipeline = (JSONObject) pipelineObj;
              response.add(pipeline.getString(PipelineProperties.ID.toString()));
            });
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public String getExtendedHelp() {
    return "Displays list of available pipeline templates "
        + System.lineSeparator()
        + "[filter] is an optional case-sensitive argument that allows to display only pipeline templates with a matching name or description field "
        + System.lineSeparator()
        + "Example: olp pipeline template list my-template";
  }
}
