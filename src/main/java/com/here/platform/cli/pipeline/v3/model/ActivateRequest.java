/*
 * Carries the settings sent when a pipeline job is activated: two boolean switches, optional
 * run-as and snapshot ids, versions of named input catalogs and the output catalog. Jackson reads
 * and writes the object through the annotated getters and setters, emitting the JSON keys held in
 * the JSON_PROPERTY constants in the order the class annotation lists. Callers either chain the
 * fluent methods, which return this, or use the plain setters; both kinds write the same fields.
 * equals, hashCode and toString all cover the same six fields, so two requests built the same way
 * compare equal and print alike.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The property-order annotation fixes the JSON field sequence to the order listed here, whatever
 * order the fields are declared or set in.
 */
@ApiModel(description = "Configuration passed to the Job. This includes catalogs, catalog versions, RunAsId, SnapshotId and High-Availability info for Stream Pipelines.")
@JsonPropertyOrder({ ActivateRequest.JSON_PROPERTY_HIGH_AVAILABILITY, ActivateRequest.JSON_PROPERTY_RUN_AS_ID, ActivateRequest.JSON_PROPERTY_SNAPSHOT_ID, ActivateRequest.JSON_PROPERTY_USE_LATEST_CHECKPOINT, ActivateRequest.JSON_PROPERTY_INPUT_CATALOGS, ActivateRequest.JSON_PROPERTY_OUTPUT_CATALOG })
@JsonTypeName("ActivateRequest")

public class ActivateRequest {
  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  // Starts as false rather than null, so a request that never calls highAvailability still carries
  // an explicit false; the setter can still put null here.
  private Boolean highAvailability = false;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public static final String JSON_PROPERTY_SNAPSHOT_ID = "snapshotId";
  private String snapshotId;

  public static final String JSON_PROPERTY_USE_LATEST_CHECKPOINT = "useLatestCheckpoint";
  // Defaults to false like highAvailability, so checkpoint reuse stays off unless a caller turns
  // it on.
  private Boolean useLatestCheckpoint = false;

  public static final String JSON_PROPERTY_INPUT_CATALOGS = "inputCatalogs";
  // Stays null until a whole map is assigned or putInputCatalogsItem adds the first entry, so the
  // getter returns null, not an empty map, when neither happened.
  private Map<String, InputCatalogVersion> inputCatalogs = null;

  public static final String JSON_PROPERTY_OUTPUT_CATALOG = "outputCatalog";
  private OutputCatalogVersion outputCatalog;

  // Fluent form of setHighAvailability that returns this for chaining, e.g. new
  // ActivateRequest().highAvailability(true).runAsId(id).
  public ActivateRequest highAvailability(Boolean highAvailability) {
    
    this.highAvailability = highAvailability;
    return this;
  }

   /**
   * Defines if the pipeline is highly available using a standby master
   * @return highAvailability
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "Defines if the pipeline is highly available using a standby master")
  @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getHighAvailability() {
    return highAvailability;
  }


  public void setHighAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
  }


  public ActivateRequest runAsId(String runAsId) {
    
    this.runAsId = runAsId;
    return this;
  }

   /**
   * RunAsId to run the pipeline.
   * @return runAsId
  **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:account::olp-here:app/test-runas-id", value = "RunAsId to run the pipeline.")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRunAsId() {
    return runAsId;
  }


  public void setRunAsId(String runAsId) {
    this.runAsId = runAsId;
  }


  public ActivateRequest snapshotId(String snapshotId) {
    
    this.snapshotId = snapshotId;
    return this;
  }

   /**
   * Optional snapshot id to activate the pipeline, accepted only for Stream-5.0 and later.
   * @return snapshotId
  **/
  @Nullable
  @ApiModelProperty(example = "183f9bcc-c86e-11e9-1836-2a2ae2d83743", value = "Optional snapshot id to activate the pipeline, accepted only for Stream-5.0 and later.")
  @JsonProperty(JSON_PROPERTY_SNAPSHOT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSnapshotId() {
    return snapshotId;
  }


  public void setSnapshotId(String snapshotId) {
    this.snapshotId = snapshotId;
  }


  public ActivateRequest useLatestCheckpoint(Boolean useLatestCheckpoint) {
    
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


  public ActivateRequest inputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    
    // Keeps the caller's map reference as given, so later changes made through that map show up in
    // this request, and putInputCatalogsItem then writes into the caller's map.
    this.inputCatalogs = inputCatalogs;
    return this;
  }

  // Adds one catalog version under a symbolic name, creating a HashMap on first use; a repeated
  // key replaces the earlier version, as HashMap.put does.
  public ActivateRequest putInputCatalogsItem(String key, InputCatalogVersion inputCatalogsItem) {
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


  // Replaces the whole map, dropping any entries added earlier through putInputCatalogsItem;
  // passing null returns the field to its unset state.
  public void setInputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
  }


  public ActivateRequest outputCatalog(OutputCatalogVersion outputCatalog) {
    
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
    // Comparing getClass instead of using instanceof means a subclass instance never equals an
    // ActivateRequest, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ActivateRequest activateRequest = (ActivateRequest) o;
    // Objects.equals treats two nulls as equal, so two freshly built requests compare equal; the
    // catalog maps are compared entry by entry, not by identity.
    return Objects.equals(this.highAvailability, activateRequest.highAvailability) &&
        Objects.equals(this.runAsId, activateRequest.runAsId) &&
        Objects.equals(this.snapshotId, activateRequest.snapshotId) &&
        Objects.equals(this.useLatestCheckpoint, activateRequest.useLatestCheckpoint) &&
        Objects.equals(this.inputCatalogs, activateRequest.inputCatalogs) &&
        Objects.equals(this.outputCatalog, activateRequest.outputCatalog);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the six fields that equals compares, keeping equal requests at equal hash
    // codes.
    return Objects.hash(highAvailability, runAsId, snapshotId, useLatestCheckpoint, inputCatalogs, outputCatalog);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ActivateRequest {\n");
    
    // Each value goes through toIndentedString so a nested object's multi-line output stays
    // indented under its field name.
    sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
    sb.append("    snapshotId: ").append(toIndentedString(snapshotId)).append("\n");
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
    // A null field prints as the word null instead of causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Every line after the first gains four spaces: "class X {\n    a: 1\n}" becomes "class X {\n
    // a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
