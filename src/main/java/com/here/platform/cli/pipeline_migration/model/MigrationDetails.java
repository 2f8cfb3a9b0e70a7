/*
 * Describes one pipeline migration between a group and a project: where it started and where it is
 * headed, its status, when it was requested, which pipeline it concerns, per-version details and
 * free-form additional details. Instances are filled by Jackson, which matches each JSON property
 * to its annotated getter and setter and writes them in the listed order, or by chaining the
 * fluent setters, each of which returns this. All eight fields start null, and equals, hashCode
 * and toString each cover all eight. Adding a field therefore means updating the property order,
 * the accessors and these three methods together.
 */
package com.here.platform.cli.pipeline_migration.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Details of a pipeline migration between a group and a project.
 */
@ApiModel(description = "Details of a pipeline migration between a group and a project.")
@JsonPropertyOrder({
  // Output order of the properties. A property left out of this list would still be written, but
  // after these.
  MigrationDetails.JSON_PROPERTY_SOURCE,
  MigrationDetails.JSON_PROPERTY_TARGET,
  MigrationDetails.JSON_PROPERTY_STATUS,
  MigrationDetails.JSON_PROPERTY_REQUESTED_AT,
  MigrationDetails.JSON_PROPERTY_PIPELINE_HRN,
  MigrationDetails.JSON_PROPERTY_PIPELINE_ID,
  MigrationDetails.JSON_PROPERTY_VERSION_DETAILS,
  MigrationDetails.JSON_PROPERTY_ADDITIONAL_DETAILS
})
@JsonTypeName("MigrationDetails")
public class MigrationDetails {
  /**
   * Gets or Sets status
   */
  public enum StatusEnum {
    /**
     * The wire strings equal the constant names, uppercase with underscores, so "IN_PROGRESS" is
     * the only form fromValue accepts for this state.
     */
    IN_PROGRESS("IN_PROGRESS"),

    COMPLETED("COMPLETED"),

    FAILED("FAILED");

    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static StatusEnum fromValue(String value) {
      // Exact, case-sensitive match over three constants. Any other string, such as "completed",
      // throws IllegalArgumentException, which makes Jackson fail to read the whole
      // MigrationDetails.
      for (StatusEnum b : StatusEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_SOURCE = "source";
  // Kept as a plain string; nothing here checks its format or relates it to target.
  private String source;

  public static final String JSON_PROPERTY_TARGET = "target";
  private String target;

  public static final String JSON_PROPERTY_STATUS = "status";
  // Null when absent; compared by identity in equals, since enum constants are singletons.
  private StatusEnum status;

  public static final String JSON_PROPERTY_REQUESTED_AT = "requestedAt";
  // Compared with OffsetDateTime.equals, which looks at both local time and offset. The same
  // instant written as 10:00Z and as 12:00+02:00 therefore makes two otherwise identical details
  // unequal.
  private OffsetDateTime requestedAt;

  public static final String JSON_PROPERTY_PIPELINE_HRN = "pipelineHrn";
  private String pipelineHrn;

  public static final String JSON_PROPERTY_PIPELINE_ID = "pipelineId";
  private String pipelineId;

  public static final String JSON_PROPERTY_VERSION_DETAILS = "versionDetails";
  // Null by default rather than empty. The list is stored by reference and compared element by
  // element in order, delegating to VersionMigrationDetails.equals.
  private List<VersionMigrationDetails> versionDetails = null;

  public static final String JSON_PROPERTY_ADDITIONAL_DETAILS = "additionalDetails";
  // Free-form text carried as is, with no structure imposed here.
  private String additionalDetails;

  public MigrationDetails() {
  }

  public MigrationDetails source(String source) {
    this.source = source;
    return this;
  }

  /**
   * Get source
   * @return source
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_SOURCE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getSource() {
    return source;
  }


  public void setSource(String source) {
    this.source = source;
  }


  public MigrationDetails target(String target) {
    this.target = target;
    return this;
  }

  /**
   * Get target
   * @return target
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TARGET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getTarget() {
    return target;
  }


  public void setTarget(String target) {
    this.target = target;
  }


  public MigrationDetails status(StatusEnum status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public StatusEnum getStatus() {
    return status;
  }


  public void setStatus(StatusEnum status) {
    this.status = status;
  }


  public MigrationDetails requestedAt(OffsetDateTime requestedAt) {
    this.requestedAt = requestedAt;
    return this;
  }

  /**
   * Get requestedAt
   * @return requestedAt
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REQUESTED_AT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public OffsetDateTime getRequestedAt() {
    return requestedAt;
  }


  public void setRequestedAt(OffsetDateTime requestedAt) {
    this.requestedAt = requestedAt;
  }


  public MigrationDetails pipelineHrn(String pipelineHrn) {
    this.pipelineHrn = pipelineHrn;
    return this;
  }

  /**
   * Get pipelineHrn
   * @return pipelineHrn
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PIPELINE_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPipelineHrn() {
    return pipelineHrn;
  }


  public void setPipelineHrn(String pipelineHrn) {
    this.pipelineHrn = pipelineHrn;
  }


  public MigrationDetails pipelineId(String pipelineId) {
    this.pipelineId = pipelineId;
    return this;
  }

  /**
   * Get pipelineId
   * @return pipelineId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PIPELINE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPipelineId() {
    return pipelineId;
  }


  public void setPipelineId(String pipelineId) {
    this.pipelineId = pipelineId;
  }


  public MigrationDetails versionDetails(List<VersionMigrationDetails> versionDetails) {
    this.versionDetails = versionDetails;
    return this;
  }

  /**
   * Get versionDetails
   * @return versionDetails
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION_DETAILS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VersionMigrationDetails> getVersionDetails() {
    return versionDetails;
  }


  public void setVersionDetails(List<VersionMigrationDetails> versionDetails) {
    this.versionDetails = versionDetails;
  }


  public MigrationDetails additionalDetails(String additionalDetails) {
    this.additionalDetails = additionalDetails;
    return this;
  }

  /**
   * Get additionalDetails
   * @return additionalDetails
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ADDITIONAL_DETAILS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getAdditionalDetails() {
    return additionalDetails;
  }


  public void setAdditionalDetails(String additionalDetails) {
    this.additionalDetails = additionalDetails;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison keeps subclass instances from matching, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MigrationDetails migrationDetails = (MigrationDetails) o;
    // Stops at the first differing field. Objects.equals makes null equal null and unequal to any
    // value.
    return Objects.equals(this.source, migrationDetails.source) &&
        Objects.equals(this.target, migrationDetails.target) &&
        Objects.equals(this.status, migrationDetails.status) &&
        Objects.equals(this.requestedAt, migrationDetails.requestedAt) &&
        Objects.equals(this.pipelineHrn, migrationDetails.pipelineHrn) &&
        Objects.equals(this.pipelineId, migrationDetails.pipelineId) &&
        Objects.equals(this.versionDetails, migrationDetails.versionDetails) &&
        Objects.equals(this.additionalDetails, migrationDetails.additionalDetails);
  }

  @Override
  public int hashCode() {
    // Hashes the eight fields equals compares, in field order, so equal details always hash alike.
    // Because the version list is held by reference, changing it changes the hash, so an instance
    // used as a map key or set element must not have that list altered.
    return Objects.hash(source, target, status, requestedAt, pipelineHrn, pipelineId, versionDetails, additionalDetails);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MigrationDetails {\n");
    sb.append("    source: ").append(toIndentedString(source)).append("\n");
    sb.append("    target: ").append(toIndentedString(target)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    requestedAt: ").append(toIndentedString(requestedAt)).append("\n");
    sb.append("    pipelineHrn: ").append(toIndentedString(pipelineHrn)).append("\n");
    sb.append("    pipelineId: ").append(toIndentedString(pipelineId)).append("\n");
    // List.toString prints the elements inside brackets. Each element's multi-line text is
    // indented four spaces by toIndentedString so it nests under this label.
    sb.append("    versionDetails: ").append(toIndentedString(versionDetails)).append("\n");
    sb.append("    additionalDetails: ").append(toIndentedString(additionalDetails)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the text null; others gain four spaces after every newline, so "a\nb"
    // becomes "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
