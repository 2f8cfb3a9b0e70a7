/*
 * Creates an external secret from three positional arguments, name, content and type, plus an
 * optional expiry, read grant and file name. executeJson validates the content and the type and
 * keeps the validated content in the secret field. It then builds a client from the execution
 * context, sends the request assembled by createSecretRequest and converts the returned Secret to
 * JSON. Both formatters read the hrn key of that JSON.
 */
package com.here.platform.cli.commands.secret;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.CreateSecretRequest;
import com.here.platform.cli.aaa.authentication.model.Secret;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.parameters.validators.SecretFilenameValidator;
import com.here.platform.cli.parameters.validators.SecretTypeValidator;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a secret")
public class Create extends NullScopedJsonCommand {
    /**
     * Positions in params, which JCommander fills with exactly three values in command-line order.
     */
    private static final int SECRET_NAME = 0;
    private static final int SECRET_CONTENT = 1;
    private static final int TYPE = 2;

    @Parameter(
        description = "<secret name> <secret content> <type>",
        arity = 3,
        required = true,
        validateWith = RequiredFieldValidator.class
    )
    private java.util.List<String> params;

    @Parameter(
        names = "--expires",
        description = "The expiration date of a secret. The timestamp must match the\n"
            + "  ISO-8601 format yyyy-MM-ddTHH:mm:ss. If not specified, the secret\n"
            + "  doesn't expire"
    )
    private String expires;

    @Parameter(
        names = "--grant-read-to",
        description = "Grant read access to the secret to the specified app HRN",
        validateWith = HrnValidator.class
    )
    private String grantReadTo;

    @Parameter(
        names = "--filename",
        description = "A relative file name for the platform to use to write the secret in "
            + "plaintext on the filesystem\n"
            + "  The file will be placed in the directory as specified by the 'type' "
            + "property. Defaults to \"credentials\""
    )
    private String filename;

    /**
     * Set in executeJson from validateAndGetSecret and read by createSecretRequest, so the request
     * must be built after that assignment.
     */
    private String secret;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        secret = new SecretFilenameValidator().validateAndGetSecret(params.get(SECRET_CONTENT));
        // Runs before the request is built, so the string later given to TypeEnum.fromValue has
        // already passed the validator.
        new SecretTypeValidator().validate("<type>", params.get(TYPE));

        AuthenticationClientFactory authenticationClientFactory = new AuthenticationClientFactory(context);
        SecretManagementApi secretManagementApi = authenticationClientFactory.build(SecretManagementApi.class);
        // grantReadTo is passed as is, and it is null when the option was not given.
        Secret secretResponse = secretManagementApi.createSecret(createSecretRequest(), grantReadTo);

        return toJSON(authenticationClientFactory.getObjectMapper(), secretResponse);
    }

    @Override
    protected String formatJson(JSONObject result) {
        return String.format("Secret %s has been created",
        ConsoleFormatHelper.formatHrn(result.getString(SecretProperties.HRN.toString())));
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        return result.getString(SecretProperties.HRN.toString());
    }

    private CreateSecretRequest createSecretRequest() {
        CreateSecretRequest secretRequest = new CreateSecretRequest();
        // The secret name serves as both the id and the name of the request.
        secretRequest.setId(params.get(SECRET_NAME));
        secretRequest.setName(params.get(SECRET_NAME));
        secretRequest.setType(CreateSecretRequest.TypeEnum.fromValue(params.get(TYPE)));
        // The bytes come from the platform default charset and are encoded as URL-safe Base64
        // without padding; for example the two bytes of ab become YWI rather than YWI=.
        secretRequest.setSecret(Base64.encodeBase64URLSafeString(secret.getBytes()));

        // Each optional field calls its setter only when its option was given.
        if (filename != null) {
            secretRequest.setFilename(filename);
        }

        if (expires != null) {
            secretRequest.setExpires(expires);
        }

        return secretRequest;
    }
}
