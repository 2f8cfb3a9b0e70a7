/*
 * A second mutable Jackson bean carrying the same eight cluster settings, field names and JSON
 * keys as ClusterConfiguration, but declared, serialized, hashed and printed in a different order,
 * starting with workerUnits. Neither class extends the other, so moving settings between them
 * means copying each field across. Each property has a chaining method returning the same instance
 * and a void setter writing the same field, with no checks on the values. equals, hashCode and
 * toString each cover all eight fields, so adding one means editing every one of them plus the
 * constant and order entry.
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
 * The default cluster configuration. If a PipelineVersion for this PipelineTemplate does not have a ClusterConfiguration, then this ClusterConfiguration will be applied as a default when the PipelineVersion is run.
 */
@ApiModel(
    description = "The default cluster configuration. If a PipelineVersion for this PipelineTemplate does not have a ClusterConfiguration, then this ClusterConfiguration will be applied as a default when the PipelineVersion is run."
)
@JsonPropertyOrder({
  // workerUnits comes before workers and supervisorUnits before supervisorResourceProfileId, so
  // the same values serialized from the two classes give keys in a different sequence; JSON
  // readers matching by name are unaffected.
  DefaultClusterConfiguration.JSON_PROPERTY_WORKER_UNITS,
  DefaultClusterConfiguration.JSON_PROPERTY_WORKERS,
  DefaultClusterConfiguration.JSON_PROPERTY_WORKER_RESOURCE_PROFILE_ID,
  DefaultClusterConfiguration.JSON_PROPERTY_WORKER_ADDITIONAL_OVERHEAD_MEMORY,
  DefaultClusterConfiguration.JSON_PROPERTY_SUPERVISOR_UNITS,
  DefaultClusterConfiguration.JSON_PROPERTY_SUPERVISOR_RESOURCE_PROFILE_ID,
  DefaultClusterConfiguration.JSON_PROPERTY_SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY,
  DefaultClusterConfiguration.JSON_PROPERTY_GC_PROFILE
})
@JsonTypeName("DefaultClusterConfiguration")
public class DefaultClusterConfiguration {
  // The key string is shared with @JsonProperty and the order list; editing it renames the
  // property in both directions of JSON conversion.
  public static final String JSON_PROPERTY_WORKER_UNITS = "workerUnits";
  // Boxed Integer so an absent count stays null rather than defaulting to 0.
  private Integer workerUnits;

  public static final String JSON_PROPERTY_WORKERS = "workers";
  private Integer workers;

  public static final String JSON_PROPERTY_WORKER_RESOURCE_PROFILE_ID =
      "workerResourceProfileId";
  private String workerResourceProfileId;

  public static final String JSON_PROPERTY_WORKER_ADDITIONAL_OVERHEAD_MEMORY =
      "workerAdditionalOverheadMemory";
  // Single-precision Float; a JSON 0.02 is read into the nearest float value and compared with
  // Float.equals below.
  private Float workerAdditionalOverheadMemory;

  public static final String JSON_PROPERTY_SUPERVISOR_UNITS = "supervisorUnits";
  private Integer supervisorUnits;

  public static final String JSON_PROPERTY_SUPERVISOR_RESOURCE_PROFILE_ID =
      "supervisorResourceProfileId";
  private String supervisorResourceProfileId;

  public static final String JSON_PROPERTY_SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY =
      "supervisorAdditionalOverheadMemory";
  private Float supervisorAdditionalOverheadMemory;

  public static final String JSON_PROPERTY_GC_PROFILE = "gcProfile";
  private String gcProfile;

  // Returns this, so calls chain: new DefaultClusterConfiguration().workerUnits(2).workers(4) sets
  // both fields on one object.
  public DefaultClusterConfiguration workerUnits(Integer workerUnits) {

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
    // ALWAYS inclusion means the key is written even when the value is null, overriding any mapper
    // setting that drops nulls.
    return workerUnits;
  }

  // Void bean setter; same effect as the chaining method above.
  public void setWorkerUnits(Integer workerUnits) {
    this.workerUnits = workerUnits;
  }

  public DefaultClusterConfiguration workers(Integer workers) {

    this.workers = workers;
    return this;
  }

  /**
   * Number of workers
   * @return workers
   **/
  @ApiModelProperty(example = "4", required = true, value = "Number of workers")
  @JsonProperty(JSON_PROPERTY_WORKERS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  public Integer getWorkers() {
    // Also ALWAYS-included, so an unset count serializes as "workers": null.
    return workers;
  }

  // Plain setter for the same field the chaining method writes.
  public void setWorkers(Integer workers) {
    this.workers = workers;
  }

  public DefaultClusterConfiguration workerResourceProfileId(String workerResourceProfileId) {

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
    // USE_DEFAULTS leaves the handling of a null here to the mapper's configured inclusion rule,
    // since the class sets none of its own.
    return workerResourceProfileId;
  }

  public void setWorkerResourceProfileId(String workerResourceProfileId) {
    this.workerResourceProfileId = workerResourceProfileId;
  }

  public DefaultClusterConfiguration workerAdditionalOverheadMemory(
      Float workerAdditionalOverheadMemory) {

    // Any Float is accepted, including null, negative values or NaN; the range in the description
    // is not checked here.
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
    return workerAdditionalOverheadMemory;
  }

  public void setWorkerAdditionalOverheadMemory(Float workerAdditionalOverheadMemory) {
    this.workerAdditionalOverheadMemory = workerAdditionalOverheadMemory;
  }

  public DefaultClusterConfiguration supervisorUnits(Integer supervisorUnits) {

    // Chaining form for the supervisor unit count; returns the same instance.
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
    // The last of the three ALWAYS-included keys; the other five follow the mapper default.
    return supervisorUnits;
  }

  public void setSupervisorUnits(Integer supervisorUnits) {
    this.supervisorUnits = supervisorUnits;
  }

  public DefaultClusterConfiguration supervisorResourceProfileId(String supervisorResourceProfileId) {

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
    // Nullable identifier, serialized under the mapper's default inclusion like the other optional
    // strings.
    return supervisorResourceProfileId;
  }

  public void setSupervisorResourceProfileId(String supervisorResourceProfileId) {
    this.supervisorResourceProfileId = supervisorResourceProfileId;
  }

  public DefaultClusterConfiguration supervisorAdditionalOverheadMemory(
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
    // May be null; stored and returned exactly as set.
    return supervisorAdditionalOverheadMemory;
  }

  public void setSupervisorAdditionalOverheadMemory(Float supervisorAdditionalOverheadMemory) {
    this.supervisorAdditionalOverheadMemory = supervisorAdditionalOverheadMemory;
  }

  public DefaultClusterConfiguration gcProfile(String gcProfile) {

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
    // Plain string with no check against known profile names in this class.
    return gcProfile;
  }

  public void setGcProfile(String gcProfile) {
    this.gcProfile = gcProfile;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison means a ClusterConfiguration with identical settings is never equal to
    // this object, nor is any subclass instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DefaultClusterConfiguration defaultClusterConfiguration = (DefaultClusterConfiguration) o;
    // Compares all eight fields with Objects.equals, so two nulls match and Float fields follow
    // Float.equals, where NaN equals NaN but 0.0f and -0.0f differ.
    return Objects.equals(this.workerUnits, defaultClusterConfiguration.workerUnits) &&
        Objects.equals(this.workers, defaultClusterConfiguration.workers) &&
        Objects.equals(this.workerResourceProfileId, defaultClusterConfiguration.workerResourceProfileId) &&
        Objects.equals(this.workerAdditionalOverheadMemory, defaultClusterConfiguration.workerAdditionalOverheadMemory) &&
        Objects.equals(this.supervisorUnits, defaultClusterConfiguration.supervisorUnits) &&
        Objects.equals(this.supervisorResourceProfileId, defaultClusterConfiguration.supervisorResourceProfileId) &&
        Objects.equals(this.supervisorAdditionalOverheadMemory, defaultClusterConfiguration.supervisorAdditionalOverheadMemory) &&
        Objects.equals(this.gcProfile, defaultClusterConfiguration.gcProfile);
  }

  @Override
  public int hashCode() {
    // Uses exactly the fields equals compares, in this class's own order, so equal objects share a
    // hash; equal settings in the two classes generally hash differently, which does no harm since
    // they never compare equal.
    return Objects.hash(workerUnits, workers, workerResourceProfileId, workerAdditionalOverheadMemory, supervisorUnits, supervisorResourceProfileId, supervisorAdditionalOverheadMemory, gcProfile);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Lists fields in declaration order, one per line; with workerUnits 2 and nothing else set,
    // the second line reads "    workerUnits: 2" and the rest show null.
    sb.append("class DefaultClusterConfiguration {\n");

    sb.append("    workerUnits: ").append(toIndentedString(workerUnits)).append("\n");
    sb.append("    workers: ").append(toIndentedString(workers)).append("\n");
    sb.append("    workerResourceProfileId: ").append(toIndentedString(workerResourceProfileId)).append("\n");
    sb.append("    workerAdditionalOverheadMemory: ").append(toIndentedString(workerAdditionalOverheadMemory)).append("\n");
    sb.append("    supervisorUnits: ").append(toIndentedString(supervisorUnits)).append("\n");
    sb.append("    supervisorResourceProfileId: ").append(toIndentedString(supervisorResourceProfileId)).append("\n");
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
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Every newline gains four trailing spaces, so a multi-line value stays indented under its
    // label; numbers and single-line strings come back unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
