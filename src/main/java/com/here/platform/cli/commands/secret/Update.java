/*
 * Updates a secret named by its HRN, sending only the properties given as options. executeJson
 * validates the type and reads the secret content only when those options are present, then builds
 * a client from the execution context. It sends the request from updateSecretRequest as a PATCH
 * and turns the returned Secret into JSON. Both formatters take the hrn key of that JSON, one as a
 * sentence and one as the bare value.
 */
package com.here.platform.cli.commands.secret;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.Secret;
import com.here.platform.cli.aaa.authentication.model.UpdateSecretRequest;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.parameters.validators.SecretFilenameValidator;
import com.here.platform.cli.parameters.validators.SecretTypeValidator;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Updates a secret")
public class Update extends NullScopedJsonCommand {
    private static final int SECRET_HRN_INDEX = 0;

    @Parameter(
            description = "<secret HRN>",
            arity = 1,
            required = true,
            validateWith = {RequiredFieldValidator.class, HrnValidator.class}
    )
    private java.util.List<String> params;

    @Parameter(
            names = "--name",
            description = "The name of the external secret"
    )
    private String name;

    @Parameter(
            names = "--type",
            description = "The type of the external secret. Must be either 'custom' or 'aws'"
    )
    private String type;

    @Parameter(
            names = "--filename",
            description = "A relative file name for the platform to use to write the secret in plaintext on the filesystem\n"
                    + "  The file will be placed in the directory as specified by the 'type' property. Defaults to \"credentials\""
    )
    private String fileName;

    /**
     * Holds the path given on the command line; the content itself comes from validateAndGetSecret
     * in executeJson and is stored in secret.
     */
    @Parameter(
            names = "--secret-content",
            description = "Path to the config file with the secret",
            validateWith = PathToFileValidator.class
    )
    private String secretContent;

    @Parameter(
            names = "--expires",
            description = "The expiration date of a secret. The timestamp must match the\n"
                    + "  ISO-8601 format yyyy-MM-ddTHH:mm:ss"
    )
    private String expires;

    /**
     * Stays null unless --secret-content was given, and updateSecretRequest reads it, so it must
     * be assigned before that method runs.
     */
    private String secret;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

        // Validation of --type happens only when the option is set, and it runs before
        // TypeEnum.fromValue sees the value.
        if (type != null) {
            new SecretTypeValidator().validate("--type", type);
        }
        if (secretContent != null) {
            secret = new SecretFilenameValidator().validateAndGetSecret(secretContent);
        }

        AuthenticationClientFactory authenticationClientFactory = new AuthenticationClientFactory(context);
        SecretManagementApi secretManagementApi = authenticationClientFactory.build(SecretManagementApi.class);
        // The HRN goes into the path of PATCH /secrets/{secret}.
        Secret updateResponse = secretManagementApi.updateSecret(params.get(SECRET_HRN_INDEX), updateSecretRequest());

        return toJSON(authenticationClientFactory.getObjectMapper(), updateResponse);
    }

    @Override
    protected String formatJson(JSONObject result) {
        return String.format("Secret %s has been updated",
                ConsoleFormatHelper.formatHrn(result.getString(SecretProperties.HRN.toString())));
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        return result.getString(SecretProperties.HRN.toString());
    }

    private UpdateSecretRequest updateSecretRequest() {
        // Each setter is called only for an option that was given, so running update with only an
        // HRN sends a request on which no setter was called.
        UpdateSecretRequest updateRequest = new UpdateSecretRequest();

        if (name != null) {
            updateRequest.setName(name);
        }

        if (type != null) {
            updateRequest.setType(UpdateSecretRequest.TypeEnum.fromValue(type));
        }

        if (secret != null) {
            // Uses the same encoding as create: default-charset bytes as URL-safe Base64 without
            // padding, so the three bytes abc become YWJj and the two bytes ab become YWI.
            updateRequest.setSecret(Base64.encodeBase64URLSafeString(secret.getBytes()));
        }

        if (expires != null) {
            updateRequest.setExpires(expires);
        }

        if (fileName != null) {
            updateRequest.setFilename(fileName);
        }

        return updateRequest;
    }
}
