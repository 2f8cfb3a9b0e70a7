/*
 * Links a resource to a project, choosing between two services by the service part of the resource
 * HRN. Schema HRNs go to the artifact schemas API. Every other HRN goes to the project resource
 * management API as a REFERENCE relation, optionally with an external ID query entry and an
 * allowed-actions body. formatJson and formatJsonAsQuiet build their output from the parsed
 * arguments rather than from the response, so they depend on this instance's fields being
 * populated by parsing.
 */
package com.here.platform.cli.commands.project.resource;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ResourceLinkActionBody;
import com.here.platform.cli.aaa.project.management.model.ResourceRelation;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationResponse;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.artifact.model.LinkSchemaToProjectRequest;
import com.here.platform.cli.artifact.model.LinkSchemaToProjectResponse;
import com.here.platform.cli.commands.project.ProjectResourceManagementApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.ExternalIdValidator;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Links a resource to a project"
)
public class Link extends NullScopedJsonCommand {

  /**
   * Positions inside params: the project HRN comes first and the resource HRN second, matching the
   * positional description.
   */
  private static final int PROJECT_HRN = 0;
  private static final int RESOURCE_HRN = 1;

  /**
   * variableArity lets --actions take every following token, for example "--actions read write".
   * The field stays null when the flag is absent.
   */
  @Parameter(
      description =
          "Space separated list of actions for the resource for which link is being created\n"
              + "  Use the olp project resource availability list command to find out allowed actions",
      variableArity = true,
      names = "--actions")
  private java.util.List<String> listOfAllowedActions;

  /**
   * With arity 2 and required, parsing supplies exactly two positional values, so the index
   * lookups below stay in range.
   */
  @Parameter(
      description = "<project HRN> <resource HRN>",
      arity = 2,
      required = true
  )
  private java.util.List<String> params;

  /**
   * Null when the flag is omitted, which selects the message and query variants that have no
   * external ID.
   */
  @Parameter(
      description = "<external identifier>",
      names = "--external-id",
      validateWith = ExternalIdValidator.class
  )
  private String externalId;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    String projectHrn = params.get(PROJECT_HRN);
    String resourceHrn = params.get(RESOURCE_HRN);

    // Only the service component of the parsed resource HRN decides which backend handles the
    // link.
    HRN hrn = HRN.fromString(resourceHrn);

    // The schema path has no external ID, so that combination is rejected before any remote call
    // is made.
    if (hrn.service().equals("schema")) {
      if (externalId != null) {
        throw new IllegalArgumentException("External identifiers are not applicable for project schemas");
      } else {
        return linkSchemaToTheProject(context, resourceHrn, projectHrn);
      }
    }

    // Non-schema resources reach this line. The allowed-actions list is passed as parsed and may
    // be null.
    return linkResourceToTheProject(resourceHrn, projectHrn, externalId, listOfAllowedActions, context);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // The message comes from the command-line arguments, so it shows the external ID that was
    // requested.
    return externalId != null
        ? String.format("Project resource %s has been linked with external ID %s", ConsoleFormatHelper.formatHrn(params.get(RESOURCE_HRN)), externalId)
        : String.format("Project resource %s has been linked", ConsoleFormatHelper.formatHrn(params.get(RESOURCE_HRN)));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // Quiet mode prints only the raw resource HRN, without the HRN formatting used in the normal
    // message.
    return params.get(RESOURCE_HRN);
  }

  /**
   * Links the given schema with the given project.
   *
   * @param context     execution context
   * @param schemaHrn   the schema HRN
   * @param projectHrn  the project HRN
   * @return a JSON response describing the link
   */
  private JSONObject linkSchemaToTheProject(ExecutionContext context, String schemaHrn, String projectHrn) {
    // The factory is built for this call only. Its object mapper is reused below to convert the
    // typed response into JSON.
    final ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    final SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);
    LinkSchemaToProjectResponse linkSchemaToProjectResponse = schemasApi.linkSchemaToProject(schemaHrn,
        new LinkSchemaToProjectRequest().project(projectHrn));
    return toJSON(artifactClientFactory.getObjectMapper(), linkSchemaToProjectResponse);
  }

  /**
   * Links the given resource with the given project.
   *
   * @param resourceHrn   the resource HRN
   * @param projectHrn    the project HRN
   * @param externalId    the external ID
   * @param listOfAllowedActions    list of actions that can be passed to the resource for linking
   * @param context       execution context
   * @return a JSON response describing the link
   */
  private JSONObject linkResourceToTheProject(String resourceHrn, String projectHrn, String externalId, java.util.List<String> listOfAllowedActions,
                                              ExecutionContext context) {

    final ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    final ProjectResourceManagementApi projectsApi = projectsClientFactory.build(ProjectResourceManagementApi.class);

    // When set, the external ID travels as an extra query entry keyed "externalId". Otherwise an
    // empty map is passed.
    Map<String, String> extraQuery = externalId != null
        ? Collections.singletonMap("externalId", externalId)
        : Collections.emptyMap();

    ResourceRelationResponse projectResourceRelation;
    // An empty list is handled like an absent flag and uses the overload without a body.
    // "--actions read write" sends a body with allowedActions [read, write].
    if (listOfAllowedActions != null && !listOfAllowedActions.isEmpty()) {
      ResourceLinkActionBody resourceLinkActionBody = new ResourceLinkActionBody();
      resourceLinkActionBody.setAllowedActions(listOfAllowedActions);
      projectResourceRelation = projectsApi.addProjectResourceRelation(projectHrn,
          resourceHrn, ResourceRelation.REFERENCE, resourceLinkActionBody, extraQuery);
    } else {
      projectResourceRelation = projectsApi.addProjectResourceRelation(projectHrn,
          resourceHrn, ResourceRelation.REFERENCE, extraQuery);
    }
    // The response is converted with this factory's mapper, so the JSON field names are whatever
    // that mapper produces.
    return toJSON(projectsClientFactory.getObjectMapper(), projectResourceRelation);
  }

}
