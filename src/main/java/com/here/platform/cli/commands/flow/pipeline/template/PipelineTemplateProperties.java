/*
 * Maps pipeline template fields to the exact JSON key strings that the formatting methods read
 * from serialized template responses.
 */
package com.here.platform.cli.commands.flow.pipeline.template;

public enum PipelineTemplateProperties {
  HRN("hrn"),
  NAME("name"),
  CREATED("created"),
  MODIFIED("modified"),
  CONTACT_EMAIL("contactEmail"),
  DESCRIPTION("description"),
  LATEST_VERSION("latestVersion"),
  TEMPLATE_HRN("templateHrn"),
  RUNTIME_ENVIRONMENT("runtimeEnvironment"),
  VERSION_NOTE("versionNote"),
  DEFAULT_CLUSTER_CONFIGURATION("defaultClusterConfiguration"),
  VERSION_ID("versionId");

  /**
   * The case-sensitive JSON key; List uppercases it only for the HRN table header.
   */
  private final String value;

  PipelineTemplateProperties(String value) {
    this.value = value;
  }

  public String getValue() {
    return this.value;
  }
}
