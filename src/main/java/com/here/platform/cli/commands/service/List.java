/*
 * Lists services by making one request through the public service API with an empty query map,
 * then converting each returned service to JSON under a services array. formatJson renders that
 * array as a bold header row and one padded line per service with its name, version and HRN. When
 * at least one service exists it adds a hint to use the show command. Quiet mode prints one HRN
 * per line.
 */
package com.here.platform.cli.commands.service;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.OLSClientFactory;
import com.here.platform.cli.ols.api.ServiceApi;
import com.here.platform.cli.ols.model.Service;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Displays list of available services")
public class List extends JsonScopedCommand {
  private static final String SERVICES_FIELD = "services";

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    OLSClientFactory olsClientFactory = new OLSClientFactory(context);
    ServiceApi serviceApi = olsClientFactory.build(ServiceApi.class);

    // No query parameters are set, so the request carries no filter.
    Map<String, Object> queryParams = new HashMap<>();
    java.util.List<Service> services = serviceApi.getServices(UUIDUtil.randomUUID(), queryParams);

    JSONArray servicesJson = new JSONArray();
    // Each service goes through the same object mapper as the client. The array keeps the order
    // the API returned.
    for (Service service : services) {
      JSONObject serviceJson = toJSON(olsClientFactory.getObjectMapper(), service);
      servicesJson.put(serviceJson);
    }

    return new JSONObject().put(SERVICES_FIELD, servicesJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray services = jsonObject.getJSONArray(SERVICES_FIELD);

    // Fixed column widths for name, version and HRN, applied to both the header and every row.
    int padFactor = 50;
    int padFactorVersion = 15;
    int padFactorHrn = 66;
    response
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.NAME.getTitle(), padFactor)))
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.VERSION.getTitle(), padFactorVersion)))
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.HRN.getTitle(), padFactorHrn)));
    // Name and version are read with getString, so a service missing either one throws. The HRN
    // uses optString and prints as empty when it is missing. A space is appended to each value
    // before padding, which the header titles do not get.
    services.forEach(
        pipelineObj -> {
          response.append(System.lineSeparator());
          JSONObject pipeline = (JSONObject) pipelineObj;
          response.append(
              ConsoleFormatHelper.padRight(
                  pipeline.getString(ServiceProperties.NAME.toString()) + " ", padFactor));
          response.append(
              ConsoleFormatHelper.padRight(
                  pipeline.getString(ServiceProperties.VERSION.toString()) + " ", padFactorVersion));
          response.append(
              ConsoleFormatHelper.formatHrn(pipeline.optString(ServiceProperties.HRN.toString())));
        });

    // The hint is skipped for an empty list, so in that case the output is only the header row.
    if (!services.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp service show <service HRN>"))
          .append(" to display more information about a service");
    }
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // An empty services array yields an empty string. Unlike the verbose table, a service without
    // an HRN throws here because getString is used.
    ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray(SERVICES_FIELD)
        .forEach(
            serviceObj -> {
              JSONObject service = (JSONObject) serviceObj;
              response.add(service.getString(ServiceProperties.HRN.toString()));
            });
    return String.join(System.lineSeparator(), response);
  }
}
