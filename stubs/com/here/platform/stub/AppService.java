/*
 * Part of the stand-in platform server: applications of the account service (authentication
 * v1.1) with their API keys, access keys, default scope and trusted domains, the app's own view
 * (account v1 /app/me) and the permissions shared with apps, groups and users. In memory.
 */
package com.here.platform.stub;

import static com.here.platform.stub.Rest.hrn;
import static com.here.platform.stub.Rest.newId;
import static com.here.platform.stub.Rest.page;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

class AppService {

  /** The app that calls: the one holding the server's access key. */
  static final String CALLER_ID = "caller";
  static final String CALLER_HRN = hrn("account", "app", CALLER_ID);

  private static final SecureRandom RANDOM = new SecureRandom();

  final Rest.Table apps = new Rest.Table("App");
  private final Rest.Table apiKeys = new Rest.Table("API key");
  private final Rest.Table accessKeys = new Rest.Table("Access key");
  /** Permissions shared with an entity (app, group or user HRN): their ActivePermission list. */
  final Map<String, JSONArray> permissions = new ConcurrentHashMap<>();
  /** Every permission of an entity, through its grants and roles too: set by the group service. */
  Function<String, List<JSONObject>> allPermissions = entity -> List.of();
  /** Grants an action on a resource to an entity, as the grants API: set by the group service. */
  Grant grant = (resource, entity, type, action) -> { };

  interface Grant {
    void add(String resource, String entity, String type, String action);
  }

  AppService(Rest rest, String tokenEndpointUrl) {
    apps.put(CALLER_ID, new JSONObject().put("clientId", CALLER_ID).put("hrn", CALLER_HRN)
        .put("name", CALLER_ID).put("status", "active").put("realm", Rest.REALM)
        .put("createdTime", System.currentTimeMillis()));

    rest.on("POST", "/apps", c -> {
      String id = c.body().optString("clientId", newId(""));
      return apps.put(id, Rest.merge(new JSONObject(), c.body()).put("clientId", id)
          .put("hrn", hrn("account", "app", id)).put("status", "active")
          .put("realm", Rest.REALM).put("createdTime", System.currentTimeMillis()).put("appCreationEnabled", false));
    });
    rest.on("GET", "/apps", c -> page(apps.all(), c, "items"));
    rest.on("GET", "/apps/{app}", c -> apps.get(c.p("app")));
    rest.on("PATCH", "/apps/{app}", c -> Rest.merge(apps.get(c.p("app")), c.body()));
    rest.on("DELETE", "/apps/{app}", c -> {
      apps.remove(c.p("app"));
      return null;
    });
    rest.on("GET", "/apps/{app}/defaultScope", c -> {
      JSONObject app = apps.get(c.p("app"));
      if (!app.has("defaultScope")) {
        throw new Rest.NotFound("Default scope of app", c.p("app"));
      }
      return app.getJSONObject("defaultScope");
    });
    rest.on("PUT", "/apps/{app}/defaultScope",
        c -> apps.get(c.p("app")).put("defaultScope", c.body()).getJSONObject("defaultScope"));
    rest.on("DELETE", "/apps/{app}/defaultScope", c -> {
      apps.get(c.p("app")).remove("defaultScope");
      return null;
    });
    flag("/apps/{app}/appCreationEnabled", "appCreationEnabled", rest);
    rest.on("GET", "/apps/{app}/trustedDomainsEnabled", c -> new JSONObject().put(
        "trustedDomainsEnabled", apps.get(c.p("app")).optBoolean("trustedDomainsEnabled")));
    flag("/apps/{app}/trustedDomainsEnabled", "trustedDomainsEnabled", rest);

    rest.on("POST", "/apps/{app}/trustedDomains", c -> {
      JSONArray domains = domains(c.p("app"));
      c.body().getJSONArray("domains").forEach(d -> {
        if (!domains.toList().contains(d)) {
          domains.put(d);
        }
      });
      return null;
    });
    rest.on("PUT", "/apps/{app}/trustedDomains/{domain}", c -> {
      JSONArray domains = domains(c.p("app"));
      if (!domains.toList().contains(c.p("domain"))) {
        domains.put(c.p("domain"));
      }
      return null;
    });
    rest.on("GET", "/apps/{app}/trustedDomains", c -> page(domains(c.p("app")).toList(), c, "items"));
    rest.on("GET", "/apps/{app}/trustedDomains/{domain}", c -> {
      domainIndex(c.p("app"), c.p("domain"));
      return null;
    });
    rest.on("DELETE", "/apps/{app}/trustedDomains/{domain}", c -> {
      domains(c.p("app")).remove(domainIndex(c.p("app"), c.p("domain")));
      return null;
    });
    rest.on("DELETE", "/apps/{app}/trustedDomains", c -> {
      JSONArray notRemoved = new JSONArray();
      for (String domain : c.q("list").split(",")) {
        int index = domains(c.p("app")).toList().indexOf(domain);
        if (index < 0) {
          notRemoved.put(new JSONObject().put("trustedDomain", domain).put("status", 404));
        } else {
          domains(c.p("app")).remove(index);
        }
      }
      return notRemoved.isEmpty() ? null : new JSONObject().put("trustedDomains", notRemoved);
    });

    rest.on("POST", "/apps/{app}/apiKeys", c -> {
      String app = apps.get(c.p("app")).getString("clientId");
      String id = newId("");
      return apiKeys.put(app + "/" + id, Rest.merge(new JSONObject().put("enabled", true)
          .put("expiresAt", -1), c.body())
          .put("apiKeyId", id).put("apiKey", hrn("account", "apiKey", id)).put("clientId", app));
    });
    rest.on("GET", "/apps/{app}/apiKeys", c -> page(keysOf(apiKeys, c.p("app")), c, "items"));
    rest.on("GET", "/apps/{app}/apiKeys/{key}", c -> apiKeys.get(key(c.p("app"), c.p("key"))));
    rest.on("PATCH", "/apps/{app}/apiKeys/{key}",
        c -> Rest.merge(apiKeys.get(key(c.p("app"), c.p("key"))), c.body()));
    enableable("/apps/{app}/apiKeys/{key}", apiKeys, rest);

    rest.on("POST", "/apps/{app}/accessKeys", c -> {
      JSONObject app = apps.get(c.p("app"));
      String id = newId("");
      JSONObject key = accessKeys.put(app.getString("clientId") + "/" + id, new JSONObject()
          .put("accessKeyId", id).put("accessKeyHrn", hrn("account", "accessKey", id))
          .put("clientId", app.getString("clientId")).put("clientHrn", app.getString("hrn"))
          .put("enabled", true).put("createdTime", System.currentTimeMillis()));
      return new JSONObject(key.toMap()).put("accessKeySecret", secret())
          .put("tokenEndpointUrl", tokenEndpointUrl);
    });
    rest.on("GET", "/apps/{app}/accessKeys", c -> page(keysOf(accessKeys, c.p("app")), c, "items"));
    enableable("/apps/{app}/accessKeys/{key}", accessKeys, rest);

    rest.on("GET", "/app/me", c -> {
      JSONObject me = apps.get(CALLER_ID);
      return new JSONObject().put("status", me.get("status")).put("realm", Rest.REALM)
          .put("hrn", CALLER_HRN).put("type", "app")
          .put("createdTime", me.getLong("createdTime"));
    });
    rest.on("GET", "/app/me/authorization", c -> "true".equals(c.q("includeAllPermissions"))
        ? authorization(apps.get(CALLER_ID)).put("permissions", allPermissions.apply(CALLER_HRN))
        : authorization(apps.get(CALLER_ID)));
    rest.on("GET", "/app/{app}/authorization", c -> authorization(apps.get(c.p("app"))));
    rest.on("POST", "/app/{app}/authorization/share/permissions", c -> share(
        apps.get(c.p("app")).getString("hrn"), "app", c).put("app", ref(apps.get(c.p("app")))));
    rest.on("POST", "/group/{group}/authorization/share/permissions",
        c -> share(c.p("group"), "group", c).put("groupId", c.p("group")));
    rest.on("POST", "/user/{user}/authorization/share/permissions",
        c -> share(c.p("user"), "user", c));
    rest.on("DELETE", "/permissions", c -> {
      for (String entity : new String[] {c.q("appId"), c.q("groupId"), c.q("userId")}) {
        if (entity != null) {
          JSONArray kept = new JSONArray();
          permissions.getOrDefault(entity, new JSONArray()).forEach(p -> {
            if (!c.q("hrn").equals(((JSONObject) p).optString("resource"))) {
              kept.put(p);
            }
          });
          permissions.put(entity, kept);
        }
      }
      return null;
    });
  }

  private JSONObject authorization(JSONObject app) {
    return new JSONObject().put("app", ref(app))
        .put("permissions", permissions.getOrDefault(app.getString("hrn"), new JSONArray()))
        .put("policies", new JSONArray()).put("plans", new JSONArray());
  }

  private static JSONObject ref(JSONObject app) {
    return new JSONObject().put("id", app.get("clientId")).put("hrn", app.get("hrn"))
        .put("name", app.opt("name"));
  }

  /** A permission on an app is a grant to the entity as its path names it; others are kept here. */
  private JSONObject share(String entity, String type, Rest.Call c) {
    JSONArray list = permissions.computeIfAbsent(entity, e -> new JSONArray());
    c.body().getJSONArray("permissions").forEach(p -> {
      JSONObject permission = (JSONObject) p;
      if ("app".equals(GroupService.typeOf(permission.getString("resource")))) {
        grant.add(permission.getString("resource"), c.p(type), type,
            permission.getString("action"));
      } else {
        list.put(new JSONObject(permission.toMap()).put("id", newId("")).put("effect", "allow"));
      }
    });
    return new JSONObject().put("permissions", list);
  }

  private JSONArray domains(String app) {
    JSONObject row = apps.get(app);
    if (!row.has("trustedDomains")) {
      row.put("trustedDomains", new JSONArray());
    }
    return row.getJSONArray("trustedDomains");
  }

  private int domainIndex(String app, String domain) {
    int index = domains(app).toList().indexOf(domain);
    if (index < 0) {
      throw new Rest.NotFound("Trusted domain", domain);
    }
    return index;
  }

  private String key(String app, String key) {
    return apps.get(app).getString("clientId") + "/" + Rest.idOf(key);
  }

  private java.util.List<JSONObject> keysOf(Rest.Table keys, String app) {
    String id = apps.get(app).getString("clientId");
    return keys.list(k -> id.equals(k.getString("clientId")));
  }

  /** PUT, DELETE and GET on a flag path set, clear and read the app's flag. */
  private void flag(String path, String field, Rest rest) {
    rest.on("PUT", path, c -> {
      apps.get(c.p("app")).put(field, true);
      return null;
    });
    rest.on("DELETE", path, c -> {
      apps.get(c.p("app")).put(field, false);
      return null;
    });
    rest.on("GET", path, c -> {
      if (!apps.get(c.p("app")).optBoolean(field)) {
        throw new Rest.NotFound(field + " of app", c.p("app"));
      }
      return null;
    });
  }

  private void enableable(String path, Rest.Table keys, Rest rest) {
    rest.on("DELETE", path, c -> {
      keys.remove(key(c.p("app"), c.p("key")));
      return null;
    });
    for (boolean enabled : new boolean[] {true, false}) {
      rest.on("POST", path + (enabled ? "/enable" : "/disable"), c -> {
        keys.get(key(c.p("app"), c.p("key"))).put("enabled", enabled);
        return null;
      });
    }
  }

  private static String secret() {
    byte[] bytes = new byte[24];
    RANDOM.nextBytes(bytes);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }
}
