/*
 * Lists the resource categories, each one paired with a camel-case string that is its JSON form.
 * Jackson writes a constant through getValue and reads one through fromValue. fromValue does an
 * exact, case-sensitive match against those strings and throws on anything else, so an unknown
 * category string makes deserialization fail.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/** The category of the resource */
public enum Category {
  SCHEMA("schema"),

  SCHEMAREFERENCE("schemaReference"),

  ARTIFACT("artifact"),

  ARTIFACTREFERENCE("artifactReference"),

  CATALOG("catalog"),

  CATALOGREFERENCE("catalogReference"),

  PIPELINETEMPLATE("pipelineTemplate"),

  PIPELINETEMPLATEREFERENCE("pipelineTemplateReference"),

  PIPELINETEMPLATEVERSION("pipelineTemplateVersion"),

  PIPELINETEMPLATEVERSIONREFERENCE("pipelineTemplateVersionReference"),

  PIPELINE("pipeline"),

  PIPELINEREFERENCE("pipelineReference"),

  PIPELINEVERSION("pipelineVersion"),

  PIPELINEVERSIONREFERENCE("pipelineVersionReference"),

  PIPELINEOPERATION("pipelineOperation"),

  SERVICE("service"),

  SERVICEREFERENCE("serviceReference"),

  SERVICECUSTOMIZATION("serviceCustomization"),

  SERVICECUSTOMIZATIONREFERENCE("serviceCustomizationReference"),

  ROUTINGCUSTOMIZATION("routingCustomization"),

  ROUTINGCUSTOMIZATIONREFERENCE("routingCustomizationReference"),

  SEARCHCUSTOMIZATION("searchCustomization"),

  SEARCHCUSTOMIZATIONREFERENCE("searchCustomizationReference"),

  FLOWRESOURCEEXTENSIONTEMPLATE("flowResourceExtensionTemplate"),

  FLOWRESOURCEEXTENSIONTEMPLATEREFERENCE("flowResourceExtensionTemplateReference"),

  FLOWRESOURCEEXTENSION("flowResourceExtension"),

  FLOWRESOURCEEXTENSIONREFERENCE("flowResourceExtensionReference"),

  WORKFLOW("workflow"),

  WORKFLOWREFERENCE("workflowReference"),

  ALL("all");

  private String value;

  Category(String value) {
    this.value = value;
  }

  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // Returns the JSON string rather than the constant name, so PIPELINEVERSION prints as
    // "pipelineVersion" while name() still gives "PIPELINEVERSION".
    return String.valueOf(value);
  }

  @JsonCreator
  public static Category fromValue(String value) {
    // Scans every constant in declaration order, so the cost grows with the constant count;
    // "Schema" or null matches nothing and falls through to the exception, and a null value shows
    // as 'null' in its message.
    for (Category b : Category.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    throw new IllegalArgumentException("Unexpected value '" + value + "'");
  }
}
