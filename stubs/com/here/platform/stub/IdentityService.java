/*
 * Part of the stand-in platform server: identities of the account service (authentication
 * v1.1): secrets, devices and the SAML identity providers of a realm with their templates. In
 * memory. A device account is made by the device's own first sign-in through an identity provider
 * of the realm (signIn), which stands in for that sign-in: it checks no assertion, and the token it
 * answers is the device's, which these services, serving the caller app alone, do not accept.
 */
package com.here.platform.stub;

import static com.here.platform.stub.Rest.hrn;
import static com.here.platform.stub.Rest.newId;
import static com.here.platform.stub.Rest.page;
import static com.here.platform.stub.StandInService.now;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import org.json.JSONObject;

class IdentityService {

  private static final String REALM_HRN = hrn("account", "realm", Rest.REALM);

  private final Rest.Table secrets = new Rest.Table("Secret");
  private final Rest.Table devices = new Rest.Table("Device");
  private final Rest.Table providers = new Rest.Table("Identity provider");
  private final Rest.Table templates = new Rest.Table("Identity provider template");
  private final SecureRandom random = new SecureRandom();

  IdentityService(Rest rest, GroupService groups) {
    templates.put("generic", new JSONObject().put("id", "generic").put("name", "Generic SAML 2.0"));

    rest.on("POST", "/secrets", c -> {
      JSONObject body = c.body();
      String id = body.optString("id", newId(""));
      String value = body.optString("secret");
      body.remove("secret");
      if (c.q("grantReadTo") != null) {
        groups.permit(hrn("account", "secret", id), c.q("grantReadTo"), null, "readResource");
      }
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
        c.q("realm") == null ? REALM_HRN : c.q("realm")) && same(d, c)), c, "items"));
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
    rest.on("PATCH", "/realms/{realm}/samlIdentityProviders/{idp}", c -> {
      JSONObject body = c.body();
      if (body.has("metadataContent")) {
        body.put("entityId", body.optString("entityId", attribute(body, "entityID")))
            .put("ssoLoginUrl", body.optString("ssoLoginUrl", attribute(body, "Location")));
        body.remove("metadataContent");
      }
      return Rest.merge(provider(c), body);
    });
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

  /**
   * A device's sign-in: a POST of {"identityProvider": <HRN>, "externalId": <ID>} through an
   * enabled identity provider of the realm. The first sign-in makes the device account; an
   * enabled account is answered a token and its lifetime.
   */
  void signIn(HttpExchange exchange) throws IOException {
    try {
      JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
          StandardCharsets.UTF_8));
      JSONObject provider = providers.get(Rest.idOf(body.getString("identityProvider")));
      String providerHrn = provider.getString("samlIdentityProviderHrn");
      String externalId = body.getString("externalId");
      if (!provider.getBoolean("enabled")) {
        throw new IllegalStateException("Identity provider " + providerHrn + " is disabled");
      }
      JSONObject device = devices.list(d -> providerHrn.equals(d.getString("identityProvider"))
          && externalId.equals(d.getString("externalId"))).stream().findFirst().orElseGet(() -> {
            String id = newId("");
            return devices.put(id, new JSONObject().put("id", id).put("hrn", hrn("account", "device", id))
                .put("realm", REALM_HRN).put("identityProvider", providerHrn)
                .put("externalId", externalId).put("enabled", true));
          });
      if (!device.getBoolean("enabled")) {
        throw new IllegalStateException("Device account " + device.getString("hrn") + " is disabled");
      }
      byte[] token = new byte[32];
      random.nextBytes(token);
      PlatformServer.sendJson(exchange, 200, new JSONObject()
          .put("access_token", Base64.getUrlEncoder().withoutPadding().encodeToString(token))
          .put("token_type", "bearer").put("expires_in", TokenService.MAX_EXPIRES_IN)
          .put("device", device.getString("hrn")));
    } catch (IllegalStateException e) {
      PlatformServer.sendJson(exchange, 403, Rest.error(403, "Forbidden", e.getMessage()));
    } catch (Rest.NotFound e) {
      PlatformServer.sendJson(exchange, 404, Rest.error(404, "Not Found", e.getMessage()));
    } catch (RuntimeException e) {
      PlatformServer.sendJson(exchange, 400, Rest.error(400, "Bad Request", String.valueOf(e.getMessage())));
    }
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
