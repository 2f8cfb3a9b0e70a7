/*
 * Carries the options for moving a pipeline to another PipelineVersion: the target version's UUID,
 * an optional run-as identity string and an optional high-availability flag. Each field has a
 * chaining method that returns this, a void setter, and a getter whose annotations give Jackson
 * the JSON key. toVersionId is written even when null, and the other two follow the mapper's
 * default inclusion. equals, hashCode and toString cover all three fields.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/** Upgrade request options containing the request details of PipelineVersion to upgrade to. */
@ApiModel(
    description = "Upgrade request options containing the request details of PipelineVersion to upgrade to.")
@JsonPropertyOrder({
  UpgradeRequest.JSON_PROPERTY_HIGH_AVAILABILITY,
  UpgradeRequest.JSON_PROPERTY_RUN_AS_ID,
  UpgradeRequest.JSON_PROPERTY_TO_VERSION_ID
})
@JsonTypeName("UpgradeRequest")
public class UpgradeRequest {
  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  // A boxed Boolean, so null means "not given", which is distinct from false. Under the default
  // inclusion a null value may be left out of the JSON.
  private Boolean highAvailability;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  // Kept as plain text, with no format check on what is stored.
  private String runAsId;

  public static final String JSON_PROPERTY_TO_VERSION_ID = "toVersionId";
  private UUID toVersionId;

  // Stores the value unchecked and returns this so options chain, e.g. new
  // UpgradeRequest().toVersionId(v).highAvailability(true).
  public UpgradeRequest highAvailability(Boolean highAvailability) {

    this.highAvailability = highAvailability;
    return this;
  }

  /**
   * Defines if the pipeline is highly available using a standby master
   *
   * @return highAvailability
   */
  @Nullable
  @ApiModelProperty(
      example = "true",
      value = "Defines if the pipeline is highly available using a standby master")
  @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getHighAvailability() {
    return highAvailability;
  }

  public void setHighAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
  }

  public UpgradeRequest runAsId(String runAsId) {

    this.runAsId = runAsId;
    return this;
  }

  /**
   * RunAsId Id to run the pipeline
   *
   * @return runAsId
   */
  @Nullable
  @ApiModelProperty(
      example = "hrn:here-dev:account::HERE:app/test-runas-id",
      value = "RunAsId Id to run the pipeline")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRunAsId() {
    return runAsId;
  }

  public void setRunAsId(String runAsId) {
    this.runAsId = runAsId;
  }

  public UpgradeRequest toVersionId(UUID toVersionId) {

    this.toVersionId = toVersionId;
    return this;
  }

  /**
   * System generated identifier (UUID) for the PipelineVersion to upgrade to.
   *
   * @return toVersionId
   */
  @ApiModelProperty(
      example = "00112233-4455-6677-8899-aabbccddeeff",
      required = true,
      value = "System generated identifier (UUID) for the PipelineVersion to upgrade to.")
  @JsonProperty(JSON_PROPERTY_TO_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public UUID getToVersionId() {
    // ALWAYS inclusion writes "toVersionId": null when the field is unset, rather than omitting
    // the key.
    return toVersionId;
  }

  public void setToVersionId(UUID toVersionId) {
    this.toVersionId = toVersionId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass keeps equality symmetric: an instance of a subclass never equals an
    // UpgradeRequest.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpgradeRequest upgradeRequest = (UpgradeRequest) o;
    return Objects.equals(this.highAvailability, upgradeRequest.highAvailability)
        && Objects.equals(this.runAsId, upgradeRequest.runAsId)
        && Objects.equals(this.toVersionId, upgradeRequest.toVersionId);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal requests hash alike.
    return Objects.hash(highAvailability, runAsId, toVersionId);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class UpgradeRequest {\n");
    sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
    sb.append("    toVersionId: ").append(toIndentedString(toVersionId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each continuation line of a nested value by four spaces, e.g. "x\ny" becomes "x\n
    // y"; the null check above prints null as text.
    return o.toString().replace("\n", "\n    ");
  }
}
