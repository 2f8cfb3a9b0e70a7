package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the catalog requirements for each port, keyed by catalog port id. A port id with no entry
 * carries no requirement.
 */
@ApiModel(description = "The optional compatibility constraints are used to ensure that only compatible platform resources are connected to the ports in a pipeline version.")
@JsonPropertyOrder({
  PortCompatibility.JSON_PROPERTY_CATALOG_COMPATIBILITY
})
@JsonTypeName("PortCompatibility")
public class PortCompatibility {
  public static final String JSON_PROPERTY_CATALOG_COMPATIBILITY = "catalogCompatibility";
  // Starts as null rather than an empty map, so "never set" and "set to empty" stay distinct,
  // including in equals.
  private Map<String, CatalogCompatibility> catalogCompatibility = null;


  // Stores the caller's map itself, so later changes to that map show up here.
  // putCatalogCompatibilityItem then writes into it, which throws if that map is unmodifiable.
  public PortCompatibility catalogCompatibility(Map<String, CatalogCompatibility> catalogCompatibility) {
    
    this.catalogCompatibility = catalogCompatibility;
    return this;
  }

  public PortCompatibility putCatalogCompatibilityItem(String key, CatalogCompatibility catalogCompatibilityItem) {
    // The map is created on the first put. A repeated key replaces the earlier requirement, and
    // HashMap accepts a null key or value.
    if (this.catalogCompatibility == null) {
      this.catalogCompatibility = new HashMap<>();
    }
    this.catalogCompatibility.put(key, catalogCompatibilityItem);
    return this;
  }

   /**
   * The compatiblity requirements for the catalogs expected by the pipeline implementation, the object contains one property for each id in catalogPorts. If there is no entry for some id, it means no requirements are set and any catalog may be connected. The platform will use this information to ensure that compatible catalog instances are connected to the Pipeline Versions created from this PipelineTemplate. 
   * @return catalogCompatibility
  **/
  @javax.annotation.Nullable
  @ApiModelProperty(example = "{\"CatalogA\":{\"layers\":{\"topo-layer\":{\"schema\":\"hrn:here:schema:::com.here.olp.hdmap:topology:2.\",\"layerType\":\"versioned\",\"contentType\":\"application/x-protobuf\",\"partitioningScheme\":\"heretile\"}}},\"CatalogC\":{\"layers\":{\"signs-layer\":{\"schema\":\"hrn:here:schema:::com.here.olp.hdmap:signs:2.\",\"layerType\":\"versioned\",\"contentType\":\"application/x-protobuf\",\"partitioningScheme\":\"generic\"}}}}", value = "The compatiblity requirements for the catalogs expected by the pipeline implementation, the object contains one property for each id in catalogPorts. If there is no entry for some id, it means no requirements are set and any catalog may be connected. The platform will use this information to ensure that compatible catalog instances are connected to the Pipeline Versions created from this PipelineTemplate.")

  @JsonProperty(JSON_PROPERTY_CATALOG_COMPATIBILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Map<String, CatalogCompatibility> getCatalogCompatibility() {
    // Returns the live map, or null if nothing was ever set or put.
    return catalogCompatibility;
  }


  public void setCatalogCompatibility(Map<String, CatalogCompatibility> catalogCompatibility) {
    this.catalogCompatibility = catalogCompatibility;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PortCompatibility portCompatibility = (PortCompatibility) o;
    // Maps compare by content, but a null map and an empty map are not equal.
    return Objects.equals(this.catalogCompatibility, portCompatibility.catalogCompatibility);
  }

  @Override
  public int hashCode() {
    // With a null map this yields 31, the Arrays.hashCode of a one-element array holding null.
    return Objects.hash(catalogCompatibility);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PortCompatibility {\n");
    sb.append("    catalogCompatibility: ").append(toIndentedString(catalogCompatibility)).append("\n");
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
    // Indents the continuation lines of nested output, so "a\nb" becomes "a\n    b" under the
    // field label.
    return o.toString().replace("\n", "\n    ");
  }

}
