/*
 * Names the JSON keys the availability commands read; toString returns the exact key, so
 * ALLOWED_ACTIONS gives allowedActions.
 */
package com.here.platform.cli.commands.resource.link.availability;

public enum ResourceLinkAvailabilityProperties {
  RESOURCE("resource"),
  PROJECT_HRN("projectHrn"),
  REALM_HRN("realmHrn"),
  ALLOWED_ACTIONS("allowedActions"),
  ;

  private final String value;

  private ResourceLinkAvailabilityProperties(final String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }
}
