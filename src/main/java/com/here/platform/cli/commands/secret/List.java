/*
 * Lists the secrets visible to the caller, reading every page the service returns before
 * optionally keeping only enabled or only disabled ones. The result is one JSON object whose
 * secrets array holds each Secret converted with the client's object mapper. formatJson prints one
 * formatted HRN per line and formatJsonAsQuiet prints the raw HRNs.
 */
package com.here.platform.cli.commands.secret;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.Secret;
import com.here.platform.cli.aaa.authentication.model.SecretPageWToken;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.BooleanValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists secrets accessible to the caller")
public class List extends NullScopedJsonCommand {
    /**
     * When present it is parsed with Boolean.parseBoolean, so true in any letter case keeps
     * enabled secrets and any other value keeps disabled ones.
     */
    @Parameter(
        names = "--enabled",
        description = "Boolean value indicating whether only enabled or disabled external secrets are\n"
            + "  returned. If not specified all secrets are returned",
        validateWith = BooleanValidator.class
    )
    private String enabled;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        AuthenticationClientFactory authenticationClientFactory = new AuthenticationClientFactory(context);
        SecretManagementApi secretManagementApi = authenticationClientFactory.build(SecretManagementApi.class);
        java.util.List<Secret> secrets = getSecrets(secretManagementApi);

        // Filtering happens locally after all pages are fetched, so the service's total counts
        // secrets in both states.
        if (enabled != null) {
            secrets = secrets.stream()
                .filter(secret -> secret.getEnabled() == Boolean.parseBoolean(enabled))
                .collect(Collectors.toList());
        }

        JSONArray secretsJson = new JSONArray();
        for (Secret aSecret : secrets) {
            secretsJson.put(toJSON(authenticationClientFactory.getObjectMapper(), aSecret));
        }

        return new JSONObject().put("secrets", secretsJson);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();

        for (Object hrnObj : jsonObject.getJSONArray("secrets")) {
            String hrn = ((JSONObject) hrnObj).getString(SecretProperties.HRN.toString());
            response.append(ConsoleFormatHelper.formatHrn(hrn));
            // Every HRN, the last included, ends with a line separator, while the quiet form below
            // joins them without a trailing one.
            response.append(System.lineSeparator());
        }

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        ArrayList<String> response = new ArrayList<>();

        for (Object hrnObj : result.getJSONArray("secrets")) {
            response.add(((JSONObject) hrnObj).getString(SecretProperties.HRN.toString()));
        }

        return String.join(System.lineSeparator(), response);
    }

    /**
     * Starts with an empty query map, then follows pageToken while fewer secrets have been
     * collected than the page's total and a token is present. With a total of 250 and pages of 100
     * it makes three calls, holding 100, 200 and 250 items.
     */
    private java.util.List<Secret> getSecrets(SecretManagementApi secretsApi) {
        SecretPageWToken page = secretsApi.listSecrets(new SecretManagementApi.ListSecretsQueryParams());
        java.util.List<Secret> secrets = new ArrayList<>(page.getItems());

        while (secrets.size() < page.getTotal() && page.getPageToken() != null) {
            page = secretsApi.listSecrets(Collections.singletonMap("pageToken", page.getPageToken()));
            secrets.addAll(page.getItems());
        }

        return secrets;
    }
}
