/*
 * Implements a hidden command that activates a named process of a map project and can wait for it
 * to reach a chosen state. executeJson normalizes the project HRN, derives the map project HRN,
 * scopes the context and builds the processing API client. It then sends an ActivationRequestBody
 * holding the process name, a mode and a configuration map. The mode comes from --mode or is
 * inferred from the process name, and the configuration is read from the --config file or left
 * empty. With --wait the returned JSON is the status polled by MapProjectUtils.waitForProcess
 * rather than the activation response, and formatJson words its message according to the same
 * flag.
 */
package com.here.platform.cli.commands.map.project.process;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.mapmaking.api.MapProcessingOperationsApi;
import com.here.platform.cli.mapmaking.model.ActivationRequestBody;
import com.here.platform.cli.mapmaking.model.OperatingModeEnum;
import com.here.platform.cli.mapmaking.model.OperationStateEnum;
import com.here.platform.cli.mapmaking.model.OperationStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.PathToFileValidator;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.json.JSONObject;

/** Provides functionality for activates map project process via REST API. */
@Parameters(separators = "=", commandDescription = "Activates map project process")
public class Activate extends NullScopedJsonCommand {

    /**
     * Positions of the project HRN and the process name within the two positional parameters.
     */
    private static final int PROJECT_HRN = 0;
    private static final int PROCESS_NAME = 1;

    /**
     * Feeds only the --wait help text; JCommander converts the option to OperationStateEnum
     * without checking it against this string.
     */
    private static final String AVAILABLE_STATES_STRING =
            "activating|startingToRun|running|deactivating|pausing|paused|completed|failed|canceled";

    private java.util.List<String> params;
    /**
     * A null mode means the mode is inferred from the process name. A null wait means the command
     * returns right after activation.
     */
    private OperatingModeEnum mode = null;
    private String configPath;
    private OperationStateEnum wait = null;

    @Parameter(description = "<project HRN> <process ID>", arity = 2, required = true)
    public void setParams(java.util.List<String> params) {
        this.params = params;
    }

    @Parameter(
            description =
                    "The processing mode of the operation. Available values: "
                            + "onDemand, onTheFly. The default mode: onDemand",
            names = "--mode",
            variableArity = true)
    public void setMode(OperatingModeEnum mode) {
        this.mode = mode;
    }

    @Parameter(
            names = "--config",
            description = "The path to the configuration file to activate map project process with",
            validateWith = PathToFileValidator.class)
    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }

    @Parameter(
            description =
                    "State for the map project process activation ("
                            + AVAILABLE_STATES_STRING
                            + ")",
            names = "--wait")
    public void setWait(OperationStateEnum wait) {
        this.wait = wait;
    }

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // HRN.apply parses the argument, and its string form is used both as the context scope and
        // to derive the map project HRN.
        String projectHrn = HRN.apply(params.get(PROJECT_HRN)).toString();

        String mapProjectHrn = MapsUtils.getMapProjectHrn(projectHrn);
        context.setScope(projectHrn);
        MapProjectsClientFactory mapProjectsClientFactory =
                new MapProjectsClientFactory(context);

        MapProcessingOperationsApi processingApi =
                mapProjectsClientFactory.build(MapProcessingOperationsApi.class);
        ActivationRequestBody activationRequestBody = new ActivationRequestBody();

        // Without --mode, a process named "buildOnTheFly" gets ONTHEFLY and "build" gets ONDEMAND.
        // Without --config the configuration is an empty map rather than null.
        activationRequestBody
                .operation(params.get(PROCESS_NAME))
                .mode(
                        Optional.ofNullable(mode)
                                .orElseGet(() -> getDefaultProcessMode(params.get(PROCESS_NAME))))
                ._configuration(
                        Optional.ofNullable(configPath)
                                .map(
                                        config ->
                                                getConfigurations(
                                                        config, mapProjectsClientFactory.getObjectMapper()))
                                .orElseGet(Collections::emptyMap));
        // This response is returned only when no wait state was requested.
        OperationStatus result =
                processingApi.activateOperation(
                        mapProjectHrn, params.get(PROCESS_NAME), activationRequestBody);

        // Polls the process list until the state's value text is reached, using the default
        // 3600-second timeout. The polled status then replaces the activation result.
        if (wait != null) {
            return toJSON(
                    mapProjectsClientFactory.getObjectMapper(),
                    MapProjectUtils.waitForProcess(
                            processingApi, mapProjectHrn, params.get(PROCESS_NAME), wait.getValue()));
        }

        return toJSON(mapProjectsClientFactory.getObjectMapper(), result);
    }

    private OperatingModeEnum getDefaultProcessMode(String process) {
        // The substring match is case-sensitive, so a name such as "ontheflyBuild" falls through
        // to ONDEMAND.
        if (process.contains("OnTheFly")) {
            return OperatingModeEnum.ONTHEFLY;
        } else {
            return OperatingModeEnum.ONDEMAND;
        }
    }

    /**
     * Reads the file into an untyped Map with the factory's ObjectMapper. Read errors and JSON
     * parse errors, which Jackson reports as IOException subclasses, are wrapped with their cause
     * kept.
     */
    private Map<String, Object> getConfigurations(String configPath, ObjectMapper objectMapper) {
        File file = new File(configPath);

        try {
            return objectMapper.readValue(file, Map.class);
        } catch (IOException e) {
            throw new RuntimeException("Can not parse the provided configuration file", e);
        }
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        // The process name comes from the command arguments, not from the response. With --wait
        // the message also names the state that was reached.
        if (wait == null) {
            return "Process "
                    + ConsoleFormatHelper.bold(params.get(PROCESS_NAME))
                    + " has been successfully activated";
        } else {
            return "Process "
                    + ConsoleFormatHelper.bold(params.get(PROCESS_NAME))
                    + " has been successfully activated and reached the "
                    + ConsoleFormatHelper.bold(wait.getValue())
                    + " state";
        }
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
