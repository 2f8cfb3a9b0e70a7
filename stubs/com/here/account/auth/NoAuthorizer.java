/*
 * Stand-in for the sign-in library's NoAuthorizer: leaves a request unsigned.
 */
package com.here.account.auth;

import com.here.account.http.HttpProvider;

import java.util.List;
import java.util.Map;

public class NoAuthorizer implements HttpProvider.HttpRequestAuthorizer {

  @Override
  public void authorize(HttpProvider.HttpRequest httpRequest, String method, String url,
      Map<String, List<String>> formParams) {
  }
}
