/*
 * Holds the deployment delta of one flow version (the flow's HRN, a version id and one
 * PlatformDelta per resource), and Jackson maps it to and from JSON through the property-name
 * constants. Fluent methods return this so calls chain, and both they and the setters store values
 * as given. equals, hashCode and toString read the same three fields, so a new field must be added
 * to all three.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** It provides delta of a flow resources with deployed resources. */
@ApiModel(description = "It provides delta of a flow resources with deployed resources.")
@JsonPropertyOrder({
  // Fixes the key order in written JSON to hrn, versionId, resourceDeltas, whatever the order of
  // fields or getters.
  PlatformDeltaWithFlow.JSON_PROPERTY_HRN,
  PlatformDeltaWithFlow.JSON_PROPERTY_VERSION_ID,
  PlatformDeltaWithFlow.JSON_PROPERTY_RESOURCE_DELTAS
})
@JsonTypeName("PlatformDeltaWithFlow")
public class PlatformDeltaWithFlow {
  public static final String JSON_PROPERTY_HRN = "hrn";
  private String hrn;

  public static final String JSON_PROPERTY_VERSION_ID = "versionId";
  private String versionId;

  public static final String JSON_PROPERTY_RESOURCE_DELTAS = "resourceDeltas";
  // Starts empty rather than null, so addResourceDeltasItem can append at once and a new instance
  // writes an empty JSON array.
  private List<PlatformDelta> resourceDeltas = new ArrayList<>();

  public PlatformDeltaWithFlow hrn(String hrn) {

    this.hrn = hrn;
    return this;
  }

   /** The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format. **/
  @ApiModelProperty(example = "hrn:here:flow::olp-here:workflow-editor-flow", required = true, value = "The Here Resource Name (HRN) in hrn:{partition}:{service}:{region}:{account}:{resource} format.")
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public PlatformDeltaWithFlow versionId(String versionId) {

    this.versionId = versionId;
    return this;
  }

   /** The version id is a non-negative integer whose value is greater than or equal to 0.  &#x60;latest&#x60; can be used to refer to the latest version id. **/
  @ApiModelProperty(example = "latest", required = true, value = "The version id is a non-negative integer whose value is greater than or equal to 0.  `latest` can be used to refer to the latest version id.")
  @JsonProperty(JSON_PROPERTY_VERSION_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public String getVersionId() {
    return versionId;
  }

  public void setVersionId(String versionId) {
    this.versionId = versionId;
  }

  // Stores the caller's list itself, not a copy, so later changes to that list show up here; null
  // replaces the empty default.
  public PlatformDeltaWithFlow resourceDeltas(List<PlatformDelta> resourceDeltas) {

    this.resourceDeltas = resourceDeltas;
    return this;
  }

  // Needs resourceDeltas to be non-null and modifiable: after resourceDeltas(null) or
  // setResourceDeltas(null) this throws NullPointerException, and a list that rejects add throws
  // UnsupportedOperationException.
  public PlatformDeltaWithFlow addResourceDeltasItem(PlatformDelta resourceDeltasItem) {
    this.resourceDeltas.add(resourceDeltasItem);
    return this;
  }

   /** Get resourceDeltas **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_RESOURCE_DELTAS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public List<PlatformDelta> getResourceDeltas() {
    return resourceDeltas;
  }

  public void setResourceDeltas(List<PlatformDelta> resourceDeltas) {
    this.resourceDeltas = resourceDeltas;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass is never equal to a
    // PlatformDeltaWithFlow, even with the same fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlatformDeltaWithFlow platformDeltaWithFlow = (PlatformDeltaWithFlow) o;
    // Two null fields count as equal, and the lists compare element by element, in order, through
    // PlatformDelta.equals.
    return Objects.equals(this.hrn, platformDeltaWithFlow.hrn)
        && Objects.equals(this.versionId, platformDeltaWithFlow.versionId)
        && Objects.equals(this.resourceDeltas, platformDeltaWithFlow.resourceDeltas);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hrn, versionId, resourceDeltas);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PlatformDeltaWithFlow {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    versionId: ").append(toIndentedString(versionId)).append("\n");
    sb.append("    resourceDeltas: ").append(toIndentedString(resourceDeltas)).append("\n");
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
    // Indents every line after the first by four more spaces, so a nested line "    category: x"
    // prints as "        category: x" inside this object's block.
    return o.toString().replace("\n", "\n    ");
  }
}
