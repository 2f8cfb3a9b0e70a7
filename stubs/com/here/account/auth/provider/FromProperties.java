/*
 * Stand-in for the sign-in library's FromProperties: client credentials given one by one.
 */
package com.here.account.auth.provider;

import com.here.account.util.Clock;

public class FromProperties extends ClientCredentialsGrantRequestProvider {

  public FromProperties(Clock clock, String tokenEndpointUrl, String accessKeyId,
      String accessKeySecret, String scope) {
    super(clock, tokenEndpointUrl, accessKeyId, accessKeySecret, scope);
  }
}
