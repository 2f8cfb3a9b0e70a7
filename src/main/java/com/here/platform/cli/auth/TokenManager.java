/*
 * Obtains OAuth2 access tokens from the account token endpoint in two ways. One is a
 * client-credentials grant signed by the stored OAuth1 client provider. The other is a
 * token-exchange grant that trades a caller-supplied token for a new one. Both paths get a fresh
 * HTTP provider from getHttpProvider, which uses the configured proxy when one is set. Each
 * requests a single token, turns the response into a Token with an absolute expiry and closes the
 * provider in a finally block. The only shared state is the client provider and the proxy, both
 * fixed at construction.
 */
package com.here.platform.cli.auth;

import com.here.account.auth.NoAuthorizer;
import com.here.account.auth.OAuth1ClientCredentialsProvider;
import com.here.account.http.HttpConstants;
import com.here.account.http.HttpProvider;
import com.here.account.http.apache.ApacheHttpClientProvider;
import com.here.account.oauth2.AccessTokenRequest;
import com.here.account.oauth2.AccessTokenResponse;
import com.here.account.oauth2.ClientAuthorizationRequestProvider;
import com.here.account.oauth2.ClientCredentialsGrantRequest;
import com.here.account.oauth2.HereAccount;
import com.here.account.oauth2.TokenEndpoint;
import com.here.account.util.Clock;
import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.config.Proxy;

import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.io.IOUtils;
import org.apache.http.client.CredentialsProvider;

/**
 * Manages tokens provided by an AAA service. It also manages mechanisms for a token exchange in
 * case the CLI token is to be used by an external tool.
 */
public class TokenManager {

  /**
   * Supplies the token endpoint URL, HTTP method, clock and new-request template for both grant
   * types, and the OAuth1 signer for the client-credentials grant.
   */
  private final ClientAuthorizationRequestProvider oAuth1ClientCredentials;

  /**
   * Empty means token requests go out without a proxy.
   */
  private Optional<Proxy> proxy;

  public static TokenManager getTokenManager(Credentials credentials,
      Optional<Proxy> proxy) {
    return new TokenManager(credentials, proxy);
  }

  /**
   * Create TokenManager bypassing Credentials object.
   */
  public static TokenManager getTokenManager(
      OAuth1ClientCredentialsProvider oAuth1ClientCredentialsProvider) {
    return new TokenManager(oAuth1ClientCredentialsProvider);
  }

  private TokenManager(Credentials credentials, Optional<Proxy> proxy) {
    // The OAuth1 provider is built from the credentials' endpoint URL, access key, secret key and
    // scope.
    oAuth1ClientCredentials =
        new OAuth1ClientCredentialsProvider(credentials.getEndpointUrl(), credentials.getAccessKey(),
            credentials.getSecretKey(), credentials.getScope());
    this.proxy = proxy;
  }

  private TokenManager(OAuth1ClientCredentialsProvider oAuth1ClientCredentialsProvider) {
    this.oAuth1ClientCredentials = oAuth1ClientCredentialsProvider;
    // An instance built this way always requests tokens without a proxy.
    this.proxy = Optional.empty();
  }

  /**
   * Fetches OAuth2 access token from an AAA service.
   *
   * @return a valid access token
   */
  public Token getAccessToken() {
    // Each call creates its own provider and closes it in the finally block below, so no
    // connection state is kept between calls.
    HttpProvider httpProvider = getHttpProvider();
    final TokenEndpoint tokenEndpoint =
        HereAccount.getTokenEndpoint(httpProvider, oAuth1ClientCredentials);

    try {
      // A single token is requested; no background refresh is started.
      final AccessTokenResponse accessTokenResponse = tokenEndpoint
          .requestToken(new ClientCredentialsGrantRequest());
      // Expiry is the response's start time plus its lifetime in seconds: a start of 1,700,000 ms
      // with expiresIn 3600 gives epoch second 1,700 + 3,600 = 5,300.
      final Instant expiresAt =
          Instant.ofEpochMilli(accessTokenResponse.getStartTimeMilliseconds())
              .plusSeconds(accessTokenResponse.getExpiresIn());
      return new Token(accessTokenResponse.getAccessToken(), expiresAt);
    } catch (Exception ex) {
      // Every failure, whether from the network or the endpoint, is reported with this one message
      // and the cause attached.
      throw new RuntimeException("Unable to authenticate with these access ID and secret keys", ex);
    } finally {
      // closeQuietly ignores errors on close, so they never replace the returned token or the
      // exception being thrown.
      IOUtils.closeQuietly(httpProvider);
    }
  }

  /**
   * Extracts the CLI token to be used by a different service.
   *
   * @param externalToken is a cli-token used for exchanging
   * @return returns exchanged token
   */
  public Token exchangeAccessToken(String externalToken) {
    HttpProvider httpProvider = getHttpProvider();
    // Uses the same endpoint URL, method and clock as the stored provider, but NoAuthorizer sends
    // the exchange request without an OAuth1 signature.
    final TokenEndpoint tokenEndpoint =
        HereAccount.getTokenEndpoint(httpProvider, new ClientAuthorizationRequestProvider() {

          @Override
          public String getTokenEndpointUrl() {
            return oAuth1ClientCredentials.getTokenEndpointUrl();
          }

          @Override
          public HttpProvider.HttpRequestAuthorizer getClientAuthorizer() {
            return new NoAuthorizer();
          }

          @Override
          public AccessTokenRequest getNewAccessTokenRequest() {
            return oAuth1ClientCredentials.getNewAccessTokenRequest();
          }

          @Override
          public HttpConstants.HttpMethods getHttpMethod() {
            return oAuth1ClientCredentials.getHttpMethod();
          }

          @Override
          public Clock getClock() {
            return oAuth1ClientCredentials.getClock();
          }
        });

    try {
      // The URN passed to the base request becomes the grant type, which toFormParams sends as
      // grant_type.
      final AccessTokenResponse accessTokenResponse = tokenEndpoint
          .requestToken(new AccessTokenRequest("urn:ietf:params:oauth:grant-type:token-exchange") {

            private static final String SUBJECT_TOKEN_FORM = "subject_token";
            private static final String SUBJECT_TOKEN_TYPE_FORM = "subject_token_type";
            private static final String REQUESTED_TOKEN_TYPE_FORM = "requested_token_type";
            private static final String TOKEN_TYPE_ACCESS_TOKEN =
                "urn:ietf:params:oauth:token-type:access_token";

            @Override
            public Map<String, List<String>> toFormParams() {
              // Builds four fields: the grant type, the caller's token as subject_token, and the
              // access-token type URN as both the subject token type and the requested token type.
              final Map<String, List<String>> formParams = new HashMap<>();

              addFormParam(formParams, "grant_type", getGrantType());
              addFormParam(formParams, SUBJECT_TOKEN_FORM, externalToken);
              addFormParam(formParams, SUBJECT_TOKEN_TYPE_FORM, TOKEN_TYPE_ACCESS_TOKEN);
              addFormParam(formParams, REQUESTED_TOKEN_TYPE_FORM, TOKEN_TYPE_ACCESS_TOKEN);

              return formParams;
            }
          });
      // Same expiry arithmetic as in getAccessToken.
      final Instant expiresAt =
          Instant.ofEpochMilli(accessTokenResponse.getStartTimeMilliseconds())
              .plusSeconds(accessTokenResponse.getExpiresIn());
      return new Token(accessTokenResponse.getAccessToken(), expiresAt);
    } catch (Exception ex) {
      // Any failure, including a malformed or rejected external token, surfaces as this message
      // with the cause attached.
      throw new RuntimeException("Unable to exchange token", ex);
    } finally {
      IOUtils.closeQuietly(httpProvider);
    }
  }

  private HttpProvider getHttpProvider() {
    // Both branches use a 60000 ms (60 s) request timeout. With a proxy, the client also gets that
    // proxy's credentials, which are empty unless both username and password are set.
    if (proxy.isPresent()) {
      final CredentialsProvider credentialsProvider = ProxyUtil.getCredentialsProvider(proxy.get());
      return ProxyHttpClientProvider.builder().setRequestTimeoutInMs(60000)
              .build(true, credentialsProvider, proxy.get());
    }
    return ApacheHttpClientProvider.builder().setRequestTimeoutInMs(60000).build();
  }
}
