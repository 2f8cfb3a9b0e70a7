/*
 * Stand-in for the sign-in library's ClientAuthorizationRequestProvider: where and how a client
 * asks for its tokens.
 */
package com.here.account.oauth2;

import com.here.account.http.HttpConstants;
import com.here.account.http.HttpProvider;
import com.here.account.util.Clock;

public interface ClientAuthorizationRequestProvider {

  String getTokenEndpointUrl();

  HttpProvider.HttpRequestAuthorizer getClientAuthorizer();

  AccessTokenRequest getNewAccessTokenRequest();

  HttpConstants.HttpMethods getHttpMethod();

  Clock getClock();
}
