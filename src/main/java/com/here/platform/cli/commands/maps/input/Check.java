/*
 * Starts the input-validation process registered under "momToSyntaxChecker" through the base
 * class's activateProcess, with no configuration file.
 */
package com.here.platform.cli.commands.maps.input;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.AsyncMapsCommand;

import java.util.Optional;

/**
 * The map input MOM-to-Syntax checker class.
 */
@Parameters(separators = "=",
            commandDescription = "Validates input data")
public class Check extends AsyncMapsCommand {
    private static final String CHECK_PROCESS_ID = "momToSyntaxChecker";

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        return activateProcess(context, CHECK_PROCESS_ID);
    }

    @Override
    public Optional<String> createConfigurationSchema() {
        // This command takes no options, so no configuration file is ever produced.
        return Optional.empty();
    }
}
