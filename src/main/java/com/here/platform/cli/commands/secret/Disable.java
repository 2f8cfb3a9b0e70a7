/*
 * Disables one secret named by its HRN through the secret management client and returns a
 * confirmation line with the formatted HRN.
 */
package com.here.platform.cli.commands.secret;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;

@Parameters(separators = "=", commandDescription = "Disables a secret")
public class Disable extends NullScopedCommand {
    private static final int SECRET_HRN_INDEX = 0;

    /**
     * Takes exactly one positional value, which JCommander checks for presence and HRN form while
     * parsing, before executeVerbose reads it at index 0.
     */
    @Parameter(
        description = "<secret HRN>",
        arity = 1,
        required = true,
        validateWith = { RequiredFieldValidator.class, HrnValidator.class }
    )
    private java.util.List<String> params;

    @Override
    public String executeVerbose(ExecutionContext context) throws RuntimeException {
        String secretHrn = params.get(SECRET_HRN_INDEX);

        AuthenticationClientFactory authenticationClientFactory = new AuthenticationClientFactory(context);
        SecretManagementApi secretManagementApi = authenticationClientFactory.build(SecretManagementApi.class);
        // Sends POST /secrets/{secret}/disable with the HRN as the path segment. The call returns
        // nothing, so the message is built from the input HRN, not from a server response.
        secretManagementApi.disableSecret(secretHrn);

        return String.format("Secret %s has been disabled", ConsoleFormatHelper.formatHrn(secretHrn));
    }
}
