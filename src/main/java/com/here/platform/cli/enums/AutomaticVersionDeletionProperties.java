package com.here.platform.cli.enums;

/**
 * Enum containg properties of automatic deletion catalog version
 */
public enum AutomaticVersionDeletionProperties {

  NUMBER_OF_VERSIONS_TO_KEEP("numberOfVersionsToKeep"),

  TTL_DAYS("ttlDays");

  private final String value;

  AutomaticVersionDeletionProperties(String value) {
    this.value = value;
  }

  /**
   * toString returns the property key, such as "ttlDays", not the constant name.
   */
  public String toString() {
    return this.value;
  }
}
