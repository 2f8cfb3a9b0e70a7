package com.here.platform.cli.commands.catalog.layer;

/**
 * Digest algorithm names in upper case, the form DigestMap looks them up in.
 */
public enum DigestValues {
  MD5("MD5"),
  SHA1("SHA-1"),
  SHA256("SHA-256");

  private final String value;

  DigestValues(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
