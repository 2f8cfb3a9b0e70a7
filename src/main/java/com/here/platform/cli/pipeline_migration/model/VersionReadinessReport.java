/*
 * Describes the readiness of one pipeline version for migration: its id, plus a resource entry for
 * its template, for each input catalog, for its output catalog and for runAsId. Every field except
 * the id is a ReadinessReportResource, and equals, hashCode and toString call into that class's
 * own methods for them. Jackson maps each field to the JSON property named in its constant, in the
 * order the property-order annotation lists. The input-catalog list starts as null and is either
 * replaced wholesale by inputCatalogs or setInputCatalogs, or built up one item at a time by
 * addInputCatalogsItem.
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

@JsonPropertyOrder({VersionReadinessReport.JSON_PROPERTY_PIPELINE_VERSION_ID, VersionReadinessReport.JSON_PROPERTY_PIPELINE_TEMPLATE, VersionReadinessReport.JSON_PROPERTY_INPUT_CATALOGS, VersionReadinessReport.JSON_PROPERTY_OUTPUT_CATALOG, VersionReadinessReport.JSON_PROPERTY_RUN_AS_ID })
@JsonTypeName("VersionReadinessReport")
public class VersionReadinessReport {
  public static final String JSON_PROPERTY_PIPELINE_VERSION_ID = "pipelineVersionId";
  private String pipelineVersionId;

  public static final String JSON_PROPERTY_PIPELINE_TEMPLATE = "pipelineTemplate";
  private ReadinessReportResource pipelineTemplate;

  public static final String JSON_PROPERTY_INPUT_CATALOGS = "inputCatalogs";
  // The only collection field. Null means no input catalogs were given, which equals and toString
  // treat differently from an empty list.
  private List<ReadinessReportResource> inputCatalogs = null;

  public static final String JSON_PROPERTY_OUTPUT_CATALOG = "outputCatalog";
  private ReadinessReportResource outputCatalog;

  public static final String JSON_PROPERTY_RUN_AS_ID = "runAsId";
  private ReadinessReportResource runAsId;


  public VersionReadinessReport pipelineVersionId(String pipelineVersionId) {
    this.pipelineVersionId = pipelineVersionId;
    return this;
  }

   /**
   * the id of the pipeline version involved in the migration.
   * @return pipelineVersionId
  **/
  @Nullable
  @ApiModelProperty(value = "the id of the pipeline version involved in the migration.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPipelineVersionId() {
    return pipelineVersionId;
  }



  public void setPipelineVersionId(String pipelineVersionId) {
    this.pipelineVersionId = pipelineVersionId;
  }


  public VersionReadinessReport pipelineTemplate(ReadinessReportResource pipelineTemplate) {
    this.pipelineTemplate = pipelineTemplate;
    return this;
  }

   /**
   * Get pipelineTemplate
   * @return pipelineTemplate
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PIPELINE_TEMPLATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ReadinessReportResource getPipelineTemplate() {
    return pipelineTemplate;
  }



  public void setPipelineTemplate(ReadinessReportResource pipelineTemplate) {
    this.pipelineTemplate = pipelineTemplate;
  }


  // Replaces any list built so far by addInputCatalogsItem; items added earlier are dropped, not
  // merged.
  public VersionReadinessReport inputCatalogs(List<ReadinessReportResource> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
    return this;
  }

  // Allocates the list only on the first add, so after inputCatalogs(null) the next add starts a
  // fresh list of one item. Null items are appended as given, since ArrayList accepts them.
  public VersionReadinessReport addInputCatalogsItem(ReadinessReportResource inputCatalogsItem) {
    if (this.inputCatalogs == null) {
      this.inputCatalogs = new ArrayList<>();
    }
    this.inputCatalogs.add(inputCatalogsItem);
    return this;
  }

   /**
   * Get inputCatalogs
   * @return inputCatalogs
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_INPUT_CATALOGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ReadinessReportResource> getInputCatalogs() {
    return inputCatalogs;
  }



  // Stores the caller's list itself, so later adds through addInputCatalogsItem also change the
  // list the caller holds.
  public void setInputCatalogs(List<ReadinessReportResource> inputCatalogs) {
    this.inputCatalogs = inputCatalogs;
  }


  public VersionReadinessReport outputCatalog(ReadinessReportResource outputCatalog) {
    this.outputCatalog = outputCatalog;
    return this;
  }

   /**
   * Get outputCatalog
   * @return outputCatalog
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_OUTPUT_CATALOG)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ReadinessReportResource getOutputCatalog() {
    return outputCatalog;
  }



  public void setOutputCatalog(ReadinessReportResource outputCatalog) {
    this.outputCatalog = outputCatalog;
  }


  // Like the template and the output catalog, runAsId holds a whole resource entry rather than a
  // string, and it returns this object for chaining.
  public VersionReadinessReport runAsId(ReadinessReportResource runAsId) {
    this.runAsId = runAsId;
    return this;
  }

   /**
   * Get runAsId
   * @return runAsId
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_RUN_AS_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ReadinessReportResource getRunAsId() {
    return runAsId;
  }



  public void setRunAsId(ReadinessReportResource runAsId) {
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
    VersionReadinessReport versionReadinessReport = (VersionReadinessReport) o;
    // Compares all five fields with null-safe Objects.equals. The input catalogs match only when
    // they hold equal resources in the same order.
    return Objects.equals(this.pipelineVersionId, versionReadinessReport.pipelineVersionId)
    && Objects.equals(this.pipelineTemplate, versionReadinessReport.pipelineTemplate)
    && Objects.equals(this.inputCatalogs, versionReadinessReport.inputCatalogs)
    && Objects.equals(this.outputCatalog, versionReadinessReport.outputCatalog)
    && Objects.equals(this.runAsId, versionReadinessReport.runAsId);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so adding to inputCatalogs after this object sits in a
    // HashSet changes its hash.
    return Objects.hash(pipelineVersionId, pipelineTemplate, inputCatalogs, outputCatalog, runAsId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VersionReadinessReport {\n");
    
    sb.append("    pipelineVersionId: ").append(toIndentedString(pipelineVersionId)).append("\n");
    sb.append("    pipelineTemplate: ").append(toIndentedString(pipelineTemplate)).append("\n");
    sb.append("    inputCatalogs: ").append(toIndentedString(inputCatalogs)).append("\n");
    sb.append("    outputCatalog: ").append(toIndentedString(outputCatalog)).append("\n");
    sb.append("    runAsId: ").append(toIndentedString(runAsId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  // Re-indents the multi-line text of nested resources so each nested block sits four spaces
  // deeper than the enclosing one. For instance, a nested line break followed by four spaces
  // becomes one followed by eight.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
