/*
 * Exercises the feature commands of an interactive map layer against an in-memory LocalDataService
 * that is started and stopped around each test. GeoJSON text is built by point and either written
 * to files or fed through standard input. Features are then put, read by id or bounding box,
 * modified, listed and deleted, and each assertion reads the state left by the commands before it.
 * The second test checks how put treats a feature without an id and one whose geometry type is not
 * known.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Features of an interactive map layer of a catalog in the local data service, kept by the stand-in. */
class FeatureCommandsTest {

  @TempDir
  Path dir;

  /**
   * Builds one GeoJSON Feature with a Point geometry. lonLat is inserted unchanged into the
   * coordinates array, so 13.4,52.5 yields [13.4,52.5]. The strings are not escaped, so ids and
   * names must contain no quotes.
   */
  private static String point(String id, String lonLat, String name) {
    return "{\"type\":\"Feature\",\"id\":\"" + id + "\",\"geometry\":{\"type\":\"Point\",\"coordinates\":["
        + lonLat + "]},\"properties\":{\"name\":\"" + name + "\"}}";
  }

  @Test
  void featuresArePutReadByIdAndBoxUpdatedListedAndDeleted() throws Exception {
    LocalDataService dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    try (PlatformRun platform = new PlatformRun(dir)) {
      platform.handDataApisTo(dataService.start().toString());
      String catalog = platform.run("catalog", "create", "places", "Places", "--summary", "s",
          "--description", "d", "--quiet");
      platform.run("catalog", "layer", "add", catalog, "cities", "Cities", "--interactivemap",
          "--summary", "s", "--description", "d");
      Path data = Files.writeString(dir.resolve("cities.json"), "{\"type\":\"FeatureCollection\","
          + "\"features\":[" + point("a1", "13.4,52.5", "Berlin") + "," + point("b2", "2.35,48.85", "Paris") + "]}");
      platform.run("catalog", "layer", "feature", "put", catalog, "cities", "--data", data.toString());
      assertTrue(platform.run("catalog", "layer", "feature", "get", catalog, "cities", "--ids", "b2")
          .contains("Paris"));
      // The box reads minLon,minLat,maxLon,maxLat: 13 to 14 by 52 to 53 contains Berlin at
      // 13.4,52.5 but not Paris at 2.35,48.85, which the assertion depends on.
      String inBox = platform.run("catalog", "layer", "feature", "get", catalog, "cities",
          "--bbox", "13,52,14,53");
      assertTrue(inBox.contains("Berlin") && !inBox.contains("Paris"), inBox);

      // The modification creates a1 if it is absent and patches it if it is present. Since a1
      // already exists it is patched, and its name changes from Berlin to Mitte.
      Path modifications = Files.writeString(dir.resolve("mods.json"), "{\"type\":\"FeatureModificationList\","
          + "\"modifications\":[{\"onFeatureNotExists\":\"create\",\"onFeatureExists\":\"patch\","
          + "\"featureData\":{\"type\":\"FeatureCollection\",\"features\":[" + point("a1", "13.4,52.5", "Mitte") + "]}}]}");
      platform.run("catalog", "layer", "feature", "update", catalog, "cities", "--modifications",
          modifications.toString());
      assertTrue(platform.run("catalog", "layer", "feature", "get", catalog, "cities", "--ids", "a1")
          .contains("Mitte"));
      assertTrue(platform.run("catalog", "layer", "feature", "list", catalog, "cities").contains("Point"));
      // After b2 is deleted only a1 is left, so the quiet list is exactly a1.
      platform.run("catalog", "layer", "feature", "delete", catalog, "cities", "--ids", "b2");
      assertEquals("a1", platform.run("catalog", "layer", "feature", "list", catalog, "cities", "--quiet"));

      // Without --modifications the list comes from standard input, here longer than one read buffer.
      StringBuilder many = new StringBuilder(point("s0", "13.4,52.5", "Spree"));
      // After s0, 99 more copies with ids s1 to s99 are joined by commas, giving 100 features. s99
      // is checked after the update to show that the whole input was read.
      for (int i = 1; i < 100; i++) {
        many.append(",").append(point("s" + i, "13.4,52.5", "Spree"));
      }
      // System.in is global, so the original stream is kept and put back in finally, even if the
      // command fails.
      InputStream stdin = System.in;
      System.setIn(new ByteArrayInputStream(("{\"modifications\":[{\"onFeatureNotExists\":\"create\","
          + "\"onFeatureExists\":\"patch\",\"featureData\":{\"type\":\"FeatureCollection\",\"features\":["
          + many + "]}}]}").getBytes()));
      try {
        platform.run("catalog", "layer", "feature", "update", catalog, "cities");
      } finally {
        System.setIn(stdin);
      }
      assertTrue(platform.run("catalog", "layer", "feature", "get", catalog, "cities", "--ids", "s99")
          .contains("Spree"));
    } finally {
      dataService.stop();
    }
  }

  @Test
  void aFeatureWithoutIdIsPutAndOneWithAnUnknownGeometryIsRefused() throws Exception {
    LocalDataService dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    try (PlatformRun platform = new PlatformRun(dir)) {
      platform.handDataApisTo(dataService.start().toString());
      String catalog = platform.run("catalog", "create", "spots", "Spots", "--summary", "s",
          "--description", "d", "--quiet");
      platform.run("catalog", "layer", "add", catalog, "spots", "Spots", "--interactivemap",
          "--summary", "s", "--description", "d");
      // Stripping the id field from the generated point leaves a feature without an id, which put
      // accepts.
      Path noId = Files.writeString(dir.resolve("no-id.geojson"), point("x", "13.4,52.5", "Berlin")
          .replace("\"id\":\"x\",", ""));
      platform.run("catalog", "layer", "feature", "put", catalog, "spots", "--data", noId.toString());
      // Renaming the geometry type to Pointy gives a type the service refuses, so fail is used.
      // The list below still counts one feature, which shows that the refused put stored nothing.
      Path unknown = Files.writeString(dir.resolve("unknown.geojson"), point("u1", "2.35,48.85", "Paris")
          .replace("Point", "Pointy"));
      platform.fail("catalog", "layer", "feature", "put", catalog, "spots", "--data", unknown.toString());
      assertTrue(platform.run("catalog", "layer", "feature", "get", catalog, "spots", "--bbox", "13,52,14,53")
          .contains("Berlin"));
      // The quiet list has exactly one line: the feature that was put without an id.
      assertEquals(1, platform.run("catalog", "layer", "feature", "list", catalog, "spots", "--quiet")
          .lines().count());
    } finally {
      dataService.stop();
    }
  }
}
