/*
 * Lists flow patterns, newest first, optionally narrowed by a case-sensitive filter on name or
 * HRN. executeJson collects every summary through FlowUtil, sorts them, keeps the matches, and
 * wraps them as {"items": [...]}. formatJson turns that array into an aligned HRN, name and
 * created table. Quiet mode prints one HRN per line.
 */
package com.here.platform.cli.commands.flow.pattern;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.FlowClientFactory;
import com.here.platform.cli.flow.api.FlowPatternsApi;
import com.here.platform.cli.flow.model.FlowPatternSummary;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.FlowUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementation of flow pattern list command.
 */
@Parameters(separators = "=", commandDescription = "Gets a list of available flow patterns")
public class List extends JsonScopedCommand {

  /**
   * The optional positional filter; when it is omitted this default is used.
   */
  @Parameter(
      description = "[filter]",
      arity = 1
  )
  private String filter = "";

  @Parameter(
      names = "--linkable",
      description = "Indicates if the response should only "
          + "return the list of linkable flow patterns"
  )
  private boolean linkable = false;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    FlowClientFactory clientFactory = new FlowClientFactory(context);
    FlowPatternsApi api = clientFactory.build(FlowPatternsApi.class);
    Map<String, Object> requestParameters = new HashMap<>();
    // The linkable flag is always sent, including when it is false.
    requestParameters.put("linkable", this.linkable);
    JSONArray flowSummariesJson = new JSONArray();
    // The helper receives the API call as a function of the request parameter map instead of a
    // ready result, so it decides how to invoke it.
    FlowUtil.getAllFlowPatternSummaries(
        map -> api.getFlowPatterns(
            UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID(),
            map
        ),
        requestParameters
    )
        .stream()
        .sorted(Comparator.comparing(
            FlowPatternSummary::getCreated,
            Comparator.nullsLast(Comparator.reverseOrder()))
        )
        .forEach(flowSummary -> {
          // Filtering happens after sorting, so the matching items keep the newest-first order.
          if (FilterUtil.applyFilter(filter, flowSummary.getName(), flowSummary.getHrn())) {
            flowSummariesJson.put(toJSON(clientFactory.getObjectMapper(), flowSummary));
          }
        });
    return new JSONObject().put("items", flowSummariesJson);
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    JSONArray patternItems = jsonObject.getJSONArray("items");
    // Both column widths come from ConsoleFormatHelper measured over all items with this pad, so
    // each row's HRN and name cells line up with the header.
    int DEFAULT_PAD = 5;

    int maxLengthOfHrn = ConsoleFormatHelper.getFieldLength(
        patternItems,
        PatternProperties.HRN.value(),
        DEFAULT_PAD
    );

    int maxLengthOfName = ConsoleFormatHelper.getFieldLength(
        patternItems,
        PatternProperties.NAME.value(),
        DEFAULT_PAD
    );

    // The header uses "HRN" upper-cased, while name and created appear as their lowercase keys;
    // created is last and is not padded.
    response
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(
                    PatternProperties.HRN.value().toUpperCase(),
                    maxLengthOfHrn
                )
            )
        )
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(
                    PatternProperties.NAME.value(),
                    maxLengthOfName
                )
            )
        )
        .append(
            ConsoleFormatHelper.bold(PatternProperties.CREATED.value())
        );

    // Each row begins with a line separator, so the table has no trailing newline.
    patternItems.forEach(pipelineObj -> {
      response.append(System.lineSeparator());
      JSONObject pattern = (JSONObject) pipelineObj;

      response.append(
          ConsoleFormatHelper.formatHrn(
              ConsoleFormatHelper.formatOutput(
                  pattern,
                  PatternProperties.HRN.value(),
                  maxLengthOfHrn
              )
          )
      );

      response.append(
          ConsoleFormatHelper.formatOutput(
              pattern,
              PatternProperties.NAME.value(),
              maxLengthOfName
          )
      );

      // optString yields an empty cell when a summary has no created value.
      response.append(pattern.optString(PatternProperties.CREATED.value()));
    });

    // With no items, only the header line is returned and the hint is left out.
    if (!patternItems.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append(
              String.format(
                  "Use %s to display more information about a flow pattern",
                  ConsoleFormatHelper.bold("olp flow pattern show <flow pattern HRN>")
              )
          );
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // Each HRN is followed by a line separator, so the output ends with one; an empty list yields
    // an empty string.
    jsonObject.getJSONArray("items").forEach(patternObj -> {
      JSONObject pattern = (JSONObject) patternObj;
      response.append(pattern.optString(PatternProperties.HRN.value()));
      response.append(System.lineSeparator());
    });

    return response.toString();
  }

  @Override
  public String getExtendedHelp() {
    return "Gets a list of available flow patterns "
        + System.lineSeparator()
        + "[filter] is an optional case-sensitive argument that allows to display only flow "
        + "patterns with a matching name or HRN field "
        + System.lineSeparator()
        + "Example: olp flow pattern list my-flow-pattern";
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
