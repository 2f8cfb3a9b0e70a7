/*
 * Starts an in-memory LocalDataService and a PlatformRun, hands the catalogs' data APIs to the
 * service, and checks what the tool reports. A token can be fetched. The API list has data-service
 * URLs for the config API and also lists notification paths. A catalog's own API lookup points its
 * metadata API at the data service.
 */
package com.here.platform.cli.commands.api;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.here.platform.cli.commands.PlatformRun;
import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;

import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The API lookup of a credentials file whose token endpoint is on this machine. */
class ApiCommandsTest {

  /**
   * Not static, so each test gets a folder of its own for the credentials file that PlatformRun
   * writes.
   */
  @TempDir
  Path dir;

  @Test
  void tokensAndApisComeFromTheStandInAndTheLocalDataService() throws Exception {
    // Created outside the try so that the finally block can stop it.
    LocalDataService dataService = new LocalDataService(new LocalDataServiceConfig.Builder()
        .withMemoryMode(true).withListRemoteCatalogs(false).build());
    try (PlatformRun platform = new PlatformRun(dir)) {
      String dataUrl = dataService.start().toString();
      // The handover has to come before the API commands, or their lookups would not carry
      // dataUrl.
      platform.handDataApisTo(dataUrl);
      assertFalse(new JSONObject(platform.run("api", "token", "get", "--json"))
          .getString("accessToken").isEmpty());
      String apis = platform.run("api", "list", "--quiet");
      assertTrue(apis.contains(dataUrl + "/config/v1"), apis);
      assertTrue(apis.contains("/notification/v2"), apis);

      platform.run("catalog", "create", "roads", "Roads", "--summary", "s", "--description", "d");
      // The catalog created as "roads" is looked up under the HRN hrn:local:data:::roads. Its
      // metadata v1 API sits under dataUrl at /metadata/v1/catalogs/roads.
      String catalogApis = platform.run("api", "get", "hrn:local:data:::roads", "--quiet");
      assertTrue(catalogApis.contains("metadata v1 " + dataUrl + "/metadata/v1/catalogs/roads"), catalogApis);
      assertTrue(catalogApis.contains("/notification/v2/catalogs/hrn:local:data:::roads"), catalogApis);
    } finally {
      dataService.stop();
    }
  }
}
