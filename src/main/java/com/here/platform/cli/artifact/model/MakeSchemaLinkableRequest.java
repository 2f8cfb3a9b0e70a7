/*
 * Carries the two optional strings, realmHrn and project, that Jackson writes as the body of a
 * request to make a schema linkable. Callers fill it either through the fluent methods, which
 * return the same instance, or through the setters. The equals, hashCode and toString methods are
 * built from these two fields alone.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Makes a schema linkable for a realm or a project.
 */
@JsonPropertyOrder({
  MakeSchemaLinkableRequest.JSON_PROPERTY_REALM_HRN,
  MakeSchemaLinkableRequest.JSON_PROPERTY_PROJECT
})
@JsonTypeName("MakeSchemaLinkableRequest")
public class MakeSchemaLinkableRequest {
  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  // Nothing in this class requires realmHrn or project to be set, or forbids both; any such rule
  // is left to whoever builds or reads the body.
  private String realmHrn;

  public static final String JSON_PROPERTY_PROJECT = "project";
  private String project;

  public MakeSchemaLinkableRequest() {
  }

  // Returns this so both fields can be set in one expression, such as new
  // MakeSchemaLinkableRequest().realmHrn(r).project(p).
  public MakeSchemaLinkableRequest realmHrn(String realmHrn) {
    this.realmHrn = realmHrn;
    return this;
  }

  // Null until set; whether a null is written to JSON follows the class or mapper inclusion
  // default.
  @Nullable
  @JsonProperty(JSON_PROPERTY_REALM_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealmHrn() {
    return realmHrn;
  }

  public void setRealmHrn(String realmHrn) {
    this.realmHrn = realmHrn;
  }

  public MakeSchemaLinkableRequest project(String project) {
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
    // Comparing exact runtime classes means a subclass instance never equals a base instance, even
    // when both fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MakeSchemaLinkableRequest makeSchemaLinkableRequest = (MakeSchemaLinkableRequest) o;
    return Objects.equals(this.realmHrn, makeSchemaLinkableRequest.realmHrn) &&
        Objects.equals(this.project, makeSchemaLinkableRequest.project);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so two requests with equal realmHrn and project hash alike.
    return Objects.hash(realmHrn, project);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MakeSchemaLinkableRequest {\n");
    sb.append("    realmHrn: ").append(toIndentedString(realmHrn)).append("\n");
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
    // Strings without line breaks come back unchanged; null fields print as the word null.
    return o.toString().replace("\n", "\n    ");
  }
}
