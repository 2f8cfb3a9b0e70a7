/*
 * Part of the stand-in platform server: the map projects of the map-making service (under the
 * lookup "flow v0"). The real service runs map processes on the platform; this one runs nothing.
 * It keeps projects, their processes, activities and exports in memory: an on-demand activation completes
 * at once, an on-the-fly one runs until it is deactivated. A project's input and livemap catalogs
 * are created in the local data service that the API lookup hands catalogs to, with the stream
 * layer of feature activity alone (nothing is published to it).
 */
package com.here.platform.stub;

import static com.here.platform.stub.Rest.REALM;
import static com.here.platform.stub.StandInService.now;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MapProjectService extends MemoryService {

  /** The processes that each map project offers. */
  static final List<String> OPERATIONS = List.of("conflateOnDemand", "conflateOnTheFly", "validateRepairOnDemand",
      "validateRepairOnTheFly", "export", "rebase", "merge", "publishToFormats", "momToSyntaxChecker");

  /** The stream layer of a project's catalogs that the maps change tail commands read. */
  static final String ACTIVITY_STREAM = "feature-activity-stream";

  MapProjectService(PlatformServer server, String base) {
    super(server, base);
  }

  @Override
  Object answer(Request r) {
    String path = r.sub(r.path.length);
    if (r.is("GET", "/baseMaps")) {
      JSONArray items = new JSONArray();
      List<String> sources = r.query.containsKey("source") ? List.of(r.query.get("source").split(",")) : null;
      list("/mapProjects").stream().filter(project -> sources == null
          || sources.contains(project.getJSONObject("configuration").optString("baseMapSource")))
          .forEach(project -> items.put(new JSONObject().put("hrn", project.getString("baseMapHrn"))
          .put("name", project.getJSONObject("configuration").optString("name"))));
      return new JSONObject().put("items", items);
    }
    if (r.is("POST", "/mapProjects") || r.is("POST", "/mapProjects/*/branch/setup")) {
      JSONObject configuration = r.json().getJSONObject("configuration");
      String id = newId();
      String hrn = "hrn:here:map-project::" + REALM + ":" + id;
      JSONArray resources = new JSONArray();
      for (String format : List.of("input", "livemap")) {
        resources.put(new JSONObject().put("format", format)
            .put("value", new JSONObject().put("hrn", createCatalog(format + "-" + id, configuration))));
      }
      JSONObject project = new JSONObject().put("mapProjectHrn", hrn).put("projectId", id)
          .put("projectHrn", "hrn:here:authorization::" + REALM + ":project/" + id)
          .put("configuration", configuration).put("state", "operationsReady").put("stateStarted", now())
          .put("isActive", true).put("isProtected", false).put("resources", resources).put("userId", REALM)
          .put("baseMapHrn", configuration.optString("customBaseMapHrn", hrn("data", "base-" + id)));
      if (r.path.length > 1) {
        get("/mapProjects/" + r.path[1]);
        project.put("rootProjectHrn", r.path[1]);
      }
      put("/mapProjects/" + hrn, project);
      for (String operation : OPERATIONS) {
        put("/mapProjects/" + hrn + "/operations/" + operation, new JSONObject().put("operation", operation)
            .put("state", "unavailable").put("nextActions", new JSONArray().put("activate")).put("exclusive", false)
            .put("mode", operation.endsWith("OnTheFly") ? "onTheFly" : "onDemand"));
      }
      activity(hrn, null, configuration);
      return project;
    }
    if (r.is("GET", "/mapProjects")) {
      List<JSONObject> items = list(path);
      items.removeIf(project -> r.scope != null && !r.scope.equals(project.getString("projectHrn")));
      return results("items", items);
    }
    if (r.is("GET", "/mapProjects/*")) {
      return results("items", List.of(get(path)));
    }
    if (r.is("PATCH", "/mapProjects/*")) {
      JSONObject project = get(path);
      JSONObject patch = r.json();
      for (String key : patch.keySet()) {
        project.getJSONObject("configuration").put(key, patch.get(key));
      }
      activity(r.path[1], null, patch);
      return put(path, project);
    }
    if (r.is("DELETE", "/mapProjects/*")) {
      delete(path);
      return null;
    }
    if (r.is("GET", "/mapProjects/*/operations") || r.is("GET", "/mapProjects/*/activities")
        || r.is("GET", "/mapProjects/*/operationsHistory")) {
      List<JSONObject> items = list(r.path[2].equals("operations") ? path : r.sub(2) + "/activities");
      if (r.path[2].equals("operationsHistory")) {
        items.removeIf(item -> item.optString("activityTarget").isEmpty()
            || r.query.containsKey("operation") && !r.query.get("operation").equals(item.getString("activityTarget")));
      }
      return results("items", items);
    }
    if (r.is("GET", "/mapProjects/*/operationsMetadata")) {
      JSONArray items = new JSONArray();
      list(r.sub(2) + "/operations").forEach(operation -> items.put(new JSONObject()
          .put("operation", operation.getString("operation")).put("name", operation.getString("operation"))
          .put("supportedModes", new JSONArray().put(operation.getString("mode")))));
      return new JSONObject().put("items", items);
    }
    if (r.is("POST", "/mapProjects/*/operations/*/activate") || r.is("POST", "/mapProjects/*/operations/*/deactivate")) {
      return operate(r.sub(4), r.path[4], r.json());
    }
    if (r.is("GET", "/mapProjects/*/operations/*/runDetails") || r.is("GET", "/mapProjects/*/operations/*/logs")) {
      JSONObject operation = get(r.sub(4));
      return new JSONObject().put("operation", operation.getString("operation"))
          .put("state", operation.getString("state")).put("started", operation.opt("stateStarted"))
          .put("items", new JSONArray());
    }
    if (r.method.equals("GET")) {
      return get(path);
    }
    throw new Status(404, "No such resource: " + r.method + " " + path);
  }

  /**
   * An export's URL answers without a token, as a signed download link does: the exported features
   * as GeoJSON, or 501 for geoParquet, which no writer here produces.
   */
  @Override
  public void handle(HttpExchange exchange) throws IOException {
    if (!"GET".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getRawPath().contains("/exports/")) {
      super.handle(exchange);
      return;
    }
    Request r = new Request(exchange, base);
    JSONObject export;
    synchronized (this) {
      export = r.is("GET", "/mapProjects/*/exports/*") && exists(r.sub(4)) ? get(r.sub(4)) : null;
    }
    int code = export == null ? 404 : "geoJson".equals(export.getString("format")) ? 200 : 501;
    String message = code == 404 ? "No such export" : "No writer for the format " + export.getString("format");
    JSONObject body = code == 200 ? new JSONObject().put("type", "FeatureCollection")
        .put("features", export.getJSONArray("features")) : Rest.error(code, message, message);
    StandInService.send(exchange, new StandInService.Reply(code, code == 200 ? "application/geo+json"
        : "application/json", body.toString().getBytes(StandardCharsets.UTF_8)));
  }

  /** Activates or deactivates a process; the project records it as an activity. */
  private JSONObject operate(String operationPath, String action, JSONObject request) {
    JSONObject operation = get(operationPath);
    String state = operation.getString("state");
    boolean running = "running".equals(state);
    if ("activate".equals(action) == running) {
      throw new Status(409, "The process " + operation.getString("operation") + " is " + state);
    }
    String mode = request.optString("mode", operation.getString("mode"));
    String next = "deactivate".equals(action) ? "canceled" : "onTheFly".equals(mode) ? "running" : "completed";
    operation.put("state", next).put("mode", mode).put("stateStarted", now())
        .put("nextActions", new JSONArray().put("running".equals(next) ? "deactivate" : "activate"))
        .put("configuration", request.opt("configuration"));
    String projectHrn = operationPath.split("/")[2];
    if ("completed".equals(next) && "publishToFormats".equals(operation.getString("operation"))) {
      export(projectHrn, request.optJSONObject("configuration", new JSONObject()));
    }
    activity(projectHrn, operation.getString("operation"), request);
    return put(operationPath, operation);
  }

  /**
   * Exports the features of the project's livemap catalog, within the configuration's bbox or all,
   * in its target format: the project's resource of that format names the URL that answers them.
   */
  private void export(String projectHrn, JSONObject configuration) {
    JSONObject project = get("/mapProjects/" + projectHrn);
    String format = configuration.optString("targetFormat", "geoParquet");
    String resourceFormat = "geoJson".equals(format) ? "s3GeoJson" : "s3GeoParquet";
    JSONArray resources = project.getJSONArray("resources");
    String livemap = null;
    for (int i = resources.length() - 1; i >= 0; i--) {
      String resource = resources.getJSONObject(i).getString("format");
      if ("livemap".equals(resource)) {
        livemap = resources.getJSONObject(i).getJSONObject("value").getString("hrn");
      } else if (resourceFormat.equals(resource)) {
        resources.remove(i);
      }
    }
    JSONObject bbox = configuration.optJSONObject("bbox");
    double[] box = bbox == null ? null : new double[] {bbox.getDouble("west"), bbox.getDouble("south"),
        bbox.getDouble("east"), bbox.getDouble("north")};
    String path = "/mapProjects/" + projectHrn + "/exports/" + newId();
    put(path, new JSONObject().put("format", format)
        .put("features", new JSONArray(server.interactiveMaps.features(livemap, box))));
    resources.put(new JSONObject().put("format", resourceFormat).put("value", new JSONObject()
        .put("urls", new JSONArray().put("http://127.0.0.1:" + server.getPort() + base + path))));
    put("/mapProjects/" + projectHrn, project);
  }

  /** Records an activity of the project; the target is the process, or null for the project itself. */
  private void activity(String projectHrn, String target, JSONObject configuration) {
    String runId = newId();
    put("/mapProjects/" + projectHrn + "/activities/" + runId, new JSONObject().put("runId", runId)
        .put("activityTarget", target).put("configuration", configuration).put("timestamp", now()).put("userId", REALM));
  }

  /**
   * Creates the catalog in the local data service, if one was given, and waits for its creation;
   * answers the catalog's HRN, which the lookup hands to that service.
   */
  private String createCatalog(String id, JSONObject configuration) {
    String url = server.getLocalDataServiceUrl();
    String name = configuration.optString("name", id);
    JSONObject catalog = new JSONObject().put("id", id).put("name", name).put("summary", name).put("description", name)
        .put("layers", new JSONArray().put(new JSONObject().put("id", ACTIVITY_STREAM).put("name", ACTIVITY_STREAM)
            .put("summary", ACTIVITY_STREAM).put("description", ACTIVITY_STREAM).put("layerType", "stream")
            .put("contentType", "application/json")));
    try {
      HttpClient client = HttpClient.newHttpClient();
      HttpResponse<String> response = url == null ? null : client.send(HttpRequest.newBuilder(URI.create(url + "/config/v1/catalogs"))
          .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(catalog.toString())).build(),
          HttpResponse.BodyHandlers.ofString());
      String status = response == null ? null : new JSONObject(response.body()).optString("href");
      while (response != null && response.statusCode() == 202) {
        Thread.sleep(20);
        response = client.send(HttpRequest.newBuilder(URI.create(status)).build(), HttpResponse.BodyHandlers.ofString());
      }
      if (response != null && response.statusCode() >= 400) {
        throw new Status(response.statusCode(), "Catalog " + id + ": " + response.body());
      }
    } catch (IOException | InterruptedException e) {
      throw new IllegalStateException(e);
    }
    return "hrn:local:data:::" + id;
  }
}
