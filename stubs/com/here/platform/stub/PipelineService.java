/*
 * Part of the stand-in platform server: the pipeline service in its v2 form (lookup "pipelines v2",
 * with the project migration under it). The real service runs jobs on clusters; this one runs
 * nothing. It keeps packages, templates, pipelines, versions, jobs, operations and snapshots in
 * memory, and an operation moves the version to the state that follows it at once.
 */
package com.here.platform.stub;

import static com.here.platform.stub.Rest.REALM;
import static com.here.platform.stub.StandInService.now;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes each request by method and path pattern, storing every package, template, pipeline,
 * version, job, operation and snapshot as JSON under its path with a fresh UUID as its ID. Jobs
 * and operations are listed newest first. A version must be ready to change its scheduler
 * configuration or to be deleted; otherwise the answer is 409. An operation asks nextState for the
 * version's new state, starts, copies or cancels the latest job, saves a snapshot on pause, and
 * records itself as succeeded. The migration endpoint moves a pipeline between its groupId and a
 * projectHrn, and back.
 */
class PipelineService extends MemoryService {

  /** The runtime environments and resource profiles that the stand-in offers. */
  static final JSONArray RUNTIMES = new JSONArray()
      .put(runtime("batch-4.0", "Batch 4.0"))
      .put(runtime("stream-6.0", "Stream 6.0"));
  static final JSONArray PROFILES = new JSONArray()
      .put(new JSONObject().put("id", "standard").put("name", "Standard").put("label", "standard")
          .put("cpuPerUnit", 1).put("memoryInGiBPerUnit", 7).put("diskInGiBPerUnit", 0));

  PipelineService(PlatformServer server, String base) {
    super(server, base);
  }

  private static JSONObject runtime(String id, String name) {
    return new JSONObject().put("id", id).put("displayName", name).put("description", name)
        .put("maxWorkerUnits", 15).put("maxSupervisorUnits", 15).put("maxAdditionalOverheadMemory", 4)
        .put("defaultGcProfile", "default").put("availableGcProfiles", new JSONArray()
            .put(new JSONObject().put("name", "default").put("description", "Default GC settings")))
        .put("availableResourceProfileIds", new JSONArray().put("standard"))
        .put("defaultWorkerResourceProfileId", "standard").put("defaultSupervisorResourceProfileId", "standard");
  }

  @Override
  Object answer(Request r) {
    String path = r.sub(r.path.length);
    if (r.is("GET", "/v2/runtimeEnvironments")) {
      return new JSONObject().put("availableRuntimes", RUNTIMES);
    }
    if (r.is("GET", "/v2/resourceProfiles")) {
      return new JSONObject().put("availableResourceProfiles", PROFILES);
    }
    if (r.is("POST", "/v2/packages")) {
      String id = newId();
      return put(path + "/" + id, new JSONObject().put("id", id).put("fileName", r.fileName()));
    }
    if (r.is("POST", "/v2/templates")) {
      JSONObject template = r.json();
      get("/v2/packages/" + template.getString("packageId"));
      String id = newId();
      return put(path + "/" + id, template.put("id", id).put("hrn", hrn("pipeline", "template-" + id))
          .put("realm", REALM).put("state", "created"));
    }
    if (r.is("POST", "/v2/pipelines")) {
      String id = newId();
      return put(path + "/" + id, r.json().put("id", id).put("hrn", hrn("pipeline", id)).put("realm", REALM));
    }
    if (r.is("GET", "/v2/templates/*/hrn") || r.is("GET", "/v2/pipelines/*/hrn")) {
      return new JSONObject().put("hrn", get(r.sub(3)).get("hrn"));
    }
    if (r.is("GET", "/v2/templates") || r.is("GET", "/v2/pipelines") || r.is("GET", "/v2/pipelines/*/versions")
        || r.is("GET", "/v2/pipelines/*/snapshots")) {
      return array(list(path));
    }
    if (r.is("GET", "/v2/pipelines/*/versions/*/jobs") || r.is("GET", "/v2/pipelines/*/versions/*/operations")) {
      List<JSONObject> newestFirst = list(path);
      Collections.reverse(newestFirst);
      return array(newestFirst);
    }
    if (r.is("PUT", "/v2/pipelines/*")) {
      return update(path, r.json());
    }
    if (r.is("POST", "/v2/pipelines/*/versions")) {
      get(r.sub(3));
      get("/v2/templates/" + r.json().getString("pipelineTemplateId"));
      String id = newId();
      JSONObject version = r.json().put("id", id).put("pipelineId", r.path[2]).put("state", "ready")
          .put("versionNumber", list(path).size() + 1);
      put(path + "/" + id + "/logging-configuration", new JSONObject().put("configuration",
          new JSONObject().put("loggers", new JSONObject().put("root", new JSONObject().put("level", "warn"))
              .put("logger", new JSONArray()))));
      return put(path + "/" + id, version);
    }
    if (r.is("GET", "/v2/pipelines/*/versions/*/scheduler-configuration")) {
      return get(r.sub(5)).optJSONObject("schedulerConfiguration", new JSONObject());
    }
    if (r.is("PUT", "/v2/pipelines/*/versions/*/scheduler-configuration")) {
      JSONObject version = get(r.sub(5));
      if (!"ready".equals(version.getString("state"))) {
        throw new Status(409, "The scheduler configuration of a version in state " + version.getString("state")
            + " cannot change");
      }
      put(r.sub(5), version.put("schedulerConfiguration", r.json()));
      return r.json();
    }
    if (r.is("PUT", "/v2/pipelines/*/versions/*/logging-configuration")) {
      return put(path, r.json());
    }
    if (r.is("POST", "/v2/pipelines/*/versions/*/operations/*")) {
      return operate(r.sub(5), r.path[6], r.json());
    }
    if (r.path.length == 4 && "projectMigration".equals(r.path[3])) {
      return migration(r);
    }
    if (r.is("DELETE", "/v2/pipelines/*/versions/*")) {
      String state = get(path).getString("state");
      if (!"ready".equals(state)) {
        throw new Status(409, "A pipeline version in state " + state + " cannot be deleted");
      }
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
   * Runs an operation on the version: the version takes the state that follows, a job is started
   * or ended, and the operation is recorded as succeeded.
   */
  JSONObject operate(String versionPath, String type, JSONObject options) {
    JSONObject version = get(versionPath);
    boolean v3 = version.has("pipelineHrn");
    String versionId = versionPath.substring(versionPath.lastIndexOf('/') + 1);
    String state = version.getString("state");
    JSONObject scheduler = version.optJSONObject("schedulerConfiguration", new JSONObject());
    boolean scheduled = scheduler.has("catalogTriggerOptions") || scheduler.has("timeTriggerOptions");
    String next = nextState(type, state, scheduled);
    List<JSONObject> jobs = list(versionPath + "/jobs");
    JSONObject job = jobs.isEmpty() ? null : jobs.get(jobs.size() - 1);
    if ("upgrade".equals(type)) {
      String target = versionPath.substring(0, versionPath.lastIndexOf('/') + 1) + options.getString("toVersionId");
      if (!"ready".equals(get(target).getString("state"))) {
        throw new Status(409, "The version to upgrade to must be ready");
      }
      update(target, new JSONObject().put("state", state));
      if (job != null && "running".equals(job.getString("state"))) {
        String jobId = newId();
        put(target + "/jobs/" + jobId, new JSONObject(job.toMap()).put("id", jobId)
            .put("pipelineVersionId", options.getString("toVersionId")));
      }
    }
    if ("activate".equals(type) || "resume".equals(type)) {
      String jobId = newId();
      job = put(versionPath + "/jobs/" + jobId, new JSONObject().put("id", jobId)
          .put("pipelineVersionId", versionId).put(v3 ? "jobConfiguration" : "catalogVersions", options)
          .put("executionMode", scheduled ? "scheduled" : v3 ? "onDemand" : "on-demand")
          .put("highAvailability", options.optBoolean("highAvailability"))
          .put("state", "running".equals(next) ? "running" : "starting"));
    } else if (job != null && "running".equals(job.getString("state")) && !"running".equals(next)) {
      if ("pause".equals(type)) {
        String snapshotId = newId();
        put(versionPath.substring(0, versionPath.indexOf("/versions/")) + "/snapshots/" + snapshotId,
            new JSONObject().put("id", snapshotId).put("jobId", job.getString("id")).put("region", "local")
                .put("pipelineId", version.opt("pipelineId")).put("pipelineHrn", version.opt("pipelineHrn"))
                .put("pipelineVersionId", versionId).put("versionId", versionId)
                .put("templateId", v3 ? version.getString("templateHrn").substring(version.getString("templateHrn")
                    .length() - 36) : version.opt("pipelineTemplateId"))
                .put("templateVersionId", version.opt("templateVersionId")));
      }
      put(versionPath + "/jobs/" + job.getString("id"), job.put("state", "canceled"));
    }
    String operationId = newId();
    JSONObject operation = put(versionPath + "/operations/" + operationId, new JSONObject().put("id", operationId)
        .put("type", type).put("requestType", type).put("options", options).put("state", "succeeded")
        .put("message", "Version is " + next));
    put(versionPath, version.put("state", next).put("latestOperation", operation)
        .put("latestJob", job == null ? JSONObject.NULL : job));
    return operation;
  }

  /** The state that a version in the given state takes after the operation, or 409. */
  static String nextState(String operation, String state, boolean scheduled) {
    boolean active = "running".equals(state) || "paused".equals(state);
    switch (operation) {
      case "activate":
        if ("ready".equals(state)) {
          return scheduled ? "scheduled" : "running";
        }
        break;
      case "deactivate":
        if (active || "scheduled".equals(state)) {
          return "ready";
        }
        break;
      case "cancel":
        if (active) {
          return scheduled ? "scheduled" : "ready";
        }
        break;
      case "pause":
        if ("running".equals(state)) {
          return "paused";
        }
        break;
      case "resume":
        if ("paused".equals(state)) {
          return "running";
        }
        break;
      case "upgrade":
        if (active || "scheduled".equals(state)) {
          return "ready";
        }
        break;
      default:
        throw new Status(404, "No such operation: " + operation);
    }
    throw new Status(409, "A pipeline version in state " + state + " cannot " + operation);
  }

  /** A resource of a version's readiness report: its HRN and whether the target project holds it. */
  private JSONObject readiness(String hrn, String target) {
    return new JSONObject().put("hrn", hrn)
        .put("alreadyInProject", target != null && server.projects.holds(target, hrn));
  }

  /** The project migration of a pipeline: its report, the move into a project and the way back. */
  private JSONObject migration(Request r) {
    JSONObject pipeline = get(r.sub(3));
    if ("GET".equals(r.method)) {
      String target = r.query.get("targetProjectHrn");
      JSONArray versions = new JSONArray();
      for (JSONObject version : list(r.sub(3) + "/versions")) {
        JSONArray inputs = new JSONArray();
        version.optJSONObject("inputCatalogs", new JSONObject()).toMap().values()
            .forEach(hrn -> inputs.put(readiness(String.valueOf(hrn), target)));
        versions.put(new JSONObject().put("pipelineVersionId", version.getString("id"))
            .put("pipelineTemplate", readiness(get("/v2/templates/" + version.getString("pipelineTemplateId"))
                .getString("hrn"), target)).put("inputCatalogs", inputs)
            .put("outputCatalog", readiness(version.optString("outputCatalogHRN"), target))
            .put("runAsId", readiness(version.optString("runAsId", AppService.CALLER_HRN), target)));
      }
      return new JSONObject().put("lastAction", pipeline.opt("lastMigration")).put("readinessReport",
          new JSONObject().put("pipelineContactEmail", pipeline.opt("contactEmail"))
              .put("versionReadinessReports", versions).put("warnings", new JSONArray()));
    }
    String groupId = pipeline.optString("groupId", null);
    String projectHrn = pipeline.optString("projectHrn", null);
    JSONObject action = new JSONObject().put("pipelineId", pipeline.getString("id"))
        .put("pipelineHrn", pipeline.getString("hrn")).put("requestedAt", now()).put("status", "COMPLETED");
    if ("POST".equals(r.method) && groupId != null) {
      String target = r.query.get("targetProjectHrn");
      action.put("source", groupId).put("target", target);
      pipeline.remove("groupId");
      pipeline.put("projectHrn", target).put("previousGroupId", groupId);
    } else if ("DELETE".equals(r.method) && projectHrn != null && pipeline.has("previousGroupId")) {
      action.put("source", projectHrn).put("target", pipeline.getString("previousGroupId"));
      pipeline.remove("projectHrn");
      pipeline.put("groupId", pipeline.remove("previousGroupId"));
    } else {
      throw new Status(409, "The pipeline is not in a " + ("POST".equals(r.method) ? "group" : "project it moved to"));
    }
    put(r.sub(3), pipeline.put("lastMigration", action));
    return action;
  }
}
