/*
 * Puts files into the artifact store through a fresh PlatformRun in each test, then lists, shows,
 * downloads and deletes them. A zipped bundle put under an artifact id ending in "_ds" is also
 * listed as a schema whose HRN drops that suffix. The proto and json bundles here are told apart
 * by the --type filter, matching the file each holds. The second test grants schema permissions to
 * an app and a group, lists them, and revokes the group's.
 */
package com.here.platform.cli.commands.artifact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArtifactCommandsTest {

  @TempDir
  Path dir;

  @Test
  void artifactsAndSchemaBundlesArePutListedShownDownloadedAndDeleted() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      Path notes = Files.writeString(dir.resolve("notes.txt"), "first notes");
      Path out = Files.createDirectory(dir.resolve("out"));
      String hrn = "hrn:here:artifact:::com.example:notes:1.0.0";
      // With --quiet, put prints the artifact's HRN followed by "/" and the file's name.
      assertEquals(hrn + "/notes.txt",
          platform.run("artifact", "put", "com.example", "notes", "1.0.0", notes.toString(), "--quiet"));
      assertEquals(hrn, platform.run("artifact", "list", "notes", "--quiet"));
      assertTrue(platform.run("artifact", "show", hrn).contains("notes.txt"));
      // get writes the file into the out folder under its own name.
      platform.run("artifact", "get", hrn, "notes.txt", "--output", out.toString());
      assertEquals("first notes", Files.readString(out.resolve("notes.txt")));
      platform.run("artifact", "delete", hrn);
      assertEquals("", platform.run("artifact", "list", "notes", "--quiet"));

      Path bundle = bundle("roads", "roads.proto", "syntax = \"proto3\";");
      // Put under the artifact id roads_ds, the bundle is listed as the schema named roads.
      platform.run("artifact", "put", "com.example", "roads_ds", "2.0.0", bundle.toString());
      String schema = "hrn:here:schema:::com.example:roads:2.0.0";
      assertEquals(schema, platform.run("schema", "list", "--quiet"));
      Path json = bundle("weather", "weather.json", "{\"type\":\"object\"}");
      platform.run("artifact", "put", "com.example", "weather_ds", "2.0.0", json.toString());
      assertEquals("hrn:here:schema:::com.example:weather:2.0.0",
          platform.run("schema", "list", "--type", "json", "--quiet"));
      assertEquals(schema, platform.run("schema", "list", "--type", "proto", "--quiet"));
      platform.run("schema", "get", schema, "--output", out.toString());
      // The downloaded bundle is named after the artifact id and version, and it has the same size
      // as the uploaded zip.
      assertEquals(Files.size(bundle), Files.size(out.resolve("roads_ds-2.0.0.zip")));
      // Deleting by the HRN without a version removes the schema's 2.0.0 version from the list.
      platform.run("schema", "delete", "hrn:here:schema:::com.example:roads");
      assertFalse(platform.run("schema", "list", "--quiet").contains(schema));
    }
  }

  @Test
  void schemaPermissionsAreGrantedListedAndRevokedForAppsAndGroups() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      Path bundle = bundle("roads", "roads.proto", "syntax = \"proto3\";");
      platform.run("artifact", "put", "com.example", "roads_ds", "2.0.0", bundle.toString());
      String schema = "hrn:here:schema:::com.example:roads:2.0.0";
      // The quiet app create answers the app's full HRN, while the quiet group create answers the
      // bare group id.
      String app = platform.run("app", "create", "reader", "--quiet");
      String group = platform.run("group", "create", "readers", "--quiet");
      // The part after the last "/" is the bare app id that --app takes.
      platform.run("schema", "permission", "grant", schema, "--app", app.substring(app.lastIndexOf('/') + 1),
          "--read");
      platform.run("schema", "permission", "grant", schema, "--group", group, "--read", "--modify");
      // The quiet list prints the app first, then the group under its full authorization HRN,
      // separated by the platform's line separator.
      assertEquals(app + System.lineSeparator() + "hrn:here:authorization::local:group/" + group,
          platform.run("schema", "permission", "list", schema, "--quiet"));
      assertTrue(platform.run("schema", "permission", "list", schema, "--type", "group", "--json")
          .contains("\"modify\""));
      // Revoking both of the group's actions drops the group, leaving only the app.
      platform.run("schema", "permission", "revoke", schema, "--group", group, "--read", "--modify");
      assertEquals(app, platform.run("schema", "permission", "list", schema, "--quiet"));
    }
  }

  /** The data-store bundle "<name>_ds-2.0.0.zip" of a schema, holding one file. */
  private Path bundle(String name, String fileName, String content) throws Exception {
    // The file name always carries version 2.0.0, the same version the callers pass to put.
    Path bundle = dir.resolve(name + "_ds-2.0.0.zip");
    // Closing the zip stream at the end of the try finishes the archive before its size is read or
    // it is uploaded.
    try (OutputStream file = Files.newOutputStream(bundle);
        ZipOutputStream zip = new ZipOutputStream(file)) {
      zip.putNextEntry(new ZipEntry(fileName));
      // getBytes uses the platform's default charset.
      zip.write(content.getBytes());
    }
    return bundle;
  }
}
