/*
 * Points the lookup client's Feign PlatformApi at a JsonResponder. It checks the request path that
 * is sent and the fields parsed from a list in the local data service's JSON shape.
 */
package com.here.platform.cli.lookup.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.here.platform.cli.lookup.JsonResponder;
import com.here.platform.cli.lookup.ApiClient;
import com.here.platform.cli.lookup.model.API;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlatformApiTest {

  @Test
  void readsTheApiListThatTheLocalDataServiceWrites() throws Exception {
    // As json4s writes the local data service's lookup API case class.
    String json = "[{\"api\":\"artifact\",\"version\":\"v1\","
        + "\"baseURL\":\"http://localhost:31005/artifact/v1\",\"parameters\":{}}]";
    try (JsonResponder server = new JsonResponder(json)) {
      PlatformApi platformApi = new ApiClient().getFeignBuilder()
          .target(PlatformApi.class, server.url("/lookup/v1"));

      List<API> apis = platformApi.platformAPI("artifact", "v1");

      // platformAPI("artifact", "v1") is sent as GET to /platform/apis/{api}/{version} under the
      // target URL.
      assertEquals("GET /lookup/v1/platform/apis/artifact/v1", server.requests.get(0));
      // The JSON key baseURL is read into getBaseURL.
      assertEquals("http://localhost:31005/artifact/v1", apis.get(0).getBaseURL());
      assertEquals("artifact", apis.get(0).getApi());
    }
  }
}
