/*
 * Stand-in for the sign-in library's HereAccessTokenProvider: hands out a client's current access
 * token, renewed before it expires.
 */
package com.here.account.oauth2;

import com.here.account.http.HttpProvider;

public class HereAccessTokenProvider {

  private final HttpProvider httpProvider;
  private final ClientAuthorizationRequestProvider clientAuthorizationRequestProvider;
  private Fresh<AccessTokenResponse> fresh;

  private HereAccessTokenProvider(HttpProvider httpProvider,
      ClientAuthorizationRequestProvider clientAuthorizationRequestProvider) {
    this.httpProvider = httpProvider;
    this.clientAuthorizationRequestProvider = clientAuthorizationRequestProvider;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** The first call requests the token; later calls renew it when it is nearly expired. */
  public synchronized String getAccessToken() {
    if (fresh == null) {
      try {
        fresh = HereAccount.getTokenEndpoint(httpProvider, clientAuthorizationRequestProvider)
            .requestAutoRefreshingToken(clientAuthorizationRequestProvider.getNewAccessTokenRequest());
      } catch (Exception e) {
        throw new IllegalStateException("Cannot get an access token", e);
      }
    }
    return fresh.get().getAccessToken();
  }

  public static class Builder {
    private HttpProvider httpProvider;
    private ClientAuthorizationRequestProvider clientAuthorizationRequestProvider;

    private Builder() {
    }

    public Builder setHttpProvider(HttpProvider httpProvider) {
      this.httpProvider = httpProvider;
      return this;
    }

    public Builder setClientAuthorizationRequestProvider(
        ClientAuthorizationRequestProvider clientAuthorizationRequestProvider) {
      this.clientAuthorizationRequestProvider = clientAuthorizationRequestProvider;
      return this;
    }

    /**
     * The builder fields that were not set reach the provider as null, unlike the library, whose
     * builder fills in a default HTTP provider and default client credentials.
     */
    public HereAccessTokenProvider build() {
      return new HereAccessTokenProvider(httpProvider, clientAuthorizationRequestProvider);
    }
  }
}
