/*
 * Part of the stand-in platform server: the API lookup (/lookup/v1). It answers the services
 * registered with PlatformServer.registerApi as base URLs on the stand-in itself (on a resource,
 * <prefix>/catalogs/<HRN>), and hands the data APIs of catalogs (config, metadata, query, blob,
 * publish, ingest, index, stream, artifact) to the local data service whose URL it was given, by
 * asking that service's own lookup.
 */
package com.here.platform.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class LookupService implements HttpHandler {

  static final String PATH = "/lookup/v1";

  private final PlatformServer server;
  private final HttpClient client = HttpClient.newHttpClient();
  private volatile String localDataServiceUrl;

  LookupService(PlatformServer server) {
    this.server = server;
  }

  void setLocalDataServiceUrl(String localDataServiceUrl) {
    this.localDataServiceUrl = localDataServiceUrl;
  }

  String getLocalDataServiceUrl() {
    return localDataServiceUrl;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    if (!server.isAuthorized(exchange)) {
      PlatformServer.sendJson(exchange, 401, error(401, "Missing, unknown or expired bearer token"));
      return;
    }
    // platform/apis[/{api}/{version}] or resources/{hrn}/apis[/{api}/{version}]
    String[] path = exchange.getRequestURI().getRawPath().substring(PATH.length() + 1).split("/");
    boolean platform = path.length >= 2 && "platform".equals(path[0]) && "apis".equals(path[1]);
    boolean resource = path.length >= 3 && "resources".equals(path[0]) && "apis".equals(path[2]);
    int apiIndex = platform ? 2 : 3;
    if (!"GET".equals(exchange.getRequestMethod()) || !(platform || resource)
        || (path.length != apiIndex && path.length != apiIndex + 2)) {
      PlatformServer.sendJson(exchange, 404, error(404, "No such lookup: " + exchange.getRequestURI()));
      return;
    }
    String lookupPath = String.join("/", Arrays.copyOf(path, apiIndex));
    Map<String, JSONObject> found = new LinkedHashMap<>();
    // The stand-in's own services come first on the platform, the catalog's data APIs on a resource.
    if (resource) {
      addLocalDataServiceApis(lookupPath, found);
    }
    // On a resource, a service is asked under <prefix>/catalogs/<HRN>, as the platform answers it.
    String suffix = resource ? "/catalogs/" + decode(path[1]) : "";
    String origin = "http://" + exchange.getRequestHeaders().getFirst("Host");
    server.getApis().forEach((key, prefix) -> found.putIfAbsent(key, new JSONObject()
        .put("api", key.substring(0, key.indexOf('/')))
        .put("version", key.substring(key.indexOf('/') + 1))
        .put("baseURL", origin + prefix + suffix)
        .put("parameters", new JSONObject())));
    if (platform) {
      addLocalDataServiceApis(lookupPath, found);
    }
    JSONArray answer = new JSONArray();
    if (path.length == apiIndex) {
      found.values().forEach(answer::put);
    } else {
      String key = decode(path[apiIndex]) + "/" + decode(path[apiIndex + 1]);
      if (!found.containsKey(key)) {
        PlatformServer.sendJson(exchange, 404, error(404, "No API " + key.replace('/', ' ')
            + " found" + (resource ? " for the resource " + decode(path[1]) : "")));
        return;
      }
      answer.put(found.get(key));
    }
    byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Adds the APIs that the local data service's lookup answers for the path, if it has any. */
  private void addLocalDataServiceApis(String lookupPath, Map<String, JSONObject> found)
      throws IOException {
    if (localDataServiceUrl == null) {
      return;
    }
    HttpResponse<String> response;
    try {
      response = client.send(
          HttpRequest.newBuilder(URI.create(localDataServiceUrl + PATH + "/" + lookupPath)).build(),
          HttpResponse.BodyHandlers.ofString());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IOException(e);
    }
    if (response.statusCode() == 200) {
      JSONArray apis = new JSONArray(response.body());
      for (int i = 0; i < apis.length(); i++) {
        JSONObject api = apis.getJSONObject(i);
        found.putIfAbsent(api.getString("api") + "/" + api.getString("version"), api);
      }
    }
  }

  private static String decode(String segment) {
    return URLDecoder.decode(segment, StandardCharsets.UTF_8);
  }

  private static JSONObject error(int status, String message) {
    return new JSONObject().put("status", status).put("title", message);
  }
}
