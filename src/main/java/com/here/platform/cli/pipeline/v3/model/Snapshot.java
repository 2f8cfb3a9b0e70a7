/*
 * Describes one snapshot of a pipeline as a Jackson-mapped value: creation time, its own id, the
 * job and template UUIDs, the pipeline HRN, the version id, the region and the template version
 * id. jobId, region, templateId and templateVersionId each have a setter and a fluent method that
 * returns this. created, id, pipelineHrn and versionId have getters only, so they can only arrive
 * through reflection-based mapping such as Jackson's, after the no-argument constructor runs.
 * equals, hashCode and toString all use the eight fields.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Snapshot for a Pipeline.
 */

@ApiModel(description = "Snapshot for a Pipeline.")
@JsonPropertyOrder({
  // Order of keys in the serialized output; the list holds all eight property constants.
  Snapshot.JSON_PROPERTY_CREATED,
  Snapshot.JSON_PROPERTY_ID,
  Snapshot.JSON_PROPERTY_JOB_ID,
  Snapshot.JSON_PROPERTY_PIPELINE_HRN,
  Snapshot.JSON_PROPERTY_VERSION_ID,
  Snapshot.JSON_PROPERTY_REGION,
  Snapshot.JSON_PROPERTY_TEMPLATE_ID,
  Snapshot.JSON_PROPERTY_TEMPLATE_VERSION_ID
})
@JsonTypeName("Snapshot")

public class Snapshot {
  public static final String JSON_PROPERTY_CREATED = "created";
  // created, jobId and templateId are marked required, and their getters use Include.ALWAYS, so
  // the keys are written even when the value is null.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_ID = "id";
  // Because the type is UUID, Jackson parses the text into a UUID, and a malformed string makes
  // reading the snapshot fail instead of storing the bad text.
  private UUID id;

  public static final String JSON_PROPERTY_JOB_ID = "jobId";
  private UUID jobId;

  public static final String JSON_PROPERTY_PIPELINE_HRN = "pipelineHrn";
  private String pipelineHrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_REGION = "region";
  private String region;

  public static final String JSON_PROPERTY_TEMPLATE_ID = "templateId";
  private UUID templateId;

  public static final String JSON_PROPERTY_TEMPLATE_VERSION_ID = "templateVersionId";
  private String templateVersionId;

  public Snapshot() {
  }

  /**
   * Time and Date when the snapshot was created. This is in ISO-8601 calendar system.
   * @return created
   */
  @ApiModelProperty(example = "2007-12-03T10:15:30+01:00", required = true, value = "Time and Date when the snapshot was created. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public OffsetDateTime getCreated() {
    return created;
  }


  /**
   * System generated identifier (UUID) for this object.
   * @return id
   */

  @Nullable
  @ApiModelProperty(example = "00112233-4455-6677-8899-aabbccddeeff", value = "System generated identifier (UUID) for this object.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public UUID getId() {
    return id;
  }


  // Fluent setter that returns this, for chains such as new Snapshot().jobId(id).region(r).
  public Snapshot jobId(UUID jobId) {

    this.jobId = jobId;
    return this;
  }

  /**
   * System generated identifier (UUID) for the Job associated with this snapshot.
   * @return jobId
   */
  @ApiModelProperty(example = "00112233-4455-6677-8899-aabbccddeeff", required = true, value = "System generated identifier (UUID) for the Job associated with this snapshot.")
  @JsonProperty(JSON_PROPERTY_JOB_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public UUID getJobId() {
    return jobId;
  }


  public void setJobId(UUID jobId) {
    this.jobId = jobId;
  }
  /**
   * System generated: Unique HERE Resource Name of the parent pipeline.
   * @return pipelineHrn
   */

  @Nullable
  @ApiModelProperty(example = "hrn:here:pipeline::olp-here:00112233-4455-6677-8899-aabbccddeeff", value = "System generated: Unique HERE Resource Name of the parent pipeline.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPipelineHrn() {
    return pipelineHrn;
  }



  /**
   * System generated: The id uniquely identifying this version within its pipeline.
   * @return versionId
   */

  @Nullable
  @ApiModelProperty(example = "2", value = "System generated: The id uniquely identifying this version within its pipeline.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVersionId() {
    return versionId;
  }

  // Region is optional and has no value check; the fluent form and the setter make the same
  // assignment.
  public Snapshot region(String region) {

    this.region = region;
    return this;
  }

  /**
   * Region where snapshot was taken.
   * @return region
   */

  @Nullable
  @ApiModelProperty(value = "Region where snapshot was taken.")
  @JsonProperty(JSON_PROPERTY_REGION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRegion() {
    return region;
  }


  public void setRegion(String region) {
    this.region = region;
  }

  // The schema marks templateId as required, but nothing here rejects null, and a null value is
  // still written out as null.
  public Snapshot templateId(UUID templateId) {

    this.templateId = templateId;
    return this;
  }

  /**
   * System generated identifier (UUID) for the PipelineTemplate associated with this snapshot.
   * @return templateId
   */
  @ApiModelProperty(example = "00112233-4455-6677-8899-aabbccddeeff", required = true, value = "System generated identifier (UUID) for the PipelineTemplate associated with this snapshot.")
  @JsonProperty(JSON_PROPERTY_TEMPLATE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public UUID getTemplateId() {
    return templateId;
  }


  public void setTemplateId(UUID templateId) {
    this.templateId = templateId;
  }
  // templateVersionId is a String, unlike the UUID templateId; the example value is 1.
  public Snapshot templateVersionId(String templateVersionId) {

    this.templateVersionId = templateVersionId;
    return this;
  }

  /**
   * System generated identifier for the PipelineTemplateVersion associated with this snapshot, if applicable.
   * @return templateVersionId
   */

  @Nullable
  @ApiModelProperty(example = "1", value = "System generated identifier for the PipelineTemplateVersion associated with this snapshot, if applicable.")
  @JsonProperty(JSON_PROPERTY_TEMPLATE_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getTemplateVersionId() {
    return templateVersionId;
  }


  public void setTemplateVersionId(String templateVersionId) {
    this.templateVersionId = templateVersionId;
  }

  // Compares all eight fields. The getClass test keeps a subclass instance from ever equalling a
  // plain Snapshot.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Snapshot snapshot = (Snapshot) o;
    // created is compared with OffsetDateTime.equals, so the same instant recorded with different
    // offsets gives two unequal snapshots.
    return Objects.equals(this.created, snapshot.created) &&
        Objects.equals(this.id, snapshot.id) &&
        Objects.equals(this.jobId, snapshot.jobId) &&
        Objects.equals(this.pipelineHrn, snapshot.pipelineHrn) &&
        Objects.equals(this.versionId, snapshot.versionId) &&
        Objects.equals(this.region, snapshot.region) &&
        Objects.equals(this.templateId, snapshot.templateId) &&
        Objects.equals(this.templateVersionId, snapshot.templateVersionId);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal snapshots always share a hash
    // code.
    return Objects.hash(created, id, jobId, pipelineHrn, versionId, region, templateId, templateVersionId);
  }

  @Override
  public String toString() {
    // Multi-line dump with one field per line; UUIDs print in their standard hyphenated form.
    StringBuilder sb = new StringBuilder();
    sb.append("class Snapshot {\n");
    
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    jobId: ").append(toIndentedString(jobId)).append("\n");
    sb.append("    pipelineHrn: ").append(toIndentedString(pipelineHrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    region: ").append(toIndentedString(region)).append("\n");
    sb.append("    templateId: ").append(toIndentedString(templateId)).append("\n");
    sb.append("    templateVersionId: ").append(toIndentedString(templateVersionId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field shows as the word null rather than causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of nested values by four spaces.
    return o.toString().replace("\n", "\n    ");
  }

}
