/*
 * An HTTP server on a free localhost port. It records each request's method and URI and answers
 * every request with the same JSON body and status 200. url builds addresses on that port, and
 * close stops the server without waiting.
 */
package com.here.platform.cli.lookup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Test helper: a server on a free local port that answers every request with one JSON body. */
public class JsonResponder implements AutoCloseable {
  private final HttpServer server;
  /**
   * Each entry is "METHOD URI", for example "GET /lookup/v1/platform/apis/artifact/v1".
   */
  public final List<String> requests = new ArrayList<>();

  public JsonResponder(String json) throws IOException {
    // Port 0 picks a free port. A backlog of 0 leaves the system default.
    server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", exchange -> {
      requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
      byte[] body = json.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "application/json");
      // The byte length is sent up front, so the response has a fixed length and is not chunked.
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
  }

  public String url(String path) {
    return "http://localhost:" + server.getAddress().getPort() + path;
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
