/*
 * Runs the notification subscription commands through PlatformRun without starting a local data
 * service. Two subscriptions are created on the same layer and listed, then the first is deleted
 * and the list is read again. Quiet list output is one id per line in creation order, joined with
 * the system line separator.
 */
package com.here.platform.cli.commands.catalog.layer.notification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.here.platform.cli.commands.PlatformRun;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NotificationCommandsTest {

  @TempDir
  Path dir;

  @Test
  void subscriptionsOfANotificationLayerAreCreatedListedAndDeleted() throws Exception {
    try (PlatformRun platform = new PlatformRun(dir)) {
      String catalog = "hrn:here:data:::notices";
      String first = platform.run("catalog", "layer", "notification", "create", catalog, "changes",
          "--source-catalog", "hrn:here:data:::roads", "--source-layers", "topology", "--quiet");
      // Identical arguments still create a second subscription, so the list holds two lines.
      String second = platform.run("catalog", "layer", "notification", "create", catalog, "changes",
          "--source-catalog", "hrn:here:data:::roads", "--source-layers", "topology", "--quiet");
      assertEquals(first + System.lineSeparator() + second,
          platform.run("catalog", "layer", "notification", "list", catalog, "changes", "--quiet"));
      // Deleting by the first id leaves only the second subscription in the list.
      platform.run("catalog", "layer", "notification", "delete", catalog, "changes",
          "--subscription-ids", first);
      assertEquals(second,
          platform.run("catalog", "layer", "notification", "list", catalog, "changes", "--quiet"));
    }
  }
}
