package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The Flow undeployment status.  The flow cannot be undeployed if the status is processing
 */
@ApiModel(description = "The Flow undeployment status.  The flow cannot be undeployed if the status is processing")
@JsonPropertyOrder({
  // This list fixes the order of fields in the JSON output. Each entry is the constant declared
  // below.
  FlowUndeploymentStatus.JSON_PROPERTY_HRN,
  FlowUndeploymentStatus.JSON_PROPERTY_VERSION_ID,
  FlowUndeploymentStatus.JSON_PROPERTY_UNDEPLOYMENT_ID,
  FlowUndeploymentStatus.JSON_PROPERTY_STATUS
})
@JsonTypeName("FlowUndeploymentStatus")
public class FlowUndeploymentStatus {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  // versionId is a String because it may hold the word "latest" as well as a number. No parsing or
  // check of either form happens here.
  private String versionId;

  public static final String JSON_PROPERTY_UNDEPLOYMENT_ID = "undeploymentId";
  // undeploymentId is kept as a String for the same reason: "latest" or a number, unchecked here.
  private String undeploymentId;

  public static final String JSON_PROPERTY_STATUS = "status";
  private DeltaState status;

  public FlowUndeploymentStatus() {}

  public FlowUndeploymentStatus hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

  /**
   * The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format.
   * @return hrn
   **/
  @ApiModelProperty(example = "hrn:here:flow::olp-here:workflow-editor-flow", required = true, value = "The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getHrn() {
    // hrn is required and uses Include.ALWAYS, so a null value is written as an explicit null.
    // versionId, undeploymentId and status behave the same way.
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public FlowUndeploymentStatus versionId(String versionId) {

    this.versionId = versionId;
    return this;
  }

  /**
   * The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.
   * @return versionId
   **/
  @ApiModelProperty(example = "latest", required = true, value = "The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getVersionId() {
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  public FlowUndeploymentStatus undeploymentId(String undeploymentId) {

    this.undeploymentId = undeploymentId;
    return this;
  }

  /**
   * The undeployment id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest undeployment id.
   * @return undeploymentId
   **/
  @ApiModelProperty(example = "latest", required = true, value = "The undeployment id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest undeployment id.")
  @JsonProperty(JSON_PROPERTY_UNDEPLOYMENT_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getUndeploymentId() {
    return undeploymentId;
  }

  public void setUndeploymentId(String undeploymentId) {
    this.undeploymentId = undeploymentId;
  }

  public FlowUndeploymentStatus status(DeltaState status) {

    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
   **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public DeltaState getStatus() {
    return status;
  }

  public void setStatus(DeltaState status) {
    this.status = status;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass means a subclass instance never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowUndeploymentStatus flowUndeploymentStatus = (FlowUndeploymentStatus) o;
    return Objects.equals(this.hrn, flowUndeploymentStatus.hrn) &&
        Objects.equals(this.versionId, flowUndeploymentStatus.versionId) &&
        Objects.equals(this.undeploymentId, flowUndeploymentStatus.undeploymentId) &&
        Objects.equals(this.status, flowUndeploymentStatus.status);
  }

  @Override
  public int hashCode() {
    // This hashes the same four fields as equals. The setters mutate in place, so do not change a
    // status object while it is a key in a hash map or set.
    return Objects.hash(hrn, versionId, undeploymentId, status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowUndeploymentStatus {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    undeploymentId: ").append(toIndentedString(undeploymentId)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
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
    // Following lines of a nested toString are indented four spaces. A null prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

}
