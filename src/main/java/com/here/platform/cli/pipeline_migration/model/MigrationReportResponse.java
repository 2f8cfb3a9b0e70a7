/*
 * Holds the two parts of a migration report reply: a readiness report and a record of the last
 * action. Jackson reads and writes them under the names in the constants, in the order fixed by
 * the property-order annotation. Values are set either by chained calls that return the same
 * object or by void setters, and the getters may return null. equals, hashCode and toString all
 * cover exactly these two fields, and toString nests each part's own text one level deeper.
 */
package com.here.platform.cli.pipeline_migration.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({MigrationReportResponse.JSON_PROPERTY_READINESS_REPORT, MigrationReportResponse.JSON_PROPERTY_LAST_ACTION })
@JsonTypeName("MigrationReportResponse")
public class MigrationReportResponse {
  public static final String JSON_PROPERTY_READINESS_REPORT = "readinessReport";
  private ReadinessReport readinessReport;

  public static final String JSON_PROPERTY_LAST_ACTION = "lastAction";
  private MigrationDetails lastAction;


  // Stores the value and returns this object so several fields can be set in one chained
  // expression; setReadinessReport does the same store without returning anything.
  public MigrationReportResponse readinessReport(ReadinessReport readinessReport) {
    this.readinessReport = readinessReport;
    return this;
  }

   /**
   * Get readinessReport
   * @return readinessReport
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_READINESS_REPORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ReadinessReport getReadinessReport() {
    return readinessReport;
  }



  public void setReadinessReport(ReadinessReport readinessReport) {
    this.readinessReport = readinessReport;
  }


  public MigrationReportResponse lastAction(MigrationDetails lastAction) {
    this.lastAction = lastAction;
    return this;
  }

   /**
   * Get lastAction
   * @return lastAction
  **/
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LAST_ACTION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public MigrationDetails getLastAction() {
    return lastAction;
  }



  public void setLastAction(MigrationDetails lastAction) {
    this.lastAction = lastAction;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact runtime classes means an instance of a subclass is never equal to an
    // instance of this class, even when the field values match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MigrationReportResponse migrationReportResponse = (MigrationReportResponse) o;
    return Objects.equals(this.readinessReport, migrationReportResponse.readinessReport)
    && Objects.equals(this.lastAction, migrationReportResponse.lastAction);
  }

  @Override
  public int hashCode() {
    return Objects.hash(readinessReport, lastAction);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MigrationReportResponse {\n");
    
    sb.append("    readinessReport: ").append(toIndentedString(readinessReport)).append("\n");
    sb.append("    lastAction: ").append(toIndentedString(lastAction)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  // Indents every line after the first of a nested value by four spaces so its block sits under
  // its field label. A null field prints as the word null instead of throwing.
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
