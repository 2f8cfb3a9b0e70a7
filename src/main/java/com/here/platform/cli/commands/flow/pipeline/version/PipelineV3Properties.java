/*
 * Names JSON properties of pipeline objects and pairs each wire key with a human-readable label.
 * Code reads JSON fields by calling toString() on a constant, which yields the key, and prints
 * labels through getTitle(), so the two uses stay separate.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

public enum PipelineV3Properties {
  ID("id", "ID"),
  HRN("pipelineHrn", "HRN"),
  VERSION("versionId", "version ID"),
  NAME("name", "name"),
  STATE("state", "state"),
  MULTI_REGION_ENABLED("multiRegionEnabled", "multi-region enabled"),
  REGION("region", "region"),
  TEMPLATE_HRN("templateHrn", "template HRN"),
  TEMPLATE_VERSION("templateVersionId", "template version ID"),
  HIGH_AVAILABILITY("highAvailability", "high availability"),
  STREAM_CONFIGURATION("streamConfiguration", "stream configuration"),
  PIPELINE_UI_URL("pipelineUIUrl", "pipeline UI URL"),
  LOGGING_URL("loggingUrl", "logging URL"),
  BILLING_TAG("billingTag", "billing tag"),
  NEXT_JOB_ATTEMPT("nextJobAttempt", "next run attempt"),
  SCHEDULER_CONFIGURATION("schedulerConfiguration", "scheduler configuration"),
  TIME_TRIGGER_OPTIONS("timeTriggerOptions", "time trigger options"),
  CATALOG_TRIGGER_OPTIONS("catalogTriggerOptions", "catalog trigger options"),
  CRON_JOB_EXPRESSION("cronJobExpression", "cron job expression"),
  PROCESSING_TYPE("processingType", "processing type"),
  MODIFIED("modified", "modified"),
  CREATED("created", "created"),
  JOB_ID("jobId", "job ID"),
  SNAPSHOT_ID("snapshotId", "snapshotId"),
  LATEST_JOB("latestJob", "latestJob"),
  JOB_CONFIGURATION("jobConfiguration", "jobConfiguration"),
  TEMPLATE_ID("templateId", "template ID"),
  BINDINGS("bindings", "catalog bindings"),
  CLUSTER_CONFIGURATION("clusterConfiguration", "cluster configuration"),
  RUN_AS_ID("runAsId", "run as ID"),
  CONFIGURATION("configuration", "configuration"),
  LOGGERS("loggers", "loggers"),
  LOGGER("logger", "logger"),
  LEVEL("level", "level"),
  ROOT("root", "root"),
  EXECUTION_MODE("executionMode", "execution mode"),
  REQUEST_TYPE("requestType", "request type"),
  MESSAGE("message", "message"),
  INPUT_CATALOGS("inputCatalogs", "input catalogs"),
  OUTPUT_CATALOG("outputCatalog", "output catalog"),
  ACTUAL_REGION_ID("actualRegionId", "actual region ID"),
  USER_ID("userId", "user ID"),
  CLIENT_ID("clientId", "client ID"),
  OPTIONS("options", "options"),
  TO_VERSION_ID("toVersionId", "to version ID"),
  DISPLAY_NAME("displayName", "name"),
  DESCRIPTION("description", "description"),
  AVAILABLE_RESOURCE_PROFILES("availableResourceProfileIds", "resource profiles"),
  GARBAGE_COLLECTOR_PROFILES("availableGcProfiles", "garbage collector"),
  MAX_ADDITIONAL_OVERHEAD_MEMORY("maxAdditionalOverheadMemory", "max overhead memory");

  /**
   * Exact JSON key returned by toString(); changing it changes which field every lookup through
   * this constant reads.
   */
  private final String value;
  /**
   * Label for console output; titles need not be unique, for example NAME and DISPLAY_NAME both
   * show "name".
   */
  private final String title;

  PipelineV3Properties(String value, String title) {
    this.value = value;
    this.title = title;
  }

  /**
   * Used for column labels, as Job.format does when it pads and bolds titles such as "created" and
   * "state".
   */
  public String getTitle() {
    return title;
  }

  /**
   * Returns the JSON key rather than the constant name, so STATE.toString() is "state", not
   * "STATE"; callers rely on this when they pass constants to JSONObject lookups.
   */
  @Override
  public String toString() {
    return value;
  }
}
