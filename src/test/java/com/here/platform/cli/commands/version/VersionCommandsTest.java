/*
 * Publishes a fixed release file with version publish and checks that the quiet artifact list
 * shows both the 9.9.9 HRN and one ending in NONE for the same group and artifact.
 */
package com.here.platform.cli.commands.version;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A release of the tool published to the stand-in's artifact service. */
class VersionCommandsTest {

  @TempDir
  Path dir;

  @Test
  void aPublishedReleaseIsListedWithItsMetadata() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      // Fixed bytes under a name that carries the published version.
      Path release = Files.write(dir.resolve("cli-9.9.9.zip"), new byte[] {80, 75, 5, 6, 0, 0, 0, 0, 0, 0,
          0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
      platform.run("version", "publish", "com.here.platform", "cli", "9.9.9", "--file", release.toString());
      String artifacts = platform.run("artifact", "list", "--quiet");
      assertTrue(artifacts.contains("hrn:here:artifact:::com.here.platform:cli:9.9.9")
          && artifacts.contains("hrn:here:artifact:::com.here.platform:cli:NONE"), artifacts);
    }
  }
}
