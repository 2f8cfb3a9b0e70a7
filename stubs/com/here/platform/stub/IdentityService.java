/*
 * Part of the stand-in platform server: identities of the account service (authentication
 * v1.1): secrets, devices and the SAML identity providers of a realm with their templates. In
 * memory.
 */
package com.here.platform.stub;

import static com.here.platform.stub.Rest.hrn;
import static com.here.platform.stub.Rest.newId;
import static com.here.platform.stub.Rest.page;
import static com.here.platform.stub.StandInService.now;

import org.json.JSONObject;

class IdentityService {

  private final Rest.Table secrets = new Rest.Table("Secret");
  private final Rest.Table devices = new Rest.Table("Device");
  private final Rest.Table providers = new Rest.Table("Identity provider");
  private final Rest.Table templates = new Rest.Table("Identity provider template");

  IdentityService(Rest rest) {
    templates.put("generic", new JSONObject().put("id", "generic").put("name", "Generic SAML 2.0"));

    rest.on("POST", "/secrets", c -> {
      JSONObject body = c.body();
      String id = body.optString("id", newId(""));
      String value = body.optString("secret");
      body.remove("secret");
      return secrets.put(id, Rest.merge(new JSONObject(), body).put("id", id)
          .put("hrn", hrn("account", "secret", id)).put("sha256", sha256(value))
          .put("enabled", true).put("created", now()).put("modified", now()));
    });
    rest.on("GET", "/secrets", c -> page(secrets.all(), c, "items"));
    rest.on("GET", "/secrets/{secret}", c -> secrets.get(c.p("secret")));
    rest.on("PATCH", "/secrets/{secret}", c -> {
      JSONObject body = c.body();
      JSONObject secret = secrets.get(c.p("secret"));
      if (body.has("secret")) {
        secret.put("sha256", sha256((String) body.remove("secret")));
      }
      return Rest.merge(secret, body).put("modified", now());
    });
    rest.on("DELETE", "/secrets/{secret}", c -> {
      secrets.remove(c.p("secret"));
      return null;
    });
    enableable("/secrets/{id}", secrets, rest);

    rest.on("GET", "/devices", c -> page(devices.list(d -> d.getString("realm").equals(
        c.q("realm") == null ? Rest.REALM : c.q("realm")) && same(d, c)), c, "items"));
    rest.on("GET", "/projects/{project}/devices",
        c -> page(devices.list(d -> c.p("project").equals(d.optString("project")) && same(d, c)),
            c, "items"));
    rest.on("GET", "/devices/{device}", c -> devices.get(c.p("device")));
    rest.on("PATCH", "/devices/{device}", c -> Rest.merge(devices.get(c.p("device")), c.body()));
    rest.on("DELETE", "/devices/{device}", c -> {
      devices.remove(c.p("device"));
      return null;
    });
    rest.on("DELETE", "/devices", c -> {
      devices.list(d -> same(d, c)).forEach(d -> devices.remove(d.getString("id")));
      return null;
    });

    rest.on("GET", "/samlIdentityProvidersTemplates", c -> page(templates.all(), c, "items"));
    rest.on("POST", "/realms/{realm}/samlIdentityProviders", c -> {
      JSONObject body = c.body();
      templates.get(body.getString("identityProviderTemplateId"));
      String id = newId("");
      JSONObject provider = new JSONObject().put("samlIdentityProviderHrn",
          hrn("account", "samlIdentityProvider", id)).put("name", body.optString("name"))
          .put("identityProviderTemplateId", body.get("identityProviderTemplateId"))
          .put("entityId", body.optString("entityId", attribute(body, "entityID")))
          .put("ssoLoginUrl", body.optString("ssoLoginUrl", attribute(body, "Location")))
          .put("created", now()).put("enabled", true).put("realm", c.p("realm"));
      return "true".equals(c.q("validateOnly")) ? provider : providers.put(id, provider);
    });
    rest.on("GET", "/realms/{realm}/samlIdentityProviders", c -> page(providers.list(
        p -> c.p("realm").equals(p.getString("realm")) && (c.q("enabled") == null
            || Boolean.parseBoolean(c.q("enabled")) == p.getBoolean("enabled"))), c, "items"));
    rest.on("GET", "/realms/{realm}/samlIdentityProviders/{idp}", c -> provider(c));
    rest.on("PATCH", "/realms/{realm}/samlIdentityProviders/{idp}",
        c -> Rest.merge(provider(c), c.body()));
    rest.on("DELETE", "/realms/{realm}/samlIdentityProviders/{idp}", c -> {
      providers.remove(Rest.idOf(provider(c).getString("samlIdentityProviderHrn")));
      return null;
    });
    rest.on("POST", "/realms/{realm}/samlIdentityProviders/{idp}/enable", c -> {
      provider(c).put("enabled", true);
      return null;
    });
    rest.on("POST", "/realms/{realm}/samlIdentityProviders/{idp}/disable", c -> {
      provider(c).put("enabled", false);
      return null;
    });
  }

  private JSONObject provider(Rest.Call c) {
    return providers.get(Rest.idOf(c.p("idp")));
  }

  /** The first value of the attribute in the request's SAML metadata (Base64 XML). */
  private static String attribute(JSONObject body, String name) {
    java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\b" + name + "=\"([^\"]*)\"")
        .matcher(new String(java.util.Base64.getMimeDecoder().decode(body.optString("metadataContent")),
            java.nio.charset.StandardCharsets.UTF_8));
    return matcher.find() ? matcher.group(1) : null;
  }

  private static boolean same(JSONObject device, Rest.Call c) {
    return (c.q("identityProvider") == null
        || c.q("identityProvider").equals(device.optString("identityProvider")))
        && (c.q("externalId") == null || c.q("externalId").equals(device.optString("externalId")));
  }

  static void enableable(String path, Rest.Table table, Rest rest) {
    for (boolean enabled : new boolean[] {true, false}) {
      rest.on("POST", path + (enabled ? "/enable" : "/disable"), c -> {
        table.get(c.p("id")).put("enabled", enabled);
        return null;
      });
    }
  }

  private static String sha256(String value) {
    try {
      byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
          .digest(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      return String.format("%064x", new java.math.BigInteger(1, digest));
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
