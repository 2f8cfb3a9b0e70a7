/*
 * Holds the eight sizing and garbage-collector settings of one cluster request as a mutable bean
 * that Jackson turns into and out of JSON. Each property can be filled through a chaining method
 * that returns the same instance or through a void setter, and both write the same private field,
 * so the last call wins. Nothing checks values on the way in: null, zero or negative numbers are
 * stored as given. equals, hashCode and toString all walk the same eight fields, so a new property
 * needs its constant, field, accessors, order entry and all three of these updated together.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Configuration for the cluster when submitting a PipelineVersion.
 */
@ApiModel(
    description = "Configuration for the cluster when submitting a PipelineVersion."
)
@JsonPropertyOrder({
  // Fixes the key order Jackson writes, independent of declaration order; a property left out of
  // this list would still be serialized, only after the listed ones.
  ClusterConfiguration.JSON_PROPERTY_WORKERS,
  ClusterConfiguration.JSON_PROPERTY_WORKER_RESOURCE_PROFILE_ID,
  ClusterConfiguration.JSON_PROPERTY_WORKER_UNITS,
  ClusterConfiguration.JSON_PROPERTY_WORKER_ADDITIONAL_OVERHEAD_MEMORY,
  ClusterConfiguration.JSON_PROPERTY_SUPERVISOR_RESOURCE_PROFILE_ID,
  ClusterConfiguration.JSON_PROPERTY_SUPERVISOR_UNITS,
  ClusterConfiguration.JSON_PROPERTY_SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY,
  ClusterConfiguration.JSON_PROPERTY_GC_PROFILE
})
@JsonTypeName("ClusterConfiguration")
public class ClusterConfiguration {
  // Each name constant is both the JSON key and the argument of the matching @JsonProperty and
  // order entry, so changing the string changes the wire format for reading and writing alike.
  public static final String JSON_PROPERTY_WORKERS = "workers";
  // Boxed types are used throughout so an unset value stays null and can be told apart from zero;
  // a fresh instance reports workers as null, not 0.
  private Integer workers;

  public static final String JSON_PROPERTY_WORKER_RESOURCE_PROFILE_ID =
      "workerResourceProfileId";
  private String workerResourceProfileId;

  public static final String JSON_PROPERTY_WORKER_UNITS = "workerUnits";
  private Integer workerUnits;

  public static final String JSON_PROPERTY_WORKER_ADDITIONAL_OVERHEAD_MEMORY =
      "workerAdditionalOverheadMemory";
  // Float, so a JSON value such as 0.02 is held in single precision and compared with Float.equals
  // in equals below.
  private Float workerAdditionalOverheadMemory;

  public static final String JSON_PROPERTY_SUPERVISOR_RESOURCE_PROFILE_ID =
      "supervisorResourceProfileId";
  private String supervisorResourceProfileId;

  public static final String JSON_PROPERTY_SUPERVISOR_UNITS = "supervisorUnits";
  private Integer supervisorUnits;

  public static final String JSON_PROPERTY_SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY =
      "supervisorAdditionalOverheadMemory";
  private Float supervisorAdditionalOverheadMemory;

  public static final String JSON_PROPERTY_GC_PROFILE = "gcProfile";
  private String gcProfile;

  // Chaining form of setWorkers: new ClusterConfiguration().workers(4).workerUnits(2) fills two
  // fields and yields the same object, not a copy.
  public ClusterConfiguration workers(Integer workers) {

    this.workers = workers;
    return this;
  }

  /**
   * Number of workers.
   * @return workers
   **/
  @ApiModelProperty(example = "4", required = true, value = "Number of workers.")
  @JsonProperty(JSON_PROPERTY_WORKERS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  public Integer getWorkers() {
    // Inclusion is ALWAYS, so when unset Jackson still writes "workers": null instead of dropping
    // the key, whatever the mapper's default inclusion is.
    return workers;
  }

  // Void counterpart of the chaining method above; both assign the same field.
  public void setWorkers(Integer workers) {
    this.workers = workers;
  }

  public ClusterConfiguration workerResourceProfileId(String workerResourceProfileId) {

    this.workerResourceProfileId = workerResourceProfileId;
    return this;
  }

  /**
   * Identifier of the resource profile requested for workers.
   * @return workerResourceProfileId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "HS1", value = "Identifier of the resource profile requested for workers.")
  @JsonProperty(JSON_PROPERTY_WORKER_RESOURCE_PROFILE_ID)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  public String getWorkerResourceProfileId() {
    // USE_DEFAULTS defers to the mapper's inclusion setting, so whether a null here is omitted or
    // written as null depends on how the calling ObjectMapper is configured.
    return workerResourceProfileId;
  }

  public void setWorkerResourceProfileId(String workerResourceProfileId) {
    this.workerResourceProfileId = workerResourceProfileId;
  }

  public ClusterConfiguration workerUnits(Integer workerUnits) {

    this.workerUnits = workerUnits;
    return this;
  }

  /**
   * Number of resource units per worker.
   * @return workerUnits
   **/
  @ApiModelProperty(example = "2", required = true, value = "Number of resource units per worker.")
  @JsonProperty(JSON_PROPERTY_WORKER_UNITS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  public Integer getWorkerUnits() {
    // Like workers, this key is always written, even as null.
    return workerUnits;
  }

  public void setWorkerUnits(Integer workerUnits) {
    this.workerUnits = workerUnits;
  }

  public ClusterConfiguration workerAdditionalOverheadMemory(
      Float workerAdditionalOverheadMemory) {

    this.workerAdditionalOverheadMemory = workerAdditionalOverheadMemory;
    return this;
  }

  /**
   * The factor of proportionality of additional overhead memory per worker unit in fraction, can be greater than or equal to zero. The default maximum value is 0.05 (but that could be raised on a realm basis).
   * @return workerAdditionalOverheadMemory
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "0.02", value = "The factor of proportionality of additional overhead memory per worker unit in fraction, can be greater than or equal to zero. The default maximum value is 0.05 (but that could be raised on a realm basis).")
  @JsonProperty(JSON_PROPERTY_WORKER_ADDITIONAL_OVERHEAD_MEMORY)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  public Float getWorkerAdditionalOverheadMemory() {
    // Stored as given; the zero-or-greater range and the limit in the description are not checked
    // in this class, so a value such as -1.0f round-trips unchanged.
    return workerAdditionalOverheadMemory;
  }

  public void setWorkerAdditionalOverheadMemory(Float workerAdditionalOverheadMemory) {
    this.workerAdditionalOverheadMemory = workerAdditionalOverheadMemory;
  }

  public ClusterConfiguration supervisorResourceProfileId(String supervisorResourceProfileId) {

    this.supervisorResourceProfileId = supervisorResourceProfileId;
    return this;
  }

  /**
   * Identifier of the resource profile requested for the supervisor.
   * @return supervisorResourceProfileId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "HS1", value = "Identifier of the resource profile requested for the supervisor.")
  @JsonProperty(JSON_PROPERTY_SUPERVISOR_RESOURCE_PROFILE_ID)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  public String getSupervisorResourceProfileId() {
    // Nullable and written under the mapper's default inclusion, the same as the worker profile
    // identifier.
    return supervisorResourceProfileId;
  }

  public void setSupervisorResourceProfileId(String supervisorResourceProfileId) {
    this.supervisorResourceProfileId = supervisorResourceProfileId;
  }

  public ClusterConfiguration supervisorUnits(Integer supervisorUnits) {

    this.supervisorUnits = supervisorUnits;
    return this;
  }

  /**
   * Number of resource units per supervisor.
   * @return supervisorUnits
   **/
  @ApiModelProperty(example = "3", required = true, value = "Number of resource units per supervisor.")
  @JsonProperty(JSON_PROPERTY_SUPERVISOR_UNITS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  public Integer getSupervisorUnits() {
    // Third of the three keys marked ALWAYS; an unset value appears in the JSON as null.
    return supervisorUnits;
  }

  public void setSupervisorUnits(Integer supervisorUnits) {
    this.supervisorUnits = supervisorUnits;
  }

  public ClusterConfiguration supervisorAdditionalOverheadMemory(
      Float supervisorAdditionalOverheadMemory) {

    this.supervisorAdditionalOverheadMemory = supervisorAdditionalOverheadMemory;
    return this;
  }

  /**
   * The factor of proportionality of additional overhead memory per supervisor unit in fraction, can be greater than or equal to zero. The default maximum value is 0.05 (but that could be raised on a realm basis).
   * @return supervisorAdditionalOverheadMemory
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "0.02", value = "The factor of proportionality of additional overhead memory per supervisor unit in fraction, can be greater than or equal to zero. The default maximum value is 0.05 (but that could be raised on a realm basis).")
  @JsonProperty(JSON_PROPERTY_SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  public Float getSupervisorAdditionalOverheadMemory() {
    return supervisorAdditionalOverheadMemory;
  }

  public void setSupervisorAdditionalOverheadMemory(Float supervisorAdditionalOverheadMemory) {
    this.supervisorAdditionalOverheadMemory = supervisorAdditionalOverheadMemory;
  }

  public ClusterConfiguration gcProfile(String gcProfile) {

    this.gcProfile = gcProfile;
    return this;
  }

  /**
   * GC selected for this PipelineVersion or Template. Refer to the GcProfileDefinition component for details.
   * @return gcProfile
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "g1gc", value = "GC selected for this PipelineVersion or Template. Refer to the GcProfileDefinition component for details.")
  @JsonProperty(JSON_PROPERTY_GC_PROFILE)
  @JsonInclude(JsonInclude.Include.USE_DEFAULTS)
  public String getGcProfile() {
    // Free-form string; this class does not compare it against any list of profile names.
    return gcProfile;
  }

  public void setGcProfile(String gcProfile) {
    this.gcProfile = gcProfile;
  }


  // Value equality over all eight fields; two instances built with the same calls are equal
  // although they are separate objects.
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof, so a subclass instance, or a DefaultClusterConfiguration
    // holding identical values, is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClusterConfiguration clusterConfiguration = (ClusterConfiguration) o;
    // Objects.equals treats two nulls as equal, so unset fields match; for the Float fields it
    // uses Float.equals, where NaN equals NaN but 0.0f and -0.0f differ.
    return Objects.equals(this.workers, clusterConfiguration.workers) &&
        Objects.equals(this.workerResourceProfileId, clusterConfiguration.workerResourceProfileId) &&
        Objects.equals(this.workerUnits, clusterConfiguration.workerUnits) &&
        Objects.equals(this.workerAdditionalOverheadMemory, clusterConfiguration.workerAdditionalOverheadMemory) &&
        Objects.equals(this.supervisorResourceProfileId, clusterConfiguration.supervisorResourceProfileId) &&
        Objects.equals(this.supervisorUnits, clusterConfiguration.supervisorUnits) &&
        Objects.equals(this.supervisorAdditionalOverheadMemory, clusterConfiguration.supervisorAdditionalOverheadMemory) &&
        Objects.equals(this.gcProfile, clusterConfiguration.gcProfile);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, keeping equal objects on equal hash codes; the
    // result depends on argument order as well as on the values.
    return Objects.hash(workers, workerResourceProfileId, workerUnits, workerAdditionalOverheadMemory, supervisorResourceProfileId, supervisorUnits, supervisorAdditionalOverheadMemory, gcProfile);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line debug form; with only workers set to 4, the second line reads "
    // workers: 4" and every other field shows null.
    sb.append("class ClusterConfiguration {\n");

    sb.append("    workers: ").append(toIndentedString(workers)).append("\n");
    sb.append("    workerResourceProfileId: ").append(toIndentedString(workerResourceProfileId)).append("\n");
    sb.append("    workerUnits: ").append(toIndentedString(workerUnits)).append("\n");
    sb.append("    workerAdditionalOverheadMemory: ").append(toIndentedString(workerAdditionalOverheadMemory)).append("\n");
    sb.append("    supervisorResourceProfileId: ").append(toIndentedString(supervisorResourceProfileId)).append("\n");
    sb.append("    supervisorUnits: ").append(toIndentedString(supervisorUnits)).append("\n");
    sb.append("    supervisorAdditionalOverheadMemory: ").append(toIndentedString(supervisorAdditionalOverheadMemory)).append("\n");
    sb.append("    gcProfile: ").append(toIndentedString(gcProfile)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields print as the text null instead of causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Indents each line after the first by four spaces so a value whose text spans lines stays
    // nested under its label; single-line values such as numbers pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
