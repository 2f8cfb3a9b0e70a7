/*
 * Part of the stand-in platform server: layer change notifications (lookup key
 * "notification v2"), in memory: the subscriptions to the notification stream layers of catalogs.
 */
package com.here.platform.stub;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class NotificationService extends StandInService {

  /** Subscription IDs by "catalog HRN/layer ID" of the notification stream layer. */
  private final Map<String, List<String>> subscriptions = new ConcurrentHashMap<>();

  NotificationService(PlatformServer server, String pathPrefix) {
    super(server, pathPrefix, true);
  }

  @Override
  Reply answer(Request request) {
    if (request.is("POST", "subscriptions")) {
      JSONObject subscribe = new JSONObject(request.text());
      String id = newId();
      subscriptions.computeIfAbsent(subscribe.getString("notificationCatalogHRN") + "/"
          + subscribe.getString("notificationStreamLayerId"), k -> new CopyOnWriteArrayList<>()).add(id);
      return json(201, id);
    }
    if (request.path.size() != 2 || !request.path.get(0).equals("layers")) {
      return notFound("Resource");
    }
    String layer = request.path.get(1);
    if (request.is("GET", "layers", "*")) {
      JSONArray ids = new JSONArray();
      layerSubscriptions(request.catalog, layer).forEach(list -> list.forEach(ids::put));
      return json(ids);
    }
    if (request.is("DELETE", "layers", "*")) {
      JSONObject delete = new JSONObject(request.text());
      JSONArray ids = delete.optJSONArray("subscriptionIds");
      layerSubscriptions(request.catalog, layer).forEach(list -> list.removeIf(id ->
          delete.optBoolean("deleteAll") || (ids != null && ids.toList().contains(id))));
      return null;
    }
    return notFound("Resource");
  }

  /** The subscription lists of the layer, of the given catalog or, where it is "", of any. */
  private java.util.stream.Stream<List<String>> layerSubscriptions(String catalog, String layer) {
    return subscriptions.entrySet().stream()
        .filter(e -> e.getKey().endsWith("/" + layer)
            && (catalog.isEmpty() || e.getKey().equals(catalog + "/" + layer)))
        .map(Map.Entry::getValue);
  }
}
