/*
 * Part of the stand-in platform server: projects of the account service (account v1.1) with
 * their members, policies, linked resources and the resources' linkability, and cross-realm
 * trusts, and what the services know of the resources they hold: their services, resource types
 * and actions. In memory; the project's creator is its member and holds its ProjectAdmin role.
 */
package com.here.platform.stub;

import static com.here.platform.stub.Rest.hrn;
import static com.here.platform.stub.Rest.page;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

class ProjectService {

  private final Rest.Table projects = new Rest.Table("Project");
  /** Members, policies and resource relations keyed "project HRN|their HRN". */
  private final Rest.Table members = new Rest.Table("Project member");
  private final Rest.Table policies = new Rest.Table("Project policy");
  private final Rest.Table relations = new Rest.Table("Project resource");
  /** Linkability keyed "resource HRN|project or realm HRN". */
  private final Rest.Table linkable = new Rest.Table("Linkability");
  private final Rest.Table trusts = new Rest.Table("Cross-realm trust");

  final GroupService groups;
  private final ServiceRegistryService registry;

  ProjectService(Rest rest, GroupService groups, ServiceRegistryService registry) {
    this.groups = groups;
    this.registry = registry;
    rest.on("POST", "/projects", c -> {
      String id = c.body().getString("id");
      if (projects.find(id) != null) {
        throw new IllegalArgumentException("Project " + id + " already exists");
      }
      JSONObject project = projects.put(id, new JSONObject().put("id", id)
          .put("hrn", hrn("authorization", "project", id)).put("name", c.body().optString("name"))
          .put("description", c.body().optString("description")));
      // The creator added as member is always AppService.CALLER_HRN, whichever token made the
      // call; the platform takes the creator from the caller's own identity.
      addMember(project.getString("hrn"), AppService.CALLER_HRN);
      groups.addRole("ProjectAdmin", project.getString("hrn"));
      return project;
    });
    // "me" is likewise AppService.CALLER_HRN here rather than the identity behind the request's
    // token, so every caller sees the same projects.
    rest.on("GET", "/projects/me", c -> page(projects.list(p -> members.find(p.getString("hrn")
        + "|" + AppService.CALLER_HRN) != null), c, "items"));
    rest.on("GET", "/projects/{project}", c -> projects.get(c.p("project")));
    rest.on("PATCH", "/projects/{project}", c -> Rest.merge(projects.get(c.p("project")), c.body()));
    rest.on("DELETE", "/projects/{project}", c -> {
      String project = projects.remove(c.p("project")).getString("hrn");
      for (Rest.Table table : new Rest.Table[] {members, policies, relations}) {
        table.list(r -> r.getString("in").equals(project))
            .forEach(r -> table.remove(r.getString("key")));
      }
      groups.rolesOn(project).forEach(r -> groups.roles.remove(r.getString("id")));
      return null;
    });
    rest.on("GET", "/projects/{project}/settings", c -> settings(project(c)));
    rest.on("PATCH", "/projects/{project}/settings", c -> Rest.merge(settings(project(c)), c.body()));

    rest.on("GET", "/projects/{project}/members", c -> page(members.list(m -> m.getString("in")
        .equals(project(c)) && (!"true".equals(c.q("onlyIncludeIdentities"))
        || !"group".equals(m.getString("type")))), c, "items"));
    rest.on("GET", "/projects/{project}/members/{member}", c -> member(c));
    rest.on("POST", "/projects/{project}/members/{member}", c -> {
      addMember(project(c), c.p("member"));
      return null;
    });
    rest.on("DELETE", "/projects/{project}/members/me", c -> {
      members.remove(project(c) + "|" + AppService.CALLER_HRN);
      return null;
    });
    rest.on("DELETE", "/projects/{project}/members/{member}", c -> {
      members.remove(project(c) + "|" + c.p("member"));
      return null;
    });
    rest.on("GET", "/projects/{project}/members/{member}/permissions",
        c -> page(groups.permissionsOf(member(c).getString("hrn")), c, "items"));
    rest.on("GET", "/projects/{project}/members/{member}/policies",
        c -> page(attached(member(c)), c, "items"));
    rest.on("POST", "/projects/{project}/members/{member}/policies", c -> {
      if (members.find(project(c) + "|" + c.p("member")) == null) {
        addMember(project(c), c.p("member"));
      }
      return attachAll(c, member(c));
    });
    rest.on("POST", "/projects/{project}/members/{member}/policies/{policy}", c -> {
      attach(c, member(c), c.p("policy"));
      return null;
    });
    rest.on("GET", "/projects/{project}/members/{member}/policies/{policy}",
        c -> attachedPolicy(member(c), c));
    rest.on("DELETE", "/projects/{project}/members/{member}/policies/{policy}", c -> {
      detach(member(c), c);
      return null;
    });

    rest.on("POST", "/projects/{project}/policies", c -> {
      JSONObject body = c.body();
      String id = body.optString("id", Rest.newId("POLICY-"));
      return policies.put(project(c) + "|" + id, Rest.merge(new JSONObject(), body).put("id", id)
          .put("hrn", hrn("authorization", "policy", id)).put("type", "custom")
          .put("in", project(c)).put("key", project(c) + "|" + id));
    });
    rest.on("GET", "/projects/{project}/policies", c -> page(policies.list(p -> p.getString("in")
        .equals(project(c)) && (c.q("projectPolicyType") == null
        || c.q("projectPolicyType").equals(p.getString("type")))), c, "items"));
    rest.on("GET", "/projects/{project}/policies/{policy}", c -> policy(c));
    rest.on("PUT", "/projects/{project}/policies/{policy}", c -> Rest.merge(policy(c), c.body()));
    rest.on("DELETE", "/projects/{project}/policies/{policy}", c -> {
      policies.remove(policy(c).getString("key"));
      return null;
    });
    rest.on("GET", "/projects/{project}/policies/{policy}/members", c -> {
      String policy = policy(c).getString("hrn");
      return page(members.list(m -> m.getString("in").equals(project(c))
          && m.getJSONArray("policies").toList().contains(policy)), c, "items");
    });
    rest.on("GET", "/projects/{project}/attachedPolicies",
        c -> page(attached(projects.get(c.p("project"))), c, "items"));
    rest.on("POST", "/projects/{project}/attachedPolicies",
        c -> attachAll(c, projects.get(c.p("project"))));
    rest.on("POST", "/projects/{project}/attachedPolicies/{policy}", c -> {
      attach(c, projects.get(c.p("project")), c.p("policy"));
      return null;
    });
    rest.on("GET", "/projects/{project}/attachedPolicies/{policy}",
        c -> attachedPolicy(projects.get(c.p("project")), c));
    rest.on("DELETE", "/projects/{project}/attachedPolicies/{policy}", c -> {
      detach(projects.get(c.p("project")), c);
      return null;
    });

    rest.on("POST", "/projects/{project}/resources/{resource}",
        c -> relate(c, c.p("resource"), c.body()));
    rest.on("POST", "/projects/{project}/resources", c -> {
      JSONArray items = new JSONArray();
      c.body().getJSONArray("items").forEach(i -> items.put(relate(c,
          ((JSONObject) i).getString("resource"), (JSONObject) i)));
      return new JSONObject().put("items", items);
    });
    rest.on("GET", "/projects/{project}/resources", c -> page(relations.list(r -> r.getString("in")
        .equals(project(c)) && (c.q("type") == null || c.q("type").equals(r.getString("type")))
        && (c.q("relation") == null || c.q("relation").equals(r.getString("relation")))),
        c, "items"));
    rest.on("DELETE", "/projects/{project}/resources/{resource}", c -> {
      JSONObject row = relations.find(project(c) + "|" + c.p("resource"));
      if (c.q("externalId") == null || row == null
          || unlink(row.getJSONArray("linkedOptions"), c.q("externalId")).isEmpty()) {
        relations.remove(project(c) + "|" + c.p("resource"));
      }
      return null;
    });
    rest.on("GET", "/resources/{resource}/projects", c -> page(relations.list(r -> r
        .getString("resource").equals(c.p("resource")) && (c.q("relation") == null
        || c.q("relation").equals(r.getString("relation")))), c, "items"));
    rest.on("GET", "/resources/{resource}", c -> resource(c.p("resource")));
    rest.on("GET", "/resources", c -> page(resources(c), c, "items"));
    rest.on("GET", "/realm/resources", c -> page(resources(c), c, "items"));
    rest.on("POST", "/resources/{resource}/linkable", c -> {
      JSONObject body = c.body();
      String to = body.has("projectHrn") ? body.getString("projectHrn") : body.getString("realmHrn");
      return linkable.put(c.p("resource") + "|" + to, body.put("resource", c.p("resource")));
    });
    rest.on("GET", "/resources/{resource}/linkable", c -> page(linkable.list(l -> l
        .getString("resource").equals(c.p("resource"))), c, "items"));
    rest.on("GET", "/resources/{resource}/linkable/{to}",
        c -> linkable.get(c.p("resource") + "|" + c.p("to")));
    rest.on("PUT", "/resources/{resource}/linkable/{to}",
        c -> Rest.merge(linkable.get(c.p("resource") + "|" + c.p("to")), c.body()));
    rest.on("DELETE", "/resources/{resource}/linkable/{to}", c -> {
      linkable.remove(c.p("resource") + "|" + c.p("to"));
      return null;
    });

    rest.on("GET", "/services/resourceTypes", c -> page(services().stream().flatMap(s -> s
        .getJSONArray("resourceTypes").toList().stream().map(t -> new JSONObject()
        .put("serviceId", s.get("serviceId")).put("serviceIdAlias", s.opt("serviceIdAlias"))
        .put("resourceType", t))).collect(Collectors.toList()), c, "items"));
    rest.on("GET", "/services", c -> page(services().stream().filter(s -> c.q("serviceIdAlias")
        == null || c.q("serviceIdAlias").equals(s.optString("serviceIdAlias", null)))
        .collect(Collectors.toList()), c, "items"));
    rest.on("GET", "/services/{service}", c -> services().stream().filter(s -> s
        .getString("serviceId").equals(c.p("service"))).findFirst()
        .orElseThrow(() -> new Rest.NotFound("Service", c.p("service"))));
    rest.on("GET", "/resourceTypes/{type}/actions", c -> {
      List<JSONObject> held = held().stream().filter(r -> typeOf(r.getString("hrn"))
          .equals(c.p("type"))).collect(Collectors.toList());
      if (held.isEmpty()) {
        throw new Rest.NotFound("Resource type", c.p("type"));
      }
      return new JSONObject().put("allowedActions", held.stream().filter(r -> r.getString("kind")
          .equals(c.q("type"))).flatMap(r -> r.getJSONArray("actions").toList().stream())
          .distinct().collect(Collectors.toList()));
    });

    String trust = "/crossRealmTrusts/sources/{source}/targets/{target}";
    rest.on("POST", trust, c -> {
      JSONObject row = new JSONObject().put("requiresLinkableResourceWithTargetProject",
          c.body().optBoolean("requiresLinkableResourceWithTargetProject"));
      trustSide(row, "source", c.p("source"));
      trustSide(row, "target", c.p("target"));
      return trusts.put(c.p("source") + "|" + c.p("target"), row);
    });
    rest.on("GET", trust, c -> trusts.get(c.p("source") + "|" + c.p("target")));
    rest.on("DELETE", trust, c -> {
      trusts.remove(c.p("source") + "|" + c.p("target"));
      return null;
    });
    rest.on("GET", "/crossRealmTrusts", c -> page(trusts.list(t -> List.of("sourceRealm",
        "targetRealm", "sourceProject", "targetProject").stream().allMatch(f -> c.q(f) == null
        || c.q(f).equals(t.optString(f)))), c, "items"));
  }

  /**
   * Relates the resource to the call's project as the relation of the query (a reference by
   * default). Each link is one of its linked options, one per external ID (of the body, else of the
   * query); a link under an external ID already held replaces that option.
   */
  private JSONObject relate(Rest.Call c, String resource, JSONObject body) {
    String relation = c.q("relation") == null ? "reference" : c.q("relation");
    if ("reference".equals(relation) && linkable.list(l -> l.getString("resource")
        .equals(resource)).isEmpty()) {
      throw new Rest.NotFound("Linkable resource", resource);
    }
    String externalId = body.optString("externalId", c.q("externalId"));
    JSONObject row = relations.find(project(c) + "|" + resource);
    if (row == null || !relation.equals(row.getString("relation"))) {
      row = relations.put(project(c) + "|" + resource, new JSONObject().put("resource", resource)
          .put("project", project(c)).put("hrn", project(c)).put("type", c.q("type") != null
              ? c.q("type") : typeOf(resource)).put("relation", relation).put("active", true)
          .put("allowedActions", body.optJSONArray("allowedActions"))
          .put("linkedOptions", new JSONArray())
          .put("in", project(c)).put("key", project(c) + "|" + resource));
    } else if (externalId == null) {
      row.put("allowedActions", body.optJSONArray("allowedActions"));
    }
    unlink(row.getJSONArray("linkedOptions"), externalId).put(new JSONObject()
        .put("externalId", externalId).put("allowedActions", body.optJSONArray("allowedActions"))
        .put("active", true));
    return row;
  }

  /** Removes the linked options under the external ID and answers those left. */
  private static JSONArray unlink(JSONArray options, String externalId) {
    for (int i = options.length() - 1; i >= 0; i--) {
      if (Objects.equals(externalId, options.getJSONObject(i).optString("externalId", null))) {
        options.remove(i);
      }
    }
    return options;
  }

  private void addMember(String project, String member) {
    members.put(project + "|" + member, new JSONObject().put("hrn", member)
        .put("type", GroupService.typeOf(member)).put("policies", new JSONArray())
        .put("member", member).put("identityType", GroupService.typeOf(member))
        .put("info", groups.info(member))
        .put("in", project).put("key", project + "|" + member));
  }

  /** True when the member or resource HRN is a member of, or a resource in, the project HRN. */
  boolean holds(String project, String hrn) {
    return members.find(project + "|" + hrn) != null || relations.find(project + "|" + hrn) != null;
  }

  private String project(Rest.Call c) {
    return projects.get(c.p("project")).getString("hrn");
  }

  private JSONObject member(Rest.Call c) {
    return members.get(project(c) + "|" + c.p("member"));
  }

  private JSONObject policy(Rest.Call c) {
    JSONObject policy = policies.find(project(c) + "|" + Rest.idOf(c.p("policy")));
    if (policy == null) {
      throw new Rest.NotFound("Policy", c.p("policy"));
    }
    return policy;
  }

  private List<JSONObject> attached(JSONObject holder) {
    return holder.optJSONArray("policies") == null ? List.of() : holder.getJSONArray("policies")
        .toList().stream().map(p -> policies.find(
            holder.optString("in", holder.getString("hrn")) + "|" + Rest.idOf((String) p)))
        .filter(p -> p != null).collect(Collectors.toList());
  }

  private void attach(Rest.Call c, JSONObject holder, String policy) {
    String hrn = policies.get(project(c) + "|" + Rest.idOf(policy)).getString("hrn");
    if (holder.optJSONArray("policies") == null) {
      holder.put("policies", new JSONArray());
    }
    if (!holder.getJSONArray("policies").toList().contains(hrn)) {
      holder.getJSONArray("policies").put(hrn);
    }
  }

  /** Sets the holder's policies to the body's AttachedPolicies and answers them. */
  private JSONObject attachAll(Rest.Call c, JSONObject holder) {
    holder.put("policies", new JSONArray());
    c.body().getJSONArray("policies").forEach(p -> attach(c, holder, ((JSONObject) p).getString("policy")));
    JSONArray attached = new JSONArray();
    holder.getJSONArray("policies").forEach(p -> attached.put(new JSONObject().put("policy", p)));
    return new JSONObject().put("policies", attached);
  }

  private JSONObject attachedPolicy(JSONObject holder, Rest.Call c) {
    String hrn = policy(c).getString("hrn");
    if (holder.optJSONArray("policies") == null
        || !holder.getJSONArray("policies").toList().contains(hrn)) {
      throw new Rest.NotFound("Attached policy", c.p("policy"));
    }
    return new JSONObject().put("policy", hrn);
  }

  private void detach(JSONObject holder, Rest.Call c) {
    attachedPolicy(holder, c);
    holder.getJSONArray("policies").remove(
        holder.getJSONArray("policies").toList().indexOf(policy(c).getString("hrn")));
  }

  private JSONObject settings(String project) {
    JSONObject row = projects.get(project);
    if (!row.has("settings")) {
      row.put("settings", new JSONObject().put("scopeAccess", "thisProjectOnly")
          .put("defaultNewMemberProjectPolicies", new JSONArray()));
    }
    return row.getJSONObject("settings");
  }

  private JSONObject resource(String hrn) {
    List<JSONObject> related = relations.list(r -> r.getString("resource").equals(hrn));
    if (related.isEmpty() && linkable.list(l -> l.getString("resource").equals(hrn)).isEmpty()) {
      throw new Rest.NotFound("Resource", hrn);
    }
    return new JSONObject().put("hrn", hrn).put("type", typeOf(hrn)).put("home", related.stream()
        .filter(r -> "home".equals(r.getString("relation"))).map(r -> r.getString("project"))
        .findFirst().orElse(null)).put("allowedActions", new JSONArray(linkable.list(l -> l
        .getString("resource").equals(hrn)).stream().flatMap(l -> l.optJSONArray("allowedActions")
        == null ? java.util.stream.Stream.empty() : l.getJSONArray("allowedActions").toList().stream())
        .distinct().collect(Collectors.toList())));
  }

  private List<JSONObject> resources(Rest.Call c) {
    return java.util.stream.Stream.concat(relations.all().stream(), linkable.all().stream())
        .map(r -> r.getString("resource")).distinct().filter(r -> !"true".equals(c.q("linkable"))
        || !linkable.list(l -> l.getString("resource").equals(r)).isEmpty()).map(this::resource)
        .filter(r -> c.q("type") == null || c.q("type").equals(r.getString("type")))
        .collect(Collectors.toList());
  }

  /**
   * The resources that the services hold, each with the actions of one source: enabled in a
   * project (projectEnabled), made linkable (projectLinkingEnabled) or granted.
   */
  private List<JSONObject> held() {
    List<JSONObject> held = java.util.stream.Stream.of(projects.all(), groups.groups.all(),
        groups.roles.all(), groups.apps.apps.all(), registry.services()).flatMap(List::stream)
        .map(r -> holding(r.getString("hrn"), "held", null)).collect(Collectors.toList());
    relations.all().forEach(r -> held.add(holding(r.getString("resource"), "projectEnabled",
        r.optJSONArray("allowedActions"))));
    linkable.all().forEach(l -> held.add(holding(l.getString("resource"), "projectLinkingEnabled",
        l.optJSONArray("allowedActions"))));
    groups.grants.all().forEach(g -> held.add(holding(g.getString("resource"), "granted",
        new JSONArray(g.getJSONArray("permissions").toList().stream()
            .map(p -> ((java.util.Map<?, ?>) p).get("action")).collect(Collectors.toList())))));
    return held;
  }

  private static JSONObject holding(String hrn, String kind, JSONArray actions) {
    return new JSONObject().put("hrn", hrn).put("kind", kind)
        .put("actions", actions == null ? new JSONArray() : actions);
  }

  /**
   * The services named in the held resources' HRNs (that name is their id and alias) and those
   * registered (their name is their alias),
   * each with the types of its resources and the actions held on them.
   */
  private List<JSONObject> services() {
    List<JSONObject> held = held();
    java.util.Map<String, String> aliases = new java.util.TreeMap<>();
    held.stream().map(r -> r.getString("hrn").split(":")[2]).forEach(s -> aliases.put(s, s));
    registry.services().forEach(s -> aliases.put(s.getString("id"), s.optString("name", null)));
    return aliases.entrySet().stream().map(service -> {
      List<JSONObject> own = held.stream().filter(r -> r.getString("hrn").split(":")[2]
          .equals(service.getKey())).collect(Collectors.toList());
      return new JSONObject().put("serviceId", service.getKey())
          .put("serviceIdAlias", service.getValue())
          .put("resourceTypes", own.stream().map(r -> typeOf(r.getString("hrn"))).distinct()
              .collect(Collectors.toList()))
          .put("allowedActions", own.stream().flatMap(r -> r.getJSONArray("actions").toList()
              .stream().map(a -> new JSONObject().put("resourceType", typeOf(r.getString("hrn")))
                  .put("action", a).toMap())).distinct().collect(Collectors.toList()));
    }).collect(Collectors.toList());
  }

  private static void trustSide(JSONObject row, String side, String hrn) {
    row.put(side + ("project".equals(GroupService.typeOf(hrn)) ? "Project" : "Realm"), hrn);
  }

  /**
   * The type of a resource HRN: the part before the resource's "/", such as "project", else
   * "catalog" for the data service and the service part, such as "schema", for the others.
   */
  private static String typeOf(String hrn) {
    String[] parts = hrn.split(":");
    String resource = parts.length > 5 ? parts[5] : "";
    return resource.contains("/") ? resource.substring(0, resource.indexOf('/'))
        : parts.length < 3 ? hrn : "data".equals(parts[2]) ? "catalog" : parts[2];
  }
}
