/*
 * Pairs a schema with the project it belongs to, both held as plain strings rather than model
 * objects. Jackson writes schema first, then project, and reads each through the matching setter.
 * The fluent schema and project methods return this for chaining. equals, hashCode and toString
 * use both strings, so two responses naming the same schema and project are equal.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A schema and the project it belongs to.
 */
@JsonPropertyOrder({
  GetProjectSchemaResponse.JSON_PROPERTY_SCHEMA,
  GetProjectSchemaResponse.JSON_PROPERTY_PROJECT
})
@JsonTypeName("GetProjectSchemaResponse")
public class GetProjectSchemaResponse {
  public static final String JSON_PROPERTY_SCHEMA = "schema";
  // A string here, unlike the Schema object in GetSchemaResponse, so toString prints it directly,
  // with no nested indentation unless the text itself holds newlines.
  private String schema;

  public static final String JSON_PROPERTY_PROJECT = "project";
  private String project;

  public GetProjectSchemaResponse() {
  }

  public GetProjectSchemaResponse schema(String schema) {
    this.schema = schema;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SCHEMA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSchema() {
    return schema;
  }

  public void setSchema(String schema) {
    this.schema = schema;
  }

  public GetProjectSchemaResponse project(String project) {
    this.project = project;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PROJECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getProject() {
    return project;
  }

  public void setProject(String project) {
    this.project = project;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means a LinkSchemaToProjectResponse holding the same two strings is
    // still not equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetProjectSchemaResponse getProjectSchemaResponse = (GetProjectSchemaResponse) o;
    return Objects.equals(this.schema, getProjectSchemaResponse.schema) &&
        Objects.equals(this.project, getProjectSchemaResponse.project);
  }

  @Override
  public int hashCode() {
    return Objects.hash(schema, project);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetProjectSchemaResponse {\n");
    sb.append("    schema: ").append(toIndentedString(schema)).append("\n");
    sb.append("    project: ").append(toIndentedString(project)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // For an unset project the output line reads project: null, since the helper returns that text
    // before it would call toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
