package com.here.platform.cli.commands.secret;

/**
 * Types of external secrets; toString returns the text the service takes.
 */
public enum SecretType {
  CUSTOM("custom"),
  AWS("aws");

  private final String value;

  SecretType(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
