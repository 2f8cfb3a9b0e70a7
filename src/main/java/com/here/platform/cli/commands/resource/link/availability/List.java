/*
 * Fetches the link-availability entries of one resource, at most --limit of them, and prints them
 * as a table of target HRN and allowed actions. executeJson converts each entry to JSON under a
 * resources key. As a side effect it records the longest target HRN in maxHrnLength. formatJson
 * depends on that field, so its column is only sized correctly after executeJson has run on the
 * same instance. An entry's target is its project HRN, or its realm HRN when the project HRN is
 * empty.
 */
package com.here.platform.cli.commands.resource.link.availability;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.DetailedLinkableResource;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.resource.ResourceCommandUtil;
import com.here.platform.cli.commands.resource.ResourceInfoAndManagementApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Lists the availability of the resource to link to a project or"
                         + " all projects in the organization"
)
public class List extends JsonScopedCommand {

  /**
   * Key under which executeJson wraps the array and from which both formatters read it.
   */
  private static final String RESOURCES = "resources";
  private static final int RESOURCE_HRN_INDEX = 0;
  private static final int DEFAULT_LIMIT = 10;

  @Parameter(description = "<resource HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  /**
   * Length of the longest target HRN seen by executeJson; it starts at 0 and only grows.
   */
  private int maxHrnLength;

  /**
   * The value is passed straight to ResourceCommandUtil.getLinkableResources and is 10 when the
   * option is omitted.
   */
  @Parameter(
      names = {"--limit"},
      description = "Specify the maximum number of availability objects returned in the result. "
                    + "Default is " + DEFAULT_LIMIT
  )
  private int limit = DEFAULT_LIMIT;

  @Override
  public JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    final ProjectsClientFactory projectsClientFactory =
        new ProjectsClientFactory(context);
    final ResourceInfoAndManagementApi resourceInfoAndManagementApi =
        projectsClientFactory.build(ResourceInfoAndManagementApi.class);

    final String resourceHRN = HRN.fromString(params.get(RESOURCE_HRN_INDEX)).toString();
    final JSONArray linkableResourcesJson = new JSONArray();
    final java.util.List<DetailedLinkableResource> linkableResourceList =
        ResourceCommandUtil.getLinkableResources(resourceInfoAndManagementApi, resourceHRN, limit);

    for (DetailedLinkableResource linkableResource : linkableResourceList) {
      // An entry with no project HRN falls back to its realm HRN, the same rule the formatters
      // apply when they read the JSON back.
      String hrn = linkableResource.getProjectHrn();
      if (StringUtils.isEmpty(hrn)) {
        hrn = linkableResource.getRealmHrn();
      }
      // When both HRNs are null the entry is still included in the output, but it does not widen
      // the column.
      if (hrn != null) {
        this.maxHrnLength = Math.max(this.maxHrnLength, hrn.length());
      }

      linkableResourcesJson.put(toJSON(projectsClientFactory.getObjectMapper(), linkableResource));
    }

    return new JSONObject().put(RESOURCES, linkableResourcesJson);
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    // The column width is the longest HRN plus 5; for example, a 40-character longest HRN gives an
    // hrnPad of 45.
    final int pad = 5;
    final int hrnPad = this.maxHrnLength + pad;

    StringBuilder response = new StringBuilder();

    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN", hrnPad)))
        .append(ConsoleFormatHelper.bold(ResourceLinkAvailabilityProperties.ALLOWED_ACTIONS.toString()));

    JSONArray resourceLinkAvailabilityObjs = jsonObject.optJSONArray(RESOURCES);
    // With no entries only the header row is returned, with no trailing line break and no hint.
    if (resourceLinkAvailabilityObjs == null || resourceLinkAvailabilityObjs.length() == 0) {
      return response.toString();
    }

    response.append(System.lineSeparator());
    resourceLinkAvailabilityObjs.forEach(resourceLinkAvailabilityObj -> {
      JSONObject resourceLinkAvailability = (JSONObject) resourceLinkAvailabilityObj;
      String hrn = resourceLinkAvailability.optString(ResourceLinkAvailabilityProperties.PROJECT_HRN.toString());
      if (StringUtils.isEmpty(hrn)) {
        hrn = resourceLinkAvailability.optString(ResourceLinkAvailabilityProperties.REALM_HRN.toString());
      }
      response.append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(hrn, hrnPad)));

      JSONArray allowedActions =
          resourceLinkAvailability.optJSONArray(ResourceLinkAvailabilityProperties.ALLOWED_ACTIONS.toString());
      if (allowedActions != null) {
        java.util.List<String> allowedActionList = new ArrayList<>();
        Iterator<Object> iterator = allowedActions.iterator();
        while (iterator.hasNext()) {
          // Each action is cast to String, and the actions are joined with commas and no spaces.
          String allowedAction = (String) iterator.next();
          allowedActionList.add(allowedAction);
        }
        response.append(String.join(",", allowedActionList));
      }
      response.append(System.lineSeparator());
    });

    if (!resourceLinkAvailabilityObjs.isEmpty()) { // show more information message
      response
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp resource link availability show <resource HRN> [command options]"))
          .append(" to display more information about the resource availability");
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(final JSONObject result) {
    final ArrayList<String> response = new ArrayList<>();
    for (Object resourceLinkAvailabilityObj : result.getJSONArray(RESOURCES)) {
      JSONObject resourceLinkAvailability = (JSONObject) resourceLinkAvailabilityObj;
      String hrn = resourceLinkAvailability.optString(ResourceLinkAvailabilityProperties.PROJECT_HRN.toString());
      if (StringUtils.isEmpty(hrn)) {
        hrn = resourceLinkAvailability.optString(ResourceLinkAvailabilityProperties.REALM_HRN.toString());
      }
      response.add(hrn);
    }
    StringBuilder quietResponse = new StringBuilder();
    if (!response.isEmpty()) {
      quietResponse
          .append(System.lineSeparator())
          .append(String.join(System.lineSeparator(), response))
          .append(System.lineSeparator());
    }
    return quietResponse.toString();
  }
}
