/*
 * Lists the operations of one pipeline version, newest first. executeJson fetches the operations
 * through the jobs and operations API, drops those without a creation time, sorts the rest by
 * creation time in descending order and wraps them under an "operations" key. formatJson renders
 * that array as a bold header, one padded row per operation and a hint about the show command.
 * formatJsonAsQuiet prints only the IDs, one per line.
 */
package com.here.platform.cli.commands.flow.pipeline.version.operation;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.pipeline.v3.model.PipelineOperationsList;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Gets a list of operations of a flow pipeline version")
public class List extends JsonScopedCommand {

  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  /**
   * Fully qualified because this class's own name, List, hides the java.util interface.
   */
  @Parameter(
      description = "<pipeline HRN> <pipeline version ID>",
      arity = 2,
      required = true)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    String pipelineVersionId = params.get(PIPELINE_VERSION_ID);

    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    JobsAndOperationsApi jobsAndOperationsApi =
        pipelineClientFactory.build(JobsAndOperationsApi.class);

    // Stays empty when the response has no results, so the returned object holds an operations
    // array in every case.
    JSONArray operationsJson = new JSONArray();
    PipelineOperationsList operationsList =
        jobsAndOperationsApi.listOperations(
            pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID(), Collections.emptyMap());
    if (operationsList.getResults() != null) {
      operationsList
          .getResults()
          .stream()
          .filter((PipelineOperation operation) -> operation.getCreated() != null)
          .sorted(Comparator.comparing(PipelineOperation::getCreated).reversed())
          .forEach(
              operation ->
                  operationsJson.put(
                      toJSON(pipelineClientFactory.getObjectMapper(), operation)));
    }

    return new JSONObject().put("operations", operationsJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // Passed to getFieldLength as the default width for each of the three padded columns.
    final int DEFAULT_PAD = 13;

    StringBuilder response = new StringBuilder();

    JSONArray jsonArray = jsonObject.getJSONArray("operations");

    // Each column width is computed once over the whole array, before any output is written, and
    // the header and every row use it.
    int maxLengthOfId =
        ConsoleFormatHelper.getFieldLength(jsonArray, PipelineV3Properties.ID.toString(), DEFAULT_PAD);
    int maxLengthOfRequestType =
        ConsoleFormatHelper.getFieldLength(
            jsonArray, PipelineV3Properties.REQUEST_TYPE.toString(), DEFAULT_PAD);
    int maxLengthOfState =
        ConsoleFormatHelper.getFieldLength(
            jsonArray, PipelineV3Properties.STATE.toString(), DEFAULT_PAD);

    // Header titles are padded to the same widths as the row values, and the CREATED title comes
    // last without padding, like its values.
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineV3Properties.ID.getTitle(), maxLengthOfId)
                + ConsoleFormatHelper.padRight(
                    PipelineV3Properties.REQUEST_TYPE.getTitle(), maxLengthOfRequestType)
                + ConsoleFormatHelper.padRight(
                    PipelineV3Properties.STATE.getTitle(), maxLengthOfState)
                + PipelineV3Properties.CREATED.getTitle()));

    jsonArray.forEach(
        operationObj -> {
          response.append(System.lineSeparator());
          JSONObject operation = (JSONObject) operationObj;
          // The space added before padding separates this value from the next column.
          response.append(
              ConsoleFormatHelper.padRight(
                  operation.optString(PipelineV3Properties.ID.toString()) + " ", maxLengthOfId));
          response.append(
              ConsoleFormatHelper.padRight(
                  operation.optString(PipelineV3Properties.REQUEST_TYPE.toString()) + " ",
                  maxLengthOfRequestType));
          response.append(
              ConsoleFormatHelper.padRight(
                  operation.optString(PipelineV3Properties.STATE.toString()) + " ",
                  maxLengthOfState));
          response.append(operation.optString(PipelineV3Properties.CREATED.toString()));
        });

    // The hint appears only when there is at least one operation, so an empty list prints just the
    // header.
    if (!jsonArray.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(
              ConsoleFormatHelper.bold(
                  "olp flow pipeline version operation show <pipeline HRN> <pipeline version ID> <operation ID>"))
          .append(" to display more information about an operation");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // optString yields an empty string when an ID is missing, so every operation still gets a
    // line.
    ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray("operations")
        .forEach(
            operationObj -> {
              JSONObject operation = (JSONObject) operationObj;
              response.add(operation.optString(PipelineV3Properties.ID.toString()));
            });
    // An empty array gives an empty string.
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
