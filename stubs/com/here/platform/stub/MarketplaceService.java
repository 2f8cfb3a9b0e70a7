/*
 * Part of the stand-in platform server: the marketplace's catalog readiness (lookup key
 * "marketplace v2"), in memory. Marking a catalog ready or not is a task that is done at once.
 */
package com.here.platform.stub;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.json.JSONArray;
import org.json.JSONObject;

class MarketplaceService extends StandInService {

  /** Marketplace readiness by catalog HRN. */
  private final Map<String, Boolean> readiness = new ConcurrentSkipListMap<>();
  private final Map<String, String> tasks = new ConcurrentHashMap<>();

  MarketplaceService(PlatformServer server, String pathPrefix) {
    super(server, pathPrefix, false);
  }

  @Override
  Reply answer(Request request) {
    if (request.is("PUT", "catalogs", "*")) {
      readiness.put(request.path.get(1), new JSONObject(request.text()).getBoolean("marketplaceReady"));
      String taskId = UUID.randomUUID().toString();
      tasks.put(taskId, "SUCCESS");
      return json(new JSONObject().put("taskId", taskId));
    }
    if (request.is("GET", "tasks", "*")) {
      String status = tasks.get(request.path.get(1));
      return status == null ? notFound("Task")
          : json(new JSONObject().put("taskId", request.path.get(1)).put("status", status));
    }
    if (request.is("GET", "catalogs")) {
      boolean readyOnly = Boolean.parseBoolean(request.param("marketplaceReadyOnly", "false"));
      JSONArray catalogs = new JSONArray();
      readiness.forEach((hrn, ready) -> {
        if (ready || !readyOnly) {
          catalogs.put(new JSONObject().put("hrn", hrn).put("marketplaceReady", ready));
        }
      });
      return json(catalogs);
    }
    return notFound("Resource");
  }
}
