/*
 * Creates a new schema project by running a Maven archetype generation through the wrapper, then
 * edits the result on disk. After a zero exit code, `schema.yml` under `<output>/<artifactId>` is
 * rewritten with the name, summary, layer flag and documentation given on the command line. A
 * documentation value that is not a URL is copied in as `description.md`, and an optional
 * `--source` file or folder is copied into the generated source tree. `outputPath` is filled with
 * the current directory during execution and read later by the quiet formatter, so execution must
 * run before formatting.
 */
package com.here.platform.cli.commands.schema;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.parameters.validators.PathIsExistsValidator;
import com.here.platform.cli.parameters.validators.PathToDirectoryValidator;
import com.here.platform.cli.parameters.validators.PathToFileOrUrlValidator;
import com.here.platform.cli.parameters.validators.UrlValidator;
import com.here.platform.cli.util.mvnw.MVNWContext;
import com.here.platform.cli.util.mvnw.MVNWGenerate;
import com.here.platform.cli.util.mvnw.SchemaDoc;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

@Parameters(separators = "=", commandDescription = "Generates schema")
public class Generate extends CommonMVNWParams {

  private static final int GROUP_ID = 0;
  private static final int ARTIFACT_ID = 1;

  @Parameter(
      description = "<group ID> <artifact ID>",
      arity = 2,
      required = true)
  private java.util.List<String> params;

  /**
   * Also sets where the edits and copies after generation happen; null means the normalized
   * absolute current directory.
   */
  @Parameter(
      names = "--output",
      description =
          "The path to the store with the generated schema source code. The current directory is used by default",
      validateWith = PathToDirectoryValidator.class)
  private String outputPath;

  @Parameter(
      names = "--type",
      description =
          "Specifies the type of schema to generate. Supported types: <proto|json>. `json` is set by default")
  private String schemaType = "json";

  @Parameter(
      names = "--version",
      description =
          "Specifies the version of schema to generate. The `1.0.0` version is set by default")
  private String version = "1.0.0";

  /**
   * Passed to Maven and also used as the `v<majorVersion>` folder name when `--source` is copied.
   */
  @Parameter(
      names = "--major-version",
      description =
          "The major version is to be used as a suffix for the artifact ID of the schema. If not provided, the `1` version used")
  private String majorVersion = "1";

  @Parameter(
      names = "--archetype-version",
      description =
          "The version of the schema archetype to be used to generate the schema. The latest version is set by default")
  private String archetypeVersion;

  @Parameter(
      names = "--name",
      description = "Name of a schema. The value from the archetype is set by default")
  private String schemaName;

  @Parameter(
      names = "--description",
      description = "Summary description of a schema. Value from the archetype is set by default")
  private String schemaDescription;

  /**
   * With arity 1 the flag needs an explicit value, such as `--layer-schema=false`. It is always
   * written into schema.yml, even when left at its default.
   */
  @Parameter(
      names = "--layer-schema",
      arity = 1,
      description =
          "Set this to `false` if the schema is meant only for use as a component of other schemas. `true` is set by default")
  protected boolean layerSchema = true;

  @Parameter(
      names = "--documentation",
      description = "The URL to the documentation or path to a Markdown file",
      validateWith = PathToFileOrUrlValidator.class)
  private String schemaDocumentation;

  /**
   * Maven generation does not see this path; updateSource copies it in afterwards.
   */
  @Parameter(
      names = "--source",
      validateWith = PathIsExistsValidator.class,
      description = "Path to the folder or file with the schema message")
  private String source;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    String groupId = params.get(GROUP_ID);
    String artifactId = params.get(ARTIFACT_ID);

    // Stored back into the field so that formatVerboseAsQuiet and the helper methods resolve the
    // same base directory.
    if (outputPath == null) {
      outputPath = Paths.get(".").toAbsolutePath().normalize().toString();
    }

    MVNWGenerate mvnwCommand = new MVNWGenerate(groupId, artifactId, Paths.get(outputPath), mvnOptions,
        schemaType, version, majorVersion, resolveOutputType(context), archetypeVersion);
    MVNWContext mvnwContext = new MVNWContext(mvnwCommand, context);

    try {
      int exitCode = mvnwContext.executeCommand();

      // A failing Maven run stops here, before any file under the output directory is edited.
      if (exitCode != 0) {
        throw new RuntimeException("Schema generation failed");
      }

      // schema.yml is edited before the source copy. An IOException from either step is rethrown
      // unchecked.
      updateSchemaYml(artifactId);

      if (StringUtils.isNotBlank(source)) {
        updateSource(groupId, artifactId);
      }

    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    return "Schema has been successfully generated in " + Paths.get(outputPath).resolve(artifactId);
  }

  /**
   * Reached only when the documentation value is rejected as a URL. The value is then read as a
   * local file, which replaces `description.md` in the generated resources folder and overwrites
   * any existing copy.
   */
  private void updateDocumentation(String artifactId) throws IOException {
    File documentationFile = new File(schemaDocumentation);
    Path targetLocation =
        Paths.get(outputPath)
            .resolve(artifactId)
            .resolve(schemaType)
            .resolve("src")
            .resolve("main")
            .resolve("resources")
            .resolve("description.md");
    Files.copy(documentationFile.toPath(), targetLocation, StandardCopyOption.REPLACE_EXISTING);
  }

  private void updateSource(String groupId, String artifactId) throws IOException {
    File sourceFile = new File(source);
    Path targetLocation =
        Paths.get(outputPath)
            .resolve(artifactId)
            .resolve(schemaType)
            .resolve("src")
            .resolve("main")
            .resolve(schemaType);

    // Each dot-separated group part becomes one nested folder. For example, group `com.example`,
    // artifact `foo`, type `proto` and major version `1` give
    // `<output>/foo/proto/src/main/proto/com/example/foo/v1`.
    for (String groupPart : groupId.split("\\.")) {
      targetLocation = targetLocation.resolve(groupPart);
    }
    targetLocation = targetLocation.resolve(artifactId).resolve("v" + majorVersion);
    // A single file is renamed to `<artifactId>.<schemaType>` (for example `foo.proto`), and a
    // directory's contents are merged into the versioned folder. A path that is neither a file nor
    // a directory is not copied.
    if (sourceFile.isFile()) {
      FileUtils.copyFile(sourceFile, targetLocation.resolve( artifactId + "." + schemaType).toFile());
    } else if (sourceFile.isDirectory()) {
      FileUtils.copyDirectory(sourceFile, targetLocation.toFile());
    }
  }

  /**
   * Quiet output is only the generated project directory, built from the `outputPath` that
   * executeVerbose has already filled in.
   */
  @Override
  public String formatVerboseAsQuiet(String verboseOutput) {
    return Paths.get(outputPath).resolve(params.get(ARTIFACT_ID)).toString();
  }

  private void updateSchemaYml(String artifactId) throws IOException {
    File schemaYml = Paths.get(outputPath).resolve(params.get(ARTIFACT_ID)).resolve("schema.yml").toFile();

    // Unknown YAML properties are tolerated on read, and beans without properties don't fail on
    // write, so archetype files with extra keys still load.
    ObjectMapper objectMapper = new ObjectMapper(new YAMLFactory());
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    objectMapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    SchemaDoc schemaDoc = objectMapper.readValue(schemaYml, SchemaDoc.class);

    // A blank name or description keeps whatever the archetype wrote.
    if (StringUtils.isNotBlank(schemaName)) {
      schemaDoc.setName(schemaName);
    }
    if (StringUtils.isNotBlank(schemaDescription)) {
      schemaDoc.setSummary(schemaDescription);
    }
    schemaDoc.setLayerSchema(layerSchema);

    // The documentation value goes into `docUrl` only if the URL validator accepts it. A
    // ParameterException from the validator makes the value a Markdown file path instead.
    try {
      if (StringUtils.isNotBlank(schemaDocumentation)) {
        new UrlValidator().validate("", schemaDocumentation);
        schemaDoc.setDocUrl(schemaDocumentation);
      }
    } catch (ParameterException e) {
      updateDocumentation(artifactId);
    }

    // Writing back replaces the whole file with the serialized SchemaDoc.
    objectMapper.writeValue(schemaYml, schemaDoc);
  }
}
