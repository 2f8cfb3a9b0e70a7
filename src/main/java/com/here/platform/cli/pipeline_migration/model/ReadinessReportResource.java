/*
 * Records, for one resource identified by its hrn string, whether it is already in a project, as a
 * JSON-mapped value object. Jackson maps hrn and alreadyInProject through the annotated getters
 * and writes hrn first. The fluent methods set a field and return this for chaining. equals,
 * hashCode and toString each cover both fields.
 */
package com.here.platform.cli.pipeline_migration.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  ReadinessReportResource.JSON_PROPERTY_HRN,
  ReadinessReportResource.JSON_PROPERTY_ALREADY_IN_PROJECT
})
@JsonTypeName("ReadinessReportResource")
public class ReadinessReportResource {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_ALREADY_IN_PROJECT = "alreadyInProject";
  // Boxed Boolean, so it has three states: true, false, and null when the JSON omitted it or it
  // was never set. Unboxing a null value to boolean throws a NullPointerException.
  private Boolean alreadyInProject;

  public ReadinessReportResource() {
  }

  public ReadinessReportResource hrn(String hrn) {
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


  public ReadinessReportResource alreadyInProject(Boolean alreadyInProject) {
    this.alreadyInProject = alreadyInProject;
    return this;
  }

  /**
   * Get alreadyInProject
   * @return alreadyInProject
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ALREADY_IN_PROJECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getAlreadyInProject() {
    return alreadyInProject;
  }


  public void setAlreadyInProject(Boolean alreadyInProject) {
    this.alreadyInProject = alreadyInProject;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReadinessReportResource readinessReportResource = (ReadinessReportResource) o;
    // Objects.equals treats two null hrns or two null flags as equal, so two freshly constructed
    // instances are equal.
    return Objects.equals(this.hrn, readinessReportResource.hrn) &&
        Objects.equals(this.alreadyInProject, readinessReportResource.alreadyInProject);
  }

  @Override
  public int hashCode() {
    // Objects.hash combines both fields in order, so equal objects get equal hashes as equals
    // requires, and a null field contributes zero.
    return Objects.hash(hrn, alreadyInProject);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReadinessReportResource {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    alreadyInProject: ").append(toIndentedString(alreadyInProject)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A set flag prints as true or false; only an unset flag prints as the word null.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
