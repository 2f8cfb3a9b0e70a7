/*
 * Holds a map tag's string id and a layers map with string keys and untyped values, which Jackson
 * reads from or writes to JSON under the keys id and layers. The layers values are typed Object,
 * so Jackson fills each with whatever structure the JSON holds at that key, such as a number,
 * string, list or nested map. Instances are filled through setters or chaining methods. equals,
 * hashCode and toString cover both fields.
 */
package com.here.platform.cli.interactivemap.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A tag of a map: its id and the layer versions it names.
 */
@JsonPropertyOrder({
  MapTag.JSON_PROPERTY_ID,
  MapTag.JSON_PROPERTY_LAYERS
})
@JsonTypeName("MapTag")
public class MapTag {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_LAYERS = "layers";
  // Stored as passed in; Map equality later compares entries regardless of iteration order.
  private Map<String, Object> layers;

  public MapTag() {
  }

  public MapTag id(String id) {
    this.id = id;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public MapTag layers(Map<String, Object> layers) {
    this.layers = layers;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_LAYERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Map<String, Object> getLayers() {
    return layers;
  }

  public void setLayers(Map<String, Object> layers) {
    this.layers = layers;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MapTag mapTag = (MapTag) o;
    // Two tags with the same id but layers {a=1} and {a=1, b=2} are unequal, since both fields
    // must match.
    return Objects.equals(this.id, mapTag.id) &&
        Objects.equals(this.layers, mapTag.layers);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, layers);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MapTag {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    // A map prints as {key=value, ...} in its own iteration order, so two equal tags can still
    // print differently.
    sb.append("    layers: ").append(toIndentedString(layers)).append("\n");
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
