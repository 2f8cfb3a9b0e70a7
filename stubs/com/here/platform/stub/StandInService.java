/*
 * Part of the stand-in platform server: the plumbing that its in-memory services share. A service
 * answers the requests under its path prefix that carry a token of this server; it sees the path
 * as decoded segments (for per-catalog services without a leading "catalogs/<HRN>" pair, which
 * names the catalog), the query and the body, and answers JSON or bytes.
 */
package com.here.platform.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

abstract class StandInService implements HttpHandler {

  private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
  private static final AtomicLong IDS = new AtomicLong();

  private final PlatformServer server;
  private final String pathPrefix;
  private final boolean perCatalog;

  StandInService(PlatformServer server, String pathPrefix, boolean perCatalog) {
    this.server = server;
    this.pathPrefix = pathPrefix;
    this.perCatalog = perCatalog;
  }

  /** Answers one authorized request; a null answer is 204 No Content. */
  abstract Reply answer(Request request) throws IOException;

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Reply reply;
    if (!server.isAuthorized(exchange)) {
      reply = error(401, "Missing, unknown or expired bearer token");
    } else {
      try {
        reply = answer(new Request(exchange));
      } catch (RuntimeException e) {
        reply = error(400, String.valueOf(e.getMessage()));
      }
    }
    send(exchange, reply);
  }

  /** Sends the reply: null is 204 No Content, and a HEAD request gets the headers alone. */
  static void send(HttpExchange exchange, Reply reply) throws IOException {
    if (reply == null) {
      exchange.sendResponseHeaders(204, -1);
      exchange.close();
      return;
    }
    boolean head = "HEAD".equals(exchange.getRequestMethod());
    exchange.getResponseHeaders().set("Content-Type", reply.contentType);
    exchange.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      if (!head) {
        out.write(reply.body);
      }
    }
  }

  static Reply json(int status, Object value) {
    String text = value instanceof String ? JSONObject.quote((String) value) : value.toString();
    return new Reply(status, "application/json", text.getBytes(StandardCharsets.UTF_8));
  }

  static Reply json(Object value) {
    return json(200, value);
  }

  static Reply bytes(byte[] body) {
    return new Reply(200, "application/octet-stream", body);
  }

  static Reply error(int status, String message) {
    return json(status, new JSONObject().put("status", status).put("title", message));
  }

  static Reply notFound(String what) {
    return error(404, what + " not found");
  }

  static String newId() {
    return Long.toString(System.currentTimeMillis(), 36) + "-" + IDS.incrementAndGet();
  }

  static String now() {
    return Instant.now().toString();
  }

  /** A JSON page of items as the list endpoints answer it: items, and the limit that was used. */
  static JSONObject page(List<?> all, Request request) {
    int offset = Integer.parseInt(request.param("offset", "0"));
    long limit = Long.parseLong(request.param("limit", "1000"));
    JSONArray items = new JSONArray();
    for (int i = offset; i < all.size() && items.length() < limit; i++) {
      items.put(all.get(i));
    }
    return new JSONObject().put("items", items).put("page", new JSONObject().put("limit", limit));
  }

  static final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    Reply(int status, String contentType, byte[] body) {
      this.status = status;
      this.contentType = contentType;
      this.body = body;
    }
  }

  final class Request {
    final String method;
    /** The catalog HRN that the path names, or "" where it names none. */
    final String catalog;
    final List<String> path = new ArrayList<>();
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final byte[] body;
    final HttpExchange exchange;

    Request(HttpExchange exchange) throws IOException {
      this.exchange = exchange;
      method = exchange.getRequestMethod();
      String rawPath = exchange.getRequestURI().getRawPath().substring(pathPrefix.length());
      for (String segment : rawPath.split("/")) {
        if (!segment.isEmpty()) {
          path.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
        }
      }
      if (perCatalog && path.size() > 1 && path.get(0).equals("catalogs")) {
        catalog = path.get(1);
        path.subList(0, 2).clear();
      } else {
        catalog = "";
      }
      String rawQuery = exchange.getRequestURI().getRawQuery();
      for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          query.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
              k -> new ArrayList<>()).addAll(Arrays.asList(
              URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).split(",")));
        }
      }
      body = exchange.getRequestBody().readAllBytes();
    }

    /** True when the method is the given one and the path has these segments ("*" for any). */
    boolean is(String method, String... segments) {
      if (!this.method.equals(method) || path.size() != segments.length) {
        return false;
      }
      for (int i = 0; i < segments.length; i++) {
        if (!segments[i].equals("*") && !segments[i].equals(path.get(i))) {
          return false;
        }
      }
      return true;
    }

    String param(String name, String fallback) {
      List<String> values = query.get(name);
      return values == null || values.isEmpty() || values.get(0).isEmpty() ? fallback : values.get(0);
    }

    List<String> params(String name) {
      return query.getOrDefault(name, List.of());
    }

    String text() {
      return new String(body, StandardCharsets.UTF_8);
    }

    String header(String name) {
      return exchange.getRequestHeaders().getFirst(name);
    }

    /** The parts of a multipart/form-data body by name. */
    Map<String, byte[]> parts() {
      Map<String, byte[]> parts = new LinkedHashMap<>();
      String contentType = header("Content-Type");
      byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)
          .replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
      int start = indexOf(body, boundary, 0);
      while (start >= 0) {
        int headersStart = start + boundary.length + 2;
        int next = indexOf(body, boundary, headersStart);
        if (next < 0) {
          break;
        }
        int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
        Matcher name = PART_NAME.matcher(
            new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8));
        if (name.find()) {
          ByteArrayOutputStream content = new ByteArrayOutputStream();
          content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
          parts.put(name.group(1), content.toByteArray());
        }
        start = next;
      }
      return parts;
    }
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    for (int i = from; i <= data.length - pattern.length; i++) {
      int j = 0;
      while (j < pattern.length && data[i + j] == pattern[j]) {
        j++;
      }
      if (j == pattern.length) {
        return i;
      }
    }
    return -1;
  }
}
