/*
 * Principal kinds, each keyed by a value string: getValueWithArticle builds a phrase with an
 * indefinite article, and fromValue maps a value back to its constant.
 */
package com.here.platform.cli.enums;

public enum PrincipalEnum {

  REALM("realm"),

  USER("user"),

  APP("app"),

  ROLE("role"),

  PROJECT("project"),

  GROUP("group"),

  PROVIDER("samlIdentityProvider");

  private static final String AN = "an ";
  private static final String A = "a ";

  private final String value;

  PrincipalEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public String getValueWithArticle() {
    // Only "app" takes "an" and every other listed value takes "a", so USER gives "a user"; the
    // default null return applies only to a value not listed here.
    switch (value) {
      case "app":
        return AN + value;
      case "user":
      case "realm":
      case "group":
      case "role":
      case "project":
      case "samlIdentityProvider":
        return A + value;
      default:
        return null;
    }
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static PrincipalEnum fromValue(String text) {
    for (PrincipalEnum b : PrincipalEnum.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
