/*
 * Holds a single map from catalog port identifier to a list of catalog references, read and
 * written by Jackson under the key catalogBindings. Callers set the whole map or add identifiers
 * one at a time with putCatalogBindingsItem, which creates the map on first use. equals and
 * hashCode depend only on that map, and toString prints it with nested lines indented.
 */
package com.here.platform.cli.pipeline.v3.model;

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

@ApiModel(description = "Mapping of port identifiers from the referenced PipelineTemplate to concrete port specifications.")
@JsonPropertyOrder({ Bindings.JSON_PROPERTY_CATALOG_BINDINGS })
@JsonTypeName("Bindings")

public class Bindings {
  public static final String JSON_PROPERTY_CATALOG_BINDINGS = "catalogBindings";
  // Null until assigned or until the first putCatalogBindingsItem call, so getCatalogBindings can
  // return null.
  private Map<String, List<CatalogReference>> catalogBindings = null;

  public Bindings catalogBindings(Map<String, List<CatalogReference>> catalogBindings) {
    
    // Keeps the caller's map reference, so later changes made through it are visible here.
    this.catalogBindings = catalogBindings;
    return this;
  }

  // Puts a whole list under one identifier; calling again with the same key replaces that list
  // rather than appending to it.
  public Bindings putCatalogBindingsItem(String key, List<CatalogReference> catalogBindingsItem) {
    if (this.catalogBindings == null) {
      this.catalogBindings = new HashMap<>();
    }
    this.catalogBindings.put(key, catalogBindingsItem);
    return this;
  }

   /**
   * Mapping of catalog identifiers to a collection of catalog references. There should be one key for each identifier in the catalogPorts section of the referenced PipelineTemplateVersion.
   * @return catalogBindings
  **/
  @Nullable
  @ApiModelProperty(example = "{\"A\":[{\"hrn\":\"hrn:here:data::olp-here:catalog1\"}],\"C\":[{\"hrn\":\"hrn:here:data::olp-here:catalog3a\"}],\"D\":[{\"hrn\":\"hrn:here:data::olp-here:catalog4\"}]}", value = "Mapping of catalog identifiers to a collection of catalog references. There should be one key for each identifier in the catalogPorts section of the referenced PipelineTemplateVersion.")
  @JsonProperty(JSON_PROPERTY_CATALOG_BINDINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Map<String, List<CatalogReference>> getCatalogBindings() {
    return catalogBindings;
  }


  // Replaces the entire map, discarding identifiers added earlier with putCatalogBindingsItem.
  public void setCatalogBindings(Map<String, List<CatalogReference>> catalogBindings) {
    this.catalogBindings = catalogBindings;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison means a subclass instance never equals a Bindings.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Bindings bindings = (Bindings) o;
    // Map equality compares keys and lists element by element, and two null maps count as equal.
    return Objects.equals(this.catalogBindings, bindings.catalogBindings);
  }

  @Override
  public int hashCode() {
    // Hashes the one field equals compares, so equal objects share a hash code.
    return Objects.hash(catalogBindings);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Bindings {\n");
    
    sb.append("    catalogBindings: ").append(toIndentedString(catalogBindings)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints null for an unset map instead of failing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
