/*
 * Removes a resource's link from a project, choosing the backend by the service part of the
 * resource HRN. Schema HRNs are unlinked through the artifact schemas API, and other HRNs through
 * the project resource management API as a REFERENCE relation, optionally keyed by an external ID.
 * No response is converted. The success message is built only from the arguments after the remote
 * call returns.
 */
package com.here.platform.cli.commands.project.resource;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ResourceRelation;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.commands.project.ProjectResourceManagementApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedCommand;
import com.here.platform.cli.parameters.validators.ExternalIdValidator;

import java.util.Collections;
import java.util.Map;

@Parameters(
    separators = "=",
    commandDescription = "Unlinks a resource from a project"
)
public class Unlink extends NullScopedCommand {

  /**
   * Indices into params: the project HRN comes first and the resource HRN second.
   */
  private static final int PROJECT_HRN = 0;
  private static final int RESOURCE_HRN = 1;

  @Parameter(
      description = "<project HRN> <resource HRN>",
      arity = 2,
      required = true
  )
  private java.util.List<String> params;

  /**
   * Null unless given. Its presence selects both the extra query entry and the longer success
   * message.
   */
  @Parameter(
      description = "<external identifier>",
      names = "--external-id",
      validateWith = ExternalIdValidator.class
  )
  private String externalId;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    String projectHrn = params.get(PROJECT_HRN);
    String resourceHrn = params.get(RESOURCE_HRN);
    // Only the service component of the parsed resource HRN picks the backend.
    HRN hrn = HRN.fromString(resourceHrn);

    if (hrn.service().equals("schema")) {

      // The schema unlink call takes no external ID, so this combination is rejected before
      // contacting any service.
      if (externalId != null) {
        throw new IllegalArgumentException("External identifiers are not applicable for project schemas");
      } else {
        unlinkSchemaFromTheProject(context, resourceHrn, projectHrn);
      }

    } else {
      unlinkResourceFromTheProject(resourceHrn, projectHrn, externalId, context);
    }

    // The message is returned only when neither unlink call has thrown. It reports the requested
    // external ID, not one confirmed by the service.
    return externalId != null
        ? String.format("Resource %s with external ID %s has been unlinked from project %s",
        ConsoleFormatHelper.formatHrn(resourceHrn),
        externalId,
        ConsoleFormatHelper.formatHrn(projectHrn))
        : String.format(
        "Resource %s has been unlinked from project %s",
        ConsoleFormatHelper.formatHrn(resourceHrn),
        ConsoleFormatHelper.formatHrn(projectHrn));
  }

  /**
   * Removes a link between a project and a schema.
   *
   * @param context    execution context
   * @param schemaHrn  the schema HRN
   * @param projectHrn the project HRN
   */
  private static void unlinkSchemaFromTheProject(ExecutionContext context, String schemaHrn, String projectHrn) {
    final ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    final SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);
    // Argument order is schema first, then project, which is the reverse of this method's callers'
    // positional order.
    schemasApi.unlinkSchemaFromProject(schemaHrn, projectHrn);
  }

  /**
   * Removes a link between a project and a resource.
   *
   * @param resourceHrn the resource HRN
   * @param projectHrn  the project HRN
   * @param externalId  the external ID of the link that is going to be removed
   * @param context     the execution context
   */
  private static void unlinkResourceFromTheProject(String resourceHrn, String projectHrn, String externalId,
                                                   ExecutionContext context) {

    final ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    final ProjectResourceManagementApi projectsApi = projectsClientFactory.build(ProjectResourceManagementApi.class);

    // When an external ID is given it becomes a single "externalId" entry, so only the matching
    // link is targeted. Otherwise an empty map is sent.
    Map<String, String> extraQuery = externalId != null
        ? Collections.singletonMap("externalId", externalId)
        : Collections.emptyMap();

    // The relation is always REFERENCE, mirroring how Link creates non-schema links.
    projectsApi.deleteProjectResourceReference(projectHrn, resourceHrn, ResourceRelation.REFERENCE, extraQuery);
  }
}
