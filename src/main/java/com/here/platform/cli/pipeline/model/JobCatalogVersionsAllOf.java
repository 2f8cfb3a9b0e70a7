/*
 * Carries the inputCatalogs, outputCatalog, runAsId, snapshotId and useLatestCheckpoint properties
 * of JobCatalogVersions, without highAvailability, under the JSON type name
 * JobCatalogVersions_allOf. Each property has a chaining setter returning this, an annotated
 * getter naming its key, and a plain setter, and all start null with no validation. The two
 * classes are unrelated Java types, so an instance of one never equals an instance of the other,
 * even with matching values.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * JobCatalogVersionsAllOf
 */

@JsonPropertyOrder({
  // Serialization writes the five keys in this order, which is also the order of the same keys in
  // JobCatalogVersions.
  JobCatalogVersionsAllOf.JSON_PROPERTY_INPUT_CATALOGS,
  JobCatalogVersionsAllOf.JSON_PROPERTY_OUTPUT_CATALOG,
  JobCatalogVersionsAllOf.JSON_PROPERTY_RUN_AS_ID,
  JobCatalogVersionsAllOf.JSON_PROPERTY_SNAPSHOT_ID,
  JobCatalogVersionsAllOf.JSON_PROPERTY_USE_LATEST_CHECKPOINT
})
@JsonTypeName("JobCatalogVersions_allOf")
public class JobCatalogVersionsAllOf {
  public static final String JSON_PROPERTY_INPUT_CATALOGS = "inputCatalogs";
  // Null until set, so an unset map stays absent; putInputCatalogsItem builds it lazily.
  private Map<String, InputCatalogVersion> inputCatalogs = null;

  public static final String JSON_PROPERTY_OUTPUT_CATALOG = "outputCatalog";
  private OutputCatalogVersion outputCatalog;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public static final String JSON_PROPERTY_SNAPSHOT_ID = "snapshotId";
  private UUID snapshotId;

  public static final String JSON_PROPERTY_USE_LATEST_CHECKPOINT = "useLatestCheckpoint";
  private Boolean useLatestCheckpoint;

  // Leaves all five fields null, which lets Jackson construct the object before applying setters.
  public JobCatalogVersionsAllOf() {}

  // Keeps the passed map by reference, so the caller and this object share it; passing null
  // discards any entries added earlier.
  public JobCatalogVersionsAllOf inputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
    return this;
  }

  // Creates a HashMap on the first call when no map is held, then puts the entry; putting key a
  // and then a again leaves one entry holding the second value.
  public JobCatalogVersionsAllOf putInputCatalogsItem(String key, InputCatalogVersion inputCatalogsItem) {
    if (this.inputCatalogs == null) {
      this.inputCatalogs = new HashMap<>();
    }
    // Writes into whatever map is held, including one handed in by the caller, which therefore has
    // to be modifiable.
    this.inputCatalogs.put(key, inputCatalogsItem);
    return this;
  }

   /**
   * Versions of the input catalogs the Job processes, identified by symbolic catalog name.
   * @return inputCatalogs
  **/
  
  @Nullable
  @ApiModelProperty(value = "Versions of the input catalogs the Job processes, identified by symbolic catalog name.")
  @JsonProperty(JSON_PROPERTY_INPUT_CATALOGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Map<String, InputCatalogVersion> getInputCatalogs() {
    return inputCatalogs;
  }


  public void setInputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
  }


  public JobCatalogVersionsAllOf outputCatalog(OutputCatalogVersion outputCatalog) {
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


  public JobCatalogVersionsAllOf runAsId(String runAsId) {
    this.runAsId = runAsId;
    return this;
  }

   /**
   * RunAsId Id to run the pipeline
   * @return runAsId
  **/
  
  @Nullable
  @ApiModelProperty(example = "hrn:here-dev:account::HERE:app/test-runas-id", value = "RunAsId Id to run the pipeline")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRunAsId() {
    return runAsId;
  }


  public void setRunAsId(String runAsId) {
    this.runAsId = runAsId;
  }


  public JobCatalogVersionsAllOf snapshotId(UUID snapshotId) {
    this.snapshotId = snapshotId;
    return this;
  }

   /**
   * Optional snapshot id to activate pipeline with
   * @return snapshotId
  **/
  
  @Nullable
  @ApiModelProperty(example = "183f9bcc-c86e-11e9-1836-2a2ae2d83743", value = "Optional snapshot id to activate pipeline with")
  @JsonProperty(JSON_PROPERTY_SNAPSHOT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getSnapshotId() {
    return snapshotId;
  }


  public void setSnapshotId(UUID snapshotId) {
    this.snapshotId = snapshotId;
  }


  public JobCatalogVersionsAllOf useLatestCheckpoint(Boolean useLatestCheckpoint) {
    this.useLatestCheckpoint = useLatestCheckpoint;
    return this;
  }

   /**
   * True if the latest available checkpoint should be used to activate this pipeline.  Activation will fail if no checkpoint is found (e.g., the checkpoint has expired).
   * @return useLatestCheckpoint
  **/
  
  @Nullable
  @ApiModelProperty(example = "false", value = "True if the latest available checkpoint should be used to activate this pipeline.  Activation will fail if no checkpoint is found (e.g., the checkpoint has expired).")
  @JsonProperty(JSON_PROPERTY_USE_LATEST_CHECKPOINT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getUseLatestCheckpoint() {
    return useLatestCheckpoint;
  }


  public void setUseLatestCheckpoint(Boolean useLatestCheckpoint) {
    this.useLatestCheckpoint = useLatestCheckpoint;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares runtime classes rather than using instanceof, so a subclass instance is never equal
    // to a base instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JobCatalogVersionsAllOf jobCatalogVersionsAllOf = (JobCatalogVersionsAllOf) o;
    // Each of the five fields compares null-safely; maps match when they hold equal entries,
    // regardless of concrete map type or insertion order.
    return Objects.equals(this.inputCatalogs, jobCatalogVersionsAllOf.inputCatalogs) &&
        Objects.equals(this.outputCatalog, jobCatalogVersionsAllOf.outputCatalog) &&
        Objects.equals(this.runAsId, jobCatalogVersionsAllOf.runAsId) &&
        Objects.equals(this.snapshotId, jobCatalogVersionsAllOf.snapshotId) &&
        Objects.equals(this.useLatestCheckpoint, jobCatalogVersionsAllOf.useLatestCheckpoint);
  }

  @Override
  public int hashCode() {
    // Covers exactly the fields equals checks, so equal objects hash alike; an all-null instance
    // hashes to 31^5 = 28629151.
    return Objects.hash(inputCatalogs, outputCatalog, runAsId, snapshotId, useLatestCheckpoint);
  }

  // Prints the class name and then one indented line per field, with null fields shown as the word
  // null.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobCatalogVersionsAllOf {\n");
    
    sb.append("    inputCatalogs: ").append(toIndentedString(inputCatalogs)).append("\n");
    sb.append("    outputCatalog: ").append(toIndentedString(outputCatalog)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
    sb.append("    snapshotId: ").append(toIndentedString(snapshotId)).append("\n");
    sb.append("    useLatestCheckpoint: ").append(toIndentedString(useLatestCheckpoint)).append("\n");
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
    // Adds four spaces after each newline in a nested value's text, so a multi-line value stays
    // indented beneath its field label; single-line values pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
