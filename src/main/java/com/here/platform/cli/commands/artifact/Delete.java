/*
 * Deletes either a single file of an artifact or the artifact itself, depending on whether --file
 * was given, and reports what was removed. The HRN is passed to the API as typed, without parsing.
 * When the whole artifact is deleted, the response's runtime type decides whether the message
 * lists the removed versions or names one artifact.
 */
package com.here.platform.cli.commands.artifact;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatHrn;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.artifact.api.ArtifactsApi;
import com.here.platform.cli.artifact.model.Artifact;
import com.here.platform.cli.artifact.model.DeleteArtifactResponse;
import com.here.platform.cli.artifact.model.DeleteMultipleArtifactsResponse;
import com.here.platform.cli.artifact.model.DeletedArtifactData;
import com.here.platform.cli.parameters.ScopedCommand;

import java.util.stream.Collectors;

/**
 * The {@link JCommander} command class for "artifact delete" command.
 *
 * <p>The {@link Delete} class extends {@link ScopedCommand} class.
 */
@Parameters(separators = "=", commandDescription = "Deletes an artifact")
public class Delete extends ScopedCommand {

  private static final int ARTIFACT_HRN_ID = 0;

  @Parameter(description = "<artifact HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  /**
   * When set, only this file is removed and --force is ignored.
   */
  @Parameter(
      names = "--file",
      description =
          "Artifact (file) name to be deleted")
  private String fileName;

  /**
   * Only passed on the whole-artifact path; it lets deletion proceed for a linked artifact and
   * covers every version when the HRN has none.
   */
  @Parameter(
      names = "--force",
      description = ArtifactCommandGroup.Constants.FORCE_OPTION_DESCRIPTION)
  private boolean force;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    ArtifactsApi artifactsApi =  artifactClientFactory.build(ArtifactsApi.class);
    String artifactHrn = params.get(ARTIFACT_HRN_ID);
    final String result;
    if (fileName != null) {
      artifactsApi.deleteArtifactFile(artifactHrn, fileName);
      result = String.format(
          "Artifact file %s/%s has been removed", formatHrn(artifactHrn), fileName);
    } else {
      // The API's declared return type can carry a multi-version subtype, so the message is chosen
      // by instanceof rather than by the force flag.
      DeleteArtifactResponse deleteArtifactResponse = artifactsApi.deleteArtifact(artifactHrn, force);
      if (deleteArtifactResponse instanceof DeleteMultipleArtifactsResponse){
        // Collects each deleted item's artifact version, so versions 1.0.0 and 1.1.0 produce
        // "Versions 1.0.0, 1.1.0 of artifact ... has been removed".
        String deletedVersions = ((DeleteMultipleArtifactsResponse) deleteArtifactResponse).getItems()
            .stream()
            .map(DeletedArtifactData::getArtifact)
            .map(Artifact::getVersion)
            .collect(Collectors.joining(", "));
        result = String.format(
            "Versions %s of artifact %s has been removed", deletedVersions, formatHrn(artifactHrn));
      } else {
        result = String.format("Artifact %s has been removed", formatHrn(artifactHrn));
      }
    }
    return result;
  }

  /**
   * Hidden like the rest of the artifact group.
   */
  @Override
  public boolean hidden() {
    return true;
  }
}
