/*
 * Builds the request body that names the project a schema is to be linked into, with a single
 * project string. Jackson serializes it through the annotated getter. Callers set the value
 * through project, which returns this, or through setProject. equals and hashCode rest on that one
 * field.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Links a schema into a project.
 */
@JsonPropertyOrder({
  LinkSchemaToProjectRequest.JSON_PROPERTY_PROJECT
})
@JsonTypeName("LinkSchemaToProjectRequest")
public class LinkSchemaToProjectRequest {
  public static final String JSON_PROPERTY_PROJECT = "project";
  private String project;

  public LinkSchemaToProjectRequest() {
  }

  public LinkSchemaToProjectRequest project(String project) {
    this.project = project;
    return this;
  }

  // When left null, the project property follows the mapper's inclusion setting and may be sent as
  // null or dropped from the body.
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LinkSchemaToProjectRequest linkSchemaToProjectRequest = (LinkSchemaToProjectRequest) o;
    return Objects.equals(this.project, linkSchemaToProjectRequest.project);
  }

  @Override
  public int hashCode() {
    // Objects.hash still wraps the single value in an array, so the result differs from
    // project.hashCode but stays consistent with equals.
    return Objects.hash(project);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LinkSchemaToProjectRequest {\n");
    sb.append("    project: ").append(toIndentedString(project)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
