/*
 * Pairs each pipeline template JSON field key with a human-readable title. toString returns the
 * key rather than the constant name, so ENTRY_POINT_CLASS.toString() gives "entryPointClassName"
 * while getTitle() gives "entry point class". Code that looks up JSON fields should use
 * toString(), not name().
 */
package com.here.platform.cli.commands.pipeline.template;

public enum PipelineTemplateProperties {
  NAME("name", "name"),
  ID("id", "ID"),
  HRN("hrn", "HRN"),
  DESCRIPTION("description", "description"),
  ENTRY_POINT_CLASS("entryPointClassName", "entry point class"),
  RUNTIME_ENVIRONMENT("runtimeEnvironment", "runtime environment"),
  STATE("state", "state"),
  INPUT_CATALOGS("inputCatalogIds", "input catalog IDs"),
  CREATED("created", "created"),
  UPDATED("updated", "updated"),
  CLUSTER_CONFIGURATION("defaultClusterConfiguration", "default cluster configuration"),
  WORKERS("workers", "workers"),
  WORKER_UNITS("workerUnits", "worker units"),
  WORKER_PROFILE("workerResourceProfileId", "worker resource profile"),
  SUPERVISOR_UNITS("supervisorUnits", "supervisor units"),
  SUPERVISOR_PROFILE("supervisorResourceProfileId", "supervisor resource profile"),
  GC_PROFILE("gcProfile", "garbage collector profile"),
  SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY("supervisorAdditionalOverheadMemory",
          "supervisor additional overhead memory"),
  WORKER_ADDITIONAL_OVERHEAD_MEMORY("workerAdditionalOverheadMemory",
          "worker additional overhead memory");

  private final String value;
  private final String title;

  PipelineTemplateProperties(String value, String title) {
    this.value = value;
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return value;
  }
}
