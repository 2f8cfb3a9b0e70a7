/*
 * Part of the stand-in platform server: the service registry (lookup key
 * "location-service-registry v1"), in memory. A service is added and updated with its manifest
 * (YAML or JSON; name, summary, version, baseUrl, protocol and tags are read from it) and its
 * OpenAPI document, both answered as they were added; each add or update is a version of it. A
 * manifest that is no YAML or JSON map with a name and a version is refused, and nothing is stored.
 */
package com.here.platform.stub;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

class ServiceRegistryService extends StandInService {

  private static final ObjectMapper YAML = new ObjectMapper(new YAMLFactory());
  private static final String[] MANIFEST_FIELDS =
      {"name", "summary", "version", "baseUrl", "protocol", "tags"};

  private final Map<String, Entry> services = new ConcurrentSkipListMap<>();

  private static final class Entry {
    final JSONObject service;
    final JSONArray versions = new JSONArray();
    String manifest;
    String openApi;

    Entry(JSONObject service) {
      this.service = service;
    }
  }

  ServiceRegistryService(PlatformServer server, String pathPrefix) {
    super(server, pathPrefix, false);
  }

  @Override
  Reply answer(Request request) throws IOException {
    if (request.is("GET", "services") || request.is("GET", "services", "linkable")) {
      JSONArray list = new JSONArray();
      services.values().forEach(entry -> list.put(entry.service));
      return json(list);
    }
    if (request.is("POST", "services")) {
      String id = newId();
      Entry entry = new Entry(new JSONObject().put("id", id)
          .put("hrn", "hrn:here:service:::" + id).put("state", "active"));
      write(entry, request);
      services.put(entry.service.getString("hrn"), entry);
      return json(201, entry.service);
    }
    Entry entry = request.path.size() > 1 ? services.get(request.path.get(1)) : null;
    if (entry == null) {
      return notFound("Service");
    }
    if (request.is("GET", "services", "*")) {
      return json(entry.service);
    }
    if (request.is("PUT", "services", "*")) {
      write(entry, request);
      return json(entry.service);
    }
    if (request.is("DELETE", "services", "*")) {
      services.remove(request.path.get(1));
      return null;
    }
    if (request.is("GET", "services", "*", "manifest")) {
      return bytes(entry.manifest.getBytes(StandardCharsets.UTF_8));
    }
    if (request.is("GET", "services", "*", "openApi")) {
      return bytes(entry.openApi.getBytes(StandardCharsets.UTF_8));
    }
    if (request.is("GET", "services", "*", "versions")) {
      return json(entry.versions);
    }
    return notFound("Resource");
  }

  /** The registered services. */
  List<JSONObject> services() {
    return services.values().stream().map(entry -> entry.service).collect(Collectors.toList());
  }

  /** Takes the manifest, the OpenAPI document and the version description of a multipart body. */
  private static void write(Entry entry, Request request) throws IOException {
    Map<String, byte[]> parts = request.parts();
    if (!parts.containsKey("manifest") || !parts.containsKey("openApi")) {
      throw new IllegalArgumentException("Both a manifest and an OpenAPI document are required");
    }
    String text = new String(parts.get("manifest"), StandardCharsets.UTF_8);
    JSONObject manifest;
    try {
      manifest = new JSONObject(YAML.readValue(text, Map.class));
    } catch (JsonProcessingException e) {
      throw new IllegalArgumentException("The manifest is not valid YAML or JSON: "
          + e.getOriginalMessage());
    }
    if (!manifest.has("name") || !manifest.has("version")) {
      throw new IllegalArgumentException("The manifest must have a name and a version");
    }
    entry.manifest = text;
    entry.openApi = new String(parts.get("openApi"), StandardCharsets.UTF_8);
    for (String field : MANIFEST_FIELDS) {
      entry.service.put(field, manifest.opt(field));
    }
    String version = manifest.optString("version");
    byte[] description = parts.get("versionDescription");
    entry.versions.put(new JSONObject().put("version", version).put("updated", now())
        .put("versionDescription", description == null ? "" : new String(description, StandardCharsets.UTF_8)));
  }
}
