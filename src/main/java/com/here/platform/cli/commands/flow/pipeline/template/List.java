/*
 * Fetches all pipeline templates, optionally only linkable ones, and keeps those whose name or
 * description passes the optional filter, wrapping them as {"pipelineTemplates": [...]}.
 * formatJson renders that array as an aligned HRN/name/description table with a usage hint.
 * formatJsonAsQuiet prints one HRN per line.
 */
package com.here.platform.cli.commands.flow.pipeline.template;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.collect.ImmutableMap;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplatesList;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available flow pipeline templates")
public class List extends JsonScopedCommand {

  /**
   * The optional single positional filter; it stays "" when omitted, and FilterUtil decides what
   * that matches.
   */
  @Parameter(description = "[filter]", arity = 1)
  private String filter = "";

  /**
   * Sent as the linkable query parameter; false by default.
   */
  @Parameter(
    names = "--linkable",
    description = "Indicates if the response should only return the list of linkable pipeline templates"
  )
  private boolean linkable = false;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelinesTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);

    JSONArray pipelineTemplates = new JSONArray();
    PipelineTemplatesList pipelineTemplatesList =
        pipelinesTemplatesApi.listPipelineTemplates(
            UUIDUtil.randomUUID(), ImmutableMap.of("linkable", linkable));
    // A null result list leaves the array empty rather than throwing.
    if (pipelineTemplatesList.getResults() != null) {
      pipelineTemplatesList
          .getResults()
          .forEach(
              pipelineTemplate -> {
                // Filtering happens client-side after the full list has been fetched.
                if (FilterUtil.applyFilter(
                    filter, pipelineTemplate.getName(), pipelineTemplate.getDescription())) {
                  pipelineTemplates.put(
                      toJSON(pipelineClientFactory.getObjectMapper(), pipelineTemplate));
                }
              });
    }

    return new JSONObject().put("pipelineTemplates", pipelineTemplates);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray jsonArray = jsonObject.getJSONArray("pipelineTemplates");
    // Padding passed to getFieldLength, which computes each column width from all rows.
    final int DEFAULT_PAD = 5;

    int maxLengthOfName =
        ConsoleFormatHelper.getFieldLength(
            jsonArray, PipelineTemplateProperties.NAME.getValue(), DEFAULT_PAD);
    int maxLengthOfHRN =
        ConsoleFormatHelper.getFieldLength(jsonArray,
            PipelineTemplateProperties.HRN.getValue(), DEFAULT_PAD);

    // The header uppercases only the HRN label; the name label stays lowercase, and the
    // description column is last and unpadded.
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(
                    PipelineTemplateProperties.HRN.getValue().toUpperCase(), maxLengthOfHRN)
                + ConsoleFormatHelper.padRight(
                    PipelineTemplateProperties.NAME.getValue(), maxLengthOfName)
                + PipelineTemplateProperties.DESCRIPTION.getValue()));

    jsonArray.forEach(
        pipelineObj -> {
          response.append(System.lineSeparator());
          JSONObject pipeline = (JSONObject) pipelineObj;
          // The appended space guarantees a gap after a value even when it is the longest in its
          // column.
          response.append(
              ConsoleFormatHelper.formatHrn(
                  ConsoleFormatHelper.padRight(
                      pipeline.getString(PipelineTemplateProperties.HRN.getValue())
                          + " ",
                      maxLengthOfHRN)));
          response.append(
              ConsoleFormatHelper.padRight(
                  pipeline.getString(PipelineTemplateProperties.NAME.getValue())
                      + " ",
                  maxLengthOfName));

          // isNull is true for both a missing key and JSON null, so such rows end after the name
          // column.
          if (!pipeline.isNull(PipelineTemplateProperties.DESCRIPTION.getValue())) {
            response.append(pipeline.get(PipelineTemplateProperties.DESCRIPTION.getValue()));
          }
        });

    // The usage hint is shown only when at least one template is listed.
    if (!jsonArray.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp flow pipeline template show <template HRN>"))
          .append(" to display more information about a flow pipeline template");
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray("pipelineTemplates")
        .forEach(
            pipelineObj -> {
              JSONObject pipeline = (JSONObject) pipelineObj;
              response.add(
                  pipeline.optString(PipelineTemplateProperties.HRN.getValue()));
            });
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public String getExtendedHelp() {
    return "Displays list of available pipeline templates "
        + System.lineSeparator()
        + "[filter] is an optional case-sensitive argument that allows to display only pipeline templates with a matching name or description field "
        + System.lineSeparator()
        + "Example: olp flow pipeline template list my-template";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
