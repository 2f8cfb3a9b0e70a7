/*
 * Drives the service commands against PlatformRun. add returns the new HRN. show, manifest show
 * and openapi show give back the stored content, and update adds a version that version list
 * shows. The second test checks that a manifest that cannot be parsed, or one without a version,
 * is refused and leaves the stored service as it was.
 */
package com.here.platform.cli.commands.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServiceCommandsTest {

  @TempDir
  Path dir;

  @Test
  void serviceIsAddedShownUpdatedVersionedAndDeleted() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      // The baseUrl points at port 1 on loopback. No command here calls it.
      Path manifest = Files.writeString(dir.resolve("manifest.yaml"),
          "name: weather\nsummary: Weather now\nversion: 1.0.0\nbaseUrl: http://127.0.0.1:1/weather\n");
      Path spec = Files.writeString(dir.resolve("openapi.json"), "{\"openapi\":\"3.0.0\"}");
      String hrn = platform.run("service", "add", manifest.toString(), spec.toString(), "--quiet");
      assertEquals(hrn, platform.run("service", "list", "--quiet"));
      assertTrue(platform.run("service", "show", hrn).contains("Weather now"));
      // The stored manifest is printed without the trailing newline, so the file text is trimmed
      // before the comparison.
      assertEquals(Files.readString(manifest).trim(), platform.run("service", "manifest", "show", hrn));
      assertEquals(Files.readString(spec), platform.run("service", "openapi", "show", hrn));
      // The new manifest changes the summary and version and has no baseUrl.
      Files.writeString(manifest, "name: weather\nsummary: Weather soon\nversion: 1.1.0\n");
      platform.run("service", "update", hrn, manifest.toString(), spec.toString());
      assertTrue(platform.run("service", "version", "list", hrn).contains("1.1.0"));
      platform.run("service", "delete", hrn);
      assertEquals("", platform.run("service", "list", "--quiet"));
    }
  }

  @Test
  void unreadableManifestOrOneWithoutVersionIsRefusedAndTheStoredServiceKept() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      Path manifest = Files.writeString(dir.resolve("manifest.yaml"), "name: weather\nversion: 1.0.0\n");
      Path spec = Files.writeString(dir.resolve("openapi.json"), "{\"openapi\":\"3.0.0\"}");
      String hrn = platform.run("service", "add", manifest.toString(), spec.toString(), "--quiet");
      // The unclosed bracket makes this text invalid as YAML.
      Path unreadable = Files.writeString(dir.resolve("unreadable.yaml"), "name: [weather\n");
      // fail runs a command that must fail and returns its text for the check.
      assertTrue(platform.fail("service", "update", hrn, unreadable.toString(), spec.toString())
          .contains("The manifest is not valid YAML or JSON"));
      Path noVersion = Files.writeString(dir.resolve("no-version.yaml"), "name: rain\n");
      assertTrue(platform.fail("service", "add", noVersion.toString(), spec.toString())
          .contains("The manifest must have a name and a version"));
      // After both refusals, the weather service and its manifest are unchanged.
      assertTrue(platform.run("service", "list").contains("weather"));
      assertEquals(Files.readString(manifest).trim(), platform.run("service", "manifest", "show", hrn));
    }
  }
}
