package com.here.platform.cli.auth;

import java.time.Instant;

/**
 * Represents OAuth2 token fetched from the AAA service.
 */
public class Token {

  /**
   * Encoded access token.
   */
  private final String tokenString;

  /**
   * Token expiration timestamp.
   */
  private final Instant tokenExpiration;

  /**
   * Holds the encoded token and the instant it expires. Neither value is checked here.
   */
  public Token(String tokenString, Instant tokenExpiration) {
    this.tokenString = tokenString;
    this.tokenExpiration = tokenExpiration;
  }

  public String getTokenString() {
    return tokenString;
  }

  public Instant getTokenExpiration() {
    return tokenExpiration;
  }
}
