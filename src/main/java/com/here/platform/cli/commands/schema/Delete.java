/*
 * Deletes one schema, named by its HRN argument, through the artifact service's schemas API and
 * reports what was removed. The `--force` flag goes straight into the delete call. When the
 * service answers with a multi-schema response, the message lists every removed version instead of
 * the plain single-schema confirmation.
 */
package com.here.platform.cli.commands.schema;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.artifact.model.DeleteMultipleSchemasResponse;
import com.here.platform.cli.artifact.model.DeleteSchemaResponse;
import com.here.platform.cli.artifact.model.DeletedSchemaData;
import com.here.platform.cli.artifact.model.Schema;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;

import java.util.stream.Collectors;

@Parameters(separators = "=", commandDescription = "Deletes a schema")
public class Delete extends ScopedCommand {

  /**
   * Index of the HRN inside `params`; arity 1 with required=true means JCommander fills exactly
   * one element there.
   */
  private static final int SCHEMA_HRN_ID = 0;

  @Parameter(
      description = "<schema HRN>",
      arity = 1,
      required = true)
  private java.util.List<String> params;

  @Parameter(
      names = "--force",
      description =
          "If set - forces the schema to be deleted even if it is linked to a project "
              + "or forces deletion of all existing versions if no version is specified in HRN")
  private boolean force;

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);
    String schemaHrn = params.get(SCHEMA_HRN_ID);

    // The service call decides the concrete response type, and the subtype check below picks the
    // message from it.
    DeleteSchemaResponse deleteSchemaResponse = schemasApi.deleteSchema(schemaHrn, force);

    // A multi-schema response becomes a comma-separated version list. For example, items with
    // versions 1.0.0 and 1.2.0 give "Versions 1.0.0, 1.2.0 of schema ... has been removed".
    if (deleteSchemaResponse instanceof DeleteMultipleSchemasResponse) {
      String deletedVersions =
          ((DeleteMultipleSchemasResponse) deleteSchemaResponse)
              .getItems().stream()
                  .map(DeletedSchemaData::getSchema)
                  .map(Schema::getVersion)
                  .collect(Collectors.joining(", "));
      // Both messages format the HRN exactly as the user typed it, not HRNs taken from the
      // response.
      return String.format(
          "Versions %s of schema %s has been removed",
          deletedVersions, ConsoleFormatHelper.formatHrn(schemaHrn));
    }

    return String.format("Schema %s has been removed", ConsoleFormatHelper.formatHrn(schemaHrn));
  }

  @Override
  public String getExtendedHelp() {
    return "Deletes a schema"
        + System.lineSeparator()
        + ConsoleFormatHelper.formatNoteMessage(
            "A schema cannot be deleted, as long as it's associated with a catalog marked as 'Ready for Marketplace'"
                + System.lineSeparator()
                + "HRN without version could be used for deletion all existing versions");
  }
}
