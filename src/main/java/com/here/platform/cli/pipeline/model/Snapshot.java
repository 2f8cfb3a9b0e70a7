/*
 * Holds the identifiers and metadata of one pipeline snapshot as a mutable bean that Jackson maps
 * to and from JSON under the keys kept in the JSON_PROPERTY constants. Most fields are set through
 * a chaining method that returns this, or through a void setter. created and id have only getters,
 * so no method of this class can assign them. Properties marked required are written even when
 * null, and the optional ones follow the mapper's default inclusion. equals, hashCode and toString
 * all cover the same eight fields.
 */
package com.here.platform.cli.pipeline.model;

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

/** Snapshot for a Pipeline. */
@ApiModel(description = "Snapshot for a Pipeline.")
@JsonPropertyOrder({
  // Fixes the order in which Jackson writes the properties; a property left out of this list is
  // written after the listed ones.
  Snapshot.JSON_PROPERTY_CREATED,
  Snapshot.JSON_PROPERTY_ID,
  Snapshot.JSON_PROPERTY_JOB_ID,
  Snapshot.JSON_PROPERTY_PIPELINE_ID,
  Snapshot.JSON_PROPERTY_PIPELINE_VERSION_ID,
  Snapshot.JSON_PROPERTY_REGION,
  Snapshot.JSON_PROPERTY_TEMPLATE_ID,
  Snapshot.JSON_PROPERTY_TEMPLATE_VERSION_ID
})
@JsonTypeName("Snapshot")
public class Snapshot {
  // Each key constant is used both here in @JsonPropertyOrder and in the @JsonProperty on its
  // getter, so a JSON key is renamed by changing only its constant.
  public static final String JSON_PROPERTY_CREATED = "created";
  // No setter or chaining method in this class assigns created or id; getCreated and getId are
  // their only accessors.
  private OffsetDateTime created;

  public static final String JSON_PROPERTY_ID = "id";
  private UUID id;

  public static final String JSON_PROPERTY_JOB_ID = "jobId";
  private UUID jobId;

  public static final String JSON_PROPERTY_PIPELINE_ID = "pipelineId";
  private UUID pipelineId;

  public static final String JSON_PROPERTY_PIPELINE_VERSION_ID = "pipelineVersionId";
  private UUID pipelineVersionId;

  public static final String JSON_PROPERTY_REGION = "region";
  private String region;

  public static final String JSON_PROPERTY_TEMPLATE_ID = "templateId";
  private UUID templateId;

  public static final String JSON_PROPERTY_TEMPLATE_VERSION_ID = "templateVersionId";
  // Unlike the other identifiers this is a String rather than a UUID, so any text is accepted,
  // such as "1" in the getter's example.
  private String templateVersionId;

  /**
   * Time and Date when the snapshot was created. This is in ISO-8601 calendar system.
   *
   * @return created
   */
  @ApiModelProperty(
      example = "2007-12-03T10:15:30+01:00",
      required = true,
      value =
          "Time and Date when the snapshot was created. This is in ISO-8601 calendar system.")
  @JsonProperty(JSON_PROPERTY_CREATED)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public OffsetDateTime getCreated() {
    // ALWAYS inclusion means an unset created is written as "created": null instead of being
    // dropped from the JSON.
    return created;
  }

  /**
   * System generated identifier (UUID) for this object.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      value = "System generated identifier (UUID) for this object.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public UUID getId() {
    // USE_DEFAULTS leaves it to the ObjectMapper's configured inclusion whether a null id is
    // written or left out.
    return id;
  }

  // Stores the value without any check, null included, and returns this so calls chain, e.g. new
  // Snapshot().jobId(a).pipelineId(b).region("r").
  public Snapshot jobId(UUID jobId) {

    this.jobId = jobId;
    return this;
  }

  /**
   * System generated identifier (UUID) for the Job associated with this snapshot.
   *
   * @return jobId
   */
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      required = true,
      value = "System generated identifier (UUID) for the Job associated with this snapshot.")
  @JsonProperty(JSON_PROPERTY_JOB_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public UUID getJobId() {
    return jobId;
  }

  // Assigns the same field as jobId(UUID) but returns nothing, following the plain bean setter
  // form.
  public void setJobId(UUID jobId) {
    this.jobId = jobId;
  }

  public Snapshot pipelineId(UUID pipelineId) {

    this.pipelineId = pipelineId;
    return this;
  }

  /**
   * System generated identifier (UUID) for the Pipeline associated with this snapshot.
   *
   * @return pipelineId
   */
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      required = true,
      value = "System generated identifier (UUID) for the Pipeline associated with this snapshot.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public UUID getPipelineId() {
    return pipelineId;
  }

  public void setPipelineId(UUID pipelineId) {
    this.pipelineId = pipelineId;
  }

  public Snapshot pipelineVersionId(UUID pipelineVersionId) {

    this.pipelineVersionId = pipelineVersionId;
    return this;
  }

  /**
   * System generated identifier (UUID) for the PipelineVersion associated with this snapshot.
   *
   * @return pipelineVersionId
   */
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      required = true,
      value =
          "System generated identifier (UUID) for the PipelineVersion associated with this snapshot.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public UUID getPipelineVersionId() {
    return pipelineVersionId;
  }

  public void setPipelineVersionId(UUID pipelineVersionId) {
    this.pipelineVersionId = pipelineVersionId;
  }

  // region is optional (its getter is @Nullable) and is stored exactly as given, with no format
  // check.
  public Snapshot region(String region) {

    this.region = region;
    return this;
  }

  /**
   * Region where snapshot was taken.
   *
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

  public Snapshot templateId(UUID templateId) {

    this.templateId = templateId;
    return this;
  }

  /**
   * System generated identifier (UUID) for the PipelineTemplate associated with this snapshot.
   *
   * @return templateId
   */
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      required = true,
      value =
          "System generated identifier (UUID) for the PipelineTemplate associated with this snapshot.")
  @JsonProperty(JSON_PROPERTY_TEMPLATE_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public UUID getTemplateId() {
    return templateId;
  }

  public void setTemplateId(UUID templateId) {
    this.templateId = templateId;
  }

  // Accepts any string, including null, since the template version is only present when
  // applicable.
  public Snapshot templateVersionId(String templateVersionId) {

    this.templateVersionId = templateVersionId;
    return this;
  }

  /**
   * System generated identifier for the PipelineTemplateVersion associated with this snapshot, if
   * applicable.
   *
   * @return templateVersionId
   */
  @Nullable
  @ApiModelProperty(
      example = "1",
      value =
          "System generated identifier for the PipelineTemplateVersion associated with this snapshot, if applicable.")
  @JsonProperty(JSON_PROPERTY_TEMPLATE_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTemplateVersionId() {
    return templateVersionId;
  }

  public void setTemplateVersionId(String templateVersionId) {
    this.templateVersionId = templateVersionId;
  }

  // Value equality over all eight fields. The getClass comparison means an instance of a subclass
  // never equals a Snapshot, even when every field matches.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Snapshot snapshot = (Snapshot) o;
    // Objects.equals counts two nulls as equal, so two snapshots with every field unset compare
    // equal.
    return Objects.equals(this.created, snapshot.created)
        && Objects.equals(this.id, snapshot.id)
        && Objects.equals(this.jobId, snapshot.jobId)
        && Objects.equals(this.pipelineId, snapshot.pipelineId)
        && Objects.equals(this.pipelineVersionId, snapshot.pipelineVersionId)
        && Objects.equals(this.region, snapshot.region)
        && Objects.equals(this.templateId, snapshot.templateId)
        && Objects.equals(this.templateVersionId, snapshot.templateVersionId);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal snapshots get equal hash codes as
    // HashMap and HashSet require; changing one field list without the other breaks that.
    return Objects.hash(
        created, id, jobId, pipelineId, pipelineVersionId, region, templateId, templateVersionId);
  }

  @Override
  public String toString() {

    // Builds one line per field under a four-space indent and passes each value through
    // toIndentedString so nested multi-line values stay aligned.
    StringBuilder sb = new StringBuilder();
    sb.append("class Snapshot {\n");
    sb.append("    created: ").append(toIndentedString(created)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    jobId: ").append(toIndentedString(jobId)).append("\n");
    sb.append("    pipelineId: ").append(toIndentedString(pipelineId)).append("\n");
    sb.append("    pipelineVersionId: ").append(toIndentedString(pipelineVersionId)).append("\n");
    sb.append("    region: ").append(toIndentedString(region)).append("\n");
    sb.append("    templateId: ").append(toIndentedString(templateId)).append("\n");
    sb.append("    templateVersionId: ").append(toIndentedString(templateVersionId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, e.g. "a\nb" becomes "a\n    b", so the lines of a nested
    // object's own toString sit under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
