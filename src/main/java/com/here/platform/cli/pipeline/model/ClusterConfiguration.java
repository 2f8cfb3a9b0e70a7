/*
 * Holds the sizing and runtime settings sent with a pipeline version as a mutable Jackson bean of
 * eight nullable fields. Each field can be set through a fluent method that returns this, so calls
 * chain as new ClusterConfiguration().workers(4).workerUnits(2), or through a plain setter. The
 * getters carry the JSON names and inclusion rules. The three count and unit fields are written to
 * JSON even when null, while the profile, overhead and garbage-collection fields follow the
 * mapper's default inclusion. equals, hashCode and toString all walk the same eight fields, so a
 * new field must be added to each of them.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Configuration for the cluster when submitting a pipeline version.
 */
@ApiModel(
    description = "Configuration for the cluster when submitting a pipeline version."
)
@JsonPropertyOrder({
  // Jackson writes the properties in this order rather than in field or getter order; a property
  // left out of the list would be written after these eight.
  ClusterConfiguration.JSON_PROPERTY_WORKERS,
  ClusterConfiguration.JSON_PROPERTY_WORKER_UNITS,
  ClusterConfiguration.JSON_PROPERTY_WORKER_RESOURCE_PROFILE_ID,
  ClusterConfiguration.JSON_PROPERTY_WORKER_ADDITIONAL_OVERHEAD_MEMORY,
  ClusterConfiguration.JSON_PROPERTY_SUPERVISOR_UNITS,
  ClusterConfiguration.JSON_PROPERTY_SUPERVISOR_RESOURCE_PROFILE_ID,
  ClusterConfiguration.JSON_PROPERTY_SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY,
  ClusterConfiguration.JSON_PROPERTY_GC_PROFILE
})
@JsonTypeName("ClusterConfiguration")

public class ClusterConfiguration {
  // Each JSON name constant is shared by the @JsonPropertyOrder list and the matching getter's
  // @JsonProperty, so a wire name is changed in one place only.
  public static final String JSON_PROPERTY_WORKERS = "workers";
  // Boxed Integer rather than int, so an unset count stays null instead of silently reading as
  // zero.
  private Integer workers;

  public static final String JSON_PROPERTY_WORKER_UNITS = "workerUnits";
  private Integer workerUnits;

  public static final String JSON_PROPERTY_WORKER_RESOURCE_PROFILE_ID = "workerResourceProfileId";
  private String workerResourceProfileId;

  public static final String JSON_PROPERTY_WORKER_ADDITIONAL_OVERHEAD_MEMORY = "workerAdditionalOverheadMemory";
  // Holds a fraction, so 0.02 means two percent. Float keeps it nullable. equals compares it with
  // Float.equals, under which NaN equals NaN but 0.0f and -0.0f differ.
  private Float workerAdditionalOverheadMemory;

  public static final String JSON_PROPERTY_SUPERVISOR_UNITS = "supervisorUnits";
  private Integer supervisorUnits;

  public static final String JSON_PROPERTY_SUPERVISOR_RESOURCE_PROFILE_ID = "supervisorResourceProfileId";
  private String supervisorResourceProfileId;

  public static final String JSON_PROPERTY_SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY = "supervisorAdditionalOverheadMemory";
  private Float supervisorAdditionalOverheadMemory;

  public static final String JSON_PROPERTY_GC_PROFILE = "gcProfile";
  private String gcProfile;


  // Fluent form of setWorkers: it assigns the value and returns this so several settings chain in
  // one expression. No range or null check is made, so a negative or null count is stored as
  // given.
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
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getWorkers() {
    // Include.ALWAYS on this getter means a null count is still written as "workers": null, unlike
    // the optional fields whose inclusion follows the mapper's defaults.
    return workers;
  }

  // Plain bean setter with the same effect as workers(Integer) but no return value, for code that
  // expects void setters.
  public void setWorkers(Integer workers) {
    this.workers = workers;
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
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getWorkerUnits() {
    return workerUnits;
  }

  public void setWorkerUnits(Integer workerUnits) {
    this.workerUnits = workerUnits;
  }


  public ClusterConfiguration workerResourceProfileId(String workerResourceProfileId) {
    this.workerResourceProfileId = workerResourceProfileId;
    return this;
  }

   /**
   * Identifier of the resource profile requested for workers.
   * @return workerResourceProfileId
  **/
  @Nullable
  @ApiModelProperty(example = "HS1", value = "Identifier of the resource profile requested for workers.")
  @JsonProperty(JSON_PROPERTY_WORKER_RESOURCE_PROFILE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getWorkerResourceProfileId() {
    // USE_DEFAULTS defers to the class- or mapper-level inclusion setting, so whether a null
    // profile id is left out of the JSON depends on how the ObjectMapper is configured.
    return workerResourceProfileId;
  }

  public void setWorkerResourceProfileId(String workerResourceProfileId) {
    this.workerResourceProfileId = workerResourceProfileId;
  }


  // Takes any Float, including negative values or values above the documented maximum; nothing
  // here checks the range before it is serialized.
  public ClusterConfiguration workerAdditionalOverheadMemory(Float workerAdditionalOverheadMemory) {
    this.workerAdditionalOverheadMemory = workerAdditionalOverheadMemory;
    return this;
  }

   /**
   * The factor of proportionality of additional overhead memory per worker unit in fraction, can be greater than or equal to zero. The default maximum value is 0.05 (but that could be raised on a realm basis).
   * @return workerAdditionalOverheadMemory
  **/
  @Nullable
  @ApiModelProperty(example = "0.02", value = "The factor of proportionality of additional overhead memory per worker unit in fraction, can be greater than or equal to zero. The default maximum value is 0.05 (but that could be raised on a realm basis).")
  @JsonProperty(JSON_PROPERTY_WORKER_ADDITIONAL_OVERHEAD_MEMORY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Float getWorkerAdditionalOverheadMemory() {
    return workerAdditionalOverheadMemory;
  }

  public void setWorkerAdditionalOverheadMemory(Float workerAdditionalOverheadMemory) {
    this.workerAdditionalOverheadMemory = workerAdditionalOverheadMemory;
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
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Integer getSupervisorUnits() {
    return supervisorUnits;
  }

  public void setSupervisorUnits(Integer supervisorUnits) {
    this.supervisorUnits = supervisorUnits;
  }


  public ClusterConfiguration supervisorResourceProfileId(String supervisorResourceProfileId) {
    this.supervisorResourceProfileId = supervisorResourceProfileId;
    return this;
  }

   /**
   * Identifier of the resource profile requested for the supervisor.
   * @return supervisorResourceProfileId
  **/
  @Nullable
  @ApiModelProperty(example = "HS1", value = "Identifier of the resource profile requested for the supervisor.")
  @JsonProperty(JSON_PROPERTY_SUPERVISOR_RESOURCE_PROFILE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSupervisorResourceProfileId() {
    return supervisorResourceProfileId;
  }

  public void setSupervisorResourceProfileId(String supervisorResourceProfileId) {
    this.supervisorResourceProfileId = supervisorResourceProfileId;
  }


  public ClusterConfiguration supervisorAdditionalOverheadMemory(Float supervisorAdditionalOverheadMemory) {
    this.supervisorAdditionalOverheadMemory = supervisorAdditionalOverheadMemory;
    return this;
  }

   /**
   * The factor of proportionality of additional overhead memory per supervisor unit in fraction, can be greater than or equal to zero. The default maximum value is 0.05 (but that could be raised on a realm basis).
   * @return supervisorAdditionalOverheadMemory
  **/
  @Nullable
  @ApiModelProperty(example = "0.02", value = "The factor of proportionality of additional overhead memory per supervisor unit in fraction, can be greater than or equal to zero. The default maximum value is 0.05 (but that could be raised on a realm basis).")
  @JsonProperty(JSON_PROPERTY_SUPERVISOR_ADDITIONAL_OVERHEAD_MEMORY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Float getSupervisorAdditionalOverheadMemory() {
    return supervisorAdditionalOverheadMemory;
  }

  public void setSupervisorAdditionalOverheadMemory(Float supervisorAdditionalOverheadMemory) {
    this.supervisorAdditionalOverheadMemory = supervisorAdditionalOverheadMemory;
  }


  // Stores any string as the garbage-collection profile; it is not checked against known profile
  // names in this class.
  public ClusterConfiguration gcProfile(String gcProfile) {
    this.gcProfile = gcProfile;
    return this;
  }

   /**
   * GC selected for this PipelineVersion. Refer to the GcProfileDefinition component for details.
   * @return gcProfile
  **/
  @Nullable
  @ApiModelProperty(example = "g1gc", value = "GC selected for this PipelineVersion. Refer to the GcProfileDefinition component for details.")
  @JsonProperty(JSON_PROPERTY_GC_PROFILE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getGcProfile() {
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
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
    // ClusterConfiguration even with identical fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClusterConfiguration clusterConfiguration = (ClusterConfiguration) o;
    // Every one of the eight fields must match. Objects.equals treats two nulls as equal, so two
    // freshly created, unset configurations compare equal.
    return Objects.equals(this.workers, clusterConfiguration.workers) &&
        Objects.equals(this.workerUnits, clusterConfiguration.workerUnits) &&
        Objects.equals(this.workerResourceProfileId, clusterConfiguration.workerResourceProfileId) &&
        Objects.equals(this.workerAdditionalOverheadMemory, clusterConfiguration.workerAdditionalOverheadMemory) &&
        Objects.equals(this.supervisorUnits, clusterConfiguration.supervisorUnits) &&
        Objects.equals(this.supervisorResourceProfileId, clusterConfiguration.supervisorResourceProfileId) &&
        Objects.equals(this.supervisorAdditionalOverheadMemory, clusterConfiguration.supervisorAdditionalOverheadMemory) &&
        Objects.equals(this.gcProfile, clusterConfiguration.gcProfile);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal objects get equal hash codes as
    // HashMap and HashSet require.
    return Objects.hash(workers, workerUnits, workerResourceProfileId, workerAdditionalOverheadMemory, supervisorUnits, supervisorResourceProfileId, supervisorAdditionalOverheadMemory, gcProfile);
  }

  @Override
  public String toString() {
    // Builds one "name: value" line per field inside a class header, for example "    workers: 4";
    // unset fields print as null.
    StringBuilder sb = new StringBuilder();
    sb.append("class ClusterConfiguration {\n");

    sb.append("    workers: ").append(toIndentedString(workers)).append("\n");
    sb.append("    workerUnits: ").append(toIndentedString(workerUnits)).append("\n");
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
    // A null field prints as the text null instead of throwing inside toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline so a nested value's later lines sit under its field:
    // "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
