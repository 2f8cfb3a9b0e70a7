/*
 * Holds one entry of a batch schema delete: the schema version that was removed and the artifacts
 * linked to it. Jackson maps it through the annotated getters and the plain setters, and code that
 * builds one by hand can chain the fluent artifacts and schema methods. Its fields match
 * DeleteSchemaResponse, but this class extends nothing, so Jackson deduction does not apply to it
 * and its equals never matches that class.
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
 * One deleted version in a DeleteMultipleSchemasResponse.
 */
@JsonPropertyOrder({
  DeletedSchemaData.JSON_PROPERTY_ARTIFACTS,
  DeletedSchemaData.JSON_PROPERTY_SCHEMA
})
@JsonTypeName("DeletedSchemaData")
public class DeletedSchemaData {
  public static final String JSON_PROPERTY_ARTIFACTS = "artifacts";
  private List<Artifact> artifacts;

  public static final String JSON_PROPERTY_SCHEMA = "schema";
  private Schema schema;

  public DeletedSchemaData() {
  }

  public DeletedSchemaData artifacts(List<Artifact> artifacts) {
    this.artifacts = artifacts;
    return this;
  }

  // Null when the body leaves artifacts out, because no default list is assigned; it is an empty
  // list only when the body sends one.
  @Nullable
  @JsonProperty(JSON_PROPERTY_ARTIFACTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Artifact> getArtifacts() {
    return artifacts;
  }

  public void setArtifacts(List<Artifact> artifacts) {
    this.artifacts = artifacts;
  }

  public DeletedSchemaData schema(Schema schema) {
    this.schema = schema;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SCHEMA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Schema getSchema() {
    return schema;
  }

  public void setSchema(Schema schema) {
    this.schema = schema;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeletedSchemaData deletedSchemaData = (DeletedSchemaData) o;
    // Both fields go through Objects.equals, so two entries with null artifacts and null schema
    // compare equal.
    return Objects.equals(this.artifacts, deletedSchemaData.artifacts) &&
        Objects.equals(this.schema, deletedSchemaData.schema);
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts nulls, so an entry with both fields unset still hashes without error,
    // which agrees with equals.
    return Objects.hash(artifacts, schema);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeletedSchemaData {\n");
    sb.append("    artifacts: ").append(toIndentedString(artifacts)).append("\n");
    sb.append("    schema: ").append(toIndentedString(schema)).append("\n");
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
