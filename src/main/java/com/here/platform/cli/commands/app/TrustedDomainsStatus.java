/*
 * Maps the words enable and disable to constants: fromValue needs an exact, case-sensitive match
 * and otherwise throws IllegalArgumentException, and toString returns the word.
 */
package com.here.platform.cli.commands.app;

import java.util.Arrays;

public enum TrustedDomainsStatus {

  ENABLE("enable"),
  DISABLE("disable");

  private final String value;

  TrustedDomainsStatus(String value) {
    this.value = value;
  }

  public static TrustedDomainsStatus fromValue(final String text) {
    return Arrays.stream(values())
        .filter(status -> status.value.equals(text))
        .findFirst()
        .orElseThrow(
            () -> new IllegalArgumentException(String.format("Unexpected value '%s'", text)));
  }

  @Override
  public String toString() {
    return value;
  }
}
