/*
 * Converts an artifact and its optional file list into a JSONObject whose keys come from
 * SchemaProperties.
 */
package com.here.platform.cli.commands.artifact;

import com.here.platform.cli.artifact.model.Artifact;
import com.here.platform.cli.artifact.model.ArtifactFile;
import com.here.platform.cli.commands.schema.SchemaProperties;

import org.json.JSONObject;

public class ArtifactSerializer {

  /**
   * Private so the class serves only as a holder for the static serializer.
   */
  private ArtifactSerializer() {

  }

  /**
   * The list type is fully qualified because List in this package names the artifact list command.
   */
  public static JSONObject serializeArtifact(Artifact artifact,
      java.util.List<ArtifactFile> artifactFiles) {
    JSONObject artifactJson = new JSONObject();
    artifactJson.put(SchemaProperties.HRN.toString(), artifact.getHrn());
    artifactJson.put(SchemaProperties.GROUP_ID.toString(), artifact.getGroupId());
    artifactJson.put(SchemaProperties.ARTIFACT_ID.toString(), artifact.getArtifactId());
    artifactJson.put(SchemaProperties.VERSION.toString(), artifact.getVersion());
    artifactJson.put(SchemaProperties.CREATED.toString(), artifact.getCreated());
    artifactJson.put(SchemaProperties.UPDATED.toString(), artifact.getUpdated());
    // A null or empty file list both leave the files key out entirely rather than writing an empty
    // array.
    if (artifactFiles != null && artifactFiles.size() > 0) {
      artifactJson.put(SchemaProperties.FILES.toString(), artifactFiles);
    }
    return artifactJson;
  }
}
