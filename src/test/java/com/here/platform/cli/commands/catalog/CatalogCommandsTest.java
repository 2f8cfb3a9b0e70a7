/*
 * Drives the catalog commands end to end through PlatformRun, with its data APIs pointed at an
 * in-memory LocalDataService that is started for each test and stopped in a finally block. Each
 * test chains commands in order: a catalog is created, layers are added, and partitions are
 * written and read, so every later step depends on the state the earlier ones left in the service.
 * Output requested with --json is parsed with JSONObject, and --quiet output is compared as plain
 * text.
 */
package com.here.platform.cli.commands.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Remote catalog commands, whose data APIs the stand-in's lookup hands to a local data service. */
class CatalogCommandsTest {

  @TempDir
  Path dir;

  @Test
  void catalogsLayersAndPartitionsAreKeptInTheLocalDataService() throws Exception {
    // Memory mode means each test starts with an empty store. With remote catalog listing off, the
    // final empty-list check depends only on what this test creates.
    LocalDataService dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    try (PlatformRun platform = new PlatformRun(dir)) {
      // start() returns the service address, and its string form is handed over before any command
      // runs, so every later command reaches this service.
      platform.handDataApisTo(dataService.start().toString());
      // The catalog id roads becomes the HRN hrn:local:data:::roads, as the next assertion checks;
      // every later command addresses the catalog by that HRN.
      String catalog = new JSONObject(platform.run("catalog", "create", "roads", "Roads",
          "--summary", "city roads", "--description", "roads of the city", "--json")).getString("hrn");
      assertEquals("hrn:local:data:::roads", catalog);
      platform.run("catalog", "update", catalog, "--summary", "all roads");
      assertTrue(platform.run("catalog", "list", "--quiet").contains(catalog));

      // A versioned layer with generic partitioning is what the partition put and get below work
      // on.
      platform.run("catalog", "layer", "add", catalog, "topology", "Topology", "--versioned",
          "--summary", "links", "--description", "road links", "--partitioning", "generic");
      platform.run("catalog", "layer", "update", catalog, "topology", "--summary", "road links");
      assertEquals("road links", new JSONObject(platform.run("catalog", "layer", "show", catalog,
          "topology", "--json")).getString("summary"));
      // Reading the summary back after the update shows that the update was kept.
      JSONObject shown = new JSONObject(platform.run("catalog", "show", catalog, "--json"));
      assertEquals("all roads", shown.getString("summary"));

      // Each file in the input folder becomes one partition named after the file: here berlin,
      // holding Unter den Linden, which is read back from out/berlin after the get.
      Path input = Files.createDirectories(dir.resolve("in"));
      Files.writeString(input.resolve("berlin"), "Unter den Linden");
      platform.run("catalog", "layer", "partition", "put", catalog, "topology", "--input", input.toString());
      assertEquals("berlin", platform.run("catalog", "layer", "partition", "list", catalog, "topology", "--quiet"));
      Path output = dir.resolve("out");
      platform.run("catalog", "layer", "partition", "get", catalog, "topology", "--partitions", "berlin",
          "--output", output.toString());
      assertEquals("Unter den Linden", Files.readString(output.resolve("berlin")));

      // The layer is removed before the catalog, and after both deletes the quiet list is empty
      // text.
      platform.run("catalog", "layer", "delete", catalog, "topology");
      platform.run("catalog", "delete", catalog);
      assertEquals("", platform.run("catalog", "list", "--quiet"));
    } finally {
      // Stopping in finally shuts the service down even when an assertion fails.
      dataService.stop();
    }
  }

  @Test
  void versionDeleteDropsTheVersionsBelowTheNewMinimum() throws Exception {
    LocalDataService dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    try (PlatformRun platform = new PlatformRun(dir)) {
      platform.handDataApisTo(dataService.start().toString());
      // The HRN is written out here because create runs without --json or --quiet and its output
      // is not parsed.
      String catalog = "hrn:local:data:::versions";
      platform.run("catalog", "create", "versions", "Versions", "--summary", "s", "--description", "d");
      platform.run("catalog", "layer", "add", catalog, "topology", "Topology", "--versioned",
          "--summary", "s", "--description", "d", "--partitioning", "generic");
      // Three puts (berlin, paris, paris) each make a new catalog version, so versions 0, 1 and 2
      // exist, and version 1 holds berlin and paris. Each partition gets its own folder in-<name>,
      // and the second paris rewrites in-paris/paris.
      for (String partition : new String[] {"berlin", "paris", "paris"}) {
        Path input = Files.createDirectories(dir.resolve("in-" + partition));
        Files.writeString(input.resolve(partition), partition);
        platform.run("catalog", "layer", "partition", "put", catalog, "topology", "--input", input.toString());
      }

      // Deleting version 1 raises the metadata minimum version to 1, as the next assertion shows.
      // Version 1 itself stays readable with both partitions.
      platform.run("catalog", "version", "delete", catalog, "1");
      JSONObject shown = new JSONObject(platform.run("catalog", "show", catalog, "--json"));
      assertEquals(1, shown.getInt("metadataMinimumVersion"));
      assertEquals("berlin\nparis", platform.run("catalog", "layer", "partition", "list", catalog,
          "topology", "--version", "1", "--quiet"));
      // Asking for 0 would put the minimum below the current 1, so the command fails with a
      // message naming the refused version.
      assertTrue(platform.fail("catalog", "version", "delete", catalog, "0")
          .startsWith("Failed to set the minimum version [0]"));
    } finally {
      dataService.stop();
    }
  }
}
