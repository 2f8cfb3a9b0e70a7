/*
 * Defines the validate subcommand that starts the on-demand process validateRepairOnDemand through
 * the inherited activateProcess. It accepts the same --repair and --max-features options as
 * Automatic. createConfigurationSchema writes them as JSON to a temporary file and returns that
 * file's absolute path.
 */
package com.here.platform.cli.commands.maps.validate;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.AsyncMapsCommand;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Command to run the on-demand validate-repair process.
 */
@Parameters(separators = "=", commandDescription = "Runs on-demand validation/repair")
public class Once extends AsyncMapsCommand {

    /**
     * Process identifier passed to activateProcess; only this identifier and the activation call
     * differ from Automatic.
     */
    private static final String VALIDATE_PROCESS_ID = "validateRepairOnDemand";

    @Parameter (names="--repair", description="Enable auto repair")
    private boolean autoRepairEnabled = false;

    @Parameter (names="--max-features", description="Max features to validate")
    private Long maxFeatures;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        return activateProcess(context, VALIDATE_PROCESS_ID);
    }

    @Override
    public Optional<String> createConfigurationSchema() {
        try {
            // deleteOnExit keeps the file until the JVM ends, so callers can read the path for the
            // rest of this run.
            File configurationFile = Files.createTempFile("map", "validate-repair").toFile();
            configurationFile.deleteOnExit();
        Map<String, Object> configurations = new HashMap<>();
        configurations.put("autoRepairEnabled", autoRepairEnabled);
        // Only a positive limit is written; for example --max-features=500 --repair produces
        // {"autoRepairEnabled":true,"maxFeatures":500}.
        if (maxFeatures != null && maxFeatures > 0) {
            configurations.put("maxFeatures", maxFeatures);
        }
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.writeValue(configurationFile, configurations);
        return Optional.of(configurationFile.getAbsolutePath());
    } catch (IOException e) {
        // IOException is rethrown unchecked because this override declares no checked exceptions.
        throw new RuntimeException(e);
    }
    }
}
