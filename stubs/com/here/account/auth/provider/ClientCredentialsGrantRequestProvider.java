/*
 * Stand-in for the sign-in library's ClientCredentialsGrantRequestProvider: a client's token
 * endpoint, access key and scope, signing its requests with OAuth 1.0.
 */
package com.here.account.auth.provider;

import com.here.account.auth.OAuth1Signer;
import com.here.account.http.HttpConstants;
import com.here.account.http.HttpProvider;
import com.here.account.oauth2.AccessTokenRequest;
import com.here.account.oauth2.ClientAuthorizationRequestProvider;
import com.here.account.oauth2.ClientCredentialsGrantRequest;
import com.here.account.util.Clock;

public abstract class ClientCredentialsGrantRequestProvider
    implements ClientAuthorizationRequestProvider {

  private final Clock clock;
  private final String tokenEndpointUrl;
  private final OAuth1Signer signer;
  private final String scope;

  protected ClientCredentialsGrantRequestProvider(Clock clock, String tokenEndpointUrl,
      String accessKeyId, String accessKeySecret, String scope) {
    this.clock = clock;
    this.tokenEndpointUrl = tokenEndpointUrl;
    this.signer = new OAuth1Signer(accessKeyId, accessKeySecret);
    this.scope = scope;
  }

  @Override
  public String getTokenEndpointUrl() {
    return tokenEndpointUrl;
  }

  @Override
  public HttpProvider.HttpRequestAuthorizer getClientAuthorizer() {
    return (request, method, url, formParams) -> request.addAuthorizationHeader(
        signer.authorizationHeader(method, url, clock.currentTimeMillis() / 1000, formParams));
  }

  @Override
  public AccessTokenRequest getNewAccessTokenRequest() {
    return new ClientCredentialsGrantRequest().setScope(scope);
  }

  @Override
  public HttpConstants.HttpMethods getHttpMethod() {
    return HttpConstants.HttpMethods.POST;
  }

  @Override
  public Clock getClock() {
    return clock;
  }
}
