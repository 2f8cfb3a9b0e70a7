/*
 * Implements a hidden CLI command that fetches the versions of one pipeline template from the
 * pipeline v3 templates API. It can keep only the versions that match a filter built from the
 * remaining arguments, and it returns them as JSON under the "pipelineTemplateVersions" key.
 * executeJson builds that object. formatJson and formatJsonAsQuiet both read the same key back:
 * the first renders an aligned table with a follow-up hint, the second a bare list of version IDs.
 */
package com.here.platform.cli.commands.flow.pipeline.template.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.template.PipelineTemplateProperties;
import com.here.platform.cli.exception.PipelineParameterException;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersionsList;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available flow pipeline template versions")
public class List extends JsonScopedCommand {

  /**
   * Position of the template HRN in params; any arguments after it are treated as the filter.
   */
  private final int TEMPLATE_HRN_INDEX = 0;

  //@formatter:off
  @Parameter(
          description = "<template HRN> [filter]",
          variableArity = true)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // With variableArity, params can stay null when no positional argument is given, so both the
    // null and empty cases are rejected before get(0) is reached.
    if (params == null || params.size() < 1) {
      throw new PipelineParameterException("You must specify the <template HRN> parameter");
    }

    // Parsing through HRN and back to a string rejects a malformed HRN before any request is sent.
    String templateHrn = HRN.fromString(params.get(TEMPLATE_HRN_INDEX)).toString();

    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelinesTemplatesApi =
            pipelineClientFactory.build(PipelineTemplatesApi.class);
    JSONArray pipelineTemplates = new JSONArray();
    // Each request carries a fresh random UUID and an empty map of extra options.
    PipelineTemplateVersionsList pipelineTemplateVersionsList =
            pipelinesTemplatesApi.listPipelineTemplateVersions(templateHrn,
                    UUIDUtil.randomUUID(), Collections.emptyMap());

    // A null results list leaves the array empty instead of failing, so formatJson still finds the
    // key.
    if (pipelineTemplateVersionsList.getResults() != null) {
      pipelineTemplateVersionsList.getResults().forEach(pipelineTemplate -> {
        if (params.size() > 1) {
          // The filter is every argument after the HRN joined by single spaces; for example,
          // params ["hrn:x", "stream", "3"] gives "stream 3". It is rebuilt for each version but
          // always has the same value.
          String filter = String.join(" ", params.subList(1, params.size()));
          // A version is kept when FilterUtil.applyFilter accepts the filter against its version
          // ID, runtime environment and version note.
          if (FilterUtil.applyFilter(filter, pipelineTemplate.getVersionId(),
                                     pipelineTemplate.getRuntimeEnvironment(),
                                     pipelineTemplate.getVersionNote())) {
            pipelineTemplates.put(
                    toJSON(pipelineClientFactory.getObjectMapper(), pipelineTemplate));
          }
        } else {
          pipelineTemplates.put(
                  toJSON(pipelineClientFactory.getObjectMapper(), pipelineTemplate));
        }
      });
    }

    return new JSONObject().put("pipelineTemplateVersions", pipelineTemplates);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    JSONArray jsonArray = jsonObject.getJSONArray("pipelineTemplateVersions");
    // Each column width comes from ConsoleFormatHelper.getFieldLength over that field in every
    // row, with the header length plus DEFAULT_PAD as its third argument; for example, a
    // 9-character header passes 14.
    final int DEFAULT_PAD = 5;

    int maxLengthOfVersionId =
        ConsoleFormatHelper.getFieldLength(
            jsonArray,
            PipelineTemplateProperties.VERSION_ID.getValue(),
            PipelineTemplateProperties.VERSION_ID.getValue().length() + DEFAULT_PAD);

    int maxLengthOfEnvironment =
        ConsoleFormatHelper.getFieldLength(
            jsonArray,
                PipelineTemplateProperties.RUNTIME_ENVIRONMENT.getValue(),
                PipelineTemplateProperties.RUNTIME_ENVIRONMENT.getValue().length() + DEFAULT_PAD);

    int maxLengthOfUpdated =
        ConsoleFormatHelper.getFieldLength(
            jsonArray,
                PipelineTemplateProperties.MODIFIED.getValue(),
                PipelineTemplateProperties.MODIFIED.getValue().length() + DEFAULT_PAD);

    // The header row holds three padded, bolded titles followed by the unpadded version note
    // title, which matches the last column of each row.
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineTemplateProperties.VERSION_ID.getValue(),
                    maxLengthOfVersionId)
                + ConsoleFormatHelper.padRight(PipelineTemplateProperties.RUNTIME_ENVIRONMENT.getValue(),
                    maxLengthOfEnvironment)
                + ConsoleFormatHelper.padRight(PipelineTemplateProperties.MODIFIED.getValue(),
                    maxLengthOfUpdated)
                + PipelineTemplateProperties.VERSION_NOTE.getValue()));

    jsonArray.forEach(
        pipelineObj -> {
          // The separator is written before each row, not after, so the table never ends with a
          // trailing line break.
          response.append(System.lineSeparator());
          JSONObject pipeline = (JSONObject) pipelineObj;
          // A space is appended to each value before padding to keep it apart from the next
          // column; optString yields an empty cell for a missing field.
          response.append(
              ConsoleFormatHelper.padRight(
                  pipeline.optString(PipelineTemplateProperties.VERSION_ID.getValue()) + " ", maxLengthOfVersionId));
          response.append(
              ConsoleFormatHelper.padRight(
                  pipeline.optString(PipelineTemplateProperties.RUNTIME_ENVIRONMENT.getValue()) + " ", maxLengthOfEnvironment));
          response.append(
              ConsoleFormatHelper.padRight(
                  pipeline.optString(PipelineTemplateProperties.MODIFIED.getValue()) + " ", maxLengthOfUpdated));
          response.append(
              pipeline.optString(PipelineTemplateProperties.VERSION_NOTE.getValue()));
        });

    // The hint pointing to the show command appears only when at least one version was listed; an
    // empty result prints just the header row.
    if (!jsonArray.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(
              ConsoleFormatHelper.bold(
                  "olp flow pipeline template version show <template HRN> <version ID>"))
          .append(" to display more information about a flow pipeline template version");
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode emits only the version IDs, one per line, with no header; an empty array gives an
    // empty string.
    ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray("pipelineTemplateVersions")
        .forEach(
            pipelineObj -> {
              JSONObject pipeline = (JSONObject) pipelineObj;
              response.add(pipeline.optString(PipelineTemplateProperties.VERSION_ID.getValue()));
            });
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public String getExtendedHelp() {
    //@formatter:off
    return "Displays list of available pipeline template versions " + System.lineSeparator()
           +
           "[filter] is an optional case-sensitive argument " +
           "that allows to display only pipeline template version with a matching " +
           "versionId, runtimeEnvironment or versionNote fields" + System.lineSeparator()
           +
           "Example: olp flow pipeline template version list stream";
    //@formatter:on
  }

  @Override
  public boolean hidden() {
    return true;
  }

}
