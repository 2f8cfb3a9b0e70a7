/*
 * Holds the body of an activate operation request for a pipeline and maps it to and from JSON with
 * Jackson. Callers fill it either through the chainable methods, each of which assigns one field
 * and returns the same instance, or through the plain setters that Jackson uses. The class-level
 * type annotations let Jackson read the requestType property, pick the matching OperationRequest
 * subclass from its value, and still pass that property to the created object. equals, hashCode
 * and toString combine the six local fields with the results of the superclass versions.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The listed properties are written first and in this order; any other property is written after
 * them.
 */
@JsonPropertyOrder({
  OperationRequestActivate.JSON_PROPERTY_HIGH_AVAILABILITY,
  OperationRequestActivate.JSON_PROPERTY_RUN_AS_ID,
  OperationRequestActivate.JSON_PROPERTY_SNAPSHOT_ID,
  OperationRequestActivate.JSON_PROPERTY_USE_LATEST_CHECKPOINT,
  OperationRequestActivate.JSON_PROPERTY_INPUT_CATALOGS,
  OperationRequestActivate.JSON_PROPERTY_OUTPUT_CATALOG
})
@JsonTypeName("OperationRequestActivate")
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "requestType",
    visible = true)
@JsonSubTypes({
  // Each requestType value is tied to one class, so a JSON object whose requestType is "activate"
  // is built as OperationRequestActivate and one with "upgrade" as OperationRequestUpgrade.
  // EXISTING_PROPERTY makes Jackson use the requestType property the object already has instead of
  // adding a separate type field when writing.
  @JsonSubTypes.Type(value = OperationRequestActivate.class, name = "activate"),
  @JsonSubTypes.Type(value = OperationRequestCancel.class, name = "cancel"),
  @JsonSubTypes.Type(value = OperationRequestDeactivate.class, name = "deactivate"),
  @JsonSubTypes.Type(value = OperationRequestPause.class, name = "pause"),
  @JsonSubTypes.Type(value = OperationRequestResume.class, name = "resume"),
  @JsonSubTypes.Type(value = OperationRequestUpgrade.class, name = "upgrade"),
})
public class OperationRequestActivate extends OperationRequest {
  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  // Starts as false, so a new request sends false unless changed; the setter and the fluent method
  // also accept null, which replaces that default.
  private Boolean highAvailability = false;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public static final String JSON_PROPERTY_SNAPSHOT_ID = "snapshotId";
  private String snapshotId;

  public static final String JSON_PROPERTY_USE_LATEST_CHECKPOINT = "useLatestCheckpoint";
  // Follows the same default-false rule as highAvailability.
  private Boolean useLatestCheckpoint = false;

  public static final String JSON_PROPERTY_INPUT_CATALOGS = "inputCatalogs";
  // Starts null rather than empty, so getInputCatalogs returns null until a map is assigned or an
  // entry is put; equals treats a null map and an empty map as different.
  private Map<String, InputCatalogVersion> inputCatalogs = null;

  public static final String JSON_PROPERTY_OUTPUT_CATALOG = "outputCatalog";
  private OutputCatalogVersion outputCatalog;

  // Does the same assignment as setHighAvailability but returns this, so calls can be chained, for
  // example new OperationRequestActivate().highAvailability(true).runAsId(id).
  public OperationRequestActivate highAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
    return this;
  }

  /**
   * Defines if the pipeline is highly available using a standby master
   *
   * @return highAvailability
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "Defines if the pipeline is highly available using a standby master")
  @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getHighAvailability() {
    return highAvailability;
  }

  public void setHighAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
  }

  public OperationRequestActivate runAsId(String runAsId) {
    this.runAsId = runAsId;
    return this;
  }

  /**
   * RunAsId to run the pipeline.
   *
   * @return runAsId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:account::olp-here:app/test-runas-id", value = "RunAsId to run the pipeline.")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRunAsId() {
    return runAsId;
  }

  public void setRunAsId(String runAsId) {
    this.runAsId = runAsId;
  }

  public OperationRequestActivate snapshotId(String snapshotId) {
    this.snapshotId = snapshotId;
    return this;
  }

  /**
   * Optional snapshot id to activate the pipeline, accepted only for Stream-5.0 and later.
   *
   * @return snapshotId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "183f9bcc-c86e-11e9-1836-2a2ae2d83743", value = "Optional snapshot id to activate the pipeline, accepted only for Stream-5.0 and later.")
  @JsonProperty(JSON_PROPERTY_SNAPSHOT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSnapshotId() {
    return snapshotId;
  }

  public void setSnapshotId(String snapshotId) {
    this.snapshotId = snapshotId;
  }

  public OperationRequestActivate useLatestCheckpoint(Boolean useLatestCheckpoint) {
    this.useLatestCheckpoint = useLatestCheckpoint;
    return this;
  }

  /**
   * True if the latest available checkpoint should be used to activate this
   * pipeline. Activation will fail if no checkpoint is found (e.g., the
   * checkpoint has expired).
   *
   * @return useLatestCheckpoint
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "True if the latest available checkpoint should be used to activate this pipeline. Activation will fail if no checkpoint is found (e.g., the checkpoint has expired).")
  @JsonProperty(JSON_PROPERTY_USE_LATEST_CHECKPOINT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getUseLatestCheckpoint() {
    return useLatestCheckpoint;
  }

  public void setUseLatestCheckpoint(Boolean useLatestCheckpoint) {
    this.useLatestCheckpoint = useLatestCheckpoint;
  }

  public OperationRequestActivate inputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
    return this;
  }

  // Creates a HashMap on the first put when no map is held yet, then stores into whatever map the
  // field refers to. A map passed earlier to inputCatalogs or setInputCatalogs is therefore
  // changed in place, and putting a key that is already present replaces its earlier version.
  public OperationRequestActivate putInputCatalogsItem(String key, InputCatalogVersion inputCatalogsItem) {
    if (this.inputCatalogs == null) {
      this.inputCatalogs = new HashMap<>();
    }
    this.inputCatalogs.put(key, inputCatalogsItem);
    return this;
  }

  /**
   * Versions of the input catalogs the Job processes, identified by symbolic catalog name.
   *
   * @return inputCatalogs
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "Versions of the input catalogs the Job processes, identified by symbolic catalog name.")
  @JsonProperty(JSON_PROPERTY_INPUT_CATALOGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, InputCatalogVersion> getInputCatalogs() {
    // Returns the held map itself, so changes made through the returned map show up in this
    // request.
    return inputCatalogs;
  }

  public void setInputCatalogs(Map<String, InputCatalogVersion> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
  }

  public OperationRequestActivate outputCatalog(OutputCatalogVersion outputCatalog) {
    this.outputCatalog = outputCatalog;
    return this;
  }

  /**
   * Get outputCatalog
   *
   * @return outputCatalog
   */
  @javax.annotation.Nullable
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
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Because this compares getClass, an object of any other class, even a subclass, is never
    // equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OperationRequestActivate operationRequestActivate = (OperationRequestActivate) o;
    // All six fields must match by Objects.equals, which counts two nulls as equal, and the
    // superclass comparison must hold as well.
    return Objects.equals(this.highAvailability, operationRequestActivate.highAvailability)
        && Objects.equals(this.runAsId, operationRequestActivate.runAsId)
        && Objects.equals(this.snapshotId, operationRequestActivate.snapshotId)
        && Objects.equals(this.useLatestCheckpoint, operationRequestActivate.useLatestCheckpoint)
        && Objects.equals(this.inputCatalogs, operationRequestActivate.inputCatalogs)
        && Objects.equals(this.outputCatalog, operationRequestActivate.outputCatalog)
        && super.equals(o);
  }

  @Override
  public int hashCode() {
    // super.hashCode() is mixed in so that two requests that are equal under equals, which also
    // checks the superclass, still produce the same hash.
    return Objects.hash(highAvailability, runAsId, snapshotId, useLatestCheckpoint, inputCatalogs, outputCatalog, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationRequestActivate {\n");
    // The superclass text goes first and passes through toIndentedString, so its inner lines line
    // up under this block.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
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
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the text "null" instead of failing on o.toString().
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so "a\nb" becomes "a\n    b"; the first line gets no
    // prefix because the caller has already written one.
    return o.toString().replace("\n", "\n    ");
  }

}
