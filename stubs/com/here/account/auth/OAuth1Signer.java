/*
 * Part of the sign-in library's stand-in: OAuth 1.0 HMAC-SHA256 signatures of token requests,
 * made by the client and checked by the stand-in platform server.
 */
package com.here.account.auth;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OAuth1Signer {

  public static final String SIGNATURE_METHOD = "HMAC-SHA256";

  private static final SecureRandom RANDOM = new SecureRandom();

  private final String accessKeyId;
  private final String accessKeySecret;

  public OAuth1Signer(String accessKeyId, String accessKeySecret) {
    this.accessKeyId = accessKeyId;
    this.accessKeySecret = accessKeySecret;
  }

  /** The value of the Authorization header, e.g. {@code OAuth oauth_consumer_key="...", ...}. */
  public String authorizationHeader(String method, String url, long epochSeconds,
      Map<String, List<String>> formParams) {
    byte[] nonce = new byte[6];
    RANDOM.nextBytes(nonce);
    Map<String, String> oauthParams = new LinkedHashMap<>();
    oauthParams.put("oauth_consumer_key", accessKeyId);
    oauthParams.put("oauth_nonce", Base64.getUrlEncoder().withoutPadding().encodeToString(nonce));
    oauthParams.put("oauth_signature_method", SIGNATURE_METHOD);
    oauthParams.put("oauth_timestamp", String.valueOf(epochSeconds));
    oauthParams.put("oauth_version", "1.0");
    String signature = signature(accessKeySecret, method, url, oauthParams, formParams);
    oauthParams.put("oauth_signature", signature);
    return "OAuth " + oauthParams.entrySet().stream()
        .map(e -> e.getKey() + "=\"" + encode(e.getValue()) + "\"")
        .collect(Collectors.joining(", "));
  }

  /**
   * Base64 HMAC-SHA256, keyed by the encoded secret and '&', of the method, the URL without its
   * default port, and the encoded OAuth and form parameters sorted by name and value.
   */
  public static String signature(String accessKeySecret, String method, String url,
      Map<String, String> oauthParams, Map<String, List<String>> formParams) {
    List<String> params = new ArrayList<>();
    oauthParams.forEach((k, v) -> params.add(encode(k) + "=" + encode(v)));
    if (formParams != null) {
      formParams.forEach((k, values) -> values.forEach(v -> params.add(encode(k) + "=" + encode(v))));
    }
    params.sort(Comparator.comparing((String p) -> p.substring(0, p.indexOf('=')))
        .thenComparing(p -> p.substring(p.indexOf('=') + 1)));
    String baseUrl = url.replaceFirst("^(http://[^/]+):80(/|$)", "$1$2")
        .replaceFirst("^(https://[^/]+):443(/|$)", "$1$2");
    String baseString = method.toUpperCase() + "&" + encode(baseUrl) + "&"
        + encode(String.join("&", params));
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec((encode(accessKeySecret) + "&").getBytes(StandardCharsets.UTF_8),
          "HmacSHA256"));
      return Base64.getEncoder().encodeToString(
          mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8)));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  public static String encode(String value) {
    return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
  }
}
