/*
 * Drives the maps command tree in-process through CommandExecutor with user.home moved to a JUnit
 * temporary folder, so credentials and project state stay there. The first test configures
 * credentials, creates a project and runs the conflate, validate and rebase processes on it. The
 * second starts an in-memory local data service, routes the data APIs to it, adds an interactive
 * map layer to the project's live map catalog and writes a feature there. It then checks that
 * list, export, change listing and tags all see that feature. Each test restores user.home in
 * finally, and the second also stops the data service.
 */
package com.here.platform.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.cli.commands.maps.MapsRootCommandGroup;
import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MapsMainTest {

  @TempDir
  Path home;

  @Test
  void mapsProgramRunsProcessesOnItsDefaultProject() throws Exception {
    // Saved first so that finally can restore it even if PlatformRun or a maps command fails.
    String userHome = System.getProperty("user.home");
    System.setProperty("user.home", home.toString());
    try (PlatformRun platform = new PlatformRun(Files.createDirectories(home.resolve("given")))) {
      // configure writes ~/.here/credentials.properties, whose folder does not exist yet
      String configured = maps("configure", home.resolve("given/credentials.properties").toString());
      // A fresh home has no project yet, so configure is expected to report that none is set.
      assertTrue(configured.contains("No default project found"), configured);
      // Creating mp is expected to switch to it, which makes it the project that the later
      // commands act on.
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

  @Test
  void mapsReadTheProjectCatalogsAndTagTheirLayers() throws Exception {
    // started before user.home moves: the local data service keeps the first home it sees
    LocalDataService dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    // start returns the service address, and its string form is handed to PlatformRun once that is
    // open.
    String dataServiceUrl = dataService.start().toString();
    String userHome = System.getProperty("user.home");
    System.setProperty("user.home", home.toString());
    try (PlatformRun platform = new PlatformRun(Files.createDirectories(home.resolve("given")))) {
      platform.handDataApisTo(dataServiceUrl);
      maps("configure", home.resolve("given/credentials.properties").toString());
      maps("project", "create", "mp", "--base-map-source", "here");
      // Terminal color escape codes are removed so that the HRN pattern matches the plain text of
      // project show.
      String project = maps("project", "show").replaceAll("\u001B\\[[;\\d]*m", "");
      // Finds the live map catalog that project creation made; its name ends in a generated suffix
      // of hex digits and dashes.
      Matcher livemapHrn = Pattern.compile("hrn:local:data:::livemap-[0-9a-f-]+").matcher(project);
      assertTrue(livemapHrn.find(), project);
      String livemap = livemapHrn.group();
      // Before the roads layer is added, maps show is expected to print only this layer name.
      assertEquals("feature-activity-stream", maps("show").trim());
      // The roads layer and its feature are made through the general catalog commands, so the maps
      // commands below read data they did not write.
      platform.run("catalog", "layer", "add", livemap, "roads", "Roads", "--interactivemap", "--summary", "s",
          "--description", "d");
      // A single GeoJSON point feature with id r1; list, export and change list are each expected
      // to find it.
      Path roads = Files.writeString(home.resolve("roads.json"), "{\"type\":\"FeatureCollection\",\"features\":["
          + "{\"type\":\"Feature\",\"id\":\"r1\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[13.4,52.5]}}]}");
      platform.run("catalog", "layer", "feature", "put", livemap, "roads", "--data", roads.toString());
      assertEquals("r1", maps("list", "roads", "--quiet").trim());
      // export prints a URL, which is fetched with the JDK HTTP client; the bounding box 13,52 to
      // 14,53 contains the point at 13.4,52.5, so r1 should be in the body.
      String exported = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(maps("export", "--bbox",
          "13,52,14,53", "--target-format", "geoJson").trim())).build(), HttpResponse.BodyHandlers.ofString()).body();
      assertTrue(exported.contains("\"r1\""), exported);
      assertTrue(maps("change", "list", "roads").contains("inserted"));
      maps("tag", "create", "t1");
      assertTrue(maps("tag", "list").contains("roads=0"));
      maps("layer", "tag", "create", "roads", "lt1");
      assertTrue(maps("layer", "tag", "list", "roads").contains("lt1"));
    } finally {
      dataService.stop();
      System.setProperty("user.home", userHome);
    }
  }

  /**
   * Runs one maps command on a fresh ExecutionContext and fails the test with the error text
   * unless the exit code is 0, so callers receive just the output.
   */
  private static String maps(String... args) {
    ExecutionResult result = new CommandExecutor()
        .execute(args, new MapsRootCommandGroup(), "maps", new ExecutionContext(true), true);
    assertEquals(0, result.getExitCode(), result.getError());
    return result.getOutput();
  }
}
