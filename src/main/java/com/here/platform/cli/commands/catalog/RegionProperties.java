/*
 * Key names used for replication region entries, read by Show.formatReplication.
 */
package com.here.platform.cli.commands.catalog;

public enum RegionProperties {
  ID("id"),
  ROLE("role");

  private final String value;

  RegionProperties(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }
}
