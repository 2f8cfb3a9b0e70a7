/*
 * Implements a hidden command that lists the processes of a map project along with metadata about
 * the processes available to it. executeJson fetches both the current operations and the available
 * operations. It keeps the operations that pass an optional filter built from the extra arguments,
 * and returns them under the processes and metadata keys. formatJson prints only the processes, as
 * a table of name, state and next actions, and formatJsonAsQuiet prints one process name per line.
 */
package com.here.platform.cli.commands.map.project.process;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.exception.PipelineParameterException;
import com.here.platform.cli.mapmaking.api.MapProcessingOperationsApi;
import com.here.platform.cli.mapmaking.model.OperationsMetadataResponse;
import com.here.platform.cli.mapmaking.model.OperationsResponse;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.FilterUtil;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

/** Provides a list of map project processes via REST API. */
@Parameters(separators = "=", commandDescription = "List map project processes")
public class List extends NullScopedJsonCommand {

    /**
     * Index of the project HRN; any words after it form the filter.
     */
    private static final int PROJECT_HRN = 0;
    /**
     * Keys of the result object, shared by executeJson and both formatters.
     */
    private static final String PROCESSES_KEY = "processes";
    private static final String PROCESS_METADATA_KEY = "metadata";

    private static final int DEFAULT_PAD = 10;

    /**
     * Annotated on the field with variableArity and no required flag, so it can be null or empty;
     * executeJson checks this itself.
     */
    @Parameter(description = "<project HRN> [filter]", variableArity = true)
    private java.util.List<String> params;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // Rejects a missing HRN before any client is built or any request is sent.
        if (params == null || params.size() < 1) {
            throw new PipelineParameterException("You must specify the <project HRN> parameter");
        } else {
            String projectHrn = HRN.apply(params.get(PROJECT_HRN)).toString();

            String mapProjectHrn = MapsUtils.getMapProjectHrn(projectHrn);
            context.setScope(projectHrn);

            MapProjectsClientFactory mapProjectsClientFactory = new MapProjectsClientFactory(context);

            MapProcessingOperationsApi processingApi =
                    mapProjectsClientFactory.build(MapProcessingOperationsApi.class);

            // Two separate requests: one for the current processes and one for the metadata of
            // available operations. Either item list may be null and is checked below.
            OperationsResponse operationsResponse = processingApi.listOperations(mapProjectHrn);
            OperationsMetadataResponse operationsMetadataResponse =
                    processingApi.getAvailableOperations(mapProjectHrn);

            JSONObject result = new JSONObject();

            JSONArray operations = new JSONArray();
            JSONArray operationsMetadata = new JSONArray();

            if (operationsResponse.getItems() != null) {
                operationsResponse
                        .getItems()
                        .forEach(
                                operation -> {
                                    // Arguments after the HRN are joined with single spaces, so
                                    // the arguments hrn, a, b give the filter "a b". That filter
                                    // is matched against the operation's name, state and mode.
                                    if (params.size() > 1) {
                                        String filter = String.join(" ", params.subList(1, params.size()));
                                        if (FilterUtil.applyFilter(
                                                filter, operation.getOperation(), operation.getState(), operation.getMode())) {
                                            operations.put(toJSON(mapProjectsClientFactory.getObjectMapper(), operation));
                                        }
                                    } else {
                                        operations.put(toJSON(mapProjectsClientFactory.getObjectMapper(), operation));
                                    }
                                });
            }
            // Metadata entries are never filtered.
            if (operationsMetadataResponse.getItems() != null) {
                operationsMetadataResponse
                        .getItems()
                        .forEach(
                                operationMetadata ->
                                        operationsMetadata.put(
                                                toJSON(mapProjectsClientFactory.getObjectMapper(), operationMetadata)));
            }

            // Both keys are always present, possibly holding empty arrays, which formatJson and
            // formatJsonAsQuiet rely on through getJSONArray.
            result.put(PROCESSES_KEY, operations);
            result.put(PROCESS_METADATA_KEY, operationsMetadata);

            return result;
        }
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();

        JSONArray operations = jsonObject.getJSONArray(PROCESSES_KEY);

        // Widths are measured over all listed processes, and the header labels are padded to the
        // same widths.
        int maxLengthOfOperation =
                ConsoleFormatHelper.getFieldLength(operations, "operation", DEFAULT_PAD);
        int maxLengthOfState =
                ConsoleFormatHelper.getFieldLength(operations, "state", DEFAULT_PAD);

        response.append(
                ConsoleFormatHelper.bold(
                        ConsoleFormatHelper.padRight("process", maxLengthOfOperation)));
        response.append(
                ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("state", maxLengthOfState)));
        response.append(ConsoleFormatHelper.bold("nextAction"));

        operations.forEach(
                operationObj -> {
                    JSONObject operation = (JSONObject) operationObj;
                    response
                            .append(System.lineSeparator())
                            .append(ConsoleFormatHelper.formatOutput(operation, "operation", maxLengthOfOperation))
                            .append(ConsoleFormatHelper.formatOutput(operation, "state", maxLengthOfState));
                    // nextActions is optional. Rows without it end after the state column, and
                    // multiple actions are joined with ", ".
                    if (operation.has("nextActions")) {
                        response.append(
                                operation
                                        .getJSONArray("nextActions")
                                        .toList()
                                        .stream()
                                        .map(Object::toString)
                                        .collect(Collectors.joining(", ")));
                    }
                });

        // The hint is printed only when at least one process is listed; the metadata array is
        // never printed in this view.
        if (!operations.isEmpty()) {
            response
                    .append(System.lineSeparator())
                    .append(System.lineSeparator())
                    .append("Use ")
                    .append(ConsoleFormatHelper.bold("olp map project process show <project HRN>"))
                    .append(" to display more information about a map project process");
        }

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject jsonObject) {
        java.util.List<String> result = new ArrayList<>();
        JSONArray jsonArray = jsonObject.getJSONArray(PROCESSES_KEY);

        // optString yields an empty line for a process without an operation name.
        jsonArray.forEach(item -> result.add(((JSONObject) item).optString("operation")));

        return String.join(System.lineSeparator(), result);
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
