/*
 * Carries the answer to a linkability request: a schema string, a realmHrn, a project and the list
 * of allowedActions, written to JSON in that order. Jackson fills the fields through the setters
 * and reads them back through the annotated getters, while code that builds an instance by hand
 * chains the fluent methods. The equals, hashCode and toString methods cover all four fields, so
 * responses compare by value.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Who may link a schema, and with which actions.
 */
@JsonPropertyOrder({
  // Gives the JSON property order; reordering this list changes the serialized output but not
  // equality or hashing.
  MakeSchemaLinkableResponse.JSON_PROPERTY_SCHEMA,
  MakeSchemaLinkableResponse.JSON_PROPERTY_REALM_HRN,
  MakeSchemaLinkableResponse.JSON_PROPERTY_PROJECT,
  MakeSchemaLinkableResponse.JSON_PROPERTY_ALLOWED_ACTIONS
})
@JsonTypeName("MakeSchemaLinkableResponse")
public class MakeSchemaLinkableResponse {
  public static final String JSON_PROPERTY_SCHEMA = "schema";
  // Any of the four fields may be null when the JSON omits it, since none has a default.
  private String schema;

  public static final String JSON_PROPERTY_REALM_HRN = "realmHrn";
  private String realmHrn;

  public static final String JSON_PROPERTY_PROJECT = "project";
  private String project;

  public static final String JSON_PROPERTY_ALLOWED_ACTIONS = "allowedActions";
  // Holds the list reference it is given, so whoever owns that list can still change what this
  // response reports.
  private List<String> allowedActions;

  public MakeSchemaLinkableResponse() {
  }

  public MakeSchemaLinkableResponse schema(String schema) {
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

  public MakeSchemaLinkableResponse realmHrn(String realmHrn) {
    this.realmHrn = realmHrn;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_REALM_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRealmHrn() {
    return realmHrn;
  }

  public void setRealmHrn(String realmHrn) {
    this.realmHrn = realmHrn;
  }

  public MakeSchemaLinkableResponse project(String project) {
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

  // Stores the argument directly; passing null clears the value, while an empty list keeps it
  // present but with no actions.
  public MakeSchemaLinkableResponse allowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
    return this;
  }

  // May return null, which is distinct from an empty list both here and in equals.
  @Nullable
  @JsonProperty(JSON_PROPERTY_ALLOWED_ACTIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getAllowedActions() {
    return allowedActions;
  }

  public void setAllowedActions(List<String> allowedActions) {
    this.allowedActions = allowedActions;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MakeSchemaLinkableResponse makeSchemaLinkableResponse = (MakeSchemaLinkableResponse) o;
    // The allowedActions lists are compared by List.equals, element by element and in order, so
    // ["x","y"] and ["y","x"] make two responses unequal.
    return Objects.equals(this.schema, makeSchemaLinkableResponse.schema) &&
        Objects.equals(this.realmHrn, makeSchemaLinkableResponse.realmHrn) &&
        Objects.equals(this.project, makeSchemaLinkableResponse.project) &&
        Objects.equals(this.allowedActions, makeSchemaLinkableResponse.allowedActions);
  }

  @Override
  public int hashCode() {
    // Depends on the same four fields as equals, so responses that are equal also produce equal
    // hash codes.
    return Objects.hash(schema, realmHrn, project, allowedActions);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MakeSchemaLinkableResponse {\n");
    sb.append("    schema: ").append(toIndentedString(schema)).append("\n");
    sb.append("    realmHrn: ").append(toIndentedString(realmHrn)).append("\n");
    sb.append("    project: ").append(toIndentedString(project)).append("\n");
    // A list prints through its own toString, and any line breaks within it are pushed four spaces
    // deeper.
    sb.append("    allowedActions: ").append(toIndentedString(allowedActions)).append("\n");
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
    // Passing null returns the four-letter word null rather than throwing.
    return o.toString().replace("\n", "\n    ");
  }
}
