/*
 * Holds the body of an upgrade operation request, carrying the target pipeline version id plus the
 * high availability and run-as settings, and maps it to and from JSON with Jackson. It carries the
 * same requestType-based subtype mapping as the activate request, so Jackson resolves a request to
 * its concrete class the same way through either one. Fields are filled through chainable methods
 * or setters, and equals, hashCode and toString combine the three local fields with the superclass
 * results.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the write order of these three properties; any other property is written after them.
 */
@JsonPropertyOrder({
  OperationRequestUpgrade.JSON_PROPERTY_HIGH_AVAILABILITY,
  OperationRequestUpgrade.JSON_PROPERTY_RUN_AS_ID,
  OperationRequestUpgrade.JSON_PROPERTY_TO_VERSION_ID
})
@JsonTypeName("OperationRequestUpgrade")
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "requestType",
    visible = true)
@JsonSubTypes({
  @JsonSubTypes.Type(value = OperationRequestActivate.class, name = "activate"),
  @JsonSubTypes.Type(value = OperationRequestCancel.class, name = "cancel"),
  @JsonSubTypes.Type(value = OperationRequestDeactivate.class, name = "deactivate"),
  @JsonSubTypes.Type(value = OperationRequestPause.class, name = "pause"),
  @JsonSubTypes.Type(value = OperationRequestResume.class, name = "resume"),
  @JsonSubTypes.Type(value = OperationRequestUpgrade.class, name = "upgrade"),
})
public class OperationRequestUpgrade extends OperationRequest {
  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  // Defaults to false as in the activate request, so an upgrade sends false unless changed; null
  // can still be set.
  private Boolean highAvailability = false;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private String runAsId;

  public static final String JSON_PROPERTY_TO_VERSION_ID = "toVersionId";
  // Has no default and stays null until set. Because its getter uses Include.ALWAYS, it is written
  // even when null, whatever the mapper's inclusion setting.
  private String toVersionId;

  public OperationRequestUpgrade highAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
    return this;
  }

  /**
   * Defines if the pipeline is highly available using a standby master
   *
   * @return highAvailability
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "true", value = "Defines if the pipeline is highly available using a standby master")
  @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getHighAvailability() {
    return highAvailability;
  }

  public void setHighAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
  }

  public OperationRequestUpgrade runAsId(String runAsId) {
    this.runAsId = runAsId;
    return this;
  }

  /**
   * RunAsId to run the pipeline.
   *
   * @return runAsId
   */
  @javax.annotation.Nullable
  @ApiModelProperty(example = "hrn:here:account::olp-here:app/test-runas-id", value = "RunAsId to run the pipeline.")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getRunAsId() {
    return runAsId;
  }

  public void setRunAsId(String runAsId) {
    this.runAsId = runAsId;
  }

  // The required flag on the getter only documents the field; this method assigns the value
  // without any check, so a null or empty id is stored as given.
  public OperationRequestUpgrade toVersionId(String toVersionId) {
    this.toVersionId = toVersionId;
    return this;
  }

  /**
   * System generated identifier for the PipelineVersion to upgrade to. This id refers to a
   * PipelineVersion within the same pipeline, i.e. the same `pipelineHrn`.
   *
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
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Because this compares getClass, a subclass instance or an activate request is never equal to
    // this one, even with matching fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OperationRequestUpgrade operationRequestUpgrade = (OperationRequestUpgrade) o;
    // Compares the three fields null-safely, then requires the superclass comparison to hold too.
    return Objects.equals(this.highAvailability, operationRequestUpgrade.highAvailability)
        && Objects.equals(this.runAsId, operationRequestUpgrade.runAsId)
        && Objects.equals(this.toVersionId, operationRequestUpgrade.toVersionId)
        && super.equals(o);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals checks, plus super.hashCode(), so equal objects always
    // get equal hashes.
    return Objects.hash(highAvailability, runAsId, toVersionId, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationRequestUpgrade {\n");
    // The superclass text is nested first, with its extra lines indented four spaces.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
    sb.append("    toVersionId: ").append(toIndentedString(toVersionId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null yields the literal text "null", so an unset toVersionId prints as toVersionId: null.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, so "x\ny" turns into "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
