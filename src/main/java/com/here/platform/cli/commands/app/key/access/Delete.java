/*
 * Deletes one access key of an application after checking that both positional arguments parse as
 * HRNs, and returns a confirmation line.
 */
package com.here.platform.cli.commands.app.key.access;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;

@Parameters(separators = "=", commandDescription = "Deletes an access key for an application")
public class Delete extends NullScopedCommand {

    @Parameter(description = "<app HRN> <access key HRN>", arity = 2, required = true)
    private java.util.List<String> params;

    @Override
    public String executeVerbose(ExecutionContext context) throws RuntimeException {
        ApplicationAccessKeyManagementApi applicationAccessKeyManagementApi =
                AccessKeyCommandGroup.getApplicationAccessKeyManagementApi(context);

        String appHrn = params.get(0);
        String accessKey = params.get(1);

        // Both strings are parsed only as a check; the request below sends them exactly as typed,
        // not in their parsed form.
        HRN.fromString(appHrn);
        HRN.fromString(accessKey);

        applicationAccessKeyManagementApi.deleteAccessKey(appHrn, accessKey, null, null);

        // formatHrn is given the raw access key string here, not a parsed HRN.
        return String.format("Access key %s has been deleted", ConsoleFormatHelper.formatHrn(accessKey));
    }
}
