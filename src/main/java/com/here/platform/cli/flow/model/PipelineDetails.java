package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Structure to represent details of the pipeline.
 */
@ApiModel(description = "Structure to represent details of the pipeline.")
@JsonPropertyOrder({
        // Output key order. The constants are shared with the getter annotations so names and
        // order stay in sync.
        PipelineDetails.JSON_PROPERTY_RESOURCE_ID,
        PipelineDetails.JSON_PROPERTY_HRN,
        PipelineDetails.JSON_PROPERTY_VERSION_ID,
        PipelineDetails.JSON_PROPERTY_PIPELINE_VERSION,
        PipelineDetails.JSON_PROPERTY_LATEST_JOB,
        PipelineDetails.JSON_PROPERTY_LATEST_OPERATION
})
@JsonTypeName("PipelineDetails")
public class PipelineDetails {
  public static final String JSON_PROPERTY_RESOURCE_ID = "resourceId";
  private String resourceId;

  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  // A String, though described as an integer of at least 1. Nothing parses it, so "1" and "01" are
  // different values to equals.
  private String versionId;

  public static final String JSON_PROPERTY_PIPELINE_VERSION = "pipelineVersion";
  // Typed as Object so any JSON shape is accepted. Jackson binds such a field to a Map, List,
  // String, Number, Boolean or null, depending on the input.
  private Object pipelineVersion;

  public static final String JSON_PROPERTY_LATEST_JOB = "latestJob";
  // Untyped for the same reason as pipelineVersion, so its runtime type depends on the incoming
  // JSON.
  private Object latestJob;

  public static final String JSON_PROPERTY_LATEST_OPERATION = "latestOperation";
  // Also untyped. Callers must check the runtime type before casting.
  private Object latestOperation;


  // No fluent method or setter in this class validates its argument. Any value, including null, is
  // stored as given.
  public PipelineDetails resourceId(String resourceId) {

    this.resourceId = resourceId;
    return this;
  }

   /**
   * The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: &#x60;resources[].resourceId&#x60; from within in the Flow).  This allows the physical ID to be mapped back to the &#x60;flow&#x60; resources.
   * @return resourceId
  **/
  @Nullable
  @ApiModelProperty(example = "resource-data-workflowdemo", value = "The ID of the resource defined in the context of the flow itself (i.e. The value of the relevant instance of the field: `resources[].resourceId` from within in the Flow).  This allows the physical ID to be mapped back to the `flow` resources.")
  @JsonProperty(JSON_PROPERTY_RESOURCE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getResourceId() {
    return resourceId;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }


  public PipelineDetails hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

   /**
   * The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format  examples:    flow: hrn:here:flow::olp-here:workflow-editor-flow    flow-pattern: hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern    catalog: hrn:here:data::olp-here:olp-traffic    pipeline-template: hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0    pipeline: hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a    service: hrn:here:service::olp-here:routing-8    artifact: hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11.
   * @return hrn
  **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:flow::olp-here:workflow-editor", value = "The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format  examples:    flow: hrn:here:flow::olp-here:workflow-editor-flow    flow-pattern: hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern    catalog: hrn:here:data::olp-here:olp-traffic    pipeline-template: hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0    pipeline: hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a    service: hrn:here:service::olp-here:routing-8    artifact: hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public PipelineDetails versionId(String versionId) {

    this.versionId = versionId;
    return this;
  }

   /**
   * Version Id of the pipeline version.  System generated identifier for the PipelineVersion.  The version id is a positive integer whose value is greater than or equal to 1.
   * @return versionId
  **/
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


  // Stored by reference. If a Map is passed and later changed, this object and its hashCode change
  // with it.
  public PipelineDetails pipelineVersion(Object pipelineVersion) {

    this.pipelineVersion = pipelineVersion;
    return this;
  }

   /**
   * A generic data type for handling sections of schema defined externally.
   * @return pipelineVersion
  **/
  @Nullable
  @ApiModelProperty(value = "A generic data type for handling sections of schema defined externally.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Object getPipelineVersion() {
    return pipelineVersion;
  }

  public void setPipelineVersion(Object pipelineVersion) {
    this.pipelineVersion = pipelineVersion;
  }


  public PipelineDetails latestJob(Object latestJob) {

    this.latestJob = latestJob;
    return this;
  }

   /**
   * A generic data type for handling sections of schema defined externally.
   * @return latestJob
  **/
  @Nullable
  @ApiModelProperty(value = "A generic data type for handling sections of schema defined externally.")
  @JsonProperty(JSON_PROPERTY_LATEST_JOB)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Object getLatestJob() {
    return latestJob;
  }

  public void setLatestJob(Object latestJob) {
    this.latestJob = latestJob;
  }


  public PipelineDetails latestOperation(Object latestOperation) {

    this.latestOperation = latestOperation;
    return this;
  }

   /**
   * A generic data type for handling sections of schema defined externally.
   * @return latestOperation
  **/
  @Nullable
  @ApiModelProperty(value = "A generic data type for handling sections of schema defined externally.")
  @JsonProperty(JSON_PROPERTY_LATEST_OPERATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Object getLatestOperation() {
    return latestOperation;
  }

  public void setLatestOperation(Object latestOperation) {
    this.latestOperation = latestOperation;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PipelineDetails pipelineDetails = (PipelineDetails) o;
    // The Object fields compare with their runtime equals. Two bound maps with the same entries
    // are equal, while values of different types, such as Integer 1 and Long 1, are not.
    return Objects.equals(this.resourceId, pipelineDetails.resourceId) &&
        Objects.equals(this.hrn, pipelineDetails.hrn) &&
        Objects.equals(this.versionId, pipelineDetails.versionId) &&
        Objects.equals(this.pipelineVersion, pipelineDetails.pipelineVersion) &&
        Objects.equals(this.latestJob, pipelineDetails.latestJob) &&
        Objects.equals(this.latestOperation, pipelineDetails.latestOperation);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields as equals. Mutating a nested map after the object goes into a
    // hash set loses the entry.
    return Objects.hash(resourceId, hrn, versionId, pipelineVersion, latestJob, latestOperation);
  }


  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class PipelineDetails {\n");
    
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    // Untyped values print through their own toString, so a Jackson-bound map appears on one line
    // as {key=value}.
    sb.append("    pipelineVersion: ").append(toIndentedString(pipelineVersion)).append("\n");
    sb.append("    latestJob: ").append(toIndentedString(latestJob)).append("\n");
    sb.append("    latestOperation: ").append(toIndentedString(latestOperation)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Absent fields print as "null" rather than being skipped, so every key always shows.
    if (o == null) {
      return "null";
    }
    // Only values whose toString contains newlines, such as a nested model object, gain the
    // four-space indent.
    return o.toString().replace("\n", "\n    ");
  }

}
