/*
 * Part of the stand-in platform server: the artifact service (lookup key "artifact v1"), in memory.
 * Artifacts are registered by group and artifact ID and hold the files put under their versioned
 * HRN ("hrn:here:artifact:::<group>:<artifact>:<version>"). A schema is what the local data
 * service also takes for one: the ZIP "<name>_ds-<version>.zip" of the artifact "<name>_ds" is the
 * data-store bundle of the schema "hrn:here:schema:::<group>:<name>:<version>", a layer schema of
 * the type "proto" when it holds .proto files and "json" when it holds .json files alone. Schema
 * permissions are grants of the account services on "hrn:here:schema:::<group>:<name>:*".
 */
package com.here.platform.stub;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

class ArtifactService extends StandInService {

  private static final String PARTITION = "here";
  private static final String DS_SUFFIX = "_ds";

  /** Registrations by "group:artifact". */
  private final Map<String, JSONObject> registrations = new ConcurrentHashMap<>();
  /** Artifact versions by HRN. */
  private final Map<String, Version> versions = new ConcurrentSkipListMap<>();
  /** The account services' groups, roles and grants, which hold the schema permissions. */
  GroupService groups;

  private static final class Version {
    final JSONObject artifact;
    final Map<String, byte[]> files = new ConcurrentSkipListMap<>();

    Version(JSONObject artifact) {
      this.artifact = artifact;
    }

    JSONObject toJson() {
      JSONArray names = new JSONArray();
      files.keySet().forEach(name -> names.put(new JSONObject().put("name", name)));
      return new JSONObject().put("artifact", artifact).put("files", names);
    }

    /** What a delete answers: the artifact and the names of its files. */
    JSONObject deleted() {
      return new JSONObject().put("artifact", artifact).put("files", new JSONArray(files.keySet()));
    }
  }

  ArtifactService(PlatformServer server, String pathPrefix) {
    super(server, pathPrefix, false);
  }

  @Override
  Reply answer(Request request) throws IOException {
    if (!request.path.isEmpty() && request.path.get(0).equals("schema")) {
      return answerSchema(request);
    }
    if (request.is("GET", "artifact")) {
      String groupId = request.param("groupId", null);
      String artifactId = request.param("artifactId", null);
      List<JSONObject> artifacts = versions.values().stream().map(v -> v.artifact)
          .filter(a -> groupId == null || groupId.equals(a.getString("groupId")))
          .filter(a -> artifactId == null || artifactId.equals(a.getString("artifactId")))
          .collect(Collectors.toList());
      if ("version".equals(request.param("sort", null))) {
        artifacts.sort(Comparator.comparing(a -> a.getString("version")));
      }
      if ("DESC".equalsIgnoreCase(request.param("order", ""))) {
        Collections.reverse(artifacts);
      }
      return json(page(artifacts, request));
    }
    if (request.is("PUT", "artifact", "register", "*", "*")) {
      String key = request.path.get(2) + ":" + request.path.get(3);
      boolean created = !registrations.containsKey(key);
      JSONObject registration = registrations.computeIfAbsent(key, k -> new JSONObject()
          .put("groupId", request.path.get(2)).put("artifactId", request.path.get(3))
          .put("hrnPrefix", "hrn:" + PARTITION + ":artifact:::" + k));
      return json(new JSONObject(registration.toMap()).put("created", created));
    }
    if (request.is("GET", "artifact", "register", "*", "*")) {
      JSONObject registration = registrations.get(request.path.get(2) + ":" + request.path.get(3));
      return registration == null ? notFound("Registration") : json(registration);
    }
    if (request.path.size() < 2 || !request.path.get(0).equals("artifact")) {
      return notFound("Resource");
    }
    String hrn = request.path.get(1);
    Version version = versions.get(hrn);
    if (request.is("PUT", "artifact", "*", "*")) {
      return putFile(hrn, request.path.get(2), request.body);
    }
    if (request.is("DELETE", "artifact", "*")) {
      return deleteVersions(hrn, version, "Artifact", Version::deleted);
    }
    if (version == null) {
      return notFound("Artifact " + hrn);
    }
    if (request.is("GET", "artifact", "*")) {
      return json(version.toJson());
    }
    byte[] file = request.path.size() > 2 ? version.files.get(request.path.get(2)) : null;
    if (file == null) {
      return notFound("File");
    }
    if (request.is("GET", "artifact", "*", "*")) {
      return bytes(file);
    }
    if (request.is("DELETE", "artifact", "*", "*")) {
      version.files.remove(request.path.get(2));
      return json(new JSONObject().put("artifact", version.artifact)
          .put("file", request.path.get(2)));
    }
    if (request.is("GET", "artifact", "*", "*", "files", "*")) {
      try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(file))) {
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
          if (entry.getName().equals(request.path.get(4))) {
            return bytes(zip.readAllBytes());
          }
        }
      }
      return notFound("File in archive");
    }
    return notFound("Resource");
  }

  private Reply putFile(String hrn, String fileName, byte[] content) {
    String[] parts = hrn.split(":", -1);
    if (parts.length != 8 || !parts[2].equals("artifact")) {
      return error(400, "Not a versioned artifact HRN: " + hrn);
    }
    if (!registrations.containsKey(parts[5] + ":" + parts[6])) {
      return notFound("Registration of " + parts[5] + ":" + parts[6]);
    }
    Version version = versions.computeIfAbsent(hrn, h -> new Version(new JSONObject()
        .put("hrn", h).put("groupId", parts[5]).put("artifactId", parts[6])
        .put("version", parts[7]).put("created", now())));
    version.artifact.put("updated", now());
    version.files.put(fileName, content);
    return null;
  }

  /**
   * Deletes one version, or every version when the HRN has none; the answer lists what was
   * deleted, each item shaped by {@code item}.
   */
  private Reply deleteVersions(String hrn, Version version, String kind,
      Function<Version, JSONObject> item) {
    if (version != null) {
      versions.remove(hrn);
      return json(item.apply(version));
    }
    JSONArray items = new JSONArray();
    for (String versioned : new ArrayList<>(versions.keySet())) {
      if (versioned.startsWith(hrn + ":") && versioned.indexOf(':', hrn.length() + 1) < 0) {
        items.put(item.apply(versions.remove(versioned)));
      }
    }
    return items.isEmpty() ? notFound(kind + " " + hrn) : json(new JSONObject().put("items", items));
  }

  private Reply answerSchema(Request request) throws IOException {
    if (request.is("GET", "schema")) {
      // Every schema held is a data-store bundle, that is a layer schema, so "layerSchema" keeps all.
      String type = request.param("type", null);
      List<JSONObject> schemas = new ArrayList<>();
      for (Version version : versions.values()) {
        JSONObject schema = schemaOf(version);
        if (schema != null && (type == null
            || type.equalsIgnoreCase(typeOf(version.files.get(bundleName(version.artifact)))))) {
          schemas.add(schema);
        }
      }
      return json(page(schemas, request));
    }
    if (request.path.size() < 2) {
      return notFound("Resource");
    }
    String artifactHrn = dsArtifactHrn(request.path.get(1));
    if (artifactHrn == null) {
      return error(400, "Not a schema HRN: " + request.path.get(1));
    }
    Version version = versions.get(artifactHrn);
    if (request.is("DELETE", "schema", "*")) {
      return deleteVersions(artifactHrn, version, "Schema", removed -> new JSONObject()
          .put("schema", schemaOf(removed)).put("artifacts", new JSONArray().put(removed.artifact)));
    }
    if (version == null || schemaOf(version) == null) {
      return notFound("Schema " + request.path.get(1));
    }
    if (request.is("GET", "schema", "*")) {
      JSONObject artifact = version.artifact;
      String url = "/artifact/" + artifactHrn + "/" + bundleName(artifact);
      return json(new JSONObject().put("schema", schemaOf(version))
          .put("artifacts", new JSONArray().put(artifact))
          .put("variants", new JSONArray().put(new JSONObject().put("id", "ds").put("url", url))));
    }
    if (request.is("POST", "schema", "*", "permission")) {
      return permit(request.path.get(1), new JSONObject(request.text()));
    }
    return notFound("Resource");
  }

  /**
   * Grants the request's permissions on every version of the schema to its principal, or revokes
   * them where it is not permitted, and answers what it did.
   */
  private Reply permit(String schemaHrn, JSONObject update) {
    String resource = String.join(":", Arrays.copyOf(schemaHrn.split(":", -1), 7)) + ":*";
    JSONObject principal = update.getJSONObject("principal");
    String type = principal.getString("type").toLowerCase(Locale.ROOT);
    try {
      for (Object permission : update.getJSONArray("permissions")) {
        String action = permission.toString().toLowerCase(Locale.ROOT) + "Resource";
        if (update.optBoolean("permitted")) {
          groups.permit(resource, principal.getString("token"), type, action);
        } else {
          groups.revoke(resource, principal.getString("token"), action);
        }
      }
    } catch (Rest.NotFound e) {
      return error(404, e.getMessage());
    }
    return json(update);
  }

  /** "proto" for a bundle with .proto files, "json" for one with .json files alone, else null. */
  private static String typeOf(byte[] bundle) throws IOException {
    String type = null;
    try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bundle))) {
      for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
        if (entry.getName().endsWith(".proto")) {
          return "proto";
        }
        type = entry.getName().endsWith(".json") ? "json" : type;
      }
    }
    return type;
  }

  /** The schema whose data-store bundle the version holds, or null. */
  private static JSONObject schemaOf(Version version) {
    JSONObject artifact = version.artifact;
    String artifactId = artifact.getString("artifactId");
    if (!artifactId.endsWith(DS_SUFFIX) || !version.files.containsKey(bundleName(artifact))) {
      return null;
    }
    String name = artifactId.substring(0, artifactId.length() - DS_SUFFIX.length());
    return new JSONObject()
        .put("hrn", "hrn:" + PARTITION + ":schema:::" + artifact.getString("groupId") + ":" + name
            + ":" + artifact.getString("version"))
        .put("groupId", artifact.getString("groupId")).put("artifactId", name).put("name", name)
        .put("summary", "").put("version", artifact.getString("version"))
        .put("created", artifact.getString("created")).put("updated", artifact.getString("updated"));
  }

  private static String bundleName(JSONObject artifact) {
    return artifact.getString("artifactId") + "-" + artifact.getString("version") + ".zip";
  }

  /** "hrn:p:schema:::g:n[:v]" to "hrn:p:artifact:::g:n_ds[:v]". */
  private static String dsArtifactHrn(String schemaHrn) {
    String[] parts = schemaHrn.split(":", -1);
    if (parts.length < 7 || !parts[2].equals("schema")) {
      return null;
    }
    String hrn = "hrn:" + parts[1] + ":artifact:::" + parts[5] + ":" + parts[6] + DS_SUFFIX;
    return parts.length == 8 ? hrn + ":" + parts[7] : hrn;
  }
}
