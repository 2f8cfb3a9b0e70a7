/*
 * Maps each pipeline property to two strings: a JSON key, returned by toString, that formatting
 * code uses to read fields from response objects, and a readable title used for table headers.
 * Callers pass the key to lookups such as optString and the title to padded header cells, so
 * changing a key changes which response field is read.
 */
package com.here.platform.cli.commands.pipeline;

public enum PipelineProperties {
  ID("id", "ID"),
  VERSION("versionNumber", "version number"),
  NAME("name", "name"),
  DESCRIPTION("description", "description"),
  STATE("state", "state"),
  SCHEDULE("schedule", "schedule"),
  MULTI_REGION_ENABLED("multiRegionEnabled", "multi-region enabled"),
  /**
   * DISPLAY_NAME reuses the title "name" from NAME; the environment list reads values by
   * DISPLAY_NAME's key but prints NAME's title as the column header.
   */
  DISPLAY_NAME("displayName", "name"),
  VERSION_ID("pipelineVersionId", "pipeline version ID"),
  JOB_ID("jobId", "job ID"),
  TEMPLATE_ID("templateId", "template ID"),
  REGION("region", "region"),
  CREATED("created", "created"),
  UPDATED("updated", "updated"),
  HRN("hrn", "HRN"),
  REALM("realm", "realm"),
  EMAIL("contactEmail", "contact email"),
  HOME("home", "home project"),
  PIPELINE_TEMPLATE_ID("pipelineTemplateId", "pipeline template ID"),
  OUTPUT_CATALOG_HRN("outputCatalogHRN", "output catalog HRN"),
  HIGH_AVAILABILITY("highAvailability", "high availability"),
  INPUT_CATALOGS("inputCatalogs", "input catalogs"),
  STREAM_CONFIGURATION("streamConfiguration", "stream configuration"),
  LOGGING_URL("loggingUrl", "logging URL"),
  PIPELINE_UI_URL("pipelineUIUrl", "pipeline UI URL"),
  BILLING_TAG("billingTag", "billing tag"),
  /**
   * The key is "schedulerConfiguration", while the title repeats "schedule", the same title
   * SCHEDULE has.
   */
  SCHEDULE_CONFIGURATION("schedulerConfiguration", "schedule"),
  NEXT_JOB_ATTEMPT("nextJobAttempt", "next run attempt"),
  CLUSTER_CONFIGURATION("clusterConfiguration", "cluster configuration"),
  WORKERS("workers", "workers"),
  WORKER_UNITS("workerUnits", "worker units"),
  WORKER_PROFILE("workerResourceProfileId", "worker resource profile"),
  SUPERVISOR_UNITS("supervisorUnits", "supervisor units"),
  SUPERVISOR_PROFILE("supervisorResourceProfileId", "supervisor resource profile"),
  AVAILABLE_RESOURCE_PROFILES("availableResourceProfileIds", "resource profiles"),
  GARBAGE_COLLECTOR_PROFILE("gcProfile", "garbage collector profile"),
  /**
   * The key names a list of garbage collector objects; the environment list keeps only each item's
   * "name" field and heads the column with the short title "garbage collector".
   */
  GARBAGE_COLLECTOR_PROFILES("availableGcProfiles", "garbage collector"),
  SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY("supervisorAdditionalOverheadMemory", "supervisor additional overhead memory"),
  WORKER_ADDITIONAL_OVERHEAD_MEMORY("workerAdditionalOverheadMemory", "worker additional overhead memory"),
  MAX_ADDITIONAL_OVERHEAD_MEMORY("maxAdditionalOverheadMemory", "max overhead memory");
  /**
   * JSON key returned by toString; callers build lookups with toString(), so it must match the
   * response field name exactly, including case.
   */
  private final String value;
  /**
   * Display label; in the environment list its length plus padding sets the minimum width of some
   * columns.
   */
  private final String title;

  PipelineProperties(String value, String title) {
    this.value = value;
    this.title = title;
  }

  public String getTitle(){
    return title;
  }


  /**
   * Returns the JSON key rather than the constant name, so string concatenation and String.valueOf
   * also yield the key.
   */
  @Override
  public String toString() {
    return value;
  }
}
