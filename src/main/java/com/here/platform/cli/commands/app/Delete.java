/*
 * Deletes one application by its HRN with a single request and reports success as a sentence; no
 * JSON result is produced.
 */
package com.here.platform.cli.commands.app;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;

@Parameters(separators = "=", commandDescription = "Deletes an application")
public class Delete extends NullScopedCommand {

    private static final int APP_HRN = 0;

    @Parameter(description = "<app HRN>", arity = 1, required = true)
    private java.util.List<String> params;

    @Override
    public String executeVerbose(ExecutionContext context) throws RuntimeException {
        // The required single positional value is read by index and passed unchanged as the app
        // path value.
        String appHRN = params.get(APP_HRN);
        ApplicationManagementApi applicationManagementApi = AppCommandGroup.buildApplicationManagementApi(context);
        applicationManagementApi.deleteApplication(appHRN);

        return String.format("Application %s has been deleted", ConsoleFormatHelper.formatHrn(appHRN));
    }

}
