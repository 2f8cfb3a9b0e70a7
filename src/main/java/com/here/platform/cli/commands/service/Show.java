/*
 * Fetches one service by the HRN given as the only argument through the public service API and
 * returns it as JSON. formatJson prints a details block with one bold, padded label per line for
 * name, HRN, summary, state, base URL, version, protocol and tags. Every value is read with
 * optString, so missing fields print as empty instead of failing. Tags are joined by
 * buildServiceTags, and quiet mode prints only the HRN.
 */
package com.here.platform.cli.commands.service;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.OLSClientFactory;
import com.here.platform.cli.ols.api.ServiceApi;
import com.here.platform.cli.ols.model.Service;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the details of a service")
public class Show extends JsonScopedCommand {
  private static final int SERVICE_HRN = 0;

  @Parameter(description = "<service HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    OLSClientFactory olsClientFactory = new OLSClientFactory(context);
    ServiceApi serviceApi = olsClientFactory.build(ServiceApi.class);

    // A fresh random UUID is generated for this single request.
    Service service = serviceApi.getService(params.get(SERVICE_HRN), UUIDUtil.randomUUID());

    return toJSON(olsClientFactory.getObjectMapper(), service);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // Width of the label column. Each title gets a trailing space before padding, so the value
    // stays separated from the label.
    int padFactor = 25;
    // The field order here sets the display order, and the block ends with a line separator after
    // the tags line.
    response
        .append("Details of the service:")
        .append(System.lineSeparator())
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.NAME.getTitle() + " ", padFactor)))
        .append(jsonObject.optString(ServiceProperties.NAME.toString()))
        .append(System.lineSeparator())
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.HRN.getTitle() + " ", padFactor)))
        .append(ConsoleFormatHelper.formatHrn(jsonObject.optString(ServiceProperties.HRN.toString())))
        .append(System.lineSeparator())
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.SUMMARY.getTitle() + " ", padFactor)))
        .append(jsonObject.optString(ServiceProperties.SUMMARY.toString()))
        .append(System.lineSeparator())
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.STATE.getTitle() + " ", padFactor)))
        .append(jsonObject.optString(ServiceProperties.STATE.toString()))
        .append(System.lineSeparator())
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.BASE_URL.getTitle() + " ", padFactor)))
        .append(jsonObject.optString(ServiceProperties.BASE_URL.toString()))
        .append(System.lineSeparator())
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.VERSION.getTitle() + " ", padFactor)))
        .append(jsonObject.optString(ServiceProperties.VERSION.toString()))
        .append(System.lineSeparator())
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.PROTOCOL.getTitle() + " ", padFactor)))
        .append(jsonObject.optString(ServiceProperties.PROTOCOL.toString()))
        .append(System.lineSeparator())
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(ServiceProperties.TAGS.getTitle() + " ", padFactor)))
        .append(buildServiceTags(jsonObject))
        .append(System.lineSeparator());

    return response.toString();
  }

  /**
   * Joins the tags with ", ", so ["a","b","c"] becomes "a, b, c". Returns "" when tags is missing
   * or is not an array, since optJSONArray then yields null, and also when the array is empty.
   * Each element is appended through StringBuilder.append(Object), so tags that are not strings
   * print by their toString.
   */
  private String buildServiceTags(JSONObject jsonObject) {
    JSONArray tagsArray = jsonObject.optJSONArray(ServiceProperties.TAGS.toString());
    if (tagsArray == null) {
      return "";
    }

    Iterator<Object> tagsIterator = tagsArray.iterator();
    StringBuilder tagsBuilder = new StringBuilder();

    // The first element is written without a separator, and each later one is prefixed with ", ",
    // so the result never has a leading or trailing comma.
    if (tagsIterator.hasNext()) {
      tagsBuilder.append(tagsIterator.next());
    }

    while (tagsIterator.hasNext()) {
      tagsBuilder.append(", ").append(tagsIterator.next());
    }

    return tagsBuilder.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // Returns an empty string rather than throwing when the HRN is absent.
    return jsonObject.optString(ServiceProperties.HRN.toString());
  }
}
