package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A block of information needed to: * Fully realize linkage within the `flow` to the specific,
 * actualized HERE platform resource itself * Provide sufficient information to go fetch any needed
 * additional information about this resource.
 */
@ApiModel(
    description =
        "A block of information needed to: * Fully realize linkage within the `flow` to the specific, actualized HERE platform "
            + "resource itself * Provide sufficient information to go fetch any needed additional information about this resource.")
@JsonPropertyOrder({
  // Jackson writes hrn before versionId in this order. The constants below supply both names, so
  // changing a constant's value also changes the JSON field name.
  FlowResourceReference.JSON_PROPERTY_HRN,
  FlowResourceReference.JSON_PROPERTY_VERSION_ID
})
@JsonTypeName("FlowResourceReference")
public class FlowResourceReference {
  // JSON name for the HRN. The property order list and the getter's @JsonProperty both use it, so
  // they always agree.
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  // Fluent setter that assigns and returns this, so calls can chain, e.g. new
  // FlowResourceReference().hrn(h).versionId("latest").
  public FlowResourceReference hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  /**
   * The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource}
   * format&#x20;examples:&#x20;&#x20;&#x20;&#x20;flow:
   * hrn:here:flow::olp-here:workflow-editor-flow&#x20;&#x20;&#x20;&#x20;flow-pattern:
   * hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern&#x20;&#x20;&#x20;&#x20;catalog:
   * hrn:here:data::olp-here:olp-traffic&#x20;&#x20;&#x20;&#x20;pipeline-template:
   * hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0&#x20;&#x20;&#x20;&#x20;pipeline:
   * hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a&#x20;&#x20;&#x20;&#x20;service:
   * hrn:here:service::olp-here:routing-8&#x20;&#x20;&#x20;&#x20;artifact:
   * hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11.
   *
   * @return hrn
   */
  @ApiModelProperty(
      example = "hrn:here:flow::olp-here:workflow-editor",
      required = true,
      value =
          "The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format  "
              + "examples:    flow: hrn:here:flow::olp-here:workflow-editor-flow"
              + "    flow-pattern: hrn:here:flow-pattern::olp-here:workflow-editor-flow-pattern"
              + "    catalog: hrn:here:data::olp-here:olp-traffic"
              + "    pipeline-template: hrn:here:pipeline-template::olp-here:f49b73bd-610d-4940-b690-1a93af1933a0"
              + "    pipeline: hrn:here:pipeline::olp-here:25433dc7-3180-4699-8384-e05393a2da4a"
              + "    service: hrn:here:service::olp-here:routing-8"
              + "    artifact: hrn:here:artifact::olp-here:com.here.routing.schema:charging_stations_for_routing_partition_v1_scala_2.11.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getHrn() {
    // ALWAYS on the getter means a null hrn is still written as "hrn": null rather than dropped.
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public FlowResourceReference versionId(String versionId) {
    this.versionId = versionId;
    return this;
  }

  /**
   * The version id is a non-negative integer whose value is greater than or equal to 0.&#x20;
   * `latest` can be used to refer to the latest version id.
   *
   * @return versionId
   */
  @Nullable
  @ApiModelProperty(
      example = "latest",
      value =
          "The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVersionId() {
    // USE_DEFAULTS leaves null handling to the ObjectMapper's configuration, so whether a null
    // versionId appears in the output depends on how the mapper is set up.
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes rather than using instanceof. An instance of a subclass never equals
    // an instance of this class, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowResourceReference flowResourceReference = (FlowResourceReference) o;
    return Objects.equals(this.hrn, flowResourceReference.hrn)
        && Objects.equals(this.versionId, flowResourceReference.versionId);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal references hash alike. Null fields are
    // accepted.
    return Objects.hash(hrn, versionId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowResourceReference {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so multi-line nested values line up under
    // their label. The first line follows the label and is left unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
