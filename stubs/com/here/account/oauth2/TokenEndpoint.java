/*
 * Stand-in for the sign-in library's TokenEndpoint: posts token requests, signed by the client's
 * authorizer, to the client's token endpoint and reads the JSON answer.
 */
package com.here.account.oauth2;

import com.here.account.http.HttpException;
import com.here.account.http.HttpProvider;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenEndpoint {

  private final HttpProvider httpProvider;
  private final ClientAuthorizationRequestProvider clientAuthorizationRequestProvider;

  TokenEndpoint(HttpProvider httpProvider,
      ClientAuthorizationRequestProvider clientAuthorizationRequestProvider) {
    this.httpProvider = httpProvider;
    this.clientAuthorizationRequestProvider = clientAuthorizationRequestProvider;
  }

  /**
   * Requests one token. A request without a scope takes the scope of the client's own requests.
   */
  public AccessTokenResponse requestToken(AccessTokenRequest request)
      throws IOException, HttpException {
    if (request.getScope() == null) {
      request.setScope(clientAuthorizationRequestProvider.getNewAccessTokenRequest().getScope());
    }
    String url = clientAuthorizationRequestProvider.getTokenEndpointUrl();
    long startTimeMilliseconds = clientAuthorizationRequestProvider.getClock().currentTimeMillis();
    HttpProvider.HttpResponse response = httpProvider.execute(httpProvider.getRequest(
        clientAuthorizationRequestProvider.getClientAuthorizer(),
        clientAuthorizationRequestProvider.getHttpMethod().name(), url, request.toFormParams()));
    String body;
    try (InputStream in = response.getResponseBody()) {
      body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    if (response.getStatusCode() / 100 != 2) {
      throw new HttpException(
          "Token endpoint " + url + " answered " + response.getStatusCode() + ": " + body, null);
    }
    try {
      JSONObject json = new JSONObject(body);
      return new AccessTokenResponse(json.getString("access_token"), json.optString("token_type"),
          json.getLong("expires_in"), startTimeMilliseconds);
    } catch (JSONException e) {
      throw new HttpException("Unexpected answer of token endpoint " + url + ": " + body, e);
    }
  }

  /**
   * Requests a token now and again, with the same request, whenever less than a tenth of its
   * lifetime is left when it is read.
   */
  public Fresh<AccessTokenResponse> requestAutoRefreshingToken(AccessTokenRequest request)
      throws IOException, HttpException {
    AccessTokenResponse first = requestToken(request);
    return new Fresh<AccessTokenResponse>() {
      private AccessTokenResponse current = first;

      @Override
      public synchronized AccessTokenResponse get() {
        long lifetimeMs = current.getExpiresIn() * 1000;
        long refreshAt = current.getStartTimeMilliseconds() + lifetimeMs - lifetimeMs / 10;
        if (clientAuthorizationRequestProvider.getClock().currentTimeMillis() >= refreshAt) {
          try {
            current = requestToken(request);
          } catch (IOException | HttpException e) {
            throw new IllegalStateException("Cannot refresh the access token", e);
          }
        }
        return current;
      }
    };
  }
}
