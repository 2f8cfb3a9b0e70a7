/*
 * Looks up one process of a map project by its ID and renders it either as JSON or as console
 * text. executeJson sets the context scope to the project, builds a processing API client and
 * makes two API calls: one for the available operations, whose matching metadata falls back to an
 * empty object, and one for the listed operations, where a missing match ends the command with an
 * error. Both results are converted with the client factory's object mapper and stored under the
 * "process" and "metadata" keys. formatJson and formatJsonAsQuiet read those keys back, and
 * formatJson renders fixed fields followed by optional progress, inputs, outputs and
 * configuration-schema sections.
 */
package com.here.platform.cli.commands.map.project.process;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatOutput;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatResult;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatStringArray;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.getFieldLength;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.getVerboseOutputFromUndefinedJsonObject;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.api.MapProcessingOperationsApi;
import com.here.platform.cli.mapmaking.model.OperationMetadata;
import com.here.platform.cli.mapmaking.model.OperationStatus;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Show map project process")
public class Show extends NullScopedJsonCommand {

  /**
   * Label column width shared by the main process section and the progress section, so their
   * values line up.
   */
  private static final int DEFAULT_PAD = 20;
  /**
   * Positions of the two positional arguments inside params.
   */
  private static final int PROJECT_HRN = 0;
  private static final int PROCESS_ID = 1;
  /**
   * Keys written by executeJson and read by formatJson; Wait builds an object with the same two
   * keys so it can reuse formatJson.
   */
  private static final String PROCESS_KEY = "process";
  private static final String METADATA_KEY = "metadata";

  /**
   * Declared with arity 2 and required, so indexes PROJECT_HRN and PROCESS_ID both exist when
   * executeJson reads them.
   */
  @Parameter(
      description = "<project HRN> <process ID>",
      arity = 2,
      required = true
  )
  private List<String> params;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // The first argument is normalized through HRN; the resulting string becomes the context scope
    // and is also the input for deriving the map project HRN used in the API calls.
    String projectHrn = HRN.apply(params.get(PROJECT_HRN)).toString();
    String mapProjectHrn = MapsUtils.getMapProjectHrn(projectHrn);
    // The scope is set before the factory is built, because the factory receives the context.
    context.setScope(projectHrn);
    MapProjectsClientFactory mapProjectsClientFactory = new MapProjectsClientFactory(context);
    MapProcessingOperationsApi processingApi =
            mapProjectsClientFactory.build(MapProcessingOperationsApi.class);
    String processId = params.get(PROCESS_ID);
    // Metadata is optional: if no available operation has this ID, an empty OperationMetadata is
    // used, so the "metadata" key is still present for formatJson.
    OperationMetadata metadata = processingApi.getAvailableOperations(mapProjectHrn)
            .getItems().stream()
            .filter(operationMetadata -> operationMetadata.getOperation().equals(processId))
            .findFirst().orElseGet(OperationMetadata::new);

    // The status is mandatory: the first listed operation whose ID is equal wins, and if none
    // matches a RuntimeException naming the ID is thrown.
    OperationStatus processInfo =
            processingApi.listOperations(mapProjectHrn).getItems().stream()
                    .filter(operationItem -> operationItem.getOperation().equals(processId))
                    .findFirst()
                    .orElseThrow(() -> new RuntimeException("No process found for the given ID: "
                            + processId));
    JSONObject result = new JSONObject();
    result.put(PROCESS_KEY, toJSON(mapProjectsClientFactory.getObjectMapper(), processInfo));
    result.put(METADATA_KEY, toJSON(mapProjectsClientFactory.getObjectMapper(), metadata));
    return result;
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder result = new StringBuilder();
    // getJSONObject throws if a key is absent, so both keys must be present; this is why Wait
    // supplies an empty metadata object.
    JSONObject processInfo = jsonObject.getJSONObject(PROCESS_KEY);
    JSONObject metadata = jsonObject.getJSONObject(METADATA_KEY);
    result
        .append("Details of the ")
        .append(bold(processInfo.optString("operation")))
        .append(" process:")
        .append(System.lineSeparator());

    result.append(formatOutput(processInfo, "mode",
        "mode", DEFAULT_PAD));
    result.append(formatOutput(processInfo, "state",
        "state", DEFAULT_PAD));
    result.append(formatOutput(processInfo, "stateStarted",
        "stateStarted", DEFAULT_PAD));
    // nextActions is read with getJSONArray, so unlike the fields rendered by formatOutput it must
    // be present in the process object.
    result.append(bold(padRight("nextActions", DEFAULT_PAD)))
        .append(formatStringArray(processInfo.getJSONArray("nextActions")))
        .append(System.lineSeparator());
    result.append(formatOutput(processInfo, "exclusive",
        "exclusive", DEFAULT_PAD));
    result.append(formatOutput(processInfo, "dashboardUrl",
        "dashboardUrl", DEFAULT_PAD));
    result.append(formatOutput(processInfo, "supportUrl",
        "supportUrl", DEFAULT_PAD));
    // Each optional section is added only when its key is present. Inputs end with two line
    // separators so that Outputs start after a blank line.
    if (processInfo.has("progress")) {
      result.append(System.lineSeparator())
          .append(formatResult("Progress:",
              formatProgress(processInfo.getJSONObject("progress")))).append(System.lineSeparator());
    }
    if (processInfo.has("inputs")) {
      result.append(formatResult("Inputs:",
          formatResourceReferences(processInfo.getJSONArray("inputs"))))
          .append(System.lineSeparator()).append(System.lineSeparator());
    }
    if (processInfo.has("outputs")) {
      result.append(formatResult("Outputs:",
          formatResourceReferences(processInfo.getJSONArray("outputs"))));
    }
    // The schema heading is added only when the verbose rendering is not blank, so an empty schema
    // object adds nothing.
    if (metadata.has("activateConfigurationSchema")) {
      String schemaConfigs =
          getVerboseOutputFromUndefinedJsonObject(
              metadata.getJSONObject("activateConfigurationSchema"), 0);
      if (!schemaConfigs.trim().isEmpty()) {
        result.append(System.lineSeparator());
        result.append(System.lineSeparator());
        result.append(bold("Activate Configuration Schema"));
        result.append(System.lineSeparator());
        result.append(schemaConfigs);
      }
    }
    return result.toString();
  }

  /**
   * Renders the progress object as label and value lines, using the same column width as the main
   * section.
   */
  private String formatProgress(JSONObject jsonObject) {
    StringBuilder result = new StringBuilder();
    result.append(formatOutput(jsonObject, "itemType",
        "itemType", DEFAULT_PAD));
    result.append(formatOutput(jsonObject, "itemsPerMinute",
        "itemsPerMinute", DEFAULT_PAD));
    result.append(formatOutput(jsonObject, "modified",
        "modified", DEFAULT_PAD));
    result.append(formatOutput(jsonObject, "itemsProcessed",
        "itemsProcessed", DEFAULT_PAD));
    result.append(formatOutput(jsonObject, "itemsTotal",
        "itemsTotal", DEFAULT_PAD));
    result.append(formatOutput(jsonObject, "details",
        "details", DEFAULT_PAD));
    return result.toString();
  }

  /**
   * Builds a two-column table with a header row. The format column width comes from getFieldLength
   * over the items' "format" values, with 8 passed as the default. The header and every row use
   * that same width so the versions line up.
   */
  private String formatResourceReferences(JSONArray items) {
    StringBuilder result = new StringBuilder();
    final int defaultPad = 8;
    int maxLengthOfFormat = getFieldLength(items, "format", defaultPad);
    result.append(bold(padRight("format", maxLengthOfFormat)));
    result.append(bold("version"));
    for (int i = 0; i < items.length(); i++) {
      JSONObject resourceReference = items.getJSONObject(i);
      result
          .append(System.lineSeparator())
          .append(formatOutput(resourceReference,"format", maxLengthOfFormat))
          .append(resourceReference.optString("version"));
    }
    return result.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // Quiet output is just the process state; getString throws if the state is missing.
    return jsonObject.getJSONObject(PROCESS_KEY).getString("state");
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
