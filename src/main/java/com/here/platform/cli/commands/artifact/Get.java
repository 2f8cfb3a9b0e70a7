/*
 * Downloads one artifact file to a local directory and returns its absolute path as JSON. The path
 * is stored under one key, which formatJson and formatJsonAsQuiet both read back for the verbose
 * and quiet output.
 */
package com.here.platform.cli.commands.artifact;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ArtifactsDownloadApi;
import com.here.platform.cli.apiclient.decoder.InputStreamHolder;
import com.here.platform.cli.parameters.JsonScopedCommand;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Downloads an artifact file")
public class Get extends JsonScopedCommand {

  private static final int ARTIFACT_HRN_ID = 0;
  private static final int ARTIFACT_FILE_NAME = 1;
  private static final String ABSOLUTE_PATH_KEY = "absolutePath";

  @Parameter(description = "<artifact HRN> <artifact file name>", arity = 2, required = true)
  private java.util.List<String> params;

  @Parameter(names = "--output", description = "The output directory for the downloaded artifact")
  private String outputPath;

  @Override
  public JSONObject executeJson(ExecutionContext context) {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    ArtifactsDownloadApi artifactsDownloadApi =
        artifactClientFactory.build(ArtifactsDownloadApi.class);
    String artifactHrn = params.get(ARTIFACT_HRN_ID);
    // Defaults to the normalized absolute working directory; the field itself is overwritten, so
    // the value stays set on this command object.
    if (outputPath == null) {
      outputPath = Paths.get(".").toAbsolutePath().normalize().toString();
    }
    String fileName = params.get(ARTIFACT_FILE_NAME);
    InputStreamHolder artifactFile = artifactsDownloadApi.getArtifactFile(artifactHrn, fileName);
    // The path is built by string concatenation, so a file name containing separators, such as
    // "lib/a.jar", lands in a subdirectory of the output path.
    Path target = Paths.get(outputPath + File.separator + fileName);
    // try-with-resources closes the download stream whether or not the copy succeeds.
    try (InputStream in = artifactFile.getInputStream()) {
      // Creates any missing parent directories, which the subdirectory case above requires before
      // Files.copy can write.
      FileUtils.forceMkdirParent(target.toFile());
      // REPLACE_EXISTING overwrites a file already at the target instead of failing.
      Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      // Wraps the checked exception with the target path so it can leave executeJson, which
      // declares none.
      throw new UncheckedIOException("Can't write to the file " + target, e);
    }
    JSONObject result = new JSONObject();
    result.put(ABSOLUTE_PATH_KEY, target.toAbsolutePath().toString());
    return result;
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return "Artifact has been downloaded to " + jsonObject.getString(ABSOLUTE_PATH_KEY);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.getString(ABSOLUTE_PATH_KEY);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
