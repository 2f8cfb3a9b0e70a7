/*
 * Creates, lists, shows and deletes a subscription between two interactive map layers of one
 * catalog in an in-memory LocalDataService. The quiet output of create is the subscription id,
 * which every later command takes as its key. The shown JSON is checked for the destination layer
 * and the type.
 */
package com.here.platform.cli.commands.catalog.layer.subscription;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;

import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Subscriptions between interactive map layers, kept by the local data service's config API. */
class SubscriptionCommandsTest {

  @TempDir
  Path dir;

  @Test
  void subscriptionsAreCreatedListedShownAndDeleted() throws Exception {
    LocalDataService dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    try (PlatformRun platform = new PlatformRun(dir)) {
      platform.handDataApisTo(dataService.start().toString());
      String catalog = platform.run("catalog", "create", "maps", "Maps", "--summary", "s",
          "--description", "d", "--quiet");
      // The type argument feature comes back as perFeature in the shown JSON. Of the two catalog
      // and layer pairs, the last one, copies, is reported as the destination layer.
      String subscription = platform.run("catalog", "layer", "subscription", "create", "copy-edits",
          "feature", catalog, "edits", catalog, "copies", "--quiet");
      // With only this subscription present, the quiet list equals its id.
      assertEquals(subscription, platform.run("catalog", "layer", "subscription", "list", "--quiet"));
      JSONObject shown = new JSONObject(platform.run("catalog", "layer", "subscription", "show",
          subscription, "--json"));
      assertEquals("copies", shown.getString("destinationLayer"));
      assertEquals("perFeature", shown.getJSONObject("interactiveMapSubscription").getString("type"));
      platform.run("catalog", "layer", "subscription", "delete", subscription);
      // After delete the quiet list is empty text, so no other subscription exists in this
      // service.
      assertEquals("", platform.run("catalog", "layer", "subscription", "list", "--quiet"));
    } finally {
      dataService.stop();
    }
  }
}
