/*
 * Holds the runAsId and toVersionId of an upgrade request, using the same two JSON keys and getter
 * annotations as UpgradeRequest but without highAvailability. It is mapped to JSON under the type
 * name UpgradeRequest_allOf. Fields are set through chaining methods or void setters and read
 * through the annotated getters. toVersionId is written even when null, and runAsId follows the
 * mapper default; equals, hashCode and toString each use both fields.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Makes Jackson write runAsId before toVersionId; a new property must be added to this list to get
 * a fixed place in the order.
 */
@JsonPropertyOrder({
  UpgradeRequestAllOf.JSON_PROPERTY_RUN_AS_ID,
  UpgradeRequestAllOf.JSON_PROPERTY_TO_VERSION_ID
})
@JsonTypeName("UpgradeRequest_allOf")
public class UpgradeRequestAllOf {
  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public static final String JSON_PROPERTY_TO_VERSION_ID = "toVersionId";
  private UUID toVersionId;

  // Stores the value unchecked, null included, and returns this for chaining.
  public UpgradeRequestAllOf runAsId(String runAsId) {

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

  public UpgradeRequestAllOf toVersionId(UUID toVersionId) {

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
    // ALWAYS inclusion means an unset target version is written as null rather than left out.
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
    // Because getClass must match, an UpgradeRequestAllOf never equals an UpgradeRequest, even
    // when runAsId and toVersionId are the same.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpgradeRequestAllOf upgradeRequestAllOf = (UpgradeRequestAllOf) o;
    return Objects.equals(this.runAsId, upgradeRequestAllOf.runAsId)
        && Objects.equals(this.toVersionId, upgradeRequestAllOf.toVersionId);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares, so equal objects share a hash code.
    return Objects.hash(runAsId, toVersionId);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class UpgradeRequestAllOf {\n");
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
    // Indents each later line by four spaces, e.g. "x\ny" becomes "x\n    y", which keeps nested
    // values aligned in toString output.
    return o.toString().replace("\n", "\n    ");
  }
}
