/*
 * Stand-in for the sign-in library's HereAccount: the entry to a client's token endpoint.
 */
package com.here.account.oauth2;

import com.here.account.http.HttpProvider;

public class HereAccount {

  private HereAccount() {
  }

  public static TokenEndpoint getTokenEndpoint(HttpProvider httpProvider,
      ClientAuthorizationRequestProvider clientAuthorizationRequestProvider) {
    return new TokenEndpoint(httpProvider, clientAuthorizationRequestProvider);
  }
}
