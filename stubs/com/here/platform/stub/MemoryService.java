/*
 * Part of the stand-in platform server: the plumbing that its in-memory REST services share. A
 * service keeps its resources as JSON objects by their path, answers only requests with a token
 * that the server issued, and routes each request in answer(); unknown paths answer 404.
 */
package com.here.platform.stub;

import static com.here.platform.stub.StandInService.now;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

abstract class MemoryService implements HttpHandler {

  private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

  final PlatformServer server;
  /** The path prefix that the service's paths follow, as registered with the server. */
  final String base;
  /** Every resource by its path below the service's prefix, in the order of creation. */
  private final Map<String, JSONObject> resources = new LinkedHashMap<>();

  MemoryService(PlatformServer server, String base) {
    this.server = server;
    this.base = base;
  }

  /** A request: its method, decoded path segments below the prefix, query and body. */
  static final class Request {
    final String method;
    final String[] path;
    final Map<String, String> query = new HashMap<>();
    final String body;
    /** The scope of the request's token, or null. */
    String scope;

    Request(HttpExchange exchange, String prefix) throws IOException {
      method = exchange.getRequestMethod();
      String raw = exchange.getRequestURI().getRawPath().substring(prefix.length());
      path = Arrays.stream(raw.split("/")).filter(s -> !s.isEmpty())
          .map(s -> URLDecoder.decode(s, StandardCharsets.UTF_8)).toArray(String[]::new);
      String rawQuery = exchange.getRequestURI().getRawQuery();
      for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0 && eq < pair.length() - 1) {
          query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
      body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
    }

    /** True when the method is the given one and the path has the pattern, "*" matching any segment. */
    boolean is(String method, String pattern) {
      String[] parts = pattern.split("/");
      if (!this.method.equals(method) || parts.length - 1 != path.length) {
        return false;
      }
      for (int i = 1; i < parts.length; i++) {
        if (!parts[i].equals("*") && !parts[i].equals(path[i - 1])) {
          return false;
        }
      }
      return true;
    }

    /** The JSON body, or an empty object. */
    JSONObject json() {
      String text = new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim();
      return text.startsWith("{") ? new JSONObject(text) : new JSONObject();
    }

    /** The JSON of a multipart body's part, or an empty object. */
    JSONObject part(String name) {
      int at = body.indexOf("name=\"" + name + "\"");
      if (at < 0) {
        return new JSONObject();
      }
      int start = body.indexOf("\r\n\r\n", at) + 4;
      int end = body.indexOf("\r\n--", start);
      return new JSONObject(new String(body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1),
          StandardCharsets.UTF_8));
    }

    /** The file name of a multipart body's first file, or null. */
    String fileName() {
      Matcher matcher = FILE_NAME.matcher(body);
      return matcher.find() ? matcher.group(1) : null;
    }

    /** The joined path of the first segments. */
    String sub(int segments) {
      return "/" + String.join("/", Arrays.copyOf(path, segments));
    }
  }

  /** An answer other than 200: the status and its message. */
  static final class Status extends RuntimeException {
    final int code;

    Status(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  /** The answer: a JSONObject or JSONArray, or null for 204. */
  abstract Object answer(Request request);

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Object answer;
    int code = 200;
    if (!server.isAuthorized(exchange)) {
      code = 401;
      answer = new JSONObject().put("status", 401).put("title", "Unauthorized");
    } else {
      try {
        Request request = new Request(exchange, base);
        request.scope = server.scopeOf(exchange);
        synchronized (this) {
          answer = answer(request);
        }
        code = answer == null ? 204 : "POST".equals(request.method) ? 201 : 200;
      } catch (Status status) {
        code = status.code;
        answer = Rest.error(code, status.getMessage(), status.getMessage());
      } catch (RuntimeException e) {
        code = 400;
        answer = Rest.error(code, String.valueOf(e.getMessage()), String.valueOf(e.getMessage()));
      }
    }
    StandInService.send(exchange, new StandInService.Reply(code, "application/json",
        answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8)));
  }

  static String newId() {
    return UUID.randomUUID().toString();
  }

  static String hrn(String service, String id) {
    return "hrn:" + Rest.PARTITION + ":" + service + "::" + Rest.REALM + ":" + id;
  }

  /** Stores the object under the path, stamped created and updated, and returns it. */
  JSONObject put(String path, JSONObject object) {
    String now = now();
    if (!resources.containsKey(path)) {
      object.put("created", now);
    }
    resources.put(path, object.put("updated", now).put("modified", now));
    return object;
  }

  /** The object under the path, or 404. */
  JSONObject get(String path) {
    JSONObject object = resources.get(path);
    if (object == null) {
      throw new Status(404, "Not found: " + path);
    }
    return object;
  }

  boolean exists(String path) {
    return resources.containsKey(path);
  }

  /** Merges the fields of the update into the object under the path. */
  JSONObject update(String path, JSONObject update) {
    JSONObject object = get(path);
    for (String key : update.keySet()) {
      object.put(key, update.get(key));
    }
    return put(path, object);
  }

  /** The objects one segment below the path, in the order of creation. */
  List<JSONObject> list(String path) {
    List<JSONObject> children = new ArrayList<>();
    resources.forEach((key, value) -> {
      if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
        children.add(value);
      }
    });
    return children;
  }

  /** Removes the object under the path and all below it; 404 when there is none. */
  void delete(String path) {
    get(path);
    resources.keySet().removeIf(key -> key.equals(path) || key.startsWith(path + "/"));
  }

  static JSONArray array(List<JSONObject> objects) {
    return new JSONArray(objects);
  }

  /** A page of the list as {"results": [...]}, as the v3 and flow lists give it. */
  static JSONObject results(String field, List<JSONObject> objects) {
    return new JSONObject().put(field, new JSONArray(objects));
  }
}
