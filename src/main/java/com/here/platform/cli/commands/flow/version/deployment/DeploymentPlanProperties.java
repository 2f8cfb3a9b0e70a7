/*
 * Maps names used by the deployment commands to JSON field keys in deployment and plan responses.
 * getValue returns the key. For example, ID yields deploymentId, read by Create's quiet output,
 * and PLAN_STATE yields planState, read by Execute's quiet output.
 */
package com.here.platform.cli.commands.flow.version.deployment;

public enum DeploymentPlanProperties {
  ID("deploymentId"),
  UNDEPLOYMENT_ID("undeploymentId"),
  STATE("state"),
  SETTINGS("settings"),
  PLATFORM_STATES("platformStates"),
  FLOW_VERSION("versionId"),
  FLOW_HRN("hrn"),
  PLAN_STATE("planState"),
  PHYSICAL_ID("physicalId"),
  RESOURCE_ID("resourceId"),
  CATEGORY("category"),
  AGGREGATE_STATE("aggregateState"),
  ERROR_MESSAGE("errorMessage"),
  CREATED ("created"),
  CREATOR ("creator"),
  STARTED ("started"),
  DURATION ("duration"),
  PLANS("plans"),
  DELTAS("deltas"),
  DEPLOYMENT("deployment"),
  UNDEPLOYMENT("undeployment");

  private final String value;

  DeploymentPlanProperties(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
