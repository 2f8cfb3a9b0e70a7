/*
 * Implements a CLI command that sets a project as the home of a resource. executeJson dispatches
 * on the service part of the resource HRN. Schema HRNs go to the artifact service's SchemasApi.
 * Every other HRN must pass catalog validation and is added through the project resource
 * management API with the HOME relation. Both paths return the service response as JSON, and
 * formatJson builds its confirmation from that JSON's "project" field; quiet mode prints nothing.
 */
package com.here.platform.cli.commands.resource.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ResourceRelation;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationList;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationRequest;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationResponseList;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.artifact.model.AddSchemaToProjectRequest;
import com.here.platform.cli.artifact.model.GetProjectSchemaResponse;
import com.here.platform.cli.commands.project.ProjectResourceManagementApi;
import com.here.platform.cli.commands.project.model.Type;
import com.here.platform.cli.commands.resource.ResourceCommandUtil;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Sets the specified project as a home for the resource")
public class Add extends NullScopedJsonCommand {

  /**
   * Positions of the two positional arguments in params, in the order given by the description.
   */
  private static final int RESOURCE_HRN_INDEX = 0;
  private static final int PROJECT_HRN_INDEX = 1;

  /**
   * arity 2 requires exactly two values; HrnValidator checks them during parsing, before
   * executeJson runs.
   */
  @Parameter(
      description = "<resource HRN> <project HRN>",
      arity = 2,
      required = true,
      validateWith = HrnValidator.class)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    String resourceHrn = params.get(RESOURCE_HRN_INDEX);
    String projectHrn = params.get(PROJECT_HRN_INDEX);

    HRN hrn = HRN.fromString(resourceHrn);
    // The schema check comes first, so schema HRNs never reach the catalog validation below.
    if (hrn.service().equals("schema")) {
      return addSchemaToTheProjectAsResource(context, resourceHrn, projectHrn);
    }

    // Any non-schema HRN is checked against the catalog type before a client is built.
    ResourceCommandUtil.validateResourceHrn(resourceHrn, Type.CATALOG);
    return addCatalogToProjectAsResource(resourceHrn, projectHrn, context);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // The project HRN is read from the response JSON, not from params. org.json's get throws when
    // a key is absent, so both paths must return a "project" field.
    return System.lineSeparator()
        + String.format(
            "Resource %s has been added to the project %s",
            ConsoleFormatHelper.formatHrn(params.get(RESOURCE_HRN_INDEX)),
            ConsoleFormatHelper.formatHrn(jsonObject.get("project").toString()))
        + System.lineSeparator()
        + System.lineSeparator()
        + "Use "
        + ConsoleFormatHelper.bold("olp project resource list <project HRN> [command options]")
        + " to display more information about the list of resources in a project";
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    return "";
  }

  private JSONObject addCatalogToProjectAsResource(
      String resourceHrn, String projectHrn, ExecutionContext context) {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    ProjectResourceManagementApi projectResourceManagementApi =
        projectsClientFactory.build(ProjectResourceManagementApi.class);

    // Wraps the single resource HRN in a one-item relation list, as the bulk endpoint expects.
    ResourceRelationList resourceRelationList = new ResourceRelationList();
    ResourceRelationRequest resourceRelationRequest = new ResourceRelationRequest();
    resourceRelationRequest.resource(resourceHrn);
    resourceRelationList.addItemsItem(resourceRelationRequest);

    // The relation is fixed to HOME and the resource type to the catalog type's value.
    ResourceRelationResponseList resourceRelationResponseList =
        projectResourceManagementApi.addProjectResourceRelations(
            projectHrn, ResourceRelation.HOME, Type.CATALOG.getValue(), resourceRelationList);

    // Only the first response item is converted, matching the single item sent.
    return toJSON(
        projectsClientFactory.getObjectMapper(), resourceRelationResponseList.getItems().get(0));
  }

  /**
   * Static because it uses no command state; the schema HRN identifies the schema and the project
   * HRN travels in the request body.
   */
  private static JSONObject addSchemaToTheProjectAsResource(
      ExecutionContext context, String schemaHrn, String projectHrn) {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);

    GetProjectSchemaResponse getProjectSchemaResponse =
        schemasApi.addSchemaToProject(
            schemaHrn, new AddSchemaToProjectRequest().project(projectHrn));

    return toJSON(artifactClientFactory.getObjectMapper(), getProjectSchemaResponse);
  }
}
