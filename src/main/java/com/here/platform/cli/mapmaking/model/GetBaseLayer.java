/*
 * Holds the layerType string shared by catalog layers and maps it to the JSON key layerType. The
 * field is protected, so subclasses can read and write it directly, as well as through the setter
 * or the chaining layerType method.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Common part of a catalog layer; layerType names the kind of layer.
 */
@JsonPropertyOrder({
  GetBaseLayer.JSON_PROPERTY_LAYER_TYPE
})
@JsonTypeName("GetBaseLayer")
public class GetBaseLayer {
  public static final String JSON_PROPERTY_LAYER_TYPE = "layerType";
  // Protected rather than private so that subclasses can reach it; equals and hashCode here still
  // read only this one field.
  protected String layerType;

  public GetBaseLayer() {
  }

  // Returns GetBaseLayer, so on a subclass instance the chained result is typed as GetBaseLayer,
  // and a call to a subclass-only method after it needs a cast.
  public GetBaseLayer layerType(String layerType) {
    this.layerType = layerType;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_LAYER_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getLayerType() {
    return layerType;
  }

  public void setLayerType(String layerType) {
    this.layerType = layerType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass must match exactly, so a subclass instance never equals a GetBaseLayer, even when
    // both carry the same layerType.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetBaseLayer getBaseLayer = (GetBaseLayer) o;
    return Objects.equals(this.layerType, getBaseLayer.layerType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(layerType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetBaseLayer {\n");
    sb.append("    layerType: ").append(toIndentedString(layerType)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
