/*
 * Part of the stand-in platform server: stream ingestion (lookup key "ingest v1"), in memory. It
 * keeps the messages sent to each stream layer of a catalog, with their keys, in arrival order:
 * single messages as raw bytes, and partitions sent as a JSON list.
 */
package com.here.platform.stub;

import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class IngestService extends StandInService {

  /** Messages ({"key", "data" in Base64}) by "catalog HRN/layer ID". */
  private final Map<String, List<JSONObject>> messages = new ConcurrentHashMap<>();

  IngestService(PlatformServer server, String pathPrefix) {
    super(server, pathPrefix, true);
  }

  @Override
  Reply answer(Request request) {
    if (request.path.size() < 2 || !request.path.get(0).equals("layers")) {
      return notFound("Resource");
    }
    List<JSONObject> layer = messages.computeIfAbsent(
        request.catalog + "/" + request.path.get(1), k -> new CopyOnWriteArrayList<>());
    JSONArray ids = new JSONArray();
    if (request.is("POST", "layers", "*")) {
      String key = request.header("X-HERE-Message-Key");
      layer.add(new JSONObject().put("key", key == null ? newId() : key)
          .put("data", Base64.getEncoder().encodeToString(request.body)));
      ids.put(newId());
    } else if (request.is("POST", "layers", "*", "partitions")) {
      for (Object item : new JSONObject(request.text()).getJSONArray("partitions")) {
        JSONObject partition = (JSONObject) item;
        layer.add(new JSONObject().put("key", partition.optString("partition", newId()))
            .put("data", partition.optString("data")));
        ids.put(newId());
      }
    } else {
      return notFound("Resource");
    }
    return json(new JSONObject().put("parentId", newId()).put("generatedIds", ids));
  }
}
