/*
 * Maps the property keys of a credential config file to constants: fromValue looks up a constant
 * from its key, and toString returns the key itself.
 */
package com.here.platform.cli.enums;

/**
 * CredentialProperties which are used in credential config file
 */
public enum CredentialProperties {
  ACCESS_KEY_PROPERTY("here.access.key.id"),

  SECRET_KEY_PROPERTY("here.access.key.secret"),

  CLIENT_ID_PROPERTY("here.client.id"),

  ENDPOINT_URL_PROPERTY("here.token.endpoint.url"),

  USER_ID("here.user.id"),

  SCOPE_KEY_PROPERTY("here.token.scope"),

  ENVIRONMENT_PROPERTY("here.environment");

  private final String value;

  CredentialProperties(String value) {
    this.value = value;
  }

  /**
   * Checks every constant in turn with case-sensitive equals and returns null when no key matches,
   * including when the input is null.
   */
  public static CredentialProperties fromValue(String text) {
    for (CredentialProperties e : CredentialProperties.values()) {
      if (String.valueOf(e.value).equals(text)) {
        return e;
      }
    }
    return null;
  }

  public String toString() {
    return this.value;
  }
}
