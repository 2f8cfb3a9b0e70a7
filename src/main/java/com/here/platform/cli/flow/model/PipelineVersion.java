package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** A JSON object that will contain pipeline version, jobs and operations. */
@ApiModel(
    description = "A JSON object that will contain pipeline version, jobs and operations.")
@JsonPropertyOrder({
  // Serialization writes the properties in this order. The constants keep this annotation and the
  // accessors tied to the same JSON names.
  PipelineVersion.JSON_PROPERTY_PIPELINE_HRN,
  PipelineVersion.JSON_PROPERTY_VERSION_ID,
  PipelineVersion.JSON_PROPERTY_JOBS,
  PipelineVersion.JSON_PROPERTY_OPERATIONS
})
@JsonTypeName("PipelineVersion")
public class PipelineVersion {
  // Mutable data holder. Every field stays null until set, and both the fluent methods and the
  // setters assign without any checks.
  public static final String JSON_PROPERTY_PIPELINE_HRN = "pipelineHrn";
  private String pipelineHrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_JOBS = "jobs";
  // Starts as null rather than an empty list. A version without jobs therefore never serializes as
  // []; it is written as null or left out, depending on the mapper's inclusion setting
  // (USE_DEFAULTS).
  private List<Object> jobs = null;

  public static final String JSON_PROPERTY_OPERATIONS = "operations";
  private List<Object> operations = null;

  // Fluent form of setPipelineHrn. It returns this so that calls can be chained.
  public PipelineVersion pipelineHrn(String pipelineHrn) {

    this.pipelineHrn = pipelineHrn;
    return this;
  }

   /** The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format  examples:    flow: hrn:here:flow::olp-here:workflow-editor-flow    flow-pattern: hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern    catalog: hrn:here:data::olp-here:olp-traffic    pipeline-template: hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0    pipeline: hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a    service: hrn:here:service::olp-here:routing-8    artifact: hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11. **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:flow::olp-here:workflow-editor", value = "The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format  examples:    flow: hrn:here:flow::olp-here:workflow-editor-flow    flow-pattern: hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern    catalog: hrn:here:data::olp-here:olp-traffic    pipeline-template: hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0    pipeline: hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a    service: hrn:here:service::olp-here:routing-8    artifact: hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPipelineHrn() {
    return pipelineHrn;
  }

  public void setPipelineHrn(String pipelineHrn) {
    this.pipelineHrn = pipelineHrn;
  }

  public PipelineVersion versionId(String versionId) {

    this.versionId = versionId;
    return this;
  }

   /** Version Id of the pipeline version.  System generated identifier for the PipelineVersion.  The version id is a positive integer whose value is greater than or equal to 1. **/
  @Nullable
  @ApiModelProperty(example = "1", value = "Version Id of the pipeline version.  System generated identifier for the PipelineVersion.  The version id is a positive integer whose value is greater than or equal to 1.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersionId() {
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public PipelineVersion jobs(List<Object> jobs) {

    // Stores the given list reference itself. addJobsItem later appends to that same list, so the
    // caller sees the additions. Passing null returns the field to its unset state.
    this.jobs = jobs;
    return this;
  }

  public PipelineVersion addJobsItem(Object jobsItem) {
    // Creates the list on the first add, so a fresh instance gets [item] without an explicit
    // jobs(...) call.
    if (this.jobs == null) {
      this.jobs = new ArrayList<>();
    }
    this.jobs.add(jobsItem);
    return this;
  }

   /** Contains the array of the pipeline version Jobs.  The elements of this array conforms to the Job schema defined in Pipeline API v3.  The elements will be sorted in descending order (latest first) based on the field created. **/
  @Nullable
  @ApiModelProperty(value = "Contains the array of the pipeline version Jobs.  The elements of this array conforms to the Job schema defined in Pipeline API v3.  The elements will be sorted in descending order (latest first) based on the field created.")
  @JsonProperty(JSON_PROPERTY_JOBS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Object> getJobs() {
    return jobs;
  }

  public void setJobs(List<Object> jobs) {
    this.jobs = jobs;
  }

  public PipelineVersion operations(List<Object> operations) {

    this.operations = operations;
    return this;
  }

  public PipelineVersion addOperationsItem(Object operationsItem) {
    // Same lazy creation as for jobs. Operations stay null until the first item or list is set.
    if (this.operations == null) {
      this.operations = new ArrayList<>();
    }
    this.operations.add(operationsItem);
    return this;
  }

   /** Contains the array of the pipeline version Operations.  The elements of this array conforms to the Operation schema defined in Pipeline API v3.  The elements will be sorted in descending order (latest first) based on the field created. **/
  @Nullable
  @ApiModelProperty(value = "Contains the array of the pipeline version Operations.  The elements of this array conforms to the Operation schema defined in Pipeline API v3.  The elements will be sorted in descending order (latest first) based on the field created.")
  @JsonProperty(JSON_PROPERTY_OPERATIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Object> getOperations() {
    return operations;
  }

  public void setOperations(List<Object> operations) {
    this.operations = operations;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a
    // PipelineVersion. A null list and an empty list count as different.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineVersion pipelineVersion = (PipelineVersion) o;
    return Objects.equals(this.pipelineHrn, pipelineVersion.pipelineHrn)
        && Objects.equals(this.versionId, pipelineVersion.versionId)
        && Objects.equals(this.jobs, pipelineVersion.jobs)
        && Objects.equals(this.operations, pipelineVersion.operations);
  }

  @Override
  public int hashCode() {
    // Hashes the current contents of the lists. If jobs or operations change after this object is
    // put into a hash-based collection, it can no longer be found there.
    return Objects.hash(pipelineHrn, versionId, jobs, operations);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PipelineVersion {\n");
    sb.append("    pipelineHrn: ").append(toIndentedString(pipelineHrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    jobs: ").append(toIndentedString(jobs)).append("\n");
    sb.append("    operations: ").append(toIndentedString(operations)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents nested lines so a multi-line nested toString stays under its field label. For
    // example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
