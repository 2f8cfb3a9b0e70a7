/*
 * Part of the stand-in platform server: interactive map layers (lookup key "interactive v1"), in
 * memory: the GeoJSON features of each layer, written whole, patched or deleted by ID, and read by
 * ID, by bounding box, by property value ("p.<name>=<value>") or page by page. Each write that
 * changes a layer's features is its next version (from 0), kept as a changeset; tags name a layer's
 * version, and map tags (under maps/<catalog HRN>) the versions of a catalog's layers.
 */
package com.here.platform.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

class InteractiveMapService extends StandInService {

  /** The properties member that holds a feature's times. */
  private static final String XYZ_NAMESPACE = "@ns:com:here:xyz";

  /** Features by ID, by "catalog HRN/layer ID". */
  private final Map<String, Map<String, JSONObject>> layers = new ConcurrentHashMap<>();
  /** Changesets by version, by "catalog HRN/layer ID". */
  private final Map<String, List<JSONObject>> changesets = new ConcurrentHashMap<>();
  /** Tags by ID, by "catalog HRN/layer ID" for layer tags and "maps/catalog HRN" for map tags. */
  private final Map<String, Map<String, JSONObject>> tags = new ConcurrentHashMap<>();

  InteractiveMapService(PlatformServer server, String pathPrefix) {
    super(server, pathPrefix, true);
  }

  @Override
  Reply answer(Request request) {
    if (request.path.size() >= 3 && request.path.get(0).equals("maps") && request.path.get(2).equals("tags")) {
      return tag(request, "maps/" + request.path.get(1), request.path.get(1) + "/");
    }
    if (request.path.size() < 3 || !request.path.get(0).equals("layers")) {
      return notFound("Resource");
    }
    String layer = request.catalog + "/" + request.path.get(1);
    Map<String, JSONObject> features = layers.computeIfAbsent(layer, k -> new LinkedHashMap<>());
    List<JSONObject> versions = changesets.computeIfAbsent(layer, k -> new ArrayList<>());
    synchronized (features) {
      if (request.path.get(2).equals("tags")) {
        return tag(request, layer, null);
      }
      if (request.is("GET", "layers", "*", "changesets", "statistics")) {
        return json(new JSONObject().put("type", "ChangesetStatisticsResponse")
            .put("minVersion", versions.isEmpty() ? -1 : 0).put("maxVersion", versions.size() - 1));
      }
      if (request.is("GET", "layers", "*", "changesets")) {
        int from = Integer.parseInt(request.param("pageToken", request.param("startVersion", "0")));
        int to = Math.min(Math.min(versions.size() - 1, Integer.parseInt(request.param("endVersion", "-1"))),
            from + Integer.parseInt(request.param("limit", "1000")) - 1);
        JSONObject page = new JSONObject();
        for (int version = from; version <= to; version++) {
          page.put(Integer.toString(version), versions.get(version));
        }
        JSONObject result = new JSONObject().put("type", "ChangesetCollection").put("startVersion", from)
            .put("endVersion", to).put("versions", page);
        return json(to < Math.min(versions.size() - 1, Integer.parseInt(request.param("endVersion", "-1")))
            ? result.put("nextPageToken", Integer.toString(to + 1)) : result);
      }
      Map<String, JSONObject> before = new LinkedHashMap<>(features);
      Reply reply = answer(request, features);
      JSONObject changeset = new JSONObject().put("type", "Changeset").put("createdAt", System.currentTimeMillis())
          .put("inserted", changed(features, before, true)).put("updated", changed(features, before, false))
          .put("deleted", changed(before, features, true));
      if (!before.equals(features)) {
        versions.add(changeset);
      }
      return reply;
    }
  }

  /** The features of the catalog's layers that meet the box {west, south, east, north}, or all of them for null. */
  List<JSONObject> features(String catalog, double[] box) {
    List<JSONObject> found = new ArrayList<>();
    layers.forEach((layer, features) -> {
      if (layer.startsWith(catalog + "/")) {
        synchronized (features) {
          features.values().stream().filter(f -> box == null || intersects(f, box))
              .forEach(f -> found.add(new JSONObject(f.toString())));
        }
      }
    });
    return found;
  }

  /** The features of one map that the other lacks (added) or holds as another object (not added). */
  private static JSONObject changed(Map<String, JSONObject> now, Map<String, JSONObject> other, boolean added) {
    return new JSONObject().put("type", "FeatureCollection").put("features", new JSONArray(now.values().stream()
        .filter(f -> added ? !other.containsKey(f.getString("id")) : other.containsKey(f.getString("id"))
            && other.get(f.getString("id")) != f).collect(Collectors.toList())));
  }

  /**
   * Creates, reads, lists, updates or deletes a tag under the key: a layer tag names a version (by
   * default the latest), a map tag the versions of layers of the catalog (by default all of them).
   */
  private Reply tag(Request request, String key, String mapCatalog) {
    Map<String, JSONObject> byId = tags.computeIfAbsent(key, k -> new LinkedHashMap<>());
    String id = request.path.size() > 3 ? request.path.get(3) : null;
    if (request.method.equals("GET") && id == null) {
      return json(new JSONArray(byId.values()));
    }
    if (request.method.equals("POST") && id == null) {
      JSONObject tag = new JSONObject(request.text());
      if (byId.containsKey(tag.getString("id"))) {
        return error(409, "Tag " + tag.getString("id") + " exists");
      }
      if (mapCatalog == null && !tag.has("version")) {
        tag.put("version", changesets.get(key).size() - 1);
      }
      if (mapCatalog != null && !tag.has("layers")) {
        JSONObject versions = new JSONObject();
        changesets.forEach((layer, list) -> {
          if (layer.startsWith(mapCatalog) && !list.isEmpty()) {
            versions.put(layer.substring(mapCatalog.length()), list.size() - 1);
          }
        });
        tag.put("layers", versions);
      }
      byId.put(tag.getString("id"), tag);
      return json(tag);
    }
    JSONObject tag = id == null ? null : byId.get(id);
    if (tag == null) {
      return notFound("Tag");
    }
    if (request.method.equals("PATCH")) {
      JSONObject patch = new JSONObject(request.text());
      patch.keySet().forEach(name -> tag.put(name, patch.get(name)));
    } else if (request.method.equals("DELETE")) {
      byId.remove(id);
    }
    return json(tag);
  }

  private Reply answer(Request request, Map<String, JSONObject> features) {
    List<JSONObject> all = new ArrayList<>(features.values());
    if (request.is("GET", "layers", "*", "features")) {
      return collection(request.params("id").stream().map(features::get)
          .filter(f -> f != null).collect(Collectors.toList()), null);
    }
    if (request.is("GET", "layers", "*", "features", "*")) {
      JSONObject feature = features.get(request.path.get(3));
      return feature == null ? notFound("Feature") : json(feature);
    }
    if (request.is("PUT", "layers", "*", "features")) {
      return collection(write(features, new JSONObject(request.text()), "replace", "create"));
    }
    if (request.is("POST", "layers", "*", "features")) {
      JSONObject body = new JSONObject(request.text());
      if (!"FeatureModificationList".equals(body.optString("type"))) {
        return collection(
            write(features, body, request.param("e", "patch"), request.param("ne", "create")));
      }
      JSONObject result = new JSONObject().put("features", new JSONArray());
      for (Object modification : body.getJSONArray("modifications")) {
        JSONObject m = (JSONObject) modification;
        JSONObject done = write(features, m.getJSONObject("featureData"),
            m.getString("onFeatureExists"), m.getString("onFeatureNotExists"));
        for (String key : new String[] {"features", "inserted", "updated", "deleted"}) {
          done.getJSONArray(key).forEach(value -> result.append(key, value));
        }
      }
      return collection(result);
    }
    if (request.is("PUT", "layers", "*", "features", "*")
        || request.is("PATCH", "layers", "*", "features", "*")) {
      JSONObject feature = new JSONObject(request.text()).put("id", request.path.get(3));
      String onExists = request.method.equals("PUT") ? "replace" : "patch";
      JSONObject result = write(features, new JSONObject().append("features", feature),
          onExists, request.method.equals("PUT") ? "create" : "error");
      return json(result.getJSONArray("features").getJSONObject(0));
    }
    if (request.is("DELETE", "layers", "*", "features")) {
      JSONArray deleted = new JSONArray();
      request.params("id").forEach(id -> {
        if (features.remove(id) != null) {
          deleted.put(id);
        }
      });
      return collection(new JSONObject().put("features", new JSONArray()).put("deleted", deleted));
    }
    if (request.is("GET", "layers", "*", "bbox")) {
      double[] box = {Double.parseDouble(request.param("west", "-180")),
          Double.parseDouble(request.param("south", "-90")),
          Double.parseDouble(request.param("east", "180")),
          Double.parseDouble(request.param("north", "90"))};
      return collection(limit(request, all.stream().filter(f -> intersects(f, box))
          .filter(f -> matches(f, request)).collect(Collectors.toList())), null);
    }
    if (request.is("GET", "layers", "*", "search")) {
      return collection(limit(request,
          all.stream().filter(f -> matches(f, request)).collect(Collectors.toList())), null);
    }
    if (request.is("GET", "layers", "*", "iterate")) {
      int from = Integer.parseInt(request.param("pageToken", "0"));
      int to = Math.min(all.size(), from + Integer.parseInt(request.param("limit", "1000")));
      return collection(all.subList(Math.min(from, to), to), to < all.size() ? Integer.toString(to) : null);
    }
    if (request.is("GET", "layers", "*", "statistics")) {
      JSONObject count = new JSONObject().put("value", all.size()).put("estimated", false);
      // The stub reports only the count and a byte size, which here is the length of the features'
      // JSON text; the platform's statistics also describe the layer's content, such as its
      // bounding box and geometry types.
      long size = all.stream().mapToLong(f -> f.toString().length()).sum();
      return json(new JSONObject().put("type", "StatisticsResponse").put("count", count)
          .put("byteSize", new JSONObject().put("value", size).put("estimated", false)));
    }
    return notFound("Resource");
  }

  /**
   * Writes the features of a collection: those that exist are replaced, patched (properties merged),
   * retained, deleted or refused ("error"); the others created, retained or refused.
   */
  private static JSONObject write(Map<String, JSONObject> features, JSONObject collection,
      String onExists, String onNotExists) {
    JSONObject result = new JSONObject().put("features", new JSONArray())
        .put("inserted", new JSONArray()).put("updated", new JSONArray()).put("deleted", new JSONArray());
    for (Object item : collection.getJSONArray("features")) {
      JSONObject feature = (JSONObject) item;
      String id = feature.optString("id", newId());
      feature.put("id", id);
      JSONObject existing = features.get(id);
      String action = (existing == null ? onNotExists : onExists).toLowerCase();
      switch (action) {
        case "create":
        case "replace":
          features.put(id, feature);
          result.append(existing == null ? "inserted" : "updated", id);
          break;
        case "patch":
          JSONObject merged = new JSONObject(existing.toString());
          JSONObject patch = feature.optJSONObject("properties");
          if (patch != null) {
            JSONObject properties = merged.optJSONObject("properties");
            if (properties == null) {
              properties = new JSONObject();
              merged.put("properties", properties);
            }
            for (String key : patch.keySet()) {
              properties.put(key, patch.get(key));
            }
          }
          if (feature.has("geometry")) {
            merged.put("geometry", feature.get("geometry"));
          }
          features.put(id, merged);
          result.append("updated", id);
          break;
        case "delete":
          features.remove(id);
          result.append("deleted", id);
          continue;
        case "retain":
          continue;
        default:
          throw new IllegalArgumentException(
              "Feature " + id + (existing == null ? " does not exist" : " exists"));
      }
      stamp(features.get(id), existing);
      result.append("features", features.get(id));
    }
    return result;
  }

  /** Sets the feature's creation (kept from the one it replaces) and update times, in ms. */
  private static void stamp(JSONObject feature, JSONObject existing) {
    JSONObject properties = feature.optJSONObject("properties");
    if (properties == null) {
      properties = new JSONObject();
      feature.put("properties", properties);
    }
    long now = System.currentTimeMillis();
    JSONObject before = existing == null ? null
        : existing.getJSONObject("properties").getJSONObject(XYZ_NAMESPACE);
    properties.put(XYZ_NAMESPACE, new JSONObject()
        .put("createdAt", before == null ? now : before.getLong("createdAt")).put("updatedAt", now));
  }

  private static Reply collection(JSONObject result) {
    return json(result.put("type", "FeatureCollection"));
  }

  private static Reply collection(List<JSONObject> features, String nextPageToken) {
    JSONObject result = new JSONObject().put("features", new JSONArray(features));
    return collection(nextPageToken == null ? result : result.put("nextPageToken", nextPageToken));
  }

  private static List<JSONObject> limit(Request request, List<JSONObject> features) {
    return features.subList(0, Math.min(features.size(), Integer.parseInt(request.param("limit", "1000"))));
  }

  /** True when every "p.<name>" parameter equals the feature's property of that name. */
  private static boolean matches(JSONObject feature, Request request) {
    JSONObject properties = feature.optJSONObject("properties");
    for (Map.Entry<String, List<String>> param : request.query.entrySet()) {
      if (param.getKey().startsWith("p.")) {
        Object value = properties == null ? null : properties.opt(param.getKey().substring(2));
        if (value == null || !param.getValue().contains(String.valueOf(value))) {
          return false;
        }
      }
    }
    return true;
  }

  /** True when the bounding box of the feature's coordinates meets {west, south, east, north}. */
  private static boolean intersects(JSONObject feature, double[] box) {
    JSONObject geometry = feature.optJSONObject("geometry");
    if (geometry == null) {
      return false;
    }
    double[] bounds = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
    extend(bounds, geometry.opt("coordinates"));
    // The stub tests only the box spanned by the feature's outermost coordinates, so a line or
    // polygon whose extent meets the query box matches even where its shape lies wholly outside
    // it; the platform's interactive map service tests the geometry itself.
    return bounds[0] <= box[2] && bounds[2] >= box[0] && bounds[1] <= box[3] && bounds[3] >= box[1];
  }

  private static void extend(double[] bounds, Object coordinates) {
    if (!(coordinates instanceof JSONArray)) {
      return;
    }
    JSONArray array = (JSONArray) coordinates;
    if (array.length() >= 2 && array.opt(0) instanceof Number) {
      double lon = array.getDouble(0);
      double lat = array.getDouble(1);
      bounds[0] = Math.min(bounds[0], lon);
      bounds[1] = Math.min(bounds[1], lat);
      bounds[2] = Math.max(bounds[2], lon);
      bounds[3] = Math.max(bounds[3], lat);
    } else {
      array.forEach(item -> extend(bounds, item));
    }
  }
}
