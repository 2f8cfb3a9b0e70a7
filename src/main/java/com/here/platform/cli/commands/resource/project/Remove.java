/*
 * Implements a CLI command that removes a project as the home of a resource. Schema HRNs go to
 * SchemasApi.removeSchemaFromProject, which takes only the schema HRN, so on that path the project
 * argument appears only in the output message. Every other HRN must validate as a catalog, and its
 * HOME relation to the project is deleted through the project resource management API. Success is
 * reported as a text message.
 */
package com.here.platform.cli.commands.resource.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ResourceRelation;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.commands.project.ProjectResourceManagementApi;
import com.here.platform.cli.commands.project.model.Type;
import com.here.platform.cli.commands.resource.ResourceCommandUtil;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;

import java.util.Collections;

@Parameters(
    separators = "=",
    commandDescription = "Removes the specified project as a home from the resource")
public class Remove extends NullScopedCommand {

  private static final int RESOURCE_HRN_INDEX = 0;
  private static final int PROJECT_HRN_INDEX = 1;

  /**
   * No validator is attached, so HRN.fromString in executeVerbose is the first check on the
   * resource argument.
   */
  @Parameter(
      description = "<resource HRN> <project HRN>",
      arity = 2,
      required = true)
  private java.util.List<String> params;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    String resourceHrn = params.get(RESOURCE_HRN_INDEX);
    String projectHrn = params.get(PROJECT_HRN_INDEX);

    HRN hrn = HRN.fromString(resourceHrn);
    // Schema HRNs skip catalog validation; every other service must validate as a catalog before
    // any client is built.
    if (hrn.service().equals("schema")) {
      removeSchemaAsResource(resourceHrn, context);
    } else {
      ResourceCommandUtil.validateResourceHrn(resourceHrn, Type.CATALOG);
      removeCatalogAsResource(resourceHrn, projectHrn, context);
    }

    // The message is built only after the removal call returns, so it is not printed when that
    // call throws.
    return String.format(
        "Resource %s has been removed from the project %s",
        ConsoleFormatHelper.formatHrn(resourceHrn), ConsoleFormatHelper.formatHrn(projectHrn));
  }

  private void removeCatalogAsResource(
      String catalogHrn, String projectHrn, ExecutionContext context) {

    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    ProjectResourceManagementApi projectResourceManagementApi =
        projectsClientFactory.build(ProjectResourceManagementApi.class);

    // Deletes only the HOME relation; the empty map sends no extra request parameters.
    projectResourceManagementApi.deleteProjectResourceReference(
        projectHrn, catalogHrn, ResourceRelation.HOME, Collections.emptyMap());
  }

  private void removeSchemaAsResource(String schemaHrn, ExecutionContext context) {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);

    schemasApi.removeSchemaFromProject(schemaHrn);
  }
}
