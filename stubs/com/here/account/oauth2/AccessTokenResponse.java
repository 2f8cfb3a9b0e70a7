/*
 * Stand-in for the sign-in library's AccessTokenResponse: a token endpoint's answer.
 */
package com.here.account.oauth2;

public class AccessTokenResponse {

  private final String accessToken;
  private final String tokenType;
  private final Long expiresIn;
  private final Long startTimeMilliseconds;

  public AccessTokenResponse(String accessToken, String tokenType, Long expiresIn,
      Long startTimeMilliseconds) {
    this.accessToken = accessToken;
    this.tokenType = tokenType;
    this.expiresIn = expiresIn;
    this.startTimeMilliseconds = startTimeMilliseconds;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getTokenType() {
    return tokenType;
  }

  /** Lifetime in seconds. */
  public Long getExpiresIn() {
    return expiresIn;
  }

  /** When the token was requested, by the requester's clock. */
  public Long getStartTimeMilliseconds() {
    return startTimeMilliseconds;
  }
}
