/*
 * Holds three optional maps for catalog, pipeline and service bindings, each mapping a string key
 * to a list of FlowResourceReference, and Jackson writes them in that fixed order. Each map can be
 * replaced whole through a fluent method or a setter, or built one entry at a time through a
 * put*Item method that creates a HashMap on first use. Getters hand back the stored map itself, so
 * changes a caller makes to it show up in this object. equals, hashCode and toString all cover the
 * same three maps.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/** The bindings identifier of the flow resource extension */
@ApiModel(description = "The bindings identifier of the flow resource extension")
@JsonPropertyOrder({
  Bindings.JSON_PROPERTY_CATALOG_BINDINGS,
  Bindings.JSON_PROPERTY_PIPELINE_BINDINGS,
  Bindings.JSON_PROPERTY_SERVICE_BINDINGS
})
@JsonTypeName("Bindings")
public class Bindings {
  // Each key constant feeds both @JsonPropertyOrder and @JsonProperty, so renaming one changes the
  // JSON name and the output position together.
  public static final String JSON_PROPERTY_CATALOG_BINDINGS = "catalogBindings";
  // Starts as null rather than empty, so a map that was never set stays null and its getter
  // returns null.
  private Map<String, List<FlowResourceReference>> catalogBindings = null;

  public static final String JSON_PROPERTY_PIPELINE_BINDINGS = "pipelineBindings";
  private Map<String, List<FlowResourceReference>> pipelineBindings = null;

  public static final String JSON_PROPERTY_SERVICE_BINDINGS = "serviceBindings";
  private Map<String, List<FlowResourceReference>> serviceBindings = null;

  public Bindings() {}

  // Keeps the caller's map reference as given, so a later putCatalogBindingsItem writes into that
  // same map and fails if the map is unmodifiable.
  public Bindings catalogBindings(Map<String, List<FlowResourceReference>> catalogBindings) {

    this.catalogBindings = catalogBindings;
    return this;
  }

  // Creates a HashMap only when none is set, then puts one entry, and a repeated key replaces the
  // earlier list; for example, on a new object putCatalogBindingsItem("a", list) leaves a map of
  // size one.
  public Bindings putCatalogBindingsItem(
      String key, List<FlowResourceReference> catalogBindingsItem) {
    if (this.catalogBindings == null) {
      this.catalogBindings = new HashMap<>();
    }
    this.catalogBindings.put(key, catalogBindingsItem);
    return this;
  }

  /**
   * The catalog bindings identifier of the flow resource extension
   *
   * @return catalogBindings
   */
  @Nullable
  @ApiModelProperty(value = "The catalog bindings identifier of the flow resource extension")
  @JsonProperty(JSON_PROPERTY_CATALOG_BINDINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, List<FlowResourceReference>> getCatalogBindings() {
    // Returns the field itself, not a copy, and may return null when nothing was ever set.
    return catalogBindings;
  }

  public void setCatalogBindings(Map<String, List<FlowResourceReference>> catalogBindings) {
    this.catalogBindings = catalogBindings;
  }

  public Bindings pipelineBindings(Map<String, List<FlowResourceReference>> pipelineBindings) {

    this.pipelineBindings = pipelineBindings;
    return this;
  }

  // Applies the same lazy creation as the catalog variant, but only to the pipeline map.
  public Bindings putPipelineBindingsItem(
      String key, List<FlowResourceReference> pipelineBindingsItem) {
    if (this.pipelineBindings == null) {
      this.pipelineBindings = new HashMap<>();
    }
    this.pipelineBindings.put(key, pipelineBindingsItem);
    return this;
  }

  /**
   * The pipeline bindings identifier of the flow resource extension
   *
   * @return pipelineBindings
   */
  @Nullable
  @ApiModelProperty(value = "The pipeline bindings identifier of the flow resource extension")
  @JsonProperty(JSON_PROPERTY_PIPELINE_BINDINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, List<FlowResourceReference>> getPipelineBindings() {
    return pipelineBindings;
  }

  public void setPipelineBindings(Map<String, List<FlowResourceReference>> pipelineBindings) {
    this.pipelineBindings = pipelineBindings;
  }

  public Bindings serviceBindings(Map<String, List<FlowResourceReference>> serviceBindings) {

    this.serviceBindings = serviceBindings;
    return this;
  }

  // Applies the same lazy creation, but only to the service map.
  public Bindings putServiceBindingsItem(
      String key, List<FlowResourceReference> serviceBindingsItem) {
    if (this.serviceBindings == null) {
      this.serviceBindings = new HashMap<>();
    }
    this.serviceBindings.put(key, serviceBindingsItem);
    return this;
  }

  /**
   * The service bindings identifier of the flow resource extension
   *
   * @return serviceBindings
   */
  @Nullable
  @ApiModelProperty(value = "The service bindings identifier of the flow resource extension")
  @JsonProperty(JSON_PROPERTY_SERVICE_BINDINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, List<FlowResourceReference>> getServiceBindings() {
    return serviceBindings;
  }

  public void setServiceBindings(Map<String, List<FlowResourceReference>> serviceBindings) {
    this.serviceBindings = serviceBindings;
  }

  /** Return true if this Bindings object is equal to o. */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means an instance of a subclass never equals a Bindings, which keeps
    // equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Bindings bindings = (Bindings) o;
    // Maps compare by their entries, so different Map types holding the same entries still match,
    // while an empty map and a null one do not.
    return Objects.equals(this.catalogBindings, bindings.catalogBindings)
        && Objects.equals(this.pipelineBindings, bindings.pipelineBindings)
        && Objects.equals(this.serviceBindings, bindings.serviceBindings);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hash codes,
    // and null fields are allowed.
    return Objects.hash(catalogBindings, pipelineBindings, serviceBindings);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Bindings {\n");
    sb.append("    catalogBindings: ").append(toIndentedString(catalogBindings)).append("\n");
    sb.append("    pipelineBindings: ").append(toIndentedString(pipelineBindings)).append("\n");
    sb.append("    serviceBindings: ").append(toIndentedString(serviceBindings)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first, so "a\nb" becomes "a\n    b" and nested toString output
    // lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
