/*
 * Creates an access key for one application and prints its credentials. executeJson checks the app
 * HRN, sends the create request, and converts the response to JSON with the factory's object
 * mapper. formatJson or formatJsonAsQuiet then renders that JSON as key = value lines. The user id
 * is kept in a field between those calls, so executeJson must run first on the same instance.
 */
package com.here.platform.cli.commands.app.key.access;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.CreateAccessKeyResponse;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates an access key for an application")
public class Create extends NullScopedJsonCommand {

    @Parameter(description = "<app HRN>", arity = 1, required = true)
    private java.util.List<String> params;

    /**
     * Set by executeJson and read by formatJson; it stays null until executeJson has run.
     */
    private String userId;
    public static final String SHARING_FAILURE_WARNING = "The access key was not shared with the associated user account";

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // May be null; then the sharing warning below is printed, and the full output shows the
        // text null for here.user.id.
        userId = context.getCredentials().getUserId();

        AuthenticationClientFactory authenticationClientFactory = new AuthenticationClientFactory(context);
        ApplicationAccessKeyManagementApi applicationAccessKeyManagementApi =
                authenticationClientFactory.build(ApplicationAccessKeyManagementApi.class);

        String appHrn = params.get(0);
        // The parsed value is discarded; the call is made only for the checks fromString performs,
        // before any request is sent.
        HRN.fromString(appHrn);

        // Both request id headers are left null.
        CreateAccessKeyResponse response =
                applicationAccessKeyManagementApi.createAccessKey(appHrn, null, null);

        if (userId == null) {
            ConsolePrinter.printWarning(SHARING_FAILURE_WARNING);
        }

        return toJSON(authenticationClientFactory.getObjectMapper(), response);
    }

    @Override
    protected String formatJson(JSONObject result) {
        StringBuilder output = new StringBuilder();

        output
                .append("here.user.id = ")
                .append(userId)
                .append(System.lineSeparator())
                .append("here.client.id = ")
                .append(result.getString("clientId"))
                .append(System.lineSeparator())
                .append("here.access.key.id = ")
                .append(result.getString("accessKeyId"))
                .append(System.lineSeparator())
                .append("here.access.key.secret = ")
                .append(result.getString("accessKeySecret"))
                .append(System.lineSeparator())
                .append("here.token.endpoint.url = ")
                .append(result.getString("tokenEndpointUrl"));

        return output.toString();
    }

    /**
     * Quiet output keeps only the key id and secret, as two lines with no trailing separator.
     */
    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        StringBuilder output = new StringBuilder();

        output
                .append("here.access.key.id = ")
                .append(result.getString("accessKeyId"))
                .append(System.lineSeparator())
                .append("here.access.key.secret = ")
                .append(result.getString("accessKeySecret"));

        return output.toString();
    }
}
