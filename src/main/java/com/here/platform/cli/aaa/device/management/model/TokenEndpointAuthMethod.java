/*
 * Lists the token endpoint authentication methods as constants tied to their snake_case wire
 * strings, which Jackson writes through getValue and reads back through fromValue.
 */
package com.here.platform.cli.aaa.device.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/** How the app authenticates at the token endpoint */
public enum TokenEndpointAuthMethod {
  CLIENT_SECRET_JWT("client_secret_jwt"),

  CLIENT_SECRET_BASIC("client_secret_basic"),

  CLIENT_SECRET_POST("client_secret_post"),

  PRIVATE_KEY_JWT("private_key_jwt");

  private String value;

  TokenEndpointAuthMethod(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static TokenEndpointAuthMethod fromValue(String value) {
    // Exact match on the wire string: "private_key_jwt" gives PRIVATE_KEY_JWT, while the constant
    // name itself or null matches nothing and throws IllegalArgumentException.
    for (TokenEndpointAuthMethod b : TokenEndpointAuthMethod.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
