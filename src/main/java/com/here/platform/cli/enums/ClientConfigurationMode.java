package com.here.platform.cli.enums;

/**
 * Enum containing modes of performing request by client.
 */
public enum ClientConfigurationMode {

  FAST_WARM_UP("fast-warm-up"),

  PERFORMANCE("performance"),

  LOCAL_OFFLINE("local-offline"),

  LOCAL_ONLINE("local-online");

  private final String value;

  ClientConfigurationMode(String value) {
    this.value = value;
  }

  /**
   * toString yields the hyphenated mode name, such as "fast-warm-up", instead of the constant
   * name.
   */
  public String toString() {
    return this.value;
  }
}
