/*
 * Reports where one flow deployment stands: an hrn, a version id, a deployment id and a status.
 * The status uses the same DeltaState type that FlowDeploymentPlanDelta uses for its per-resource
 * state. Values are set through the chainable methods or the setters, and Jackson exchanges them
 * as JSON under the constant names in the listed order. equals, hashCode and toString cover all
 * four fields.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  FlowDeploymentStatus.JSON_PROPERTY_HRN,
  FlowDeploymentStatus.JSON_PROPERTY_VERSION_ID,
  FlowDeploymentStatus.JSON_PROPERTY_DEPLOYMENT_ID,
  FlowDeploymentStatus.JSON_PROPERTY_STATUS
})
@JsonTypeName("FlowDeploymentStatus")
public class FlowDeploymentStatus {
  // The hrn string is kept and compared exactly as given; nothing here checks its form.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_DEPLOYMENT_ID = "deploymentId";
  private String deploymentId;

  public static final String JSON_PROPERTY_STATUS = "status";
  private DeltaState status;

  public FlowDeploymentStatus() {
  }

  // Returns this after storing the value, so a status can be built in one expression, for example
  // new FlowDeploymentStatus().hrn(h).versionId(v).deploymentId(d).
  public FlowDeploymentStatus hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * Get hrn
   * @return hrn
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHrn() {
    return hrn;
  }


  public void setHrn(String hrn) {
    this.hrn = hrn;
  }


  public FlowDeploymentStatus versionId(String versionId) {
    this.versionId = versionId;
    return this;
  }

  /**
   * Get versionId
   * @return versionId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVersionId() {
    return versionId;
  }


  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }


  public FlowDeploymentStatus deploymentId(String deploymentId) {
    this.deploymentId = deploymentId;
    return this;
  }

  /**
   * Get deploymentId
   * @return deploymentId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_DEPLOYMENT_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDeploymentId() {
    return deploymentId;
  }


  public void setDeploymentId(String deploymentId) {
    this.deploymentId = deploymentId;
  }


  public FlowDeploymentStatus status(DeltaState status) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowDeploymentStatus flowDeploymentStatus = (FlowDeploymentStatus) o;
    // All four fields must match, with two nulls counting as equal. Two statuses with the same
    // deployment id but different status values are therefore unequal.
    return Objects.equals(this.hrn, flowDeploymentStatus.hrn) &&
        Objects.equals(this.versionId, flowDeploymentStatus.versionId) &&
        Objects.equals(this.deploymentId, flowDeploymentStatus.deploymentId) &&
        Objects.equals(this.status, flowDeploymentStatus.status);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal objects get equal hashes.
    return Objects.hash(hrn, versionId, deploymentId, status);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output starts with class FlowDeploymentStatus {, then has one indented line per field
    // such as hrn: followed by its value, then a closing brace.
    sb.append("class FlowDeploymentStatus {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    deploymentId: ").append(toIndentedString(deploymentId)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Keeps a null field from reaching o.toString() and prints the word null in its place.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a multi-line value by four spaces, so they stay under this
    // field.
    return o.toString().replace("\n", "\n    ");
  }

}
