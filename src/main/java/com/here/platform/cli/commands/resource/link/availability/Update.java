/*
 * Implements a CLI command that changes which actions on a resource may be used when it is linked,
 * either to one named project or to every project in the caller's realm. JCommander fills the
 * resource HRN, the action list and the target. executeJson rejects schema and artifact HRNs,
 * builds a LinkableResource, sends it through the projects API and returns it as JSON. formatJson
 * and formatJsonAsQuiet then render that JSON. formatJson also reads availableTo and params again,
 * so the same command instance that ran the update must format its result.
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

import java.util.List;
import java.util.Optional;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription =
        "Updates the actions on the resource that is made available to link to a project or all"
            + " projects in the organization")
public class Update extends JsonScopedCommand {

  /**
   * Position of the resource HRN in params; with arity 1 the list holds only that element.
   */
  private static final int RESOURCE_HRN_INDEX = 0;

  @Parameter(description = "<resource HRN>", arity = 1, required = true)
  private List<String> params;

  @Parameter(
      names = "--actions",
      description =
          "List of actions allowed to be made available to link to a project or the realm\n"
              + "  Use the olp resource action list command for your specified resource type to find out allowed actions",
      variableArity = true,
      required = true,
      validateWith = ResourceLinkAvailabilityParamValidator.class)
  private List<String> listOfAllowedActions;

  /**
   * Compared case-insensitively with "all-projects" in createLinkableResource and formatJson; any
   * other value is parsed as a project HRN.
   */
  @Parameter(
      names = "--available-to",
      description =
          "Either the <project HRN> that the resource is made available to link or \"all-projects\" \n"
              + "  for making the resource available to link to all projects in the organization",
      arity = 1,
      required = true,
      validateWith = ResourceLinkAvailabilityParamValidator.class)
  private String availableTo;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(params.get(RESOURCE_HRN_INDEX));
    // Checked before any client is built, so an unsupported service fails before a request is
    // made.
    if (hrn.service().equals("schema") || hrn.service().equals("artifact")) {
      throw new IllegalArgumentException("The schema resource type is not supported by the command");
    }
    return updateResourceLinkability(context);
  }

  private LinkableResource createLinkableResource(ExecutionContext context) {

    // The request body carries the HRN in the form HRN.toString produces, not the raw argument
    // text.
    String resourceHRN = HRN.fromString(params.get(RESOURCE_HRN_INDEX)).toString();
    LinkableResource linkableResource = new LinkableResource();
    linkableResource.setResource(resourceHRN);
    linkableResource.setAllowedActions(listOfAllowedActions);

    // Matched ignoring case, so "ALL-PROJECTS" also selects the realm branch; the realm HRN comes
    // from the context's partition and realm. Exactly one of realmHrn and projectHrn is set here,
    // which the target choice in updateResourceLinkability relies on.
    if (availableTo.equalsIgnoreCase("all-projects")) {
      String realmHrn =
          HrnUtil.buildHRN(
              PrincipalEnum.REALM,
              context.getPartition(),
              context.getRealm(),
              context.getRealm());
      linkableResource.setRealmHrn(realmHrn);
    } else {
      String projectHRN = HRN.fromString(availableTo).toString();
      linkableResource.setProjectHrn(projectHRN);
    }

    return linkableResource;
  }

  private JSONObject updateResourceLinkability(ExecutionContext context) {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    ResourceInfoAndManagementApi resourceInfoAndManagementApi =
        projectsClientFactory.build(ResourceInfoAndManagementApi.class);

    LinkableResource linkableResource = createLinkableResource(context);

    // Falls back to the realm HRN when getProjectHrn returns null; for example,
    // "--available-to=all-projects" sets only the realm HRN, so the realm becomes the link target.
    String linkableToHrn =
        Optional.ofNullable(linkableResource.getProjectHrn()).orElse(linkableResource.getRealmHrn());

    // The resource is identified by the raw first argument, while the body holds the reparsed HRN.
    resourceInfoAndManagementApi.updateResourceLinkability(
        params.get(0), linkableToHrn, linkableResource);

    // Returns the request object that was sent, not a server response, serialised with the
    // factory's mapper; formatJsonAsQuiet reads its allowedActions array.
    return toJSON(projectsClientFactory.getObjectMapper(), linkableResource);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {

    // The message is chosen from the parsed option rather than from jsonObject.
    if (availableTo.equalsIgnoreCase("all-projects")) {
      return String.format(
          "Resource %s has been made available for linking to all projects in the realm",
          ConsoleFormatHelper.formatHrn(params.get(0)));
    }
    return String.format(
        "Resource %s has been made available for linking to the project %s",
        ConsoleFormatHelper.formatHrn(params.get(0)), ConsoleFormatHelper.formatHrn(availableTo));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    final int padFactor = 1;

    response
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("allowed actions", padFactor)))
        .append(System.lineSeparator());

    // Prints each allowed action on its own line under the bold header.
    jsonObject
        .getJSONArray("allowedActions")
        .forEach(action -> response.append(action).append(System.lineSeparator()));

    return response.toString();
  }
}
