/*
 * Stand-in for the platform's servers, which are not part of this project: one small HTTP server
 * on this machine (loopback only). Each service registers a handler under its path prefix; the
 * token endpoint (/oauth2/token) is the first. Services accept the tokens it issued.
 *
 * Start: java -cp target/olp-cli-1.0.0-all.jar com.here.platform.stub.PlatformServer <port> <credentials.properties>
 * [<local data service URL>] (the file's here.access.key.id and here.access.key.secret are the only
 * key it accepts; the API lookup hands catalogs' data APIs to the local data service); Ctrl-C stops it.
 */
package com.here.platform.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentSkipListMap;

import org.json.JSONObject;

public class PlatformServer implements Closeable {

  private final HttpServer server;
  private final TokenService tokenService;
  private final LookupService lookupService = new LookupService(this);
  /** Services of the API lookup: "api/version" to the path prefix they are served under. */
  private final Map<String, String> apis = new ConcurrentSkipListMap<>();
  /** The projects, in whose members and resources a pipeline's move report looks. */
  final ProjectService projects;
  /** The interactive map layers, whose features a map project's export holds. */
  final InteractiveMapService interactiveMaps;

  public PlatformServer(int port, String accessKeyId, String accessKeySecret) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    tokenService = new TokenService(accessKeyId, accessKeySecret);
    register("/oauth2/token", tokenService);
    register(LookupService.PATH, lookupService);
    ArtifactService artifacts = new ArtifactService(this, "/artifact/v1");
    registerApi("artifact", "v1", "/artifact/v1", artifacts);
    ServiceRegistryService registry = new ServiceRegistryService(this, "/location-service-registry/v1");
    registerApi("location-service-registry", "v1", "/location-service-registry/v1", registry);
    registerApi("marketplace", "v2", "/marketplace/v2", new MarketplaceService(this, "/marketplace/v2"));
    registerApi("notification", "v2", "/notification/v2", new NotificationService(this, "/notification/v2"));
    interactiveMaps = new InteractiveMapService(this, "/interactive/v1");
    registerApi("interactive", "v1", "/interactive/v1", interactiveMaps);
    projects = AccountServices.register(this, registry);
    artifacts.groups = projects.groups;
    registerApi("pipelines", "v2", "/pipelines", new PipelineService(this, "/pipelines"));
    registerApi("pipelines", "v3", "/pipelines/v3", new PipelineV3Service(this, "/pipelines/v3"));
    registerApi("flow", "v0", "/flow/v0", new FlowService(this, "/flow/v0"));
    MapProjectService mapProjects = new MapProjectService(this, "/flow/v0");
    register("/flow/v0/mapProjects", mapProjects);
    register("/flow/v0/baseMaps", mapProjects);
  }

  /** Requests whose path starts with the prefix go to the handler (the longest prefix wins). */
  public void register(String pathPrefix, HttpHandler handler) {
    server.createContext(pathPrefix, handler);
  }

  /**
   * Registers a service that the API lookup names: it answers {@code <origin><pathPrefix>} as the
   * base URL of {@code api} in {@code version}.
   */
  public void registerApi(String api, String version, String pathPrefix, HttpHandler handler) {
    apis.put(api + "/" + version, pathPrefix);
    register(pathPrefix, handler);
  }

  /** The services registered with {@link #registerApi}, by "api/version". */
  public Map<String, String> getApis() {
    return apis;
  }

  /** Hands the data APIs of catalogs to the local data service at this URL, in the API lookup. */
  public void setLocalDataServiceUrl(String localDataServiceUrl) {
    lookupService.setLocalDataServiceUrl(localDataServiceUrl);
  }

  /** The local data service's URL that the API lookup hands catalogs to, or null. */
  String getLocalDataServiceUrl() {
    return lookupService.getLocalDataServiceUrl();
  }

  /** True when the request carries a bearer token that this server issued and that is unexpired. */
  public boolean isAuthorized(HttpExchange exchange) {
    return tokenService.isValid(exchange.getRequestHeaders().getFirst("Authorization"));
  }

  /** The scope of the request's token (a project HRN), or null when it has none. */
  String scopeOf(HttpExchange exchange) {
    return tokenService.scopeOf(exchange.getRequestHeaders().getFirst("Authorization"));
  }

  public int getPort() {
    return server.getAddress().getPort();
  }

  public void start() {
    server.start();
  }

  @Override
  public void close() {
    server.stop(0);
  }

  static void sendJson(HttpExchange exchange, int status, JSONObject body) throws IOException {
    byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    if (args.length != 2 && args.length != 3) {
      System.err.println("Usage: PlatformServer <port> <credentials.properties> [<local data service URL>]");
      System.exit(2);
    }
    Properties credentials = new Properties();
    try (InputStream in = Files.newInputStream(Paths.get(args[1]))) {
      credentials.load(in);
    }
    PlatformServer server = new PlatformServer(Integer.parseInt(args[0]),
        credentials.getProperty("here.access.key.id"),
        credentials.getProperty("here.access.key.secret"));
    if (args.length == 3) {
      server.setLocalDataServiceUrl(args[2]);
    }
    server.start();
    System.out.println("Platform stand-in listening on http://127.0.0.1:" + server.getPort()
        + " (token endpoint /oauth2/token); Ctrl-C stops it");
  }
}
