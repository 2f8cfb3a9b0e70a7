/*
 * Groups three optional string-keyed compatibility maps, for catalogs, pipelines and services,
 * which Jackson maps to and from JSON under the property-name constants. Each map stays null until
 * it is set whole, or until its put method adds a first entry and so creates a HashMap. equals,
 * hashCode and toString read all three maps, so a new map must be added to each of them.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/** Port compatibility identifiers */
@ApiModel(description = "Port compatibility identifiers")
@JsonPropertyOrder({
  // Fixes the key order in written JSON to catalog, pipeline, then service compatibility.
  PortCompatibility.JSON_PROPERTY_CATALOG_COMPATIBILITY,
  PortCompatibility.JSON_PROPERTY_PIPELINE_COMPATIBILITY,
  PortCompatibility.JSON_PROPERTY_SERVICE_COMPATIBILITY
})
@JsonTypeName("PortCompatibility")
public class PortCompatibility {
  public static final String JSON_PROPERTY_CATALOG_COMPATIBILITY = "catalogCompatibility";
  // Null, not empty, by default; the getter uses USE_DEFAULTS, so whether an unset map is written
  // as null or left out depends on the ObjectMapper's inclusion setting.
  private Map<String, CatalogCompatibility> catalogCompatibility = null;

  public static final String JSON_PROPERTY_PIPELINE_COMPATIBILITY = "pipelineCompatibility";
  // Values are typed Object, so Jackson reads each JSON value into its own generic form, such as a
  // Map, a List or a String.
  private Map<String, Object> pipelineCompatibility = null;

  public static final String JSON_PROPERTY_SERVICE_COMPATIBILITY = "serviceCompatibility";
  private Map<String, Object> serviceCompatibility = null;

  // Stores the caller's map itself, not a copy; later changes to it show up here, and a map that
  // rejects put makes putCatalogCompatibilityItem throw.
  public PortCompatibility catalogCompatibility(
      Map<String, CatalogCompatibility> catalogCompatibility) {

    this.catalogCompatibility = catalogCompatibility;
    return this;
  }

  public PortCompatibility putCatalogCompatibilityItem(
      String key, CatalogCompatibility catalogCompatibilityItem) {
    // Creates the map on first use so that putting into a fresh instance works; a map set earlier
    // through the fluent method or setter is added to rather than replaced.
    if (this.catalogCompatibility == null) {
      this.catalogCompatibility = new HashMap();
    }
    // A repeated key replaces the earlier value, so putting "a" twice leaves one entry holding the
    // second value.
    this.catalogCompatibility.put(key, catalogCompatibilityItem);
    return this;
  }

   /** Catalog compatibility identifier **/
  @Nullable
  @ApiModelProperty(value = "Catalog compatibility identifier")
  @JsonProperty(JSON_PROPERTY_CATALOG_COMPATIBILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, CatalogCompatibility> getCatalogCompatibility() {
    return catalogCompatibility;
  }

  public void setCatalogCompatibility(Map<String, CatalogCompatibility> catalogCompatibility) {
    this.catalogCompatibility = catalogCompatibility;
  }

  public PortCompatibility pipelineCompatibility(Map<String, Object> pipelineCompatibility) {

    this.pipelineCompatibility = pipelineCompatibility;
    return this;
  }

  public PortCompatibility putPipelineCompatibilityItem(
      String key, Object pipelineCompatibilityItem) {
    // Same lazy creation as for catalogs; a HashMap accepts a null key and null values.
    if (this.pipelineCompatibility == null) {
      this.pipelineCompatibility = new HashMap();
    }
    this.pipelineCompatibility.put(key, pipelineCompatibilityItem);
    return this;
  }

   /** Pipeline compatibility identifier **/
  @Nullable
  @ApiModelProperty(value = "Pipeline compatibility identifier")
  @JsonProperty(JSON_PROPERTY_PIPELINE_COMPATIBILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, Object> getPipelineCompatibility() {
    return pipelineCompatibility;
  }

  public void setPipelineCompatibility(Map<String, Object> pipelineCompatibility) {
    this.pipelineCompatibility = pipelineCompatibility;
  }

  public PortCompatibility serviceCompatibility(Map<String, Object> serviceCompatibility) {

    this.serviceCompatibility = serviceCompatibility;
    return this;
  }

  public PortCompatibility putServiceCompatibilityItem(
      String key, Object serviceCompatibilityItem) {
    if (this.serviceCompatibility == null) {
      this.serviceCompatibility = new HashMap();
    }
    this.serviceCompatibility.put(key, serviceCompatibilityItem);
    return this;
  }

   /** Service compatibility identifier **/
  @Nullable
  @ApiModelProperty(value = "Service compatibility identifier")
  @JsonProperty(JSON_PROPERTY_SERVICE_COMPATIBILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, Object> getServiceCompatibility() {
    return serviceCompatibility;
  }

  public void setServiceCompatibility(Map<String, Object> serviceCompatibility) {
    this.serviceCompatibility = serviceCompatibility;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so a subclass instance is never equal to a PortCompatibility.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PortCompatibility portCompatibility = (PortCompatibility) o;
    // A null map and an empty map are not equal, so an instance whose map was set to an empty map
    // differs from a new one; Map.equals ignores entry order.
    return Objects.equals(this.catalogCompatibility, portCompatibility.catalogCompatibility)
        && Objects.equals(this.pipelineCompatibility, portCompatibility.pipelineCompatibility)
        && Objects.equals(this.serviceCompatibility, portCompatibility.serviceCompatibility);
  }

  @Override
  public int hashCode() {
    return Objects.hash(catalogCompatibility, pipelineCompatibility, serviceCompatibility);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PortCompatibility {\n");
    // A HashMap has no set iteration order, so its entries may print in an order different from
    // the one they were put in.
    sb.append("    catalogCompatibility: ")
        .append(toIndentedString(catalogCompatibility))
        .append("\n");
    sb.append("    pipelineCompatibility: ")
        .append(toIndentedString(pipelineCompatibility))
        .append("\n");
    sb.append("    serviceCompatibility: ")
        .append(toIndentedString(serviceCompatibility))
        .append("\n");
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
    // Shifts every line after the first four spaces right, so multi-line values stay nested inside
    // this block.
    return o.toString().replace("\n", "\n    ");
  }
}
