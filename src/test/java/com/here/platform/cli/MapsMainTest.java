package com.here.platform.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.cli.commands.maps.MapsRootCommandGroup;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MapsMainTest {

  @TempDir
  Path home;

  @Test
  void mapsProgramRunsProcessesOnItsDefaultProject() throws Exception {
    String userHome = System.getProperty("user.home");
    System.setProperty("user.home", home.toString());
    try (PlatformRun platform = new PlatformRun(Files.createDirectories(home.resolve("given")))) {
      // configure writes ~/.here/credentials.properties, whose folder does not exist yet
      String configured = maps("configure", home.resolve("given/credentials.properties").toString());
      assertTrue(configured.contains("No default project found"), configured);
      assertTrue(maps("project", "create", "mp", "--base-map-source", "here").contains("Switched to use"));
      assertTrue(maps("project", "list").contains("mp"));
      assertTrue(maps("base", "list").contains("mp"));
      maps("conflate", "once");
      maps("validate", "once");
      maps("rebase");
    } finally {
      System.setProperty("user.home", userHome);
    }
  }

  private static String maps(String... args) {
    ExecutionResult result = new CommandExecutor()
        .execute(args, new MapsRootCommandGroup(), "maps", new ExecutionContext(true), true);
    assertEquals(0, result.getExitCode(), result.getError());
    return result.getOutput();
  }
}
