/*
 * Lists the API keys of an application, optionally keeping only enabled or only disabled ones, and
 * prints them as a table or, in quiet mode, as bare keys. executeJson fetches the keys and records
 * the longest kept key in maxKeyLength. formatJson reads that field to size its columns, so its
 * widths are right only after executeJson has run on the same instance.
 */
package com.here.platform.cli.commands.app.key.api;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.ApiKey;
import com.here.platform.cli.aaa.authentication.model.ApiKeyPageWToken;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists API keys for an application")
public class List extends NullScopedJsonCommand {

  private static String DATE_FORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ss";
  private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_FORMAT_STRING);
  /**
   * Spaces added after the widest key to separate the columns.
   */
  private static final int PAD = 5;

  @Parameter(description = "<app HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  /**
   * With arity 1 the value must be written out, as --enabled=true or --enabled=false; when the
   * option is absent, no filtering happens.
   */
  @Parameter(names = "--enabled", arity = 1,
      description = "Boolean option. If set to true - filters by enabled API keys. If not specified all keys are returned")
  private Boolean enabled;

  /**
   * Length of the longest key that passed the filter; stays 0 when no key is kept.
   */
  private int maxKeyLength;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    AuthenticationClientFactory authenticationClientFactory =
        new AuthenticationClientFactory(context);
    ApiKeyManagementApi applicationManagementApi =
        authenticationClientFactory.build(ApiKeyManagementApi.class);

    String appHrn = this.params.get(0);

    HRN.fromString(appHrn);

    // Only the single page this call returns is read; no page token is passed or followed.
    ApiKeyPageWToken page = applicationManagementApi.getAPIKeys(appHrn, null, null, Collections.emptyMap());

    JSONObject results = new JSONObject();
    JSONArray keys = new JSONArray();

    for (ApiKey apiKey : page.getItems()) {
      // Keys whose enabled flag differs from the requested one are skipped and do not count toward
      // maxKeyLength.
      if (enabled != null && !apiKey.getEnabled().equals(enabled)) {
        continue;
      }
      this.maxKeyLength = Math.max(this.maxKeyLength, apiKey.getApiKey().length());
      keys.put(toJSON(authenticationClientFactory.getObjectMapper(), apiKey));
    }

    results.put("keys", keys);
    return results;
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();

    for (Object hrnObj : result.getJSONArray("keys")) {
      response.add(((JSONObject) hrnObj).getString("apiKey"));
    }

    // Keys are joined one per line; an empty list yields an empty string.
    return String.join(System.lineSeparator(), response);
  }

  @Override
  protected String formatJson(JSONObject result) {
    StringBuilder response = new StringBuilder();
    JSONArray data = result.getJSONArray("keys");
    // Example: a longest key of 21 characters gives keyPad 26 and apiKeyIdPad 21 / 2 + 5 = 15,
    // because integer division drops the half.
    int keyPad = this.maxKeyLength + PAD;
    int enabledPad = 10;
    int apiKeyIdPad = this.maxKeyLength / 2 + PAD;

    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("key", keyPad)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("ID", apiKeyIdPad)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("enabled", enabledPad)))
        .append(ConsoleFormatHelper.bold("expires"));

    for (Iterator<Object> iterator = data.iterator(); iterator.hasNext(); ) {
      // A separator goes before each row, so the header ends its own line and the output has no
      // trailing separator.
      if (iterator.hasNext()) {
        response.append(System.lineSeparator());
      }

      JSONObject key = (JSONObject) iterator.next();
      String apiKey = key.getString("apiKey");
      Boolean enabled = key.getBoolean("enabled");
      Long expiresTimestamp = key.getLong("expiresAt");
      String apiKeyId = key.getString("apiKeyId");
      String expiresAt = "";
      // -1 marks a key without expiration
      if (expiresTimestamp != -1) {
        // Formatted in the JVM default time zone, with no zone suffix.
        expiresAt = DATE_FORMAT.format(new Date(expiresTimestamp));
      }

      response
          .append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(apiKey, keyPad)))
          .append(ConsoleFormatHelper.padRight(apiKeyId, apiKeyIdPad))
          .append(ConsoleFormatHelper.padRight(enabled.toString(), enabledPad))
          .append(expiresAt);
    }
    return response.toString();
  }
}
