/*
 * Stand-in for the sign-in library's AccessTokenRequest: the form of an OAuth 2.0 token request.
 */
package com.here.account.oauth2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessTokenRequest {

  private final String grantType;
  private Long expiresIn;
  private String scope;

  /**
   * Unlike the sign-in library, where AccessTokenRequest is abstract and requests come from its
   * subclasses, this stub can be built directly for any grant type.
   */
  public AccessTokenRequest(String grantType) {
    this.grantType = grantType;
  }

  public String getGrantType() {
    return grantType;
  }

  public AccessTokenRequest setExpiresIn(Long expiresIn) {
    this.expiresIn = expiresIn;
    return this;
  }

  public String getScope() {
    return scope;
  }

  public AccessTokenRequest setScope(String scope) {
    this.scope = scope;
    return this;
  }

  /** grant_type, and expires_in and scope where set. */
  public Map<String, List<String>> toFormParams() {
    Map<String, List<String>> formParams = new HashMap<>();
    addFormParam(formParams, "grant_type", grantType);
    addFormParam(formParams, "expires_in", expiresIn == null ? null : expiresIn.toString());
    addFormParam(formParams, "scope", scope);
    return formParams;
  }

  protected void addFormParam(Map<String, List<String>> formParams, String name, String value) {
    if (value != null) {
      formParams.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }
  }
}
