/*
 * Holds the options for resuming a pipeline version: a high-availability flag and a runAsId
 * string, serialized as {"highAvailability": ..., "runAsId": ...} in that order. Both are nullable
 * and set through plain or chainable setters. Equality and hashing use both fields.
 */
package com.here.platform.cli.pipeline.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Resume request options containing the request details of PipelineVersion to resume.
 */
@ApiModel(description = "Resume request options containing the request details of PipelineVersion to resume.")
@JsonPropertyOrder({
  ResumeRequest.JSON_PROPERTY_HIGH_AVAILABILITY,
  ResumeRequest.JSON_PROPERTY_RUN_AS_ID
})
@JsonTypeName("ResumeRequest")
public class ResumeRequest {
  public static final String JSON_PROPERTY_HIGH_AVAILABILITY = "highAvailability";
  // A boxed Boolean gives three states: true, false, and null for not specified. A caller unboxing
  // getHighAvailability into a boolean must check for null first or get a NullPointerException.
  private Boolean highAvailability;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  // runAsId is an opaque string, and nothing here checks its form.
  private String runAsId;

  public ResumeRequest() {
  }

  public ResumeRequest highAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
    return this;
  }

  /**
   * Get highAvailability
   * @return highAvailability
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HIGH_AVAILABILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getHighAvailability() {
    return highAvailability;
  }


  public void setHighAvailability(Boolean highAvailability) {
    this.highAvailability = highAvailability;
  }


  public ResumeRequest runAsId(String runAsId) {
    this.runAsId = runAsId;
    return this;
  }

  /**
   * Get runAsId
   * @return runAsId
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getRunAsId() {
    return runAsId;
  }


  public void setRunAsId(String runAsId) {
    this.runAsId = runAsId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResumeRequest resumeRequest = (ResumeRequest) o;
    // A request whose highAvailability is null is not equal to one set to false, since
    // Objects.equals treats null as distinct from any value.
    return Objects.equals(this.highAvailability, resumeRequest.highAvailability) &&
        Objects.equals(this.runAsId, resumeRequest.runAsId);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, in the same order, so equal requests always
    // share a hash code.
    return Objects.hash(highAvailability, runAsId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResumeRequest {\n");
    // The Boolean prints as true, false or null, so an unset flag can be told apart from false in
    // log output.
    sb.append("    highAvailability: ").append(toIndentedString(highAvailability)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}
