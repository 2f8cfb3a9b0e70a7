/*
 * Implements a hidden command that deactivates a named process of a map project. It resolves the
 * project and map project HRNs, scopes the context, builds the processing API client and calls
 * deactivateOperation. With --wait it then polls through MapProjectUtils.waitForProcess until the
 * process reports the canceled state, and returns that status instead of the deactivation
 * response.
 */
package com.here.platform.cli.commands.map.project.process;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.api.MapProcessingOperationsApi;
import com.here.platform.cli.mapmaking.model.OperationStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import org.json.JSONObject;

/** Provides functionality for deactivates map project process via REST API. */
@Parameters(separators = "=", commandDescription = "Deactivates map project process")
public class Deactivate extends NullScopedJsonCommand {

    private static final int PROJECT_HRN = 0;
    private static final int PROCESS_NAME = 1;
    /**
     * Must match OperationStateEnum's value text exactly, because waitForProcess compares
     * getValue() strings against it.
     */
    private static final String CANCELED_STATE =
            "canceled";

    private java.util.List<String> params;
    /**
     * A plain flag; when it is false the command returns immediately with the deactivation
     * response.
     */
    private boolean wait = false;

    @Parameter(description = "<project HRN> <process ID>", arity = 2, required = true)
    public void setParams(java.util.List<String> params) {
        this.params = params;
    }

    @Parameter(
            description = "Wait until map project process reaches the canceled state",
            names = "--wait")
    public void setWait(boolean wait) {
        this.wait = wait;
    }

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        String projectHrn = HRN.apply(params.get(PROJECT_HRN)).toString();

        String mapProjectHrn = MapsUtils.getMapProjectHrn(projectHrn);
        context.setScope(projectHrn);
        MapProjectsClientFactory mapProjectsClientFactory =
                new MapProjectsClientFactory(context);

        MapProcessingOperationsApi processingApi =
                mapProjectsClientFactory.build(MapProcessingOperationsApi.class);

        OperationStatus result =
                processingApi.deactivateOperation(mapProjectHrn, params.get(PROCESS_NAME));

        // The wait uses the 3600-second default timeout, and a process that reports failed instead
        // ends the wait with an error.
        if (wait) {
            return toJSON(
                    mapProjectsClientFactory.getObjectMapper(),
                    MapProjectUtils.waitForProcess(
                            processingApi, mapProjectHrn, params.get(PROCESS_NAME), CANCELED_STATE));
        }

        return toJSON(mapProjectsClientFactory.getObjectMapper(), result);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        // The message is the same whether or not --wait was given.
        return "Process "
                + ConsoleFormatHelper.bold(params.get(PROCESS_NAME))
                + " has been successfully deactivated";
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject jsonObject) {
        // Quiet output is the state field, or "" when it is absent.
        return jsonObject.optString("state");
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
