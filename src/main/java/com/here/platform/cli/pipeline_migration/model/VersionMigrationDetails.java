/*
 * Carries three string identifiers of one pipeline version migration: the pipeline version id, the
 * templateHrn and the template id. Each is read and written as a JSON property under the name in
 * its constant and emitted in the listed order. Each field can be set through a chained method
 * that returns this object or through a void setter. Every getter returns null when its field was
 * never set. No field is checked on its own or against the others, so the values are stored
 * exactly as given.
 */
package com.here.platform.cli.pipeline_migration.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({VersionMigrationDetails.JSON_PROPERTY_PIPELINE_VERSION_ID, VersionMigrationDetails.JSON_PROPERTY_TEMPLATE_HRN, VersionMigrationDetails.JSON_PROPERTY_TEMPLATE_ID })
@JsonTypeName("VersionMigrationDetails")
public class VersionMigrationDetails {
  public static final String JSON_PROPERTY_PIPELINE_VERSION_ID = "pipelineVersionId";
  private String pipelineVersionId;

  public static final String JSON_PROPERTY_TEMPLATE_HRN = "templateHrn";
  private String templateHrn;

  public static final String JSON_PROPERTY_TEMPLATE_ID = "templateId";
  private String templateId;


  // Returns this object so calls chain. For example, new
  // VersionMigrationDetails().pipelineVersionId(a).templateId(b) yields one object with two fields
  // set and templateHrn still null.
  public VersionMigrationDetails pipelineVersionId(String pipelineVersionId) {
    this.pipelineVersionId = pipelineVersionId;
    return this;
  }

   /**
   * the id of the pipeline version involved in the migration.
   * @return pipelineVersionId
  **/
  @Nullable
  @ApiModelProperty(example = "00000000-0000-0000-0000-00000000000", value = "the id of the pipeline version involved in the migration.")
  @JsonProperty(JSON_PROPERTY_PIPELINE_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPipelineVersionId() {
    return pipelineVersionId;
  }



  public void setPipelineVersionId(String pipelineVersionId) {
    this.pipelineVersionId = pipelineVersionId;
  }


  public VersionMigrationDetails templateHrn(String templateHrn) {
    this.templateHrn = templateHrn;
    return this;
  }

   /**
   * the hrn of the template involved in the migration.
   * @return templateHrn
  **/
  @Nullable
  @ApiModelProperty(example = "hrn:here:pipeline-template::olp-here:00000000-0000-0000-0000-00000000000", value = "the hrn of the template involved in the migration.")
  @JsonProperty(JSON_PROPERTY_TEMPLATE_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTemplateHrn() {
    return templateHrn;
  }



  public void setTemplateHrn(String templateHrn) {
    this.templateHrn = templateHrn;
  }


  public VersionMigrationDetails templateId(String templateId) {
    this.templateId = templateId;
    return this;
  }

   /**
   * the id of the template involved in the migration.
   * @return templateId
  **/
  @Nullable
  @ApiModelProperty(example = "00000000-0000-0000-0000-00000000000", value = "the id of the template involved in the migration.")
  @JsonProperty(JSON_PROPERTY_TEMPLATE_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getTemplateId() {
    return templateId;
  }



  public void setTemplateId(String templateId) {
    this.templateId = templateId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact class check keeps equals symmetric: a subclass instance never equals a plain
    // instance, even when all three strings match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VersionMigrationDetails versionMigrationDetails = (VersionMigrationDetails) o;
    // String comparison here is exact and case-sensitive, and two nulls count as equal, so two
    // objects with no fields set are equal.
    return Objects.equals(this.pipelineVersionId, versionMigrationDetails.pipelineVersionId)
    && Objects.equals(this.templateHrn, versionMigrationDetails.templateHrn)
    && Objects.equals(this.templateId, versionMigrationDetails.templateId);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects always share a hash
    // code.
    return Objects.hash(pipelineVersionId, templateHrn, templateId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VersionMigrationDetails {\n");
    
    sb.append("    pipelineVersionId: ").append(toIndentedString(pipelineVersionId)).append("\n");
    sb.append("    templateHrn: ").append(toIndentedString(templateHrn)).append("\n");
    sb.append("    templateId: ").append(toIndentedString(templateId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  // A string field without line breaks comes back unchanged, and an unset field comes back as the
  // word null.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
