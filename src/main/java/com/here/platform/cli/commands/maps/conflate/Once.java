/*
 * Starts the conflation process registered under the id "conflateOnDemand" through the base
 * class's activateProcess. When --profile is given, createConfigurationSchema writes that profile
 * into a temporary JSON file and returns the file's absolute path; otherwise it returns an empty
 * Optional.
 */
package com.here.platform.cli.commands.maps.conflate;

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

import org.apache.commons.lang3.StringUtils;

/**
 * The on demand catalog conflation class.
 */
@Parameters(separators = "=", 
            commandDescription = "Runs on-demand conflation")
public class Once extends AsyncMapsCommand {
    /**
     * Process id handed to activateProcess on every run of this command.
     */
    private static final String CONFLATE_PROCESS_ID = "conflateOnDemand";

    /**
     * Map conflation profile name which will be used conflate catalog (maps input data)
     */
    @Parameter(names = {"--profile"},
               description = "Profile to run conflation against")
    private String profile;

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        return activateProcess(context, CONFLATE_PROCESS_ID);
    }

    @Override
    public Optional<String> createConfigurationSchema() {
        try {
            // Null, empty and whitespace-only profiles all count as absent, so no file is written
            // for them.
            if (StringUtils.isNotBlank(profile)) {
                File configurationFile = Files.createTempFile("map", "conflate").toFile();
                // The temp file is removed when the JVM exits normally, so its path stays valid
                // for the rest of the run.
                configurationFile.deleteOnExit();
                Map<String, Object> configurations = new HashMap<>();
                configurations.put("profile", profile);

                ObjectMapper objectMapper = new ObjectMapper();
                // Produces a single-key object such as {"profile":"myProfile"}.
                objectMapper.writeValue(configurationFile, configurations);

                return Optional.of(configurationFile.getAbsolutePath());
            } else {
                return Optional.empty();
            }
        } catch (IOException e) {
            // Wraps a failure to create or write the file as an unchecked exception, so the
            // command aborts.
            throw new RuntimeException(e);
        }
    }
}
