/*
 * Carries the body of a pipeline upgrade request: the target version id, an optional run-as id and
 * a high-availability flag. Every field has both a fluent method that returns this and a setter,
 * so a request can be built in one chain. Jackson writes the keys in the order highAvailability,
 * runAsId, toVersionId. equals, hashCode and toString all use the three fields.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Upgrade request options containing the request details of PipelineVersion to upgrade to.
 */

@ApiModel(description = "Upgrade request options containing the request details of PipelineVersion to upgrade to.")
@JsonPropertyOrder({
  UpgradeRequest.JSON_PROPERTY_HIGH_AVAILABILITY,
  UpgradeRequest.JSON_PROPERTY_RUN_AS_ID,
  UpgradeRequest.JSON_PROPERTY_TO_VERSION_ID
})
@JsonTypeName("UpgradeRequest")

public class UpgradeRequest {
  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  // Defaults to false rather than null, so a new request carries highAvailability false. Passing
  // null to the setter or the fluent method replaces the default with null.
  private Boolean highAvailability = false;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public static final String JSON_PROPERTY_TO_VERSION_ID = "toVersionId";
  // Required by the schema, and written even when null because its getter uses Include.ALWAYS.
  // Nothing here rejects an empty or null value.
  private String toVersionId;

  public UpgradeRequest() {
  }

  // Returns this so a request can be built as new
  // UpgradeRequest().toVersionId("12").highAvailability(true).
  public UpgradeRequest highAvailability(Boolean highAvailability) {

    this.highAvailability = highAvailability;
    return this;
  }

  /**
   * Defines if the pipeline is highly available using a standby master
   * @return highAvailability
   */

  @Nullable
  @ApiModelProperty(example = "true", value = "Defines if the pipeline is highly available using a standby master")
  @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getHighAvailability() {
    return highAvailability;
  }


  public void setHighAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
  }

  // Optional; if never set, it stays null and is written according to the mapper's default
  // inclusion setting.
  public UpgradeRequest runAsId(String runAsId) {

    this.runAsId = runAsId;
    return this;
  }

  /**
   * RunAsId to run the pipeline.
   * @return runAsId
   */

  @Nullable
  @ApiModelProperty(example = "hrn:here:account::olp-here:app/test-runas-id", value = "RunAsId to run the pipeline.")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRunAsId() {
    return runAsId;
  }


  public void setRunAsId(String runAsId) {
    this.runAsId = runAsId;
  }

  public UpgradeRequest toVersionId(String toVersionId) {

    this.toVersionId = toVersionId;
    return this;
  }

  /**
   * System generated identifier for the PipelineVersion to upgrade to. This id refers to a PipelineVersion within the same pipeline, i.e. the same &#x60;pipelineHrn&#x60;.
   * @return toVersionId
   */
  @ApiModelProperty(example = "12", required = true, value = "System generated identifier for the PipelineVersion to upgrade to. This id refers to a PipelineVersion within the same pipeline, i.e. the same `pipelineHrn`.")
  @JsonProperty(JSON_PROPERTY_TO_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getToVersionId() {
    return toVersionId;
  }


  public void setToVersionId(String toVersionId) {
    this.toVersionId = toVersionId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpgradeRequest upgradeRequest = (UpgradeRequest) o;
    // Null-safe comparison of the three fields. A request that kept the default false differs from
    // one whose flag was set to null.
    return Objects.equals(this.highAvailability, upgradeRequest.highAvailability) &&
        Objects.equals(this.runAsId, upgradeRequest.runAsId) &&
        Objects.equals(this.toVersionId, upgradeRequest.toVersionId);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares.
    return Objects.hash(highAvailability, runAsId, toVersionId);
  }

  @Override
  public String toString() {
    // Writes one line per field inside class braces; for a new request the first line is
    // highAvailability: false.
    StringBuilder sb = new StringBuilder();
    sb.append("class UpgradeRequest {\n");
    
    sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
    sb.append("    toVersionId: ").append(toIndentedString(toVersionId)).append("\n");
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
    // Adds four spaces after each newline so nested text stays indented under its field.
    return o.toString().replace("\n", "\n    ");
  }

}
