/*
 * Makes a resource linkable, either to one project or to every project in the realm. Schema
 * resources go to the artifact schemas API, and every other resource goes to the projects resource
 * API. JCommander fills params, listOfAllowedActions and availableTo through the setters before
 * executeJson runs. executeJson picks the path from the HRN's service, builds the matching request
 * from availableTo and the context's realm and partition, and returns JSON. formatJson reads the
 * command-line values again rather than that JSON, while formatJsonAsQuiet prints the allowed
 * actions found in it.
 */
package com.here.platform.cli.commands.resource.link.availability;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.LinkableResource;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.artifact.model.MakeSchemaLinkableRequest;
import com.here.platform.cli.artifact.model.MakeSchemaLinkableResponse;
import com.here.platform.cli.auth.Action;
import com.here.platform.cli.commands.resource.ResourceInfoAndManagementApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.ResourceLinkAvailabilityParamValidator;
import com.here.platform.cli.util.HrnUtil;

import java.util.Collections;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription =
        "Makes a resource available to link to a project or all projects in the organization"
)
public class Create extends JsonScopedCommand {

  /**
   * Position of the resource HRN in the positional list.
   */
  private static final int RESOURCE_HRN_INDEX = 0;

  private java.util.List<String> params;

  private java.util.List<String> listOfAllowedActions;

  private String availableTo;

  /**
   * Receives the positional resource HRN; the parameter is required, so executeJson reads index 0
   * without checking for it.
   */
  @Parameter(description = "<resource HRN>", arity = 1, required = true)
  public void setParams(final java.util.List<String> params) {
    this.params = params;
  }

  /**
   * --actions accepts any number of words; when it is omitted or empty, createLinkableResource
   * supplies a single default action, and the schema request never carries these actions.
   */
  @Parameter(
      names = {"--actions"},
      description =
          "Space separated list of allowed actions for the resource to be made available to link"
              + "\n  Use the olp resource action list command for your specified resource type to find out allowed actions",
      variableArity = true,
      validateWith = ResourceLinkAvailabilityParamValidator.class
  )
  public void setListOfAllowedActions(final java.util.List<String> listOfAllowedActions) {
    this.listOfAllowedActions = listOfAllowedActions;
  }

  /**
   * Accepts a project HRN or the keyword all-projects, compared case-insensitively wherever it is
   * read, so ALL-PROJECTS also selects the realm target.
   */
  @Parameter(
      names = {"--available-to"},
      description =
          "Either the <project HRN> that the resource is made available to link or \"all-projects\" "
              + "\n  to make the resource available to link to all projects in the organization",
      arity = 1,
      required = true,
      validateWith = ResourceLinkAvailabilityParamValidator.class
  )
  public void setAvailableTo(final String availableTo) {
    this.availableTo = availableTo;
  }

  @Override
  public JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // Parsing and then re-serializing means the HRN library's string form of the argument is sent,
    // rather than the raw text.
    final HRN hrn = HRN.fromString(params.get(RESOURCE_HRN_INDEX));
    final String resourceHRN = hrn.toString();

    // Only the schema service takes the artifact path; every other service, including
    // pipeline-template, uses the projects API.
    if (hrn.service().equals("schema")) {
      return makeSchemaLinkable(context, resourceHRN);
    }

    return makeResourceLinkable(context, resourceHRN);
  }

  /**
   * Returns the schema service's own response, so the quiet output for schemas depends on the
   * fields that response carries.
   */
  private JSONObject makeSchemaLinkable(final ExecutionContext context, final String resourceHrn) {
    final ArtifactClientFactory artifactClientFactory =
        new ArtifactClientFactory(context);
    final SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);
    final MakeSchemaLinkableRequest linkableSchema =
        createLinkableSchema(context.getRealm(), context.getPartition());
    MakeSchemaLinkableResponse makeSchemaLinkableResponse =
        schemasApi.makeSchemaLinkable(resourceHrn, linkableSchema);
    return toJSON(artifactClientFactory.getObjectMapper(), makeSchemaLinkableResponse);
  }

  /**
   * The projects API response is ignored and the request object itself is turned into the
   * command's JSON, so the printed actions are the ones that were sent.
   */
  private JSONObject makeResourceLinkable(final ExecutionContext context, final String resourceHrn) {
    final ProjectsClientFactory projectsClientFactory =
        new ProjectsClientFactory(context);
    final ResourceInfoAndManagementApi resourceInfoAndManagementApi =
        projectsClientFactory.build(ResourceInfoAndManagementApi.class);

    final LinkableResource linkableResource =
        createLinkableResource(resourceHrn, context.getRealm(), context.getPartition());

    resourceInfoAndManagementApi.makeResourceLinkable(resourceHrn, linkableResource);
    return toJSON(projectsClientFactory.getObjectMapper(), linkableResource);
  }

  private LinkableResource createLinkableResource(
      final String resourceHRN, final String realm, final String partition
  ) {
    // A missing or empty --actions list falls back to a single action: READ for pipeline templates
    // and READ_RESOURCE for anything else. The field is overwritten, so the default stays on this
    // instance.
    if (listOfAllowedActions == null || listOfAllowedActions.isEmpty()) {
      listOfAllowedActions =
          HRN.fromString(resourceHRN).service().equals("pipeline-template") ?
              Collections.singletonList(Action.READ.toString()) :
              Collections.singletonList(Action.READ_RESOURCE.toString());
    }

    LinkableResource linkableResource = new LinkableResource();
    linkableResource.setResource(resourceHRN);
    linkableResource.setAllowedActions(listOfAllowedActions);
    // For all-projects the target is a realm HRN built from the context partition, with the realm
    // passed as both of the last two arguments; otherwise it is the normalized project HRN.
    // Exactly one of realmHrn or projectHrn is set.
    if (availableTo.equalsIgnoreCase("all-projects")) {
      final String realmHrn = HrnUtil.buildHRN(PrincipalEnum.REALM, partition, realm, realm);
      linkableResource.setRealmHrn(realmHrn);
    } else {
      final String projectHRN = HRN.fromString(availableTo).toString();
      linkableResource.setProjectHrn(projectHRN);
    }

    return linkableResource;
  }

  private MakeSchemaLinkableRequest createLinkableSchema(
      final String realm, final String partition
  ) {
    MakeSchemaLinkableRequest linkableSchema = new MakeSchemaLinkableRequest();
    // Uses the same target choice as createLinkableResource, but sets project instead of
    // projectHrn and sets no allowed actions.
    if (availableTo.equalsIgnoreCase("all-projects")) {
      final String realmHrn = HrnUtil.buildHRN(PrincipalEnum.REALM, partition, realm, realm);
      linkableSchema.setRealmHrn(realmHrn);
    } else {
      final String projectHRN = HRN.fromString(availableTo).toString();
      linkableSchema.setProject(projectHRN);
    }

    return linkableSchema;
  }

  @Override
  public String formatJson(final JSONObject jsonObject) {
    // The message is built from the command-line values rather than from jsonObject, so it reads
    // the same for schema and non-schema resources.
    if (availableTo.equalsIgnoreCase("all-projects")) {
      return String.format(
          "Resource %s has been made available for linking to all projects in the realm",
          ConsoleFormatHelper.formatHrn(params.get(RESOURCE_HRN_INDEX))
      );
    } else {
      return String.format(
          "Resource %s has been made available for linking to the project %s",
          ConsoleFormatHelper.formatHrn(params.get(RESOURCE_HRN_INDEX)),
          ConsoleFormatHelper.formatHrn(availableTo)
      );
    }
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    int padFactor = 1;
    response
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("allowed actions", padFactor)))
        .append(System.lineSeparator());

    jsonObject
        .getJSONArray(ResourceLinkAvailabilityProperties.ALLOWED_ACTIONS.toString())
        .forEach(action -> response.append(action).append(System.lineSeparator()));

    return response.toString();
  }

}
