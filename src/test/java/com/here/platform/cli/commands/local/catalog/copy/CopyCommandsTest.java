/*
 * Tests the local catalog copy commands against a second in-memory local data service, whose
 * address PlatformRun hands out as the data APIs. Catalogs made through platform.run therefore
 * live in that service, and copies are written as .db files under user.home/.here/local. With one
 * class instance, the service and PlatformRun are started once in start and closed in stop. Each
 * test creates a source catalog, copies it with filters, and reads the copy back through the local
 * partition and object commands. Tests first delete their own copy file so that a leftover copy
 * does not trigger the different-configuration refusal.
 */
package com.here.platform.cli.commands.local.catalog.copy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.olp.util.quad.factory.HereQuadFactory;
import com.here.platform.cli.CliRunner;
import com.here.platform.cli.ExecutionResult;
import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.io.TempDir;

/**
 * Local copies of catalogs of a second local data service, which the stand-in's lookup hands out
 * as the source's data APIs; the copies land in the local folder under {@code user.home}.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CopyCommandsTest {

  /**
   * Partition names for a heretile:12 layer: the long key of the level-12 tile that contains each
   * point.
   */
  private static final String BERLIN = tile(52.5, 13.4);
  private static final String MUNICH = tile(48.1, 11.6);

  @TempDir
  static Path dir;

  /**
   * Runs in memory without listing remote catalogs. It is built once because the class has a
   * single instance.
   */
  private final LocalDataService source = new LocalDataService(new LocalDataServiceConfig.Builder()
      .withMemoryMode(true).withListRemoteCatalogs(false).build());
  private PlatformRun platform;

  @BeforeAll
  void start() throws Exception {
    platform = new PlatformRun(dir);
    // start() returns the service's address, and PlatformRun hands that address out as the place
    // of the data APIs.
    platform.handDataApisTo(source.start().toString());
  }

  @AfterAll
  void stop() {
    platform.close();
    source.stop();
  }

  private static String tile(double latitude, double longitude) {
    return String.valueOf(HereQuadFactory.INSTANCE.getMapQuadByLocation(latitude, longitude, 12).getLongKey());
  }

  /**
   * A copy is stored as <id>.db in .here/local under the current user.home. Removing it lets copy
   * create start fresh, and a missing file is not an error.
   */
  private static void forgetCopy(String id) throws Exception {
    Files.deleteIfExists(Paths.get(System.getProperty("user.home"), ".here", "local", id + ".db"));
  }

  /**
   * Makes a folder under dir and writes the arguments in pairs: even positions are file names and
   * odd positions are contents. For example, files("v0", "berlin", "Unter den Linden") writes
   * v0/berlin. An odd count of arguments throws ArrayIndexOutOfBoundsException.
   */
  private Path files(String name, String... namesAndContents) throws Exception {
    Path folder = Files.createDirectories(dir.resolve(name));
    for (int i = 0; i < namesAndContents.length; i += 2) {
      Files.writeString(folder.resolve(namesAndContents[i]), namesAndContents[i + 1]);
    }
    return folder;
  }

  private String read(String catalog, String layer, String partition) throws Exception {
    // The nanoTime suffix gives each read its own output folder, so files from an earlier read are
    // never picked up.
    Path output = dir.resolve("out-" + layer + "-" + partition + "-" + System.nanoTime());
    platform.run("local", "catalog", "layer", "partition", "get", catalog, layer, "--partitions", partition,
        "--output", output.toString());
    // The get command writes each partition into a file named after that partition.
    return Files.readString(output.resolve(partition));
  }

  /**
   * Calls the CLI directly instead of through platform. It appends --credentials with dir's
   * credentials.properties and asserts exit code 1, using the command output as the failure
   * message.
   */
  private ExecutionResult runFailing(String... command) {
    // copyOf pads the array with two null slots, which the next two lines fill.
    String[] args = java.util.Arrays.copyOf(command, command.length + 2);
    args[command.length] = "--credentials";
    args[command.length + 1] = dir.resolve("credentials.properties").toString();
    ExecutionResult result = CliRunner.executeCommand(args);
    assertEquals(1, result.getExitCode(), result.getOutput());
    return result;
  }

  @Test
  void versionedLayersAreCopiedThroughTheirFiltersAndUpdatedWithNewVersions() throws Exception {
    forgetCopy("roads-copy");
    String roads = "hrn:local:data:::copied-roads";
    platform.run("catalog", "create", "copied-roads", "Roads", "--summary", "s", "--description", "d");
    platform.run("catalog", "layer", "add", roads, "topology", "Topology", "--versioned",
        "--summary", "s", "--description", "d");
    platform.run("catalog", "layer", "add", roads, "tiles", "Tiles", "--versioned",
        "--summary", "s", "--description", "d", "--partitioning", "heretile:12");
    // Version 0 of topology has berlin, paris and rome. The tiles layer gets one partition each
    // for Berlin and Munich.
    platform.run("catalog", "layer", "partition", "put", roads, "topology", "--input",
        files("v0", "berlin", "Unter den Linden", "paris", "Champs", "rome", "Corso").toString());
    platform.run("catalog", "layer", "partition", "put", roads, "tiles", "--input",
        files("t0", BERLIN, "berlin tile", MUNICH, "munich tile").toString());

    // Filters are written north,south,east,west; a list and a regex for one layer join.
    String created = platform.run("local", "catalog", "copy", "create", roads, "--id", "roads-copy",
        "--filter", "topology=list:berlin", "--filter", "topology=regex:^r",
        "--filter", "[heretile]=bounding-box:52.67,52.33,13.76,13.08");
    // The HRN is grayed by ANSI codes on the console.
    assertTrue(created.replaceAll("\u001B\\[[;\\d]*m", "")
        .endsWith("Local catalog hrn:local:data:::roads-copy created"), created);
    String copy = "hrn:local:data:::roads-copy";
    // The list filter keeps berlin and the regex ^r keeps rome. Paris matches neither, so the copy
    // lists berlin and rome.
    assertEquals("berlin\nrome", platform.run("local", "catalog", "layer", "partition", "list", copy,
        "topology", "--quiet"));
    // The box spans 52.33 to 52.67 north and 13.08 to 13.76 east. It holds Berlin (52.5, 13.4) but
    // not Munich (48.1, 11.6).
    assertEquals(BERLIN, platform.run("local", "catalog", "layer", "partition", "list", copy, "tiles", "--quiet"));
    // The content is from version 0.
    assertEquals("Corso", read(copy, "topology", "rome"));

    // A new version is pulled through the filters that the copy keeps.
    platform.run("catalog", "layer", "partition", "put", roads, "topology", "--input",
        files("v1", "rome", "Via del Corso", "rio", "Copacabana", "paris", "Rivoli").toString());
    // On update, rio matches ^r and is added, paris stays out, and rome takes its version 1
    // content.
    platform.run("local", "catalog", "copy", "update", "roads-copy");
    assertEquals("berlin\nrio\nrome", platform.run("local", "catalog", "layer", "partition", "list", copy,
        "topology", "--quiet"));
    assertEquals("Via del Corso", read(copy, "topology", "rome"));

    // Another configuration for the same copy is refused unless forced.
    String refused = runFailing("local", "catalog", "copy", "create", roads, "--id", "roads-copy",
        "--filter", "topology=list:paris").getError();
    // The stored filters differ from the new topology=list:paris, so create fails and the old copy
    // stays in place.
    assertTrue(refused.contains("roads-copy.db exists with a different configuration: different filters"), refused);
    // With --force the copy is rebuilt under the new filter, and only paris remains.
    platform.run("local", "catalog", "copy", "create", roads, "--id", "roads-copy",
        "--filter", "topology=list:paris", "--force");
    assertEquals("paris", platform.run("local", "catalog", "layer", "partition", "list", copy,
        "topology", "--quiet"));
  }

  @Test
  void objectsAreCopiedByGlobAndIndexPartitionsByQuery() throws Exception {
    forgetCopy("lake-copy");
    String lake = "hrn:local:data:::copied-lake";
    platform.run("catalog", "create", "copied-lake", "Lake", "--summary", "s", "--description", "d");
    platform.run("catalog", "layer", "add", lake, "files", "Files", "--objectstore",
        "--summary", "s", "--description", "d");
    // The index layer has a tile field at heretile level 12 and an ingestion time window of
    // 3600000 ms, which is one hour.
    platform.run("catalog", "layer", "add", lake, "idx", "Index", "--index", "--summary", "s",
        "--description", "d", "--index-definitions", "tile:heretile:12", "ingestion:timewindow:3600000");
    Path data = files("objects", "a.csv", "a", "b.txt", "b");
    platform.run("catalog", "layer", "object", "put", lake, "files", "--key", "root/x/a.csv",
        "--data", data.resolve("a.csv").toString());
    platform.run("catalog", "layer", "object", "put", lake, "files", "--key", "root/x/b.txt",
        "--data", data.resolve("b.txt").toString());
    // Both index partitions have the same ingestion time and differ only in their tile.
    platform.run("catalog", "layer", "partition", "put", lake, "idx", "--input",
        files("berlin", "b", "berlin").toString(), "--index-fields", "heretile:tile:" + BERLIN,
        "timewindow:ingestion:1700000000000");
    platform.run("catalog", "layer", "partition", "put", lake, "idx", "--input",
        files("munich", "m", "munich").toString(), "--index-fields", "heretile:tile:" + MUNICH,
        "timewindow:ingestion:1700000000000");

    // Uses the same Berlin box as the tiles filter above (north, south, east, west), written as an
    // index query.
    String berlinBox = "tile=INBOUNDINGBOX=(52.67,52.33,13.76,13.08)";
    platform.run("local", "catalog", "copy", "create", lake, "--id", "lake-copy",
        "--filter", "files=glob:root/**/*.csv", "--filter", "idx=query:" + berlinBox);
    String copy = "hrn:local:data:::lake-copy";
    // matches needs the whole quiet listing to be exactly this one key.
    assertTrue(platform.run("local", "catalog", "layer", "object", "list", copy, "files", "--deep", "--quiet")
        .matches("root/x/a.csv"), "only the CSV object is copied");
    Path output = dir.resolve("index-out");
    platform.run("local", "catalog", "layer", "partition", "get", copy, "idx", "--filter",
        "tile=INBOUNDINGBOX=(49,47,12,11)", "--output", output.toString());
    // A box of 47 to 49 north and 11 to 12 east covers Munich and finds nothing, so the output
    // folder is absent or empty.
    assertTrue(!Files.exists(output) || Files.list(output).count() == 0, "no Munich partition is copied");
    platform.run("local", "catalog", "layer", "partition", "get", copy, "idx", "--filter", berlinBox,
        "--output", output.toString());
    // The reused output folder was empty before this get, so its only file is the Berlin
    // partition.
    assertEquals("berlin", Files.readString(Files.list(output).findFirst().get()));
  }

  @Test
  void malformedFiltersAndRemoteHrnsAreRefused() {
    String error = runFailing("local", "catalog", "copy", "create", "hrn:local:data:::copied-roads",
        "--filter", "topology=range:1-2").getError();
    // range is not an accepted filter kind.
    assertTrue(error.contains("Cannot parse filter configuration [range:1-2]"), error);
    error = runFailing("local", "catalog", "copy", "create", "hrn:local:data:::copied-roads",
        "--filter", "topology=list:a", "--filter", "topology=query:a==1").getError();
    // A query filter may not share a layer with any other filter, unlike list and regex, which do
    // combine.
    assertTrue(error.contains("cannot be combined with other filters"), error);
    error = runFailing("local", "catalog", "copy", "update", "hrn:here:data:::roads").getError();
    // update refuses an HRN that is not local.
    assertTrue(error.contains("hrn:here:data:::roads is not a local catalog"), error);
  }
}
