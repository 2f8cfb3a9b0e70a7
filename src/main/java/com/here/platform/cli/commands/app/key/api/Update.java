/*
 * Changes the name or expiry of an existing application API key and sends both fields on every
 * update. executeJson validates the arguments, then finds the key in the fetched list to read its
 * current values. It fills any field the user left out from those values and sends the update. The
 * returned key becomes JSON, which formatJson reports by its apiKey field.
 */
package com.here.platform.cli.commands.app.key.api;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.APIKeyUpdateRequest;
import com.here.platform.cli.aaa.authentication.model.ApiKey;
import com.here.platform.cli.aaa.authentication.model.ApiKeyPageWToken;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.converter.DateTimeToMillisWithNoneConverter;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;

import java.util.Collections;
import java.util.Optional;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Updates an API key of an application")
public class Update extends NullScopedJsonCommand {

  @com.beust.jcommander.Parameter(
    description = "<app HRN> <API key HRN>",
    arity = 2,
    required = true
  )
  private java.util.List<String> params;

  @com.beust.jcommander.Parameter(
    names = "--expires-at",
    description = "The expiration date of a key. The timestamp must match the ISO-8601 format YYYY-MM-DDThh:mm:ss,"
        + "but only YYYY is mandatory. If none is specified the key doesn't expire",
    converter = DateTimeToMillisWithNoneConverter.class
  )
  private Long expiresAt;

  @com.beust.jcommander.Parameter(
    names = "--name",
    description = "The name of the application API key",
    validateWith = RequiredFieldValidator.class
  )
  private String name;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    AuthenticationClientFactory authenticationClientFactory =
        new AuthenticationClientFactory(context);
    ApiKeyManagementApi apiKeyManagementApi =
        authenticationClientFactory.build(ApiKeyManagementApi.class);

    String appHrn = params.get(0);
    String apiKeyHrn = params.get(1);

    // Runs before any request, so a missing option or a bad HRN fails without contacting the
    // service.
    validate(appHrn, apiKeyHrn);

    // Only the single page this call returns is searched, by exact match on the key string, so a
    // key not on that page is reported as not found.
    ApiKeyPageWToken page = apiKeyManagementApi.getAPIKeys(appHrn, null, null,
        Collections.emptyMap());
    Optional<ApiKey> existingApiKeyOptional = page.getItems().stream()
        .filter(apiKey -> apiKey.getApiKey().equals(apiKeyHrn))
        .findFirst();

    if (!existingApiKeyOptional.isPresent()) {
      throw new RuntimeException("API key " + ConsoleFormatHelper.formatHrn(apiKeyHrn) + " not found");
    }

    ApiKey existingApiKey = existingApiKeyOptional.get();

    APIKeyUpdateRequest apiKeyUpdateRequest = new APIKeyUpdateRequest();

    // Omitted options keep the key's current values. With only --name=x given, the request carries
    // name x and the existing expiresAt.
    if (expiresAt != null) {
      apiKeyUpdateRequest.setExpiresAt(expiresAt);
    } else {
      apiKeyUpdateRequest.setExpiresAt(existingApiKey.getExpiresAt());
    }

    if (name != null) {
      apiKeyUpdateRequest.setName(name);
    } else {
      apiKeyUpdateRequest.setName(existingApiKey.getName());
    }

    // The response, not the request, is what gets printed, so the output shows the values the
    // service stored.
    ApiKey apiKey =
        apiKeyManagementApi.updateAPIKey(appHrn, apiKeyHrn, apiKeyUpdateRequest, null, null);

    return toJSON(authenticationClientFactory.getObjectMapper(), apiKey);
  }

  @Override
  protected String formatJson(JSONObject result) {
    return String.format(
        "API key %s has been updated", ConsoleFormatHelper.formatHrn(result.getString("apiKey")));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Update does not provide any info if no error occurs.
    return "";
  }

  private void validate(String appHrn, String apiKeyHrn) {
    // With both options absent nothing would change, so the command refuses to run.
    if (name == null && expiresAt == null) {
      throw new ParameterException(
          "You must specify at least one of the parameters --name or --expires-at");
    }

    // The parse results are discarded; if either parse throws, validation fails before any request
    // is sent.
    HRN.fromString(appHrn);
    HRN.fromString(apiKeyHrn);
  }

}
