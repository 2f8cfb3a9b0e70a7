/*
 * Part of the stand-in platform server: the pipeline service in its v3 form (lookup "pipelines v3"),
 * where templates and pipelines go by HRN and templates have versions. Like the v2 form it runs
 * nothing: it keeps what the commands send in memory and moves versions through their states.
 */
package com.here.platform.stub;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PipelineV3Service extends PipelineService {

  PipelineV3Service(PlatformServer server, String base) {
    super(server, base);
  }

  @Override
  Object answer(Request r) {
    String path = r.sub(r.path.length);
    if (r.is("GET", "/runtimeEnvironments")) {
      return new JSONObject().put("results", RUNTIMES);
    }
    if (r.is("GET", "/resourceProfiles")) {
      return new JSONObject().put("availableResourceProfiles", PROFILES);
    }
    if (r.is("POST", "/pipelineTemplates")) {
      String hrn = hrn("pipeline", "template-" + newId());
      JSONObject template = put(path + "/" + hrn, r.part("pipelineTemplate").put("hrn", hrn));
      return new JSONObject(template.toMap()).put("latestVersion", templateVersion(path + "/" + hrn, r, null));
    }
    if (r.is("POST", "/pipelineTemplates/*/versions")) {
      return templateVersion(r.sub(2), r, r.query.get("sourceVersion"));
    }
    if (r.is("GET", "/pipelineTemplates/*")) {
      List<JSONObject> versions = list(path + "/versions");
      return new JSONObject(get(path).toMap()).put("latestVersion",
          "true".equals(r.query.get("withLatestVersion")) && !versions.isEmpty()
              ? versions.get(versions.size() - 1) : null);
    }
    if (r.is("POST", "/pipelines")) {
      String hrn = hrn("pipeline", newId());
      return put(path + "/" + hrn, r.json().put("hrn", hrn));
    }
    if (r.is("PUT", "/pipelines/*") || r.is("PUT", "/pipelineTemplates/*")) {
      return update(path, r.json());
    }
    if (r.is("POST", "/pipelines/*/versions")) {
      get(r.sub(2));
      JSONObject version = r.json();
      get("/pipelineTemplates/" + version.getString("templateHrn") + "/versions/"
          + version.getString("templateVersionId"));
      String id = String.valueOf(list(path).stream().mapToInt(v -> Integer.parseInt(v.getString("versionId")))
          .max().orElse(0) + 1);
      if (!version.has("loggingConfiguration")) {
        version.put("loggingConfiguration", new JSONObject().put("configuration", new JSONObject()
            .put("loggers", new JSONObject().put("root", new JSONObject().put("level", "warn"))
                .put("loggers", new JSONArray()))));
      }
      return put(path + "/" + id, version.put("versionId", id).put("pipelineHrn", r.path[1]).put("state", "ready"));
    }
    if (r.is("GET", "/pipelines/*/versions/*/loggingConfiguration")
        || r.is("GET", "/pipelines/*/versions/*/schedulerConfiguration")) {
      return get(r.sub(4)).optJSONObject(r.path[4], new JSONObject());
    }
    if (r.is("PUT", "/pipelines/*/versions/*/loggingConfiguration")
        || r.is("PUT", "/pipelines/*/versions/*/schedulerConfiguration")) {
      JSONObject version = get(r.sub(4));
      if (r.path[4].startsWith("scheduler") && !"ready".equals(version.getString("state"))) {
        throw new Status(409, "The scheduler configuration of a version in state " + version.getString("state")
            + " cannot change");
      }
      put(r.sub(4), version.put(r.path[4], r.json()));
      return r.json();
    }
    if (r.is("POST", "/pipelines/*/versions/*/operations")) {
      JSONObject request = r.json();
      String type = (String) request.remove("requestType");
      return operate(r.sub(4), type, request);
    }
    if (r.is("GET", "/pipelines/*/versions/*/jobs") || r.is("GET", "/pipelines/*/versions/*/operations")) {
      List<JSONObject> newestFirst = list(path);
      Collections.reverse(newestFirst);
      return results("results", newestFirst);
    }
    if (r.method.equals("GET") && r.path.length % 2 == 1) {
      return results("results", list(path));
    }
    if (r.is("DELETE", "/pipelines/*/versions/*") && !"ready".equals(get(path).getString("state"))) {
      throw new Status(409, "A pipeline version in state " + get(path).getString("state") + " cannot be deleted");
    }
    if (r.method.equals("DELETE")) {
      delete(path);
      return null;
    }
    if (r.method.equals("GET")) {
      return get(path);
    }
    throw new Status(404, "No such resource: " + r.method + " " + path);
  }

  /** Adds a version to the template, from the request's parts over those of the source version. */
  private JSONObject templateVersion(String templatePath, Request r, String sourceVersion) {
    JSONObject version = sourceVersion == null ? new JSONObject()
        : new JSONObject(get(templatePath + "/versions/" + sourceVersion).toMap());
    JSONObject part = r.part("pipelineTemplateVersion");
    for (String key : part.keySet()) {
      version.put(key, part.get(key));
    }
    // Only the presence of an uploaded file name is checked here, and the file's content is never
    // stored, whereas the platform keeps the uploaded template artifact.
    if (sourceVersion == null && r.fileName() == null) {
      throw new Status(400, "A template version needs a file or a source version");
    }
    String id = String.valueOf(list(templatePath + "/versions").size() + 1);
    version.remove("created");
    return put(templatePath + "/versions/" + id, version.put("versionId", id)
        .put("templateHrn", templatePath.substring(templatePath.lastIndexOf('/') + 1)).put("state", "created"));
  }
}
