/*
 * Removes a resource's link availability, either for one project or for the whole realm.
 * executeVerbose builds the realm HRN from the context first. It sends schema and artifact HRNs to
 * the artifact schemas API and all other HRNs to the projects API, then builds a text message.
 * JCommander fills params and availableTo directly as fields. The same realm HRN is passed to each
 * step, so the delete call and the message agree on which target was meant.
 */
package com.here.platform.cli.commands.resource.link.availability;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.commands.resource.ResourceInfoAndManagementApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.ResourceLinkAvailabilityParamValidator;
import com.here.platform.cli.util.HrnUtil;

@Parameters(
    separators = "=",
    commandDescription =
        "Makes a resource unavailable to link to a project or all projects in the organization"
)
public class Delete extends ScopedCommand {

  private static final int RESOURCE_HRN_INDEX = 0;

  @Parameter(description = "<resource HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  @Parameter(
      names = {"--available-to"},
      description =
          "Either the <project HRN> for making the resource unavailable to link to a project or \"all-projects\" "
              + "\n  for making the resource unavailable to link to all projects in the organization",
      arity = 1,
      required = true,
      validateWith = ResourceLinkAvailabilityParamValidator.class
  )
  private String availableTo;

  @Override
  public String executeVerbose(final ExecutionContext context) throws RuntimeException {
    final HRN hrn = HRN.fromString(params.get(RESOURCE_HRN_INDEX));
    final String resourceHRN = hrn.toString();
    // This is computed even for project targets, because availableTo may be the literal realm HRN,
    // which the later checks treat like all-projects.
    final String realmHrn =
        HrnUtil.buildHRN(PrincipalEnum.REALM, context.getPartition(), context.getRealm(), context.getRealm());

    // Both schema and artifact HRNs take the schema path here, whereas Create sends only schema
    // HRNs there.
    if (!hrn.service().equals("schema") && !hrn.service().equals("artifact")) {
      deleteResourceLinkAvailability(context, resourceHRN, realmHrn);
    } else {
      deleteSchemaLinkAvailability(context, resourceHRN, realmHrn);
    }
    return getResponseMessage(realmHrn);
  }

  private void deleteResourceLinkAvailability(final ExecutionContext context, final String resourceHrn, final String realmHrn) {
    final ProjectsClientFactory projectsClientFactory =
        new ProjectsClientFactory(context);
    final ResourceInfoAndManagementApi resourceInfoAndManagementApi =
        projectsClientFactory.build(ResourceInfoAndManagementApi.class);

    // All-Projects in any case, or a string exactly equal to the realm HRN, removes the realm-wide
    // entry; the realm HRN comparison is case-sensitive, unlike the keyword. Any other value is
    // parsed as an HRN and removed as a project target.
    if (availableTo.equalsIgnoreCase("all-projects") || availableTo.equals(realmHrn)) {
      resourceInfoAndManagementApi.removeResourceLinkability(resourceHrn, realmHrn);
    } else {
      final String linkableHrn = HRN.fromString(availableTo).toString();
      resourceInfoAndManagementApi.removeResourceLinkability(resourceHrn, linkableHrn);
    }
  }

  private void deleteSchemaLinkAvailability(
      final ExecutionContext context, final String schemaHrn, final String realmHrn
  ) {
    final ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    final SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);

    // Applies the same target rule as deleteResourceLinkAvailability, sent to the artifact schemas
    // API instead.
    if (availableTo.equalsIgnoreCase("all-projects") ||
        availableTo.equals(realmHrn)) {
      schemasApi.removeSchemaLinkability(schemaHrn, realmHrn);
    } else {
      final String projectHrn = HRN.fromString(availableTo).toString();
      schemasApi.removeSchemaLinkability(schemaHrn, projectHrn);
    }
  }

  /**
   * Uses the same condition as the delete methods, so the message matches the branch that ran; the
   * realm-wide message adds a note that project-specific availability is left in place.
   */
  private String getResponseMessage(String realmHrn) {
    if (availableTo.equalsIgnoreCase("all-projects") || availableTo.equals(realmHrn)) {
      return String.format(
          "Resource %s has been made unavailable for linking for all projects in the realm"
              + System.lineSeparator()
              + ConsoleFormatHelper.formatNoteMessage("Any direct project specific resource link availability is not affected"),
          ConsoleFormatHelper.formatHrn(params.get(RESOURCE_HRN_INDEX))
      );
    } else {
      return String.format(
          "Resource %s has been made unavailable for linking to the project %s",
          ConsoleFormatHelper.formatHrn(params.get(RESOURCE_HRN_INDEX)),
          ConsoleFormatHelper.formatHrn(availableTo)
      );
    }
  }
}
