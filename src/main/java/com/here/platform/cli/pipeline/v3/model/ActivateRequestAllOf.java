/*
 * Holds three activation settings: a flag for starting from the latest checkpoint, versions of
 * named input catalogs and the output catalog. It uses the same JSON keys and the same false
 * default for the flag as the matching properties of ActivateRequest, and carries none of the
 * high-availability, run-as or snapshot fields. Jackson maps it under the type name
 * ActivateRequest_allOf through the annotated getters and setters. Fluent methods return this for
 * chaining, and equals, hashCode and toString cover all three fields.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({ ActivateRequestAllOf.JSON_PROPERTY_USE_LATEST_CHECKPOINT, ActivateRequestAllOf.JSON_PROPERTY_INPUT_CATALOGS, ActivateRequestAllOf.JSON_PROPERTY_OUTPUT_CATALOG })
@JsonTypeName("ActivateRequest_allOf")

public class ActivateRequestAllOf {
  public static final String JSON_PROPERTY_USE_LATEST_CHECKPOINT = "useLatestCheckpoint";
  // Starts as false rather than null, so an object that never sets it serializes an explicit false
  // unless a caller sets null.
  private Boolean useLatestCheckpoint = false;

  public static final String JSON_PROPERTY_INPUT_CATALOGS = "inputCatalogs";
  // Null until a map is assigned or putInputCatalogsItem adds the first entry; the getter can
  // therefore return null.
  private Map<String, InputCatalogVersion> inputCatalogs = null;

  public static final String JSON_PROPERTY_OUTPUT_CATALOG = "outputCatalog";
  private OutputCatalogVersion outputCatalog;

  public ActivateRequestAllOf useLatestCheckpoint(Boolean useLatestCheckpoint) {
    
    this.useLatestCheckpoint = useLatestCheckpoint;
    return this;
  }

   /**
   * True if the latest available checkpoint should be used to activate this pipeline. Activation will fail if no checkpoint is found (e.g., the checkpoint has expired).
   * @return useLatestCheckpoint
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "True if the latest available checkpoint should be used to activate this pipeline. Activation will fail if no checkpoint is found (e.g., the checkpoint has expired).")
  @JsonProperty(JSON_PROPERTY_USE_LATEST_CHECKPOINT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getUseLatestCheckpoint() {
    return useLatestCheckpoint;
  }


  public void setUseLatestCheckpoint(Boolean useLatestCheckpoint) {
    this.useLatestCheckpoint = useLatestCheckpoint;
  }


  public ActivateRequestAllOf inputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    
    // Stores the caller's map reference itself, so edits through either reference are seen by
    // both.
    this.inputCatalogs = inputCatalogs;
    return this;
  }

  // Creates a HashMap on first use, then puts the entry; reusing a key overwrites the previous
  // catalog version.
  public ActivateRequestAllOf putInputCatalogsItem(String key, InputCatalogVersion inputCatalogsItem) {
    if (this.inputCatalogs == null) {
      this.inputCatalogs = new HashMap<>();
    }
    this.inputCatalogs.put(key, inputCatalogsItem);
    return this;
  }

   /**
   * Versions of the input catalogs the Job processes, identified by symbolic catalog name.
   * @return inputCatalogs
  **/
  @Nullable
  @ApiModelProperty("Versions of the input catalogs the Job processes, identified by symbolic catalog name.")
  @JsonProperty(JSON_PROPERTY_INPUT_CATALOGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Map<String, InputCatalogVersion> getInputCatalogs() {
    return inputCatalogs;
  }


  public void setInputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
  }


  public ActivateRequestAllOf outputCatalog(OutputCatalogVersion outputCatalog) {
    
    this.outputCatalog = outputCatalog;
    return this;
  }

   /**
   * Get outputCatalog
   * @return outputCatalog
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_OUTPUT_CATALOG)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OutputCatalogVersion getOutputCatalog() {
    return outputCatalog;
  }


  public void setOutputCatalog(OutputCatalogVersion outputCatalog) {
    this.outputCatalog = outputCatalog;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass equality keeps subclass instances from ever comparing equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ActivateRequestAllOf activateRequestAllOf = (ActivateRequestAllOf) o;
    // Null fields compare equal to null fields, so two default objects are equal.
    return Objects.equals(this.useLatestCheckpoint, activateRequestAllOf.useLatestCheckpoint) &&
        Objects.equals(this.inputCatalogs, activateRequestAllOf.inputCatalogs) &&
        Objects.equals(this.outputCatalog, activateRequestAllOf.outputCatalog);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals so equal objects hash alike.
    return Objects.hash(useLatestCheckpoint, inputCatalogs, outputCatalog);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ActivateRequestAllOf {\n");
    
    // Values pass through toIndentedString so nested multi-line output lines up under its field.
    sb.append("    useLatestCheckpoint: ").append(toIndentedString(useLatestCheckpoint)).append("\n");
    sb.append("    inputCatalogs: ").append(toIndentedString(inputCatalogs)).append("\n");
    sb.append("    outputCatalog: ").append(toIndentedString(outputCatalog)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null value prints as null rather than failing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
