/*
 * Part of the stand-in platform server: the flow service (lookup "flow v0"). The real service
 * deploys a flow's resources on the platform; this one deploys nothing. It keeps flows and flow
 * patterns with their versions, and the deployment and undeployment plans of each version, in
 * memory; executing a plan moves it to the state it ends in at once.
 */
package com.here.platform.stub;

import static com.here.platform.stub.Rest.REALM;
import static com.here.platform.stub.StandInService.now;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FlowService extends MemoryService {

  FlowService(PlatformServer server, String base) {
    super(server, base);
  }

  @Override
  Object answer(Request r) {
    if (r.path.length > 3 && "latest".equals(r.path[3])) {
      List<JSONObject> versions = list(r.sub(3));
      if (!versions.isEmpty()) {
        r.path[3] = versions.get(versions.size() - 1).getString("versionId");
      }
    }
    String path = r.sub(r.path.length);
    if (r.is("HEAD", "/*/*") || r.is("HEAD", "/*/*/versions/*") || r.is("HEAD", "/*/*/versions/*/*/*")) {
      get(path);
      return null;
    }
    if (r.is("POST", "/flows") || r.is("POST", "/patterns")) {
      String hrn = hrn("flow".equals(r.path[0].substring(0, 4)) ? "flow" : "flow-pattern", newId());
      put(path + "/" + hrn, new JSONObject().put("hrn", hrn));
      return newVersion(path + "/" + hrn, r.json());
    }
    if (r.is("POST", "/*/*")) {
      JSONObject detail = r.json();
      return update(path, new JSONObject().put("name", detail.opt("name"))
          .put("description", detail.opt("description")));
    }
    if (r.is("GET", "/*/*")) {
      List<JSONObject> versions = list(path + "/versions");
      return versions.isEmpty() ? get(path) : versions.get(versions.size() - 1);
    }
    if (r.is("POST", "/*/*/versions")) {
      return newVersion(r.sub(2), r.json());
    }
    if (r.is("POST", "/*/*/versions/*")) {
      return update(path, r.json());
    }
    if (r.is("POST", "/flows/*/versions/*/deployments") || r.is("POST", "/flows/*/versions/*/undeployments")) {
      get(r.sub(4));
      boolean deployment = "deployments".equals(r.path[4]);
      String id = newId();
      return put(path + "/" + id, new JSONObject().put("hrn", r.path[1]).put("versionId", r.path[3])
          .put(deployment ? "deploymentId" : "undeploymentId", id).put("settings", r.json())
          .put("planState", "inReview").put("plans", new JSONArray()).put("creator", REALM));
    }
    if (r.is("POST", "/flows/*/versions/*/*/*/operations/*")) {
      return execute(r.sub(6), r.path[4], r.path[7]);
    }
    if (r.is("GET", "/flows/*/versions/*/*/*/status")) {
      JSONObject plan = get(r.sub(6));
      String state = plan.getString("planState");
      return new JSONObject().put("hrn", r.path[1]).put("versionId", r.path[3]).put(r.path[4].substring(0,
          r.path[4].length() - 1) + "Id", r.path[5]).put("status", state.endsWith("ed") && !"failed".equals(state)
          ? "completed" : "failed".equals(state) ? "failed" : "inReview".equals(state) ? "pending" : "inProgress");
    }
    if (r.method.equals("GET") && r.path.length % 2 == 1) {
      List<JSONObject> items = list(path);
      String states = r.query.get("states");
      if (states != null) {
        items.removeIf(item -> !List.of(states.split(",")).contains(item.optString("planState")));
      }
      String deployed = r.query.get("deployed");
      if (deployed != null) {
        items.removeIf(item -> item.optBoolean("deployed") != Boolean.parseBoolean(deployed));
      }
      if (r.path.length == 5) {
        items.replaceAll(plan -> new JSONObject(plan.toMap()).put("state", plan.getString("planState")));
      }
      int offset = Integer.parseInt(r.query.getOrDefault("offset", "0"));
      int limit = Integer.parseInt(r.query.getOrDefault("limit", "100"));
      List<JSONObject> page = items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size()));
      return results("items", page).put("offset", offset).put("limit", limit).put("count", page.size())
          .put("total", items.size());
    }
    if (r.method.equals("DELETE") && r.path.length % 2 == 1) {
      list(path).forEach(item -> delete(path + "/" + item.getString(r.path.length == 1 ? "hrn"
          : r.path.length == 3 ? "versionId" : r.path[4].substring(0, r.path[4].length() - 1) + "Id")));
      return null;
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

  /**
   * Adds a version to the flow or pattern: its content comes from the body's "flow", or from the
   * version of the flow or pattern that "fromFlow" or "fromPattern" names, over the latest one.
   */
  private JSONObject newVersion(String path, JSONObject body) {
    JSONObject summary = get(path);
    List<JSONObject> versions = list(path + "/versions");
    JSONObject content = versions.isEmpty() ? new JSONObject()
        : new JSONObject(versions.get(versions.size() - 1).toMap());
    JSONObject source = body.optJSONObject("fromFlow", body.optJSONObject("fromPattern"));
    JSONObject given = body.optJSONObject("flow", source);
    if (source != null) {
      String sourcePath = (body.has("fromFlow") ? "/flows/" : "/patterns/") + source.getString("hrn") + "/versions/";
      List<JSONObject> sourceVersions = list(sourcePath.substring(0, sourcePath.length() - 1));
      String sourceVersion = source.optString("versionId", "latest");
      if ("latest".equals(sourceVersion) && !sourceVersions.isEmpty()) {
        sourceVersion = sourceVersions.get(sourceVersions.size() - 1).getString("versionId");
      }
      content = new JSONObject(get(sourcePath + sourceVersion).toMap());
      content.remove("created");
    }
    for (String key : given == null ? new JSONObject().keySet() : given.keySet()) {
      content.put(key, given.get(key));
    }
    if (body.has("runtimeConfiguration")) {
      content.put("runtimeConfiguration", body.get("runtimeConfiguration"));
    }
    content.remove("deployed");
    String versionId = String.valueOf(versions.size() + 1);
    content.put("hrn", summary.getString("hrn")).put("versionId", versionId).put("creator", REALM);
    put(path, summary.put("name", content.opt("name")).put("description", content.opt("description"))
        .put("creator", REALM));
    return put(path + "/versions/" + versionId, content);
  }

  /** Runs an operation on a plan: execute ends it deployed or undeployed, stop and revoke end it failed. */
  private JSONObject execute(String planPath, String kind, String operation) {
    JSONObject plan = get(planPath);
    String state = plan.getString("planState");
    if (!"inReview".equals(state)) {
      throw new Status(409, "A plan in state " + state + " cannot " + operation);
    }
    boolean deployment = "deployments".equals(kind);
    if ("execute".equals(operation)) {
      String versionPath = planPath.substring(0, planPath.lastIndexOf('/' + kind));
      update(versionPath, new JSONObject().put("deployed", deployment));
      // The plan executes at once: it starts now and lasts no time
      plan.put("planState", deployment ? "deployed" : "undeployed").put("started", now()).put("duration", 0);
    } else {
      plan.put("planState", "failed");
    }
    put(planPath, plan);
    return null;
  }
}
