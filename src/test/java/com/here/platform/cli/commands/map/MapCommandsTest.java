/*
 * Takes one map project through create, listing, activating a process, waiting for it,
 * deactivating it and deleting the project, all against PlatformRun. The try-with-resources closes
 * the platform even when an assertion fails. With --quiet, the output is just ids, so it can be
 * compared directly.
 */
package com.here.platform.cli.commands.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MapCommandsTest {

  @TempDir
  Path dir;

  @Test
  void mapProjectProcessesRunAndTheProjectIsDeleted() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      String project = platform.run("map", "project", "create", "mp", "--base-map-source", "here", "--quiet");
      assertTrue(project.startsWith("hrn:here:authorization::"), project);
      assertEquals(project, platform.run("map", "project", "list", "--quiet"));
      assertTrue(platform.run("map", "list").contains("mp"));
      // No project uses osm as its base map source, so this filtered quiet list is empty.
      assertEquals("", platform.run("map", "list", "--base-map-source", "osm", "--quiet"));
      platform.run("map", "project", "process", "activate", project, "conflateOnTheFly");
      // The wait must report the running state within a timeout of 1.
      assertTrue(platform.run("map", "project", "process", "wait", project, "conflateOnTheFly", "--state=running",
          "--timeout=1").contains("running"));
      platform.run("map", "project", "process", "deactivate", project, "conflateOnTheFly");
      // After deactivation, the process shows as canceled.
      assertTrue(platform.run("map", "project", "process", "show", project, "conflateOnTheFly")
          .contains("canceled"));
      platform.run("map", "project", "delete", project);
      assertEquals("", platform.run("map", "project", "list", "--quiet"));
    }
  }
}
