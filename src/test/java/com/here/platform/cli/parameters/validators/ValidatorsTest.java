/*
 * Runs the JCommander parameter validators against accepted and refused values. Two helpers call
 * validate with the fixed name --p and expect either no exception or a ParameterException. The
 * groups cover blank text, filesystem paths, numbers, key=value pairs, partitions, named values
 * and proxies. The static layer-property checks and the pipeline scope builder are called directly
 * instead of through the helpers. Path cases work inside a temporary directory that JUnit injects.
 */
package com.here.platform.cli.parameters.validators;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.commands.catalog.layer.LayerProperties;
import com.here.platform.data.client.model.LayerTypeName;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ValidatorsTest {

  /**
   * JUnit creates this directory for each test and deletes it afterwards, so files made in one
   * test do not reach another.
   */
  @TempDir
  Path dir;

  private static void passes(IParameterValidator validator, String value) {
    assertDoesNotThrow(() -> validator.validate("--p", value));
  }

  private static void fails(IParameterValidator validator, String value) {
    assertThrows(ParameterException.class, () -> validator.validate("--p", value));
  }

  @Test
  void requiredAndNotSupportedValues() {
    // A value made only of a space is refused, so blank counts as missing.
    fails(new RequiredFieldValidator(), " ");
    // A value that looks like another option, such as --group, is refused, while an ordinary token
    // passes.
    fails(new ParameterValueNotSupportedValidator(), "--group");
    passes(new ParameterValueNotSupportedValidator(), "user-1");
  }

  @Test
  void paths() throws Exception {
    // Both the file and the directory exist, so the failures below come from the kind of path, not
    // from its absence.
    Path file = Files.createFile(dir.resolve("a.jar"));
    fails(new PathToFileValidator(), dir.toString());
    fails(new PathToDirectoryValidator(), file.toString());
    passes(new PathIsExistsValidator(), dir.toString());
    // A URL passes with no local file behind it, whereas a local path that does not exist fails.
    passes(new PathToFileOrUrlValidator(), "https://example.com/doc.md");
    fails(new PathToFileOrUrlValidator(), dir.resolve("missing.md").toString());
    // The jar path must be followed by a colon and a main class name, and the bare path fails.
    passes(new PipelineSourceJarValidator(), file + ":com.example.Main");
    fails(new PipelineSourceJarValidator(), file.toString());
  }

  @Test
  void numbers() {
    passes(new NonNegativeFloatNumberValidator(), "0");
    fails(new NonNegativeFloatNumberValidator(), "-0.5");
    // NaN is refused even though it is not below zero.
    fails(new NonNegativeFloatNumberValidator(), "NaN");
    fails(new NonNegativeNumberValidator(), "-1");
    // Surrounding spaces and the upper-case keyword are accepted, and a fraction fails because it
    // is not a long.
    passes(new LongOrKeyWordOffValidator(), " OFF ");
    fails(new LongOrKeyWordOffValidator(), "1.5");
  }

  @Test
  void keyValuePairs() {
    // A second '=' inside the value is allowed, whereas an empty key or a missing '=' is not.
    passes(new KeyValueMapValidator(), "a=b=c");
    fails(new KeyValueMapValidator(), "=b");
    fails(new KeyValueMapValidator(), "a");
    // Two pairs on separate lines fail, because the value must stay on one line.
    fails(new OneLineKeyValueMapValidator(), "a=b\nc=d");
  }

  @Test
  void partitions() {
    // Spaces are trimmed. The range must run from lower to higher, and three numbers fail.
    passes(new PartitionChangeValidator(), " 5:8 ");
    fails(new PartitionChangeValidator(), "8:5");
    fails(new PartitionChangeValidator(), "1:2:3");
    passes(new PartitionPathValidator(), "tile-1");
    // An empty part before or after the colon is refused.
    fails(new PartitionPathValidator(), ":file");
    fails(new PartitionPathValidator(), "tile-1:");
    // HereTile with a comma list of levels passes. The lower-case name with level 16 and generic
    // with a level both fail.
    passes(new PartitioningTypeValidator(), "HereTile:12,14");
    fails(new PartitioningTypeValidator(), "heretile:16");
    fails(new PartitioningTypeValidator(), "generic:3");
  }

  @Test
  void namedValues() {
    passes(new MemberTypeValidator(), "INVITE");
    fails(new ProjectMemberTypeValidator(), "invite");
    passes(new RelationValidator(), "HOME");
    passes(new PipelineVersionJobStateValidator(), "running");
    fails(new PipelineVersionJobStateValidator(), "starting");
  }

  @Test
  void proxies() {
    // A value with scheme, credentials and port passes. A bare host, or a port above 65535, fails.
    passes(new ProxyValidator(), "http://user:pw@proxy.local:8080");
    fails(new ProxyValidator(), "proxy.local");
    fails(new ProxyValidator(), "proxy.local:70000");
  }

  @Test
  void layerPropertiesApplyOnlyToTheirLayerTypes() {
    // TTL is refused for a versioned layer and allowed for a stream layer. The update checks
    // refuse content type for an interactive map and TTL for a volatile layer.
    assertThrows(ParameterException.class,
        () -> OptionalFieldValidator.fieldApplicable(LayerTypeName.Versioned, LayerProperties.TTL));
    assertThrows(ParameterException.class, () -> LayerUpdateOptionalFieldValidator
        .fieldApplicable(LayerTypeName.InteractiveMap, LayerProperties.CONTENT_TYPE));
    assertThrows(ParameterException.class, () -> LayerUpdateOptionalFieldValidator
        .fieldApplicable(LayerTypeName.Volatile, LayerProperties.TTL));
    assertDoesNotThrow(
        () -> OptionalFieldValidator.fieldApplicable(LayerTypeName.Stream, LayerProperties.TTL));
  }

  @Test
  void pipelineScope() {
    // Giving both group and scope fails, as does giving none of the three. A default scope alone
    // passes.
    assertThrows(ParameterException.class, () -> PipelineScopeValidator.start()
        .withParameter("group", "GROUP-1").withParameter("scope", "hrn:project")
        .withParameter("defaultScope", null).validate());
    assertThrows(ParameterException.class, () -> PipelineScopeValidator.start()
        .withParameter("group", null).withParameter("scope", null)
        .withParameter("defaultScope", null).validate());
    assertDoesNotThrow(() -> PipelineScopeValidator.start()
        .withParameter("group", null).withParameter("scope", null)
        .withParameter("defaultScope", "defaultScope").validate());
  }
}
