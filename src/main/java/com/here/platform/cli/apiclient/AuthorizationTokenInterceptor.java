/*
 * Adds a Bearer Authorization header, built from the fixed token given at construction, to each
 * Feign request.
 */
package com.here.platform.cli.apiclient;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

class AuthorizationTokenInterceptor implements RequestInterceptor {
  private String token;

  AuthorizationTokenInterceptor(String token) {
    this.token = token;
  }

  @Override
  public void apply(RequestTemplate template) {
    // Works on a copy of the headers. The put below then replaces any Authorization values already
    // on the template instead of adding a second one.
    Map<String, Collection<String>> headers = new HashMap<>(template.headers());
    ArrayList<String> headerContent = new ArrayList<>();
    headerContent.add("Bearer " + token);
    headers.put("Authorization", headerContent);
    template.headers(headers);
  }
}
