/*
 * Defines the validate subcommand that starts the process identified by validateRepairOnTheFly
 * through the inherited activateAutomaticProcess. JCommander fills the --repair and --max-features
 * options from the command line. createConfigurationSchema turns those options into a map, writes
 * it with Jackson as JSON to a temporary file and returns the file's absolute path.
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
 * Command to activate the automatic validate-repair process.
 */
@Parameters(separators = "=", commandDescription = "Runs automatic validation")
public class Automatic extends AsyncMapsCommand {

    /**
     * Process identifier handed to activateAutomaticProcess; Once uses a different identifier with
     * the same configuration format.
     */
    private static final String VALIDATE_PROCESS_ID = "validateRepairOnTheFly";

    @Parameter (names="--repair", description="Enable auto repair")
    private boolean autoRepairEnabled = false;

    @Parameter (names="--max-features", description="Max features to validate")
    private Long maxFeatures;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        return activateAutomaticProcess(context, VALIDATE_PROCESS_ID);
    }

    @Override
    public Optional<String> createConfigurationSchema() {
        try {
            // The file is deleted when the JVM exits, so the returned path only stays valid for
            // the rest of this run.
            File configurationFile = Files.createTempFile("map", "validate-repair").toFile();
            configurationFile.deleteOnExit();
        Map<String, Object> configurations = new HashMap<>();
        configurations.put("autoRepairEnabled", autoRepairEnabled);
        // A missing, zero or negative limit leaves the key out, so --max-features=0 without
        // --repair writes only {"autoRepairEnabled":false}.
        if (maxFeatures != null && maxFeatures > 0) {
            configurations.put("maxFeatures", maxFeatures);
        }
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.writeValue(configurationFile, configurations);
        return Optional.of(configurationFile.getAbsolutePath());
    } catch (IOException e) {
        // Wraps the checked IOException in an unchecked one because this override declares no
        // checked exceptions.
        throw new RuntimeException(e);
    }
    }
}
