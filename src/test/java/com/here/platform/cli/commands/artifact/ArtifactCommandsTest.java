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
      assertEquals(hrn + "/notes.txt",
          platform.run("artifact", "put", "com.example", "notes", "1.0.0", notes.toString(), "--quiet"));
      assertEquals(hrn, platform.run("artifact", "list", "notes", "--quiet"));
      assertTrue(platform.run("artifact", "show", hrn).contains("notes.txt"));
      platform.run("artifact", "get", hrn, "notes.txt", "--output", out.toString());
      assertEquals("first notes", Files.readString(out.resolve("notes.txt")));
      platform.run("artifact", "delete", hrn);
      assertEquals("", platform.run("artifact", "list", "notes", "--quiet"));

      Path bundle = dir.resolve("roads_ds-2.0.0.zip");
      try (OutputStream file = Files.newOutputStream(bundle);
          ZipOutputStream zip = new ZipOutputStream(file)) {
        zip.putNextEntry(new ZipEntry("roads.proto"));
        zip.write("syntax = \"proto3\";".getBytes());
      }
      platform.run("artifact", "put", "com.example", "roads_ds", "2.0.0", bundle.toString());
      String schema = "hrn:here:schema:::com.example:roads:2.0.0";
      assertEquals(schema, platform.run("schema", "list", "--quiet"));
      platform.run("schema", "get", schema, "--output", out.toString());
      assertEquals(Files.size(bundle), Files.size(out.resolve("roads_ds-2.0.0.zip")));
      platform.run("schema", "delete", "hrn:here:schema:::com.example:roads");
      assertFalse(platform.run("schema", "list", "--quiet").contains(schema));
    }
  }
}
