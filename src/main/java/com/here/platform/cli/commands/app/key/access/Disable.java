/*
 * Disables one access key of an application: both positional arguments are parsed as HRNs, the
 * request is sent with their toString forms and no request id headers, and a confirmation naming
 * the key is returned.
 */
package com.here.platform.cli.commands.app.key.access;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;

@Parameters(separators = "=", commandDescription = "Disables the access key for the given application")
public class Disable extends NullScopedCommand {

    @Parameter(description = "<app HRN> <access key HRN>", arity = 2, required = true)
    private java.util.List<String> params;

    @Override
    protected String executeVerbose(ExecutionContext context) throws RuntimeException {
        HRN appHrn = HRN.fromString(params.get(0));
        // apiKeyHrn holds the second argument, the access key HRN, which is also what the
        // confirmation message formats.
        HRN apiKeyHrn = HRN.fromString(params.get(1));

        AccessKeyCommandGroup.getApplicationAccessKeyManagementApi(context).disableAccessKey(
                appHrn.toString(), apiKeyHrn.toString(), null, null);

        return String.format("Access key %s has been disabled", ConsoleFormatHelper.formatHrn(apiKeyHrn));
    }
}
