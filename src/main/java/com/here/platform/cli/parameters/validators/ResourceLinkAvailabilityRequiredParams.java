/*
 * Maps each resource-link option to its command-line name; toString returns that name, so it
 * compares directly with the parameter name JCommander passes.
 */
package com.here.platform.cli.parameters.validators;

enum ResourceLinkAvailabilityRequiredParams {
  ACTIONS("--actions"),
  AVAILABLE_TO("--available-to");

  private String value;

  ResourceLinkAvailabilityRequiredParams(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
