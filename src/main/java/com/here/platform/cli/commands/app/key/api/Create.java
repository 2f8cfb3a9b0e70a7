/*
 * Creates an application API key from an app HRN, a key name and an optional expiry. executeJson
 * parses the HRN, sends a generate request and turns the returned key into JSON with the factory's
 * object mapper. formatJson and formatJsonAsQuiet then render that JSON, and both read its apiKey
 * field.
 */
package com.here.platform.cli.commands.app.key.api;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.APIKeyGenerateRequest;
import com.here.platform.cli.aaa.authentication.model.ApiKey;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.converter.DateTimeToMillisWithNoneConverter;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates an API key of an application")
public class Create extends NullScopedJsonCommand {

  @com.beust.jcommander.Parameter(
    description = "<app HRN> <key name>",
    arity = 2,
    required = true
  )
  private java.util.List<String> params;

  /**
   * Stays null when the option is omitted, and that null is passed unchanged into the generate
   * request.
   */
  @com.beust.jcommander.Parameter(
    names = "--expires-at",
    description = "The expiration date of a key. The timestamp must match the ISO-8601 format YYYY-MM-DDThh:mm:ss,"
        + "but only YYYY is mandatory. If not specified, the key doesn't expire",
    converter = DateTimeToMillisWithNoneConverter.class
  )
  private Long expiresAt;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // The factory is kept, not just the client, because its object mapper converts the response at
    // the end of this method.
    AuthenticationClientFactory authenticationClientFactory =
        new AuthenticationClientFactory(context);
    ApiKeyManagementApi apiKeyManagementApi =
        authenticationClientFactory.build(ApiKeyManagementApi.class);

    String appHrn = params.get(0);
    String name = params.get(1);

    // The parsed value is discarded; if parsing throws, no request is sent.
    HRN.fromString(appHrn);

    APIKeyGenerateRequest apiKeyGenerateRequest = new APIKeyGenerateRequest();
    // New keys are always requested as enabled; no option creates one disabled.
    apiKeyGenerateRequest.setEnabled(true);
    apiKeyGenerateRequest.setExpiresAt(expiresAt);
    apiKeyGenerateRequest.setName(name);

    ApiKey apiKey = apiKeyManagementApi.generateAPIKey(appHrn, apiKeyGenerateRequest, null, null);

    return toJSON(authenticationClientFactory.getObjectMapper(), apiKey);
  }

  @Override
  protected String formatJson(JSONObject result) {
    return String.format(
        "API key %s has been created", ConsoleFormatHelper.formatHrn(result.getString("apiKey")));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.getString("apiKey");
  }
}
