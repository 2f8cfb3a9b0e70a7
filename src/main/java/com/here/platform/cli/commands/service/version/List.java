/*
 * Lists the versions of one service, given by HRN, as JSON and renders that JSON either as a
 * three-column table or, in quiet mode, as bare version strings. executeJson fetches the versions
 * through the API client and wraps them under the "serviceVersions" key. formatJson and
 * formatJsonAsQuiet read back only that key, so all three methods must agree on it.
 */
package com.here.platform.cli.commands.service.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.OLSClientFactory;
import com.here.platform.cli.commands.service.ServiceVersionProperties;
import com.here.platform.cli.ols.api.ServiceApi;
import com.here.platform.cli.ols.model.ServiceVersion;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(commandDescription = "Gets service versions list")
public class List extends JsonScopedCommand {
  private static final int SERVICE_HRN_PARAMS_INDEX = 0;
  private static final String SERVICE_VERSIONS_FIELD = "serviceVersions";

  @Parameter(description = "<service HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    OLSClientFactory olsClientFactory = new OLSClientFactory(context);

    ServiceApi serviceApi = olsClientFactory.build(ServiceApi.class);

    // The HRN is the first positional value, and each request carries a new random UUID from
    // UUIDUtil.
    java.util.List<ServiceVersion> serviceVersions =
        serviceApi.getServiceVersions(params.get(SERVICE_HRN_PARAMS_INDEX), UUIDUtil.randomUUID());

    JSONArray servicesJson = new JSONArray();

    for (ServiceVersion serviceVersion : serviceVersions) {
      // Each model is converted with the inherited toJSON using the factory's object mapper, so
      // the row keys read below come from that mapper's serialization of ServiceVersion.
      JSONObject serviceJson = toJSON(olsClientFactory.getObjectMapper(), serviceVersion);

      servicesJson.put(serviceJson);
    }

    return new JSONObject().put(SERVICE_VERSIONS_FIELD, servicesJson);
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    final int padFactor = 10;
    final int padFactorModified = 30;

    final StringBuilder response = new StringBuilder();

    // The header row has the version title padded with factor 10, the updated title with factor
    // 30, and the description unpadded as the last column; rows use the same factors so the
    // columns line up.
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(ServiceVersionProperties.VERSION.getTitle(), padFactor)));
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(
                ServiceVersionProperties.UPDATED.getTitle(), padFactorModified)));
    response.append(
        ConsoleFormatHelper.bold(ServiceVersionProperties.VERSION_DESCRIPTION.getTitle()));

    jsonObject
        .getJSONArray(SERVICE_VERSIONS_FIELD)
        .forEach(
            serviceVersionObject -> {
              // A line separator precedes every row, so the output never ends with a trailing
              // newline and an empty list yields only the header.
              response.append(System.lineSeparator());

              JSONObject serviceVersion = (JSONObject) serviceVersionObject;

              // The version is read with getString, which throws if the key is missing, while
              // updated and description use optString and become empty strings when absent; the
              // appended space separates each value from the next column.
              response.append(
                  ConsoleFormatHelper.padRight(
                      serviceVersion.getString(ServiceVersionProperties.VERSION.toString()) + " ",
                      padFactor));

              response.append(
                  ConsoleFormatHelper.padRight(
                      serviceVersion.optString(ServiceVersionProperties.UPDATED.toString()) + " ",
                      padFactorModified));

              response.append(
                  serviceVersion.optString(ServiceVersionProperties.VERSION_DESCRIPTION.toString()));
            });

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    final ArrayList<String> versions = new ArrayList<>();
    result
        .getJSONArray(SERVICE_VERSIONS_FIELD)
        .forEach(
            serviceVersionObject -> {
              JSONObject serviceVersion = (JSONObject) serviceVersionObject;

              versions.add(
                  serviceVersion.getString(ServiceVersionProperties.VERSION.toString()));
            });
    // Versions are joined one per line; an empty array gives an empty string.
    return versions.stream().collect(Collectors.joining(System.lineSeparator()));
  }
}
