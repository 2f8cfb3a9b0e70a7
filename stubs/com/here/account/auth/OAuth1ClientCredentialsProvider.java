/*
 * Stand-in for the sign-in library's OAuth1ClientCredentialsProvider: client-credentials grants
 * signed with OAuth 1.0 from an access key.
 */
package com.here.account.auth;

import com.here.account.auth.provider.ClientCredentialsGrantRequestProvider;
import com.here.account.util.SettableSystemClock;

public class OAuth1ClientCredentialsProvider extends ClientCredentialsGrantRequestProvider {

  public OAuth1ClientCredentialsProvider(String tokenEndpointUrl, String accessKeyId,
      String accessKeySecret, String scope) {
    super(new SettableSystemClock(), tokenEndpointUrl, accessKeyId, accessKeySecret, scope);
  }
}
