/*
 * Part of the stand-in platform server: the OAuth 2.0 token endpoint. It checks the OAuth 1.0
 * HMAC-SHA256 signature of a client-credentials grant against the one key it was started with and
 * answers a new bearer token and its lifetime, or an RFC 6749 error.
 */
package com.here.platform.stub;

import com.here.account.auth.OAuth1Signer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

class TokenService implements HttpHandler {

  /** Longest lifetime handed out, in seconds; also the lifetime when none is asked for. */
  static final long MAX_EXPIRES_IN = 86400;

  private static final Pattern OAUTH_PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");
  private static final SecureRandom RANDOM = new SecureRandom();

  private final String accessKeyId;
  private final String accessKeySecret;
  private final Map<String, Long> expiryByToken = new ConcurrentHashMap<>();
  private final Map<String, String> scopeByToken = new ConcurrentHashMap<>();

  TokenService(String accessKeyId, String accessKeySecret) {
    this.accessKeyId = accessKeyId;
    this.accessKeySecret = accessKeySecret;
  }

  /** The scope that the token was issued for, or null. */
  String scopeOf(String authorizationHeader) {
    return authorizationHeader == null ? null : scopeByToken.get(authorizationHeader.substring(7).trim());
  }

  boolean isValid(String authorizationHeader) {
    if (authorizationHeader == null || !authorizationHeader.regionMatches(true, 0, "Bearer ", 0, 7)) {
      return false;
    }
    Long expiry = expiryByToken.get(authorizationHeader.substring(7).trim());
    return expiry != null && expiry > System.currentTimeMillis();
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    if (!"POST".equals(exchange.getRequestMethod())) {
      PlatformServer.sendJson(exchange, 405, error("invalid_request", "Use POST"));
      return;
    }
    Map<String, List<String>> form =
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    String url = "http://" + exchange.getRequestHeaders().getFirst("Host")
        + exchange.getRequestURI().getRawPath();
    if (!signedByKey(exchange.getRequestHeaders().getFirst("Authorization"), url, form)) {
      PlatformServer.sendJson(exchange, 401,
          error("invalid_client", "Unknown access key or wrong OAuth 1.0 signature"));
      return;
    }
    if (!List.of("client_credentials").equals(form.get("grant_type"))) {
      PlatformServer.sendJson(exchange, 400,
          error("unsupported_grant_type", "Only client_credentials is granted"));
      return;
    }
    long expiresIn = MAX_EXPIRES_IN;
    if (form.containsKey("expires_in")) {
      long asked = Long.parseLong(form.get("expires_in").get(0));
      expiresIn = asked > 0 && asked < MAX_EXPIRES_IN ? asked : MAX_EXPIRES_IN;
    }
    byte[] random = new byte[32];
    RANDOM.nextBytes(random);
    String token = Base64.getUrlEncoder().withoutPadding().encodeToString(random);
    expiryByToken.put(token, System.currentTimeMillis() + expiresIn * 1000);
    if (form.containsKey("scope")) {
      scopeByToken.put(token, form.get("scope").get(0));
    }
    PlatformServer.sendJson(exchange, 200, new JSONObject().put("access_token", token)
        .put("token_type", "bearer").put("expires_in", expiresIn));
  }

  private boolean signedByKey(String authorization, String url, Map<String, List<String>> form) {
    if (authorization == null || !authorization.startsWith("OAuth ")) {
      return false;
    }
    Map<String, String> oauthParams = new LinkedHashMap<>();
    Matcher matcher = OAUTH_PARAM.matcher(authorization);
    while (matcher.find()) {
      oauthParams.put(matcher.group(1), URLDecoder.decode(matcher.group(2), StandardCharsets.UTF_8));
    }
    String signature = oauthParams.remove("oauth_signature");
    return accessKeyId.equals(oauthParams.get("oauth_consumer_key"))
        && OAuth1Signer.SIGNATURE_METHOD.equals(oauthParams.get("oauth_signature_method"))
        && OAuth1Signer.signature(accessKeySecret, "POST", url, oauthParams, form).equals(signature);
  }

  private static Map<String, List<String>> parseForm(String body) {
    Map<String, List<String>> form = new LinkedHashMap<>();
    for (String pair : body.split("&")) {
      if (!pair.isEmpty()) {
        int eq = pair.indexOf('=');
        String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
        String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        form.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
      }
    }
    return form;
  }

  private static JSONObject error(String error, String description) {
    return new JSONObject().put("error", error).put("error_description", description);
  }
}
