/*
 * Fetches the resource types of all services and renders them as JSON, as an aligned three-column
 * table or, in quiet mode, as bare resource types. executeJson builds a client from the execution
 * context and makes one getResourceTypes call with empty query parameters. It converts the
 * response with the same factory's object mapper. Both text formatters then read the "items" array
 * of that JSON result, so they depend on the response model serializing its list under that key.
 */
package com.here.platform.cli.commands.resource.type;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.ServicesApi;
import com.here.platform.cli.aaa.project.management.model.ResourceTypesWithPageToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.UUIDUtil;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Get resource types for all services")
public class List extends NullScopedJsonCommand {

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    // The factory is kept in a local because its object mapper is reused below to serialize the
    // response, matching how the client maps these types.
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    ServicesApi serviceInformationApi = projectsClientFactory.build(ServicesApi.class);
    ServicesApi.GetResourceTypesQueryParams queryParam =
        new ServicesApi.GetResourceTypesQueryParams();
    // A freshly generated UUID is passed as the first argument, so each invocation sends a
    // different value; the query params object is left with no fields set.
    ResourceTypesWithPageToken resourceTypesWithPageToken =
        serviceInformationApi.getResourceTypes(UUIDUtil.randomUUID(), queryParam);
    return toJSON(projectsClientFactory.getObjectMapper(), resourceTypesWithPageToken);
  }

  @Override
  protected String formatJson(JSONObject result) {
    JSONArray jsonArray = result.getJSONArray("items");
    if (jsonArray == null) {
      return "";
    }
    // Each column width comes from ConsoleFormatHelper.getFieldLength over all items, with 5 as
    // the third argument. The same width pads both the header cell and every row cell, so the
    // columns line up.
    int maxLengthOfServiceIdAlias = ConsoleFormatHelper.getFieldLength(jsonArray, "serviceIdAlias", 5);
    int maxLengthOfServiceId = ConsoleFormatHelper.getFieldLength(jsonArray, "serviceId", 5);

    final StringBuilder response = new StringBuilder();

    // Header
    response
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight("serviceIdAlias", maxLengthOfServiceIdAlias)))
        .append(
            ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("serviceId", maxLengthOfServiceId)))
        .append(ConsoleFormatHelper.bold("resourceType"))
        .append(System.lineSeparator());

    // Each item becomes one line: alias and service ID padded to their widths, then resourceType
    // unpadded as the last column. optString yields "" for a missing key, so an absent field gives
    // a blank padded cell rather than an error.
    jsonArray.forEach(
        resourceTypeInfo -> {
          // The cast requires every element of "items" to be a JSON object; any other element type
          // throws ClassCastException here.
          JSONObject resourceTypeInfoJson = (JSONObject)resourceTypeInfo;
          response.append(
              ConsoleFormatHelper.padRight(
                  resourceTypeInfoJson.optString("serviceIdAlias"), maxLengthOfServiceIdAlias));
          response.append(
              ConsoleFormatHelper.padRight(
                  resourceTypeInfoJson.optString("serviceId"), maxLengthOfServiceId));
          response.append(resourceTypeInfoJson.optString("resourceType"));
          response.append(System.lineSeparator());
        });

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    JSONArray jsonArray = result.getJSONArray("items");
    if (jsonArray == null) {
      return "";
    }
    // Only the resourceType of each item is kept, joined by the line separator with none after the
    // last one. An empty array gives "", and an item without resourceType gives an empty line.
    return IntStream.range(0, jsonArray.length())
        .mapToObj(i -> jsonArray.getJSONObject(i).optString("resourceType"))
        .collect(Collectors.joining(System.lineSeparator()));
  }
}
