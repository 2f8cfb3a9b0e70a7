/*
 * Holds a schema's documentation entry (name, summary, documentation link, layer flag and type) as
 * a JSON bean.
 */
package com.here.platform.cli.util.mvnw;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Null fields are left out of the JSON; layerSchema is a primitive, so it is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SchemaDoc {

  private String name;

  private String summary;

  private String docUrl;

  private boolean layerSchema;

  /**
   * Defaults to proto unless a caller or deserializer sets another type.
   */
  private String type = "proto";

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getDocUrl() {
    return docUrl;
  }

  public void setDocUrl(String docUrl) {
    this.docUrl = docUrl;
  }

  public boolean isLayerSchema() {
    return layerSchema;
  }

  public void setLayerSchema(boolean layerSchema) {
    this.layerSchema = layerSchema;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }
}
