/*
 * Lists the operations of one pipeline version, newest first, and prints them either as an aligned
 * table or as bare IDs. executeJson builds the client from the context, fetches the operations,
 * sorts them and converts each to JSON under the "operations" key. formatJson and
 * formatJsonAsQuiet both read only that key, so it must stay the same in all three methods.
 */
package com.here.platform.cli.commands.pipeline.version.operation;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Operation;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

/** Command to list operations of a pipeline version. */
@Parameters(
    separators = "=",
    commandDescription = "Gets a list of operations of a pipeline version")
public class List extends JsonScopedCommand {

  /**
   * Positions in params: the first positional argument is the pipeline ID and the second is the
   * version ID.
   */
  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  /**
   * With arity 2 and required, JCommander demands exactly two positional values, which lets
   * params.get(0) and params.get(1) below run without a size check.
   */
  @Parameter(
      description = "<pipeline ID> <pipeline version ID>",
      arity = 2,
      required = true)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // The one factory supplies both the API client and the object mapper passed to toJSON, so both
    // are configured from the same context.
    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelineVersionsApi pipelinesVersionsApi =
        pipelineClientFactory.build(PipelineVersionsApi.class);
    JSONArray operationsJson = new JSONArray();

    // Two new random UUIDs are passed as the last arguments on every run. The reversed comparator
    // orders by created value, latest first: operations created at times 1, 3 and 2 come out as 3,
    // 2, 1. Each created value must be non-null to be compared.
    pipelinesVersionsApi
        .listOperations(
            params.get(PIPELINE_ID),
            params.get(PIPELINE_VERSION_ID),
            UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID())
        .stream()
        .sorted(Comparator.comparing(Operation::getCreated).reversed())
        .forEach(
            operation ->
                operationsJson.put(toJSON(pipelineClientFactory.getObjectMapper(), operation)));

    // An empty result still yields an "operations" key holding an empty array, so the formatters
    // below always find it.
    return new JSONObject().put("operations", operationsJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    response.append("Pipeline version operations:").append(System.lineSeparator());
    response.append(System.lineSeparator());
    // These column widths of 40, 20, 20 and 30 match the widths used for each row below, which
    // keeps the values under their headers.
    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("ID", 40)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("request type", 20)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("state", 20)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("created", 30)));

    // Each row begins with a line separator, so the output has no trailing newline, and an empty
    // list prints only the title and header.
    jsonObject
        .getJSONArray("operations")
        .forEach(
            operation -> {
              JSONObject operationObject = (JSONObject) operation;
              response.append(System.lineSeparator());
              response
                  .append(ConsoleFormatHelper.formatOutput(operationObject, "id", 40))
                  .append(ConsoleFormatHelper.formatOutput(operationObject, "requestType", 20))
                  .append(ConsoleFormatHelper.formatOutput(operationObject, "state", 20))
                  .append(ConsoleFormatHelper.formatOutput(operationObject, "created", 30));
            });

    return response.toString();
  }

  @Override
  public String formatJsonAsQuiet(JSONObject result) {
    // Quiet output is one operation ID per line. An empty list gives an empty string.
    ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray("operations")
        .forEach(
            operation -> {
              JSONObject operationObject = (JSONObject) operation;
              response.add(operationObject.getString("id"));
            });

    return String.join(System.lineSeparator(), response);
  }
}
