/*
 * Builds a Maven archetype:generate goal that creates a new schema project and runs it through the
 * wrapper. The constructor resolves the schema type and archetype version, and execute fills a
 * template with the project coordinates. The project is written under the absolute root schema
 * directory.
 */
package com.here.platform.cli.util.mvnw;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import org.apache.commons.text.StringSubstitutor;

public class MVNWGenerate extends MVNWCommand {

  private static final String ARCHETYPE_VERSION = "RELEASE";
  private static final String JSON_SCHEMA_ARCHETYPE_NAME = "json_archetype";
  private static final String PROTO_SCHEMA_ARCHETYPE_NAME = "project_archetype";
  /**
   * -B runs Maven in batch mode, so the archetype plugin never stops to ask for input.
   */
  private static final String MVN_ARCHETYPE_GENERATE_JSON_SCHEMA_TEMPLATE =
      "archetype:generate -B -DarchetypeGroupId=com.here.platform.schema"
          + " -DarchetypeArtifactId=${archetypeArtifactId}"
          + " -DarchetypeVersion=${archetypeVersion}"
          + " -DgroupId=${groupId}"
          + " -DartifactId=${artifactId}"
          + " -Dpackage=${groupId}.${artifactId}"
          + " -Dversion=${version}"
          + " -DmajorVersion=${majorVersion}"
          + " -DoutputDirectory=${outputDirectory}";

  private final String groupId;
  private final String artifactId;
  private final String archetypeArtifactId;
  private final String version;
  private final String majorVersion;
  private final String archetypeVersion;

  public MVNWGenerate(final String groupId,
      final String artifactId,
      final Path rootSchemaDir,
      final String mvnOptions,
      final String schemaType,
      final String version,
      final String majorVersion, OUTPUT_TYPE outputType, final String archetypeVersion) {
    super(rootSchemaDir, mvnOptions, outputType);
    this.groupId = groupId;
    this.artifactId = artifactId;
    // Only the exact string "proto" selects the proto archetype; any other value, including null,
    // selects the JSON one.
    this.archetypeArtifactId = "proto".equals(schemaType)
        ? PROTO_SCHEMA_ARCHETYPE_NAME
        : JSON_SCHEMA_ARCHETYPE_NAME;
    this.version = version;
    this.majorVersion = majorVersion;
    // A null archetype version becomes RELEASE, which resolves to the latest released archetype.
    this.archetypeVersion = archetypeVersion != null ? archetypeVersion : ARCHETYPE_VERSION;
  }

  @Override
  public int execute(MVNWContext context) {
    // Guava's ImmutableMap rejects null values, so groupId, artifactId, version and majorVersion
    // must be non-null or this throws.
    ImmutableMap<String, String> templateParams = ImmutableMap.<String, String>builder()
        .put("groupId", groupId)
        .put("artifactId", artifactId)
        .put("archetypeArtifactId", archetypeArtifactId)
        .put("version", version)
        .put("majorVersion", majorVersion)
        .put("archetypeVersion", archetypeVersion)
        .put("outputDirectory", rootSchemaDir.toAbsolutePath().toString())
        .build();

    // Each ${...} placeholder is replaced; for groupId com.example and artifactId maps, the
    // package becomes com.example.maps.
    String command = StringSubstitutor.replace(
        MVN_ARCHETYPE_GENERATE_JSON_SCHEMA_TEMPLATE,
        templateParams);

    try {
      return executeInternal(context, command);
    } catch (IOException e) {
      throw new UncheckedIOException("Schema generation failed", e);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }
}
