/*
 * Fetches one availability entry of a resource, either for a single project or for the realm as a
 * whole, and prints it as a labelled list. executeJson turns availableTo into a target HRN, asks
 * the projects API for that one linkability record and returns it as JSON. formatJson prints each
 * field that is present, while formatJsonAsQuiet prints only the allowed actions.
 */
package com.here.platform.cli.commands.resource.link.availability;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.LinkableResource;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.resource.ResourceInfoAndManagementApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.ResourceLinkAvailabilityParamValidator;
import com.here.platform.cli.util.HrnUtil;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription =
        "Shows the availability of the resource to link to a project or all projects in the organization"
)
public class Show extends JsonScopedCommand {

  private static final int RESOURCE_HRN_INDEX = 0;

  @Parameter(description = "<resource HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Parameter(
      names = {"--available-to"},
      description =
          "Either the <project HRN> that the resource is made available to link or \"all-projects\" "
              + "\n  to show resource made available to link to all projects in the organization",
      arity = 1,
      required = true,
      validateWith = ResourceLinkAvailabilityParamValidator.class
  )
  private String availableTo;

  @Override
  public JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    final HRN hrn = HRN.fromString(params.get(RESOURCE_HRN_INDEX));
    final String resourceHRN = hrn.toString();
    final ProjectsClientFactory projectsClientFactory =
        new ProjectsClientFactory(context);
    final ResourceInfoAndManagementApi resourceInfoAndManagementApi =
        projectsClientFactory.build(ResourceInfoAndManagementApi.class);

    // all-projects, in any case, becomes the realm HRN built from the context's partition and
    // realm; any other value is parsed and normalized as an HRN. Both branches replace the empty
    // starting value.
    String linkableHrn = "";
    if (availableTo.equalsIgnoreCase("all-projects")) {
      linkableHrn = HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), context.getRealm(), context.getRealm());
    } else {
      linkableHrn = HRN.fromString(availableTo).toString();
    }

    // Every resource type, schemas included, is looked up through the projects API here; there is
    // no artifact-service branch as in Create and Delete.
    final LinkableResource linkableResource =
        resourceInfoAndManagementApi.getResourceLinkability(resourceHRN, linkableHrn);

    return toJSON(projectsClientFactory.getObjectMapper(), linkableResource);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // A width of 25 is larger than the longest label, allowedActions, which has 14 characters.
    final int padFactor = 25;
    response
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(ResourceLinkAvailabilityProperties.RESOURCE.toString(), padFactor)))
        .append(ConsoleFormatHelper.formatHrn(jsonObject.optString(ResourceLinkAvailabilityProperties.RESOURCE.toString())))
        .append(System.lineSeparator());

    // The projectHrn and realmHrn rows are printed only when they are non-empty. optString returns
    // an empty string for a missing key, so an absent field just drops its row.
    if (!jsonObject.optString(ResourceLinkAvailabilityProperties.PROJECT_HRN.toString()).isEmpty()) {
      response
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(ResourceLinkAvailabilityProperties.PROJECT_HRN.toString(), padFactor)))
          .append(ConsoleFormatHelper.formatHrn(jsonObject.optString(ResourceLinkAvailabilityProperties.PROJECT_HRN.toString())))
          .append(System.lineSeparator());
    }
    if (!jsonObject.optString(ResourceLinkAvailabilityProperties.REALM_HRN.toString()).isEmpty()) {
      response
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(ResourceLinkAvailabilityProperties.REALM_HRN.toString(), padFactor)))
          .append(ConsoleFormatHelper.formatHrn(jsonObject.optString(ResourceLinkAvailabilityProperties.REALM_HRN.toString())))
          .append(System.lineSeparator());
    }
    // Unlike the optional rows, allowedActions is read with get and cast, so a missing key throws
    // a JSONException and a non-array value throws a ClassCastException.
    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(ResourceLinkAvailabilityProperties.ALLOWED_ACTIONS.toString(), padFactor)))
        .append(ConsoleFormatHelper.formatStringArray((JSONArray) jsonObject.get(ResourceLinkAvailabilityProperties.ALLOWED_ACTIONS.toString())))
        .append(System.lineSeparator());

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    int padFactor = 25;
    response
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(ResourceLinkAvailabilityProperties.ALLOWED_ACTIONS.toString(), padFactor)))
        .append(ConsoleFormatHelper.formatStringArray((JSONArray) jsonObject.get(ResourceLinkAvailabilityProperties.ALLOWED_ACTIONS.toString())))
        .append(System.lineSeparator());

    return response.toString();
  }
}
