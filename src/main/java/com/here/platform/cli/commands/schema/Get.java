/*
 * Downloads the packaged schema archive for one schema HRN. The schema is looked up, and its
 * variant with id `ds` (compared ignoring case) supplies an artifact URL. Two path segments of
 * that URL name the artifact and the ZIP file, and the file is streamed into the output directory.
 * The JSON result holds only the absolute file path, which both the verbose and the quiet
 * formatter read.
 */
package com.here.platform.cli.commands.schema;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.apiclient.ArtifactsDownloadApi;
import com.here.platform.cli.apiclient.decoder.InputStreamHolder;
import com.here.platform.cli.artifact.api.SchemasApi;
import com.here.platform.cli.artifact.model.GetSchemaResponse;
import com.here.platform.cli.artifact.model.Variant;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.PathToDirectoryValidator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Downloads a ZIP package with a schema")
public class Get extends JsonScopedCommand {

  private static final int SCHEMA_HRN_ID = 0;
  private static final String DS_BUNDLE_VARIANT_ID = "ds";

  @Parameter(
      description = "<schema HRN>",
      arity = 1,
      required = true
  )
  private java.util.List<String> params;

  @Parameter(
      names = "--output",
      description =
          "The output directory for the downloaded schema ZIP package. If this parameter is not used, the default directory is the current directory",
      validateWith = PathToDirectoryValidator.class
  )
  private String outputPath;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
    SchemasApi schemasApi = artifactClientFactory.build(SchemasApi.class);
    ArtifactsDownloadApi artifactsDownloadApi =
        artifactClientFactory.build(ArtifactsDownloadApi.class);
    GetSchemaResponse schemaResponse = schemasApi.getSchema(params.get(SCHEMA_HRN_ID));

    if (outputPath == null) {
      // Written back into the field; the target path below is built from it.
      outputPath = Paths.get(".").toAbsolutePath().normalize().toString(); // default value
    }

    // Only the first matching variant is used. A schema without one ends the command with an
    // exception.
    String dsArtifactUrl =
        schemaResponse.getVariants().stream()
            .filter(it -> DS_BUNDLE_VARIANT_ID.equalsIgnoreCase(it.getId()))
            .map(Variant::getUrl)
            .findFirst()
            .orElseThrow(() -> new RuntimeException("Can't get data store bundle variant"));

    java.util.List<String> artifactFileParams =
        Stream.of(dsArtifactUrl.split("/")).skip(2).collect(Collectors.toList());
    String artifactHRN = artifactFileParams.get(0);
    String zipFileName = artifactFileParams.get(1);

    InputStreamHolder artifactFile =
        artifactsDownloadApi.getArtifactFile(artifactHRN, zipFileName);

    // An existing file of the same name is replaced. Try-with-resources closes the stream even
    // when the copy fails, and write errors become an UncheckedIOException naming the target.
    Path target = Paths.get(outputPath + File.separator + zipFileName);
    try (InputStream artifactStream = artifactFile.getInputStream()) {

      Files.copy(artifactStream, target, StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      throw new UncheckedIOException("Can't write to the file " + target, e);
    }

    JSONObject result = new JSONObject();
    result.put("absolutePath", target.toAbsolutePath().toString());

    return result;
  }

  /**
   * Both formatters read only the `absolutePath` key that executeJson stores.
   */
  @Override
  protected String formatJson(JSONObject jsonObject) {
    return "Schema package was successfully downloaded to " + jsonObject.getString("absolutePath");
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.getString("absolutePath");
  }
}
