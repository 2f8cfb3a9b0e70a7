/*
 * Holds the catalog versions and run options sent with a Job, as a Jackson-mapped bean with six
 * nullable properties. Each property has a chaining setter that returns this, an annotated getter
 * that names its JSON key, and a plain setter. The inputCatalogs property also has
 * putInputCatalogsItem, which builds the map one entry at a time. Nothing is validated and every
 * field starts null, so callers may set any subset in any order. equals, hashCode and toString
 * cover the same six fields, so equal objects hash alike.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Versions of the input and output catalog submitted to be passed to the Job when it is run.
 */

@ApiModel(description = "Versions of the input and output catalog submitted to be passed to the Job when it is run.")
@JsonPropertyOrder({
  // Fixes the order in which the six keys are written when serialized, whatever the field or
  // method order in the class; these entries and the getter annotations both refer to the same
  // constants, so a key is renamed in one place.
  JobCatalogVersions.JSON_PROPERTY_HIGH_AVAILABILITY,
  JobCatalogVersions.JSON_PROPERTY_INPUT_CATALOGS,
  JobCatalogVersions.JSON_PROPERTY_OUTPUT_CATALOG,
  JobCatalogVersions.JSON_PROPERTY_RUN_AS_ID,
  JobCatalogVersions.JSON_PROPERTY_SNAPSHOT_ID,
  JobCatalogVersions.JSON_PROPERTY_USE_LATEST_CHECKPOINT
})
@JsonTypeName("JobCatalogVersions")
public class JobCatalogVersions {
  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  private Boolean highAvailability;

  public static final String JSON_PROPERTY_INPUT_CATALOGS = "inputCatalogs";
  // Starts null rather than empty, so an object that never received input catalogs leaves them
  // absent instead of holding an empty map; putInputCatalogsItem creates the map on first use.
  private Map<String, InputCatalogVersion> inputCatalogs = null;

  public static final String JSON_PROPERTY_OUTPUT_CATALOG = "outputCatalog";
  private OutputCatalogVersion outputCatalog;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public static final String JSON_PROPERTY_SNAPSHOT_ID = "snapshotId";
  // Typed as UUID, so deserializing accepts only text that parses as a UUID.
  private UUID snapshotId;

  public static final String JSON_PROPERTY_USE_LATEST_CHECKPOINT = "useLatestCheckpoint";
  private Boolean useLatestCheckpoint;

  // Leaves every field null; Jackson can create the instance through this constructor and then
  // fill it through the setters.
  public JobCatalogVersions() {}

  // Chaining setter that assigns and returns this, so calls can be joined, e.g. new
  // JobCatalogVersions().highAvailability(true).runAsId(id).
  public JobCatalogVersions highAvailability(Boolean highAvailability) {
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


  // Stores the caller's map by reference, with no copy, so later changes through either reference
  // show in both; a null argument drops any entries added before.
  public JobCatalogVersions inputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
    return this;
  }

  // Creates a HashMap first if no map is held, then puts the entry; putting key a twice leaves one
  // entry with the second value. A map set earlier through inputCatalogs or setInputCatalogs
  // receives the entry itself, so it must accept put.
  public JobCatalogVersions putInputCatalogsItem(String key, InputCatalogVersion inputCatalogsItem) {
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
  @ApiModelProperty(value = "Versions of the input catalogs the Job processes, identified by symbolic catalog name.")
  @JsonProperty(JSON_PROPERTY_INPUT_CATALOGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Map<String, InputCatalogVersion> getInputCatalogs() {
    // Returns the held map itself, not a copy, or null when none was set.
    return inputCatalogs;
  }


  public void setInputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
  }


  public JobCatalogVersions outputCatalog(OutputCatalogVersion outputCatalog) {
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


  public JobCatalogVersions runAsId(String runAsId) {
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


  public JobCatalogVersions snapshotId(UUID snapshotId) {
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


  public JobCatalogVersions useLatestCheckpoint(Boolean useLatestCheckpoint) {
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


  // Value equality over all six fields; the getClass check means a subclass instance never equals
  // a JobCatalogVersions, even with the same field values.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JobCatalogVersions jobCatalogVersions = (JobCatalogVersions) o;
    // Objects.equals treats two nulls as equal, so two fresh instances are equal; maps compare by
    // entries, so the same keys with equal values match whatever the insertion order or map type.
    return Objects.equals(this.highAvailability, jobCatalogVersions.highAvailability) &&
        Objects.equals(this.inputCatalogs, jobCatalogVersions.inputCatalogs) &&
        Objects.equals(this.outputCatalog, jobCatalogVersions.outputCatalog) &&
        Objects.equals(this.runAsId, jobCatalogVersions.runAsId) &&
        Objects.equals(this.snapshotId, jobCatalogVersions.snapshotId) &&
        Objects.equals(this.useLatestCheckpoint, jobCatalogVersions.useLatestCheckpoint);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares; with all fields null the result is 31^6 =
    // 887503681 for every empty instance.
    return Objects.hash(highAvailability, inputCatalogs, outputCatalog, runAsId, snapshotId, useLatestCheckpoint);
  }

  // Builds a multi-line dump: the class name line, then one field per line indented four spaces,
  // such as '    runAsId: null', then a closing brace.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobCatalogVersions {\n");
    
    sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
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
    // Indents every line after the first of a nested value's text, so 'class X {\n    a: 1\n}'
    // becomes 'class X {\n        a: 1\n    }' and lines up under its field label; a null value
    // prints as null instead of throwing.
    return o.toString().replace("\n", "\n    ");
  }

}
