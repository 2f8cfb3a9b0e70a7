/*
 * Part of the stand-in platform server: groups with their members, roles with the entities they
 * are assigned to, grants of actions on resources, and the realm's members, invitations and
 * access filter (account v1.1 and authorization v1.1). In memory. A group or project gets its
 * admin role when it is made, assigned to the caller.
 */
package com.here.platform.stub;

import static com.here.platform.stub.Rest.hrn;
import static com.here.platform.stub.Rest.newId;
import static com.here.platform.stub.Rest.page;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

class GroupService {

  final AppService apps;
  final Rest.Table groups = new Rest.Table("Group");
  /** Group members and role entities, keyed "group or role HRN|member HRN". */
  private final Rest.Table members = new Rest.Table("Member");
  final Rest.Table roles = new Rest.Table("Role");
  /** Grants keyed "resource HRN|entity HRN": an EntityGrant with its permissions. */
  final Rest.Table grants = new Rest.Table("Grant");
  private final Rest.Table invites = new Rest.Table("Invite");
  final Rest.Table filters = new Rest.Table("Access filter");
  /** The HRN of the access filter attached to each entity (realm or role HRN). */
  private final Map<String, String> attachedFilters = new ConcurrentHashMap<>();

  GroupService(Rest rest, AppService apps) {
    this.apps = apps;
    apps.allPermissions = this::permissionsOf;
    apps.grant = this::permit;

    rest.on("POST", "/groups", c -> {
      String id = newId("GROUP-");
      JSONObject group = groups.put(id, new JSONObject().put("id", id)
          .put("hrn", hrn("authorization", "group", id)).put("name", c.body().optString("name"))
          .put("description", c.body().optString("description")));
      addRole("GroupAdmin", group.getString("hrn"));
      String hrn = group.getString("hrn");
      members.put(hrn + "|" + AppService.CALLER_HRN, entity(hrn, "memberHrn", AppService.CALLER_HRN));
      return group;
    });
    rest.on("GET", "/groups", c -> page(groups.list(g -> c.q("q") == null
        || g.getString("name").contains(c.q("q"))), c, "data"));
    rest.on("GET", "/groups/me", c -> page(groupsOf(AppService.CALLER_HRN), c, "data"));
    rest.on("GET", "/groups/{group}", c -> groups.get(c.p("group")));
    rest.on("POST", "/groups/{group}", c -> Rest.merge(groups.get(c.p("group")), c.body()));
    rest.on("DELETE", "/groups/{group}", c -> {
      String group = groups.remove(c.p("group")).getString("hrn");
      members.list(m -> m.getString("in").equals(group)).forEach(m -> members.remove(key(m)));
      roles.list(r -> r.getString("resource").equals(group)).forEach(r -> roles.remove(r.getString("id")));
      return null;
    });
    rest.on("GET", "/groups/{group}/members", c -> page(members.list(m -> m.getString("in")
        .equals(group(c)) && (c.q("entityType") == null
        || c.q("entityType").equals(m.getString("entityType")))), c, "data"));
    rest.on("GET", "/groups/{group}/members/{member}",
        c -> members.get(group(c) + "|" + c.p("member")));
    rest.on("POST", "/groups/{group}/members/{member}", c -> {
      members.put(group(c) + "|" + c.p("member"), entity(group(c), "memberHrn", c.p("member")));
      return null;
    });
    rest.on("DELETE", "/groups/{group}/members/me", c -> {
      members.remove(group(c) + "|" + AppService.CALLER_HRN);
      return null;
    });
    rest.on("DELETE", "/groups/{group}/members/{member}", c -> {
      members.remove(group(c) + "|" + c.p("member"));
      return null;
    });
    rest.on("GET", "/groups/{group}/roles", c -> page(rolesOn(group(c)), c, "data"));
    rest.on("GET", "/groups/{group}/permissions", c -> page(permissionsOf(group(c)), c, "items"));
    // This stub answers an empty page for a group's policies whatever the group holds, where the
    // platform service lists the policies that apply to the group.
    rest.on("GET", "/groups/{group}/policies", c -> page(List.of(), c, "items"));

    rest.on("GET", "/roles", c -> page(roles.list(r -> (c.q("roleName") == null
        || r.getString("name").equals(c.q("roleName")))
        && (c.q("resource") == null || r.getString("resource").equals(c.q("resource")))
        && (c.q("assignedEntity") == null || members.find(r.getString("hrn") + "|"
        + c.q("assignedEntity")) != null)), c, "data"));
    rest.on("GET", "/roles/me", c -> page(rolesOf(AppService.CALLER_HRN), c, "data"));
    rest.on("GET", "/roles/{role}", c -> roles.get(c.p("role")));
    rest.on("GET", "/roles/{role}/entities", c -> page(members.list(m -> m.getString("in")
        .equals(role(c))), c, "data"));
    rest.on("GET", "/roles/{role}/entities/{entity}", c -> members.get(role(c) + "|" + c.p("entity")));
    rest.on("POST", "/roles/{role}/entities/{entity}", c -> {
      members.put(role(c) + "|" + c.p("entity"), entity(role(c), "entityHrn", c.p("entity")));
      return null;
    });
    rest.on("DELETE", "/roles/{role}/entities/{entity}", c -> {
      members.remove(role(c) + "|" + c.p("entity"));
      return null;
    });
    rest.on("GET", "/roles/{role}/permissions", c -> page(rolePermissions(roles.get(c.p("role"))),
        c, "data"));
    rest.on("GET", "/roles/{role}/permissions/{permission}", c -> rolePermissions(
        roles.get(c.p("role"))).stream().filter(p -> p.getString("id").equals(c.p("permission")))
        .findFirst().orElseThrow(() -> new Rest.NotFound("Permission", c.p("permission"))));
    rest.on("GET", "/roles/{role}/filter", c -> filter(role(c)));

    rest.on("POST", "/grants/resources/{resource}/entities/{entity}/actions/{action}",
        c -> permit(c.p("resource"), c.p("entity"), c.q("entityType"), c.p("action")));
    rest.on("GET", "/grants/resources/{resource}/entities", c -> page(grants.list(g -> g
        .getString("resource").equals(c.p("resource")) && (c.q("entityType") == null
        || g.getJSONObject("entityId").getString("type").equals(c.q("entityType")))), c, "data"));
    rest.on("GET", "/grants/resources/{resource}/entities/{entity}",
        c -> grants.get(c.p("resource") + "|" + c.p("entity")));
    rest.on("GET", "/grants/resources/{resource}/entities/{entity}/actions/{action}", c -> {
      JSONObject grant = grants.get(c.p("resource") + "|" + c.p("entity"));
      action(grant, c.p("action"));
      return grant;
    });
    rest.on("DELETE", "/grants/resources/{resource}/entities/{entity}/actions/{action}", c -> {
      revoke(c.p("resource"), c.p("entity"), c.p("action"));
      return null;
    });

    rest.on("GET", "/realms/{realm}/members", c -> page(realmMembers().stream().filter(m ->
        c.q("entityType") == null || c.q("entityType").equals(m.getString("entityType")))
        .collect(Collectors.toList()), c, "data"));
    rest.on("GET", "/realms/{realm}/members/{member}", c -> realmMembers().stream().filter(m ->
        m.getString("hrn").equals(c.p("member")) || Rest.idOf(m.getString("hrn"))
        .equals(c.p("member"))).findFirst().orElseThrow(() -> new Rest.NotFound("Member",
        c.p("member"))));
    rest.on("GET", "/realms/{realm}/members/{member}/groups",
        c -> page(groupsOf(c.p("member")), c, "data"));
    rest.on("GET", "/realms/{realm}/members/{member}/managedGroups", c -> page(rolesOf(
        c.p("member")).stream().filter(r -> r.getString("name").equals("GroupAdmin"))
        .map(r -> groups.get(r.getString("resource"))).collect(Collectors.toList()), c, "data"));
    rest.on("GET", "/realms/{realm}/members/{member}/roles",
        c -> page(rolesOf(c.p("member")), c, "items"));
    rest.on("GET", "/realms/{realm}/members/{member}/permissions",
        c -> page(directPermissionsOf(c.p("member")), c, "items"));
    // Each of these paths answers an empty page in this stub, whatever the realm or member holds,
    // where the platform service lists the realm's or member's actual policies, plans and limits.
    for (String empty : new String[] {"/realms/{realm}/members/{member}/policies",
        "/realms/{realm}/members/{member}/plans", "/realms/{realm}/policies", "/realms/{realm}/plans",
        "/realms/{realm}/resourcePlans", "/realms/{realm}/limits"}) {
      rest.on("GET", empty, c -> page(List.of(), c, "items"));
    }
    rest.on("GET", "/realms/{realm}/permissions", c -> page(roles.all().stream()
        .flatMap(r -> rolePermissions(r).stream()).collect(Collectors.toList()), c, "data"));
    rest.on("POST", "/realms/{realm}/invites", c -> {
      String id = newId("");
      return invites.put(id, Rest.merge(new JSONObject(), c.body()).put("hrn", hrn("account",
          "invite", id)).put("creatorHrn", AppService.CALLER_HRN).put("realmHrn", realmHrn())
          .put("createdTime", System.currentTimeMillis()).put("updatedTime", System.currentTimeMillis()));
    });
    rest.on("GET", "/realms/{realm}/invites/targets", c -> new JSONObject()
        .put("roles", new JSONArray(rolesOf(AppService.CALLER_HRN)))
        .put("groups", new JSONArray(groups.all())));
    rest.on("GET", "/realms/{realm}/invites", c -> page(invites.list(i -> (c.q("group") == null
        || i.optJSONArray("groupHrns") != null && i.getJSONArray("groupHrns").toList()
        .contains(c.q("group"))) && (c.q("q") == null || i.optString("emailAddress")
        .contains(c.q("q")))), c, "data"));
    rest.on("PUT", "/realms/{realm}/invites/{invite}", c -> Rest.merge(invites.get(Rest.idOf(
        c.p("invite"))), c.body()).put("updatedTime", System.currentTimeMillis()));
    rest.on("POST", "/realms/{realm}/invites/{invite}", c -> {
      invites.get(Rest.idOf(c.p("invite"))).put("updatedTime", System.currentTimeMillis());
      return null;
    });
    rest.on("DELETE", "/realms/{realm}/invites/{invite}", c -> {
      invites.remove(Rest.idOf(c.p("invite")));
      return null;
    });
    rest.on("GET", "/realms/{realm}/filter", c -> filter(c.p("realm")));
    rest.on("POST", "/realms/{realm}/filter", c -> {
      String hrn = c.body().getString("hrn");
      if (filters.find(hrn) == null) {
        filters.put(hrn, new JSONObject().put("hrn", hrn).put("statements", new JSONArray()));
      }
      attachedFilters.put(c.p("realm"), hrn);
      return filters.get(hrn);
    });
    rest.on("GET", "/filters", c -> page(filters.all(), c, "items"));
    rest.on("GET", "/filters/{filter}", c -> filters.get(c.p("filter")));
  }

  /** Makes a role on the resource, assigned to the caller that made the resource. */
  JSONObject addRole(String name, String resource) {
    String id = newId("ROLE-");
    JSONObject role = roles.put(id, new JSONObject().put("id", id)
        .put("hrn", hrn("authorization", "role", id)).put("name", name).put("resource", resource));
    members.put(role.getString("hrn") + "|" + AppService.CALLER_HRN,
        entity(role.getString("hrn"), "entityHrn", AppService.CALLER_HRN));
    return role;
  }

  List<JSONObject> rolesOn(String resource) {
    return roles.list(r -> r.getString("resource").equals(resource));
  }

  List<JSONObject> rolesOf(String entity) {
    return roles.list(r -> members.find(r.getString("hrn") + "|" + entity) != null);
  }

  private List<JSONObject> groupsOf(String member) {
    return groups.list(g -> members.find(g.getString("hrn") + "|" + member) != null);
  }

  /** The permissions of the entity's roles, and those granted and shared with it. */
  List<JSONObject> permissionsOf(String entity) {
    List<JSONObject> all = rolesOf(entity).stream().flatMap(r -> rolePermissions(r).stream())
        .collect(Collectors.toList());
    all.addAll(directPermissionsOf(entity));
    return all;
  }

  /** The permissions granted and shared with the entity itself. */
  private List<JSONObject> directPermissionsOf(String entity) {
    List<JSONObject> all = grants.list(g -> g.getJSONObject("entityId").getString("hrn")
        .equals(entity)).stream().flatMap(g -> g.getJSONArray("permissions").toList().stream())
        .map(p -> new JSONObject((Map<?, ?>) p)).collect(Collectors.toList());
    apps.permissions.getOrDefault(entity, new JSONArray()).forEach(p -> all.add((JSONObject) p));
    return all;
  }

  /** An admin role allows every action on its resource. */
  private static List<JSONObject> rolePermissions(JSONObject role) {
    return List.of(new JSONObject().put("id", role.getString("id") + "-manage")
        .put("serviceId", "authorization").put("action", "*")
        .put("resource", role.getString("resource")).put("effect", "allow"));
  }

  /** The access filter attached to the entity. */
  private JSONObject filter(String entity) {
    String hrn = attachedFilters.get(entity);
    if (hrn == null) {
      throw new Rest.NotFound("Access filter of", entity);
    }
    return filters.get(hrn);
  }

  private String group(Rest.Call c) {
    return groups.get(c.p("group")).getString("hrn");
  }

  private String role(Rest.Call c) {
    return roles.get(c.p("role")).getString("hrn");
  }

  /** A member of a group or role: its HRN under hrnField, its type and what the realm knows. */
  private JSONObject entity(String in, String hrnField, String hrn) {
    return new JSONObject().put("in", in).put(hrnField, hrn).put("entityType", typeOf(hrn))
        .put("info", info(hrn));
  }

  /** What the realm knows of an app, group or user. */
  JSONObject info(String hrn) {
    JSONObject app = "app".equals(typeOf(hrn)) ? apps.apps.get(Rest.idOf(hrn)) : apps.apps.find(hrn);
    JSONObject group = "group".equals(typeOf(hrn)) ? groups.get(hrn) : groups.find(hrn);
    if (app != null) {
      return appInfo(app);
    }
    return group != null ? new JSONObject().put("groupId", group.get("id")).put("name", group.opt("name"))
        : new JSONObject().put("userId", Rest.idOf(hrn)).put("userHrn", hrn).put("realm", Rest.REALM);
  }

  private static String key(JSONObject member) {
    return member.getString("in") + "|" + member.optString("memberHrn",
        member.optString("entityHrn"));
  }

  /**
   * Grants the action on the resource to the entity: its HRN, or its ID with its type (a null type
   * is read from the HRN). A grant that already holds the action stays as it is.
   */
  JSONObject permit(String resource, String entity, String entityType, String action) {
    String key = resource + "|" + entity;
    JSONObject grant = grants.find(key);
    if (grant == null) {
      grant = grants.put(key, grant(resource, entity, entityType));
    } else if (granted(grant, action)) {
      return grant;
    }
    grant.getJSONArray("permissions").put(new JSONObject().put("id", newId(""))
        .put("serviceId", "authorization").put("action", action)
        .put("resource", resource).put("effect", "allow"));
    return grant;
  }

  /** Revokes the action on the resource from the entity, named as it was granted. */
  void revoke(String resource, String entity, String action) {
    JSONObject grant = grants.find(resource + "|" + entity);
    if (grant == null || !granted(grant, action)) {
      return; // revoking an action that is not granted changes nothing
    }
    grant.getJSONArray("permissions").remove(action(grant, action));
    if (grant.getJSONArray("permissions").isEmpty()) {
      grants.remove(resource + "|" + entity);
    }
  }

  private JSONObject grant(String resource, String entity, String entityType) {
    String type = entityType != null ? entityType : typeOf(entity);
    String entityHrn = entity.startsWith("hrn:") ? entity
        : hrn("group".equals(type) ? "authorization" : "account", type, entity);
    JSONObject grant = new JSONObject().put("resource", resource)
        .put("entityId", new JSONObject().put("id", Rest.idOf(entityHrn)).put("hrn", entityHrn)
            .put("realmHrn", realmHrn()).put("type", type))
        .put("permissions", new JSONArray());
    JSONObject app = apps.apps.find(Rest.idOf(entityHrn));
    if ("app".equals(type) && app != null) {
      grant.put("app", appInfo(app));
    } else if ("group".equals(type)) {
      grant.put("group", new JSONObject(groups.get(entityHrn).toMap()));
    } else {
      grant.put("user", new JSONObject().put("userId", Rest.idOf(entityHrn)));
    }
    return grant;
  }

  private static boolean granted(JSONObject grant, String action) {
    return grant.getJSONArray("permissions").toList().stream()
        .anyMatch(p -> action.equals(((Map<?, ?>) p).get("action")));
  }

  private static int action(JSONObject grant, String action) {
    JSONArray permissions = grant.getJSONArray("permissions");
    for (int i = 0; i < permissions.length(); i++) {
      if (permissions.getJSONObject(i).getString("action").equals(action)) {
        return i;
      }
    }
    throw new Rest.NotFound("Grant of action", action);
  }

  /** The realm's apps and the users that were made members of its groups or given its roles. */
  private List<JSONObject> realmMembers() {
    List<JSONObject> all = apps.apps.all().stream().map(a -> new JSONObject().put("hrn",
        a.getString("hrn")).put("entityType", "app").put("info", appInfo(a)))
        .collect(Collectors.toList());
    members.list(m -> "user".equals(m.getString("entityType"))).stream().map(m -> m.optString(
        "memberHrn", m.optString("entityHrn"))).distinct().forEach(user -> all.add(new JSONObject()
        .put("hrn", user).put("entityType", "user").put("info", info(user))));
    return all;
  }

  private static JSONObject appInfo(JSONObject app) {
    return new JSONObject().put("clientId", app.get("clientId")).put("clientHrn", app.get("hrn"))
        .put("name", app.opt("name")).put("description", app.opt("description"))
        .put("status", app.opt("status")).put("realm", Rest.REALM);
  }

  static String typeOf(String hrn) {
    for (String type : new String[] {"app", "user", "group", "project"}) {
      if (hrn.contains(":" + type + "/")) {
        return type;
      }
    }
    return "user";
  }

  private static String realmHrn() {
    return hrn("account", "realm", Rest.REALM);
  }
}
