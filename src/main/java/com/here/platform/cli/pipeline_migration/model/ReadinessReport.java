/*
 * Models the readiness summary of a pipeline migration: a count of remaining resource slots, a
 * contact email, one entry per pipeline version, and a list of warnings. Jackson writes them in
 * the order given by the property-order annotation. Both list fields start as null. The chained
 * list methods and setters replace the whole list, while the add...Item methods create an
 * ArrayList on first use and append to it. equals and hashCode compare all four fields, so a
 * report whose list is null differs from one holding an empty list.
 */
package com.here.platform.cli.pipeline_migration.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({ReadinessReport.JSON_PROPERTY_REMAINING_RESOURCE_SLOTS_IN_PROJECT, ReadinessReport.JSON_PROPERTY_PIPELINE_CONTACT_EMAIL, ReadinessReport.JSON_PROPERTY_VERSION_READINESS_REPORTS, ReadinessReport.JSON_PROPERTY_WARNINGS })
@JsonTypeName("ReadinessReport")
public class ReadinessReport {
  public static final String JSON_PROPERTY_REMAINING_RESOURCE_SLOTS_IN_PROJECT = "remainingResourceSlotsInProject";
  // Boxed so that an absent value stays null and is told apart from a count of zero; equals and
  // toString keep that distinction.
  private Integer remainingResourceSlotsInProject;

  public static final String JSON_PROPERTY_PIPELINE_CONTACT_EMAIL = "pipelineContactEmail";
  private String pipelineContactEmail;

  public static final String JSON_PROPERTY_VERSION_READINESS_REPORTS = "versionReadinessReports";
  // Left null until set or added to, so a report with no entries compares unequal to one holding
  // an empty list, and prints null instead of [].
  private List<VersionReadinessReport> versionReadinessReports = null;

  public static final String JSON_PROPERTY_WARNINGS = "warnings";
  private List<MigrationMessage> warnings = null;


  public ReadinessReport remainingResourceSlotsInProject(Integer remainingResourceSlotsInProject) {
    this.remainingResourceSlotsInProject = remainingResourceSlotsInProject;
    return this;
  }

   /**
   * Get remainingResourceSlotsInProject
   * @return remainingResourceSlotsInProject
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_REMAINING_RESOURCE_SLOTS_IN_PROJECT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getRemainingResourceSlotsInProject() {
    return remainingResourceSlotsInProject;
  }



  public void setRemainingResourceSlotsInProject(Integer remainingResourceSlotsInProject) {
    this.remainingResourceSlotsInProject = remainingResourceSlotsInProject;
  }


  public ReadinessReport pipelineContactEmail(String pipelineContactEmail) {
    this.pipelineContactEmail = pipelineContactEmail;
    return this;
  }

   /**
   * the contact email of the pipeline
   * @return pipelineContactEmail
  **/
  @Nullable
  @ApiModelProperty(example = "user@site.domain", value = "the contact email of the pipeline")
  @JsonProperty(JSON_PROPERTY_PIPELINE_CONTACT_EMAIL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPipelineContactEmail() {
    return pipelineContactEmail;
  }



  public void setPipelineContactEmail(String pipelineContactEmail) {
    this.pipelineContactEmail = pipelineContactEmail;
  }


  public ReadinessReport versionReadinessReports(List<VersionReadinessReport> versionReadinessReports) {
    this.versionReadinessReports = versionReadinessReports;
    return this;
  }

  // Creates the list on the first call, so starting from null, two calls leave a list of size two.
  // If an unmodifiable list was stored through the setter, the add here throws
  // UnsupportedOperationException.
  public ReadinessReport addVersionReadinessReportsItem(VersionReadinessReport versionReadinessReportsItem) {
    if (this.versionReadinessReports == null) {
      this.versionReadinessReports = new ArrayList<>();
    }
    this.versionReadinessReports.add(versionReadinessReportsItem);
    return this;
  }

   /**
   * Get versionReadinessReports
   * @return versionReadinessReports
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VERSION_READINESS_REPORTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<VersionReadinessReport> getVersionReadinessReports() {
    return versionReadinessReports;
  }



  // Keeps the caller's list reference itself, so later changes the caller makes to that list show
  // up in this report and in its hashCode.
  public void setVersionReadinessReports(List<VersionReadinessReport> versionReadinessReports) {
    this.versionReadinessReports = versionReadinessReports;
  }


  public ReadinessReport warnings(List<MigrationMessage> warnings) {
    this.warnings = warnings;
    return this;
  }

  // Uses the same lazy creation as the version-report adder: the warnings list exists only after
  // the first add or an explicit set.
  public ReadinessReport addWarningsItem(MigrationMessage warningsItem) {
    if (this.warnings == null) {
      this.warnings = new ArrayList<>();
    }
    this.warnings.add(warningsItem);
    return this;
  }

   /**
   * warning messages for the user.
   * @return warnings
  **/
  @Nullable
  @ApiModelProperty(value = "warning messages for the user.")
  @JsonProperty(JSON_PROPERTY_WARNINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<MigrationMessage> getWarnings() {
    return warnings;
  }



  public void setWarnings(List<MigrationMessage> warnings) {
    this.warnings = warnings;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReadinessReport readinessReport = (ReadinessReport) o;
    // Objects.equals is null-safe on both sides. List equality compares elements in order, so the
    // same warnings in a different order make two reports unequal.
    return Objects.equals(this.remainingResourceSlotsInProject, readinessReport.remainingResourceSlotsInProject)
    && Objects.equals(this.pipelineContactEmail, readinessReport.pipelineContactEmail)
    && Objects.equals(this.versionReadinessReports, readinessReport.versionReadinessReports)
    && Objects.equals(this.warnings, readinessReport.warnings);
  }

  @Override
  public int hashCode() {
    // Built from the same four fields as equals. Because the lists are mutable, changing one after
    // the report goes into a hash-based set or map changes this value and can make the report
    // unfindable there.
    return Objects.hash(remainingResourceSlotsInProject, pipelineContactEmail, versionReadinessReports, warnings);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReadinessReport {\n");
    
    sb.append("    remainingResourceSlotsInProject: ").append(toIndentedString(remainingResourceSlotsInProject)).append("\n");
    sb.append("    pipelineContactEmail: ").append(toIndentedString(pipelineContactEmail)).append("\n");
    sb.append("    versionReadinessReports: ").append(toIndentedString(versionReadinessReports)).append("\n");
    sb.append("    warnings: ").append(toIndentedString(warnings)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  // Shifts every line break of a nested value four spaces right. A list prints through its own
  // toString, so the multi-line text of its elements is indented once more here.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
