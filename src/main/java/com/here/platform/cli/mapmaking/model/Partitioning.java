/*
 * Describes how a layer's data is split into partitions: a required scheme that is always written,
 * even when null, and an optional list of tile levels that addTileLevelsItem creates lazily.
 * Fluent setters return this for chaining, and equals, hashCode and toString cover both fields.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Describes the way in which data is partitioned within the layer. */
@ApiModel(description = "Describes the way in which data is partitioned within the layer.")
@JsonPropertyOrder({Partitioning.JSON_PROPERTY_SCHEME, Partitioning.JSON_PROPERTY_TILE_LEVELS})
@JsonTypeName("Partitioning")
public class Partitioning {
  public static final String JSON_PROPERTY_SCHEME = "scheme";
  private PartitioningScheme scheme;

  public static final String JSON_PROPERTY_TILE_LEVELS = "tileLevels";
  // Null until set or first added to, so absent tile levels stay distinct from an empty list in
  // equals and under the mapper's inclusion rules.
  private List<Long> tileLevels = null;

  public Partitioning() {}

  public Partitioning scheme(PartitioningScheme scheme) {
    this.scheme = scheme;
    return this;
  }

  /**
   * The partitioning scheme of the layer.
   *
   * @return scheme
   */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_SCHEME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public PartitioningScheme getScheme() {
    // Include.ALWAYS writes "scheme": null when no scheme has been set.
    return scheme;
  }

  public void setScheme(PartitioningScheme scheme) {
    this.scheme = scheme;
  }

  public Partitioning tileLevels(List<Long> tileLevels) {
    this.tileLevels = tileLevels;
    return this;
  }

  public Partitioning addTileLevelsItem(Long tileLevelsItem) {
    // Creates the list on first add, e.g. addTileLevelsItem(12L).addTileLevelsItem(14L) on a fresh
    // instance gives [12, 14]. A list given through tileLevels() is appended to in place.
    if (this.tileLevels == null) {
      this.tileLevels = new ArrayList<>();
    }
    this.tileLevels.add(tileLevelsItem);
    return this;
  }

  /**
   * A list of quadtree tile levels which contain data partitions. Only used if the
   * partitioningScheme is heretile.
   *
   * @return tileLevels
   */
  @javax.annotation.Nullable
  @ApiModelProperty(
      value =
          "A list of quadtree tile levels which contain data partitions. Only used if the partitioningScheme is heretile.")
  @JsonProperty(JSON_PROPERTY_TILE_LEVELS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Long> getTileLevels() {
    return tileLevels;
  }

  public void setTileLevels(List<Long> tileLevels) {
    this.tileLevels = tileLevels;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Partitioning partitioning = (Partitioning) o;
    // Equal only when the schemes match and the tile level lists hold the same values in the same
    // order. A null list and an empty list are unequal.
    return Objects.equals(this.scheme, partitioning.scheme)
        && Objects.equals(this.tileLevels, partitioning.tileLevels);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Objects.hash(scheme, tileLevels);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Partitioning {\n");
    sb.append("    scheme: ").append(toIndentedString(scheme)).append("\n");
    sb.append("    tileLevels: ").append(toIndentedString(tileLevels)).append("\n");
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
    // Indents each line after the first by four spaces, so a nested scheme's text lines up under
    // its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
