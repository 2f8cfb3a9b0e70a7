/*
 * Lists resources that can be linked to a project, as JSON or as a console table. executeJson
 * builds two API clients and picks a fetch path by --type: schemas are paged by offset through the
 * artifact schemas API, and every other type is paged by page token through the project resource
 * API. Both paths stop early once --limit items are collected, and the result is then cut to
 * --limit. The collected list is wrapped under "resources", and formatJson or formatJsonAsQuiet
 * render it from that key.
 */
package com.here.platform.cli.commands.project.resource.availability;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ResourceListDetailedWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ResourceResponseDetailed;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.artifact.model.ListSchemasResponse;
import com.here.platform.cli.commands.project.model.Type;
import com.here.platform.cli.commands.resource.ResourceInfoAndManagementApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
  separators = "=",
  commandDescription = "Lists resources available for linking to the given project")
public class List extends NullScopedJsonCommand {

  /**
   * Position of the project HRN in the positional arguments; arity 1 means it is the only entry.
   */
  private static final int PROJECT_HRN_INDEX = 0;

  @Parameter(description = "<project HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Parameter(names = "--type", description = "The type of the resource", arity = 1, required = true)
  private String type;

  /**
   * Optional cap on returned items; PositiveInteger rejects zero and negatives, and null means
   * every page is fetched.
   */
  @Parameter(
    names = "--limit",
    description = "Specifies the maximum number of linkable resources to be returned",
    validateWith = PositiveInteger.class
  )
  private Integer limit;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    final ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    final ResourceInfoAndManagementApi resourceInfoAndManagementApi =
        projectsClientFactory.build(ResourceInfoAndManagementApi.class);

    final ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    final SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);

    java.util.List<ResourceResponseDetailed> resourceAvailabilityList =
        getResourceResponseDetailedList(resourceInfoAndManagementApi, schemasApi);

    return getJSONObject(projectsClientFactory, resourceAvailabilityList);
  }

  /**
   * Chooses the source, then trims the combined pages to --limit. The fetch loops stop at page
   * boundaries and can overshoot: with limit 5 and full pages of 100, one page of 100 is read and
   * the sublist keeps the first 5.
   */
  private java.util.List<ResourceResponseDetailed> getResourceResponseDetailedList(
        final ResourceInfoAndManagementApi managementApi,
        final SchemasApi schemasApi) {
    java.util.List<ResourceResponseDetailed> resourceAvailabilityList;
    // Only a type equal to Type.SCHEMA's string form, ignoring case, goes to the schemas API; any
    // other value, unknown ones included, is passed to the project resource API as the type
    // filter.
    if (Type.SCHEMA.toString().equalsIgnoreCase(type)) {
      resourceAvailabilityList = getSchemasAvailableForLinking(schemasApi);
    } else {
      resourceAvailabilityList = getResourcesAvailableForLinking(managementApi);
    }
    if (limit == null) return resourceAvailabilityList;

    return resourceAvailabilityList.subList(0, Math.min(limit, resourceAvailabilityList.size()));
  }

  /**
   * Offset paging: each request sends the current offset, and the offset then grows by the page
   * limit the server reports. With page limit 100, the offsets run 0, 100, 200, and so on. Each
   * schema becomes a schema-type entry whose only allowed action is "readResource".
   */
  private java.util.List<ResourceResponseDetailed> getSchemasAvailableForLinking(
        final SchemasApi schemasApi) {
    java.util.List<ResourceResponseDetailed> schemaAvailabilityList = new ArrayList<>();
    long offset = 0;

    Map<String, Object> queryParams = new HashMap<>();
    queryParams.put("linkable", true);

    ListSchemasResponse schemaList;
    do {
      // The same map is reused for every request, so the offset is overwritten here each time
      // rather than added.
      queryParams.put("offset", offset);
      schemaList = schemasApi.listSchemas(queryParams);
      // The offset is advanced before the items are read, so the server's page limit must be
      // present even on an empty page; if it is missing, getSchemaPageLimit throws.
      offset += getSchemaPageLimit(schemaList);

      if (schemaList.getItems() != null && !schemaList.getItems().isEmpty()) {
        schemaList.getItems().forEach(
                schema -> {
                  ResourceResponseDetailed resourceResponseDetailed =
                          new ResourceResponseDetailed()
                                  .type(Type.SCHEMA.getValue())
                                  .hrn(schema.getHrn())
                                  .allowedActions(Collections.singletonList("readResource"));
                  schemaAvailabilityList.add(resourceResponseDetailed);
                }
        );
      }
    } while (hasNextSchemaBatch(schemaAvailabilityList, schemaList));
    return schemaAvailabilityList;
  }

  /**
   * Token paging: the page token from each response is placed on the query for the next request.
   * The loop ends when the server returns no token or the limit is reached.
   */
  private java.util.List<ResourceResponseDetailed> getResourcesAvailableForLinking(
        final ResourceInfoAndManagementApi managementApi) {
    java.util.List<ResourceResponseDetailed> resourceAvailabilityList = new ArrayList<>();

    ResourceInfoAndManagementApi.GetResourcesQueryParams queryParams =
        new ResourceInfoAndManagementApi.GetResourcesQueryParams().type(type).linkable(true);

    ResourceListDetailedWithPageToken resourceList;
    do {
      resourceList = managementApi.getResources(queryParams);
      // The token is stored before the items are checked, so an empty page that still carries a
      // token leads to another request.
      queryParams = queryParams.pageToken(resourceList.getPageToken());
      if (resourceList.getItems() != null && !resourceList.getItems().isEmpty()) {
        resourceAvailabilityList.addAll(resourceList.getItems());
      }
    } while (hasNextResourceBatch(resourceAvailabilityList, resourceList));
    return resourceAvailabilityList;
  }

  /**
   * Continues only while a next page token exists and, when --limit is set, fewer than limit items
   * have been collected so far.
   */
  private boolean hasNextResourceBatch(
      final java.util.List<ResourceResponseDetailed> resourceAvailabilityList,
      final ResourceListDetailedWithPageToken resourceList) {
    if (limit == null) return resourceList.getPageToken() != null;

    return resourceAvailabilityList.size() < limit && resourceList.getPageToken() != null;
  }

  /**
   * Schemas have no page token, so a page that is exactly full counts as a sign that more may
   * follow. With page limit 100, a page of 100 items continues the loop, and a page of 40 ends it.
   */
  private boolean hasNextSchemaBatch(
          final java.util.List<ResourceResponseDetailed> resourceAvailabilityList,
          final ListSchemasResponse resourceList) {
    if (limit == null) return isSchemasBatchFull(resourceList);

    return resourceAvailabilityList.size() < limit && isSchemasBatchFull(resourceList);
  }

  /**
   * A null item list or a missing page limit ends the listing with a RuntimeException instead of
   * an unwrapped NullPointerException.
   */
  private boolean isSchemasBatchFull(final ListSchemasResponse resourceList) {
    try {
      return resourceList.getItems().size() == getSchemaPageLimit(resourceList);
    } catch (NullPointerException exception) {
      throw new RuntimeException("Error while getting schemas list", exception);
    }
  }

  /**
   * The server's limit is narrowed through intValue before being widened to long, so any value
   * beyond the int range is not kept as is.
   */
  private long getSchemaPageLimit(final ListSchemasResponse resourceList) {
    try {
      return resourceList.getPage().getLimit().intValue();
    } catch (NullPointerException exception) {
      throw new RuntimeException("Error while getting schemas list", exception);
    }
  }

  /**
   * Each entry is serialized with the projects client's object mapper through toJSON, and the
   * array is stored under "resources", the key both formatters read.
   */
  private JSONObject getJSONObject(
      final ProjectsClientFactory projectsClientFactory,
      final java.util.List<ResourceResponseDetailed> resourceAvailabilityList) {
    JSONArray jsonArray = new JSONArray();
    resourceAvailabilityList.stream()
        .map(
            resourceAvailability ->
                toJSON(projectsClientFactory.getObjectMapper(), resourceAvailability))
        .forEach(jsonArray::put);

    return new JSONObject().put("resources", jsonArray);
  }

  /**
   * Scope is the positional project HRN, parsed by HRN.fromString and turned back into a string,
   * so a malformed HRN fails here.
   */
  @Override
  public Optional<String> getScope() {
    return Optional.of(HRN.fromString(params.get(PROJECT_HRN_INDEX)).toString());
  }

  /**
   * Quiet output prints only the HRNs, one per line, in the order the entries were fetched.
   */
  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    for (Object hrnObj : result.getJSONArray("resources")) {
      response.add(((JSONObject) hrnObj).getString("hrn"));
    }
    return String.join(System.lineSeparator(), response);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray resourceAvailabilityArray = jsonObject.getJSONArray("resources");

    // The HRN column width is taken from the entries, so the "HRN" header and every row line up in
    // one column.
    int maxLengthOfHRN =
        ConsoleFormatHelper.getFieldLength(resourceAvailabilityArray, "hrn");

    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN", maxLengthOfHRN)))
        .append(ConsoleFormatHelper.bold("allowed actions"))
        .append(System.lineSeparator());

    resourceAvailabilityArray.forEach(
        resourceAvailability -> {
          JSONObject resourceAvailabilityJson = (JSONObject) resourceAvailability;
          response.append(
              ConsoleFormatHelper.formatHrn(
                  ConsoleFormatHelper.padRight(
                      resourceAvailabilityJson.getString("hrn"), maxLengthOfHRN)));

          // Entries without allowedActions print the HRN alone; otherwise the actions are joined
          // with commas and no spaces.
          if (resourceAvailabilityJson.has("allowedActions")) {
            JSONArray actionsArray = resourceAvailabilityJson.getJSONArray("allowedActions");
            response.append(getAllowedActionString(actionsArray));
          }
          response.append(System.lineSeparator());
        });

    // The linking hint is printed only when at least one resource was listed.
    if (!resourceAvailabilityArray.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp project resource link <project HRN> <resource HRN>"))
          .append(" to link the resource to this project");
    }

    return response.toString();
  }

  private String getAllowedActionString(JSONArray array) {
    java.util.List<String> actions = new ArrayList<>();
    array.forEach(action -> actions.add((String) action));
    return String.join(",", actions);
  }
}
