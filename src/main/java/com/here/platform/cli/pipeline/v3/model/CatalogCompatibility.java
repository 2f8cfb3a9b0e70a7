/*
 * Holds a map from string keys to LayerCompatibility values as a Jackson-bound model. The fluent
 * setter and the bean setter both write the same field, and equals, hashCode and toString are all
 * based on that map.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;
import java.util.Objects;

@JsonPropertyOrder({
  CatalogCompatibility.JSON_PROPERTY_LAYER_COMPATIBILITY
})
@JsonTypeName("CatalogCompatibility")
public class CatalogCompatibility {
  public static final String JSON_PROPERTY_LAYER_COMPATIBILITY = "layerCompatibility";
  // Starts as null rather than an empty map, so a missing "layerCompatibility" property stays
  // distinct from an empty one; both setters keep the caller's map reference as given.
  private Map<String, LayerCompatibility> layerCompatibility = null;

  public CatalogCompatibility() {
  }

  public CatalogCompatibility layerCompatibility(Map<String, LayerCompatibility> layerCompatibility) {
    this.layerCompatibility = layerCompatibility;
    return this;
  }

  /**
   * Get layerCompatibility
   * @return layerCompatibility
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LAYER_COMPATIBILITY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Map<String, LayerCompatibility> getLayerCompatibility() {
    return layerCompatibility;
  }


  public void setLayerCompatibility(Map<String, LayerCompatibility> layerCompatibility) {
    this.layerCompatibility = layerCompatibility;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because this compares getClass() instead of using instanceof, an instance of any subclass is
    // never equal to a plain CatalogCompatibility, even when the maps are equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CatalogCompatibility catalogCompatibility = (CatalogCompatibility) o;
    return Objects.equals(this.layerCompatibility, catalogCompatibility.layerCompatibility);
  }

  @Override
  public int hashCode() {
    return Objects.hash(layerCompatibility);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CatalogCompatibility {\n");
    sb.append("    layerCompatibility: ").append(toIndentedString(layerCompatibility)).append("\n");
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
    // Every line after the first is pushed four spaces deeper, so a nested value's multi-line
    // toString sits inside this object's braces; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
