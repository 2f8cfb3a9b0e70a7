/*
 * Describes one schema version in full: the schema itself, the artifacts tied to it, the results
 * of validating it and its variants. Jackson maps the four fields through the annotated getters
 * and plain setters, in the order set by JsonPropertyOrder, and each fluent method returns this so
 * all four can be chained. equals compares every field and hashCode hashes the same four, so the
 * two stay consistent. toString prints one line per field and nests any multi-line value.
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
 * A schema version with its artifacts, validation results and variants.
 */
@JsonPropertyOrder({
  // These names must match the JSON_PROPERTY constants below; a property added to the class but
  // not listed here is written after these four.
  GetSchemaResponse.JSON_PROPERTY_ARTIFACTS,
  GetSchemaResponse.JSON_PROPERTY_SCHEMA,
  GetSchemaResponse.JSON_PROPERTY_SCHEMA_VALIDATION_RESULTS,
  GetSchemaResponse.JSON_PROPERTY_VARIANTS
})
@JsonTypeName("GetSchemaResponse")
public class GetSchemaResponse {
  public static final String JSON_PROPERTY_ARTIFACTS = "artifacts";
  private List<Artifact> artifacts;

  public static final String JSON_PROPERTY_SCHEMA = "schema";
  private Schema schema;

  public static final String JSON_PROPERTY_SCHEMA_VALIDATION_RESULTS = "schemaValidationResults";
  // Holds one entry per validation result set; it is null when the body leaves the field out,
  // because no default list is assigned.
  private List<SchemaValidationResults> schemaValidationResults;

  public static final String JSON_PROPERTY_VARIANTS = "variants";
  private List<Variant> variants;

  public GetSchemaResponse() {
  }

  public GetSchemaResponse artifacts(List<Artifact> artifacts) {
    this.artifacts = artifacts;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ARTIFACTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Artifact> getArtifacts() {
    return artifacts;
  }

  public void setArtifacts(List<Artifact> artifacts) {
    this.artifacts = artifacts;
  }

  public GetSchemaResponse schema(Schema schema) {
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

  public GetSchemaResponse schemaValidationResults(List<SchemaValidationResults> schemaValidationResults) {
    this.schemaValidationResults = schemaValidationResults;
    return this;
  }

  // With USE_DEFAULTS, a null list follows the mapper's inclusion rule, so it may be written as
  // null or left out of the output.
  @Nullable
  @JsonProperty(JSON_PROPERTY_SCHEMA_VALIDATION_RESULTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<SchemaValidationResults> getSchemaValidationResults() {
    return schemaValidationResults;
  }

  public void setSchemaValidationResults(List<SchemaValidationResults> schemaValidationResults) {
    this.schemaValidationResults = schemaValidationResults;
  }

  public GetSchemaResponse variants(List<Variant> variants) {
    this.variants = variants;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_VARIANTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Variant> getVariants() {
    return variants;
  }

  public void setVariants(List<Variant> variants) {
    this.variants = variants;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetSchemaResponse getSchemaResponse = (GetSchemaResponse) o;
    // All four fields must match. List fields compare element by element in order, so the same
    // artifacts in another order make two responses unequal.
    return Objects.equals(this.artifacts, getSchemaResponse.artifacts) &&
        Objects.equals(this.schema, getSchemaResponse.schema) &&
        Objects.equals(this.schemaValidationResults, getSchemaResponse.schemaValidationResults) &&
        Objects.equals(this.variants, getSchemaResponse.variants);
  }

  @Override
  public int hashCode() {
    return Objects.hash(artifacts, schema, schemaValidationResults, variants);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetSchemaResponse {\n");
    // Each field line starts at four spaces. A nested value such as the Schema prints its own
    // block, and toIndentedString shifts that block's inner lines four spaces further.
    sb.append("    artifacts: ").append(toIndentedString(artifacts)).append("\n");
    sb.append("    schema: ").append(toIndentedString(schema)).append("\n");
    sb.append("    schemaValidationResults: ").append(toIndentedString(schemaValidationResults)).append("\n");
    sb.append("    variants: ").append(toIndentedString(variants)).append("\n");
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
