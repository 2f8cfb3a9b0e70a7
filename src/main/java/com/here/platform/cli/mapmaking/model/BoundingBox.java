/*
 * Holds the optional west, east, south and north bounds of an area as BigDecimal values, each of
 * which may be null. Jackson maps each field through its getter and setter under the key in the
 * matching constant, and writes them in the order west, east, south, north. The fluent methods
 * store the value and return the same instance so calls can chain, and equals, hashCode and
 * toString all read the same four fields.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Bounding box of the area to process, global if not defined TBD the actual format to be agreed with all map processing teams.
 */
@ApiModel(description = "Bounding box of the area to process, global if not defined TBD the actual format to be agreed with all map processing teams.")
@JsonPropertyOrder({BoundingBox.JSON_PROPERTY_WEST, BoundingBox.JSON_PROPERTY_EAST, BoundingBox.JSON_PROPERTY_SOUTH, BoundingBox.JSON_PROPERTY_NORTH})
@JsonTypeName("BoundingBox")
public class BoundingBox {
  // These constants feed both @JsonPropertyOrder and @JsonProperty, so changing a value changes
  // the JSON key and where it sits in the output together.
  public static final String JSON_PROPERTY_WEST = "west";
  private BigDecimal west;

  public static final String JSON_PROPERTY_EAST = "east";
  private BigDecimal east;

  public static final String JSON_PROPERTY_SOUTH = "south";
  private BigDecimal south;

  public static final String JSON_PROPERTY_NORTH = "north";
  private BigDecimal north;

  // Jackson uses this no-argument constructor to build an instance before it calls the setters.
  public BoundingBox() {
  }

  // There is no range or ordering check, so a west bound greater than east, or a null, is stored
  // as given.
  public BoundingBox west(BigDecimal west) {
    this.west = west;
    return this;
  }

   /**
   * Western bound
   * @return west
  **/
    @Nullable
  @ApiModelProperty(example = "13.082", value = "Western bound")
  @JsonProperty(JSON_PROPERTY_WEST)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public BigDecimal getWest() {
    return west;
  }

  // The getter uses USE_DEFAULTS, so whether a null bound is written depends on the ObjectMapper's
  // default inclusion setting.
  public void setWest(BigDecimal west) {
    this.west = west;
  }

  public BoundingBox east(BigDecimal east) {
    this.east = east;
    return this;
  }

   /**
   * Eastern bound
   * @return east
  **/
    @Nullable
  @ApiModelProperty(example = "13.628", value = "Eastern bound")
  @JsonProperty(JSON_PROPERTY_EAST)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public BigDecimal getEast() {
    return east;
  }

  public void setEast(BigDecimal east) {
    this.east = east;
  }

  public BoundingBox south(BigDecimal south) {
    this.south = south;
    return this;
  }

   /**
   * Southern bound
   * @return south
  **/
    @Nullable
  @ApiModelProperty(example = "52.416", value = "Southern bound")
  @JsonProperty(JSON_PROPERTY_SOUTH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public BigDecimal getSouth() {
    return south;
  }

  public void setSouth(BigDecimal south) {
    this.south = south;
  }

  public BoundingBox north(BigDecimal north) {
    this.north = north;
    return this;
  }

   /**
   * Northern bound
   * @return north
  **/
    @Nullable
  @ApiModelProperty(example = "52.626", value = "Northern bound")
  @JsonProperty(JSON_PROPERTY_NORTH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public BigDecimal getNorth() {
    return north;
  }

  public void setNorth(BigDecimal north) {
    this.north = north;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BoundingBox boundingBox = (BoundingBox) o;
    // BigDecimal.equals also compares scale, so a west of 13.082 and one of 13.0820 make two boxes
    // unequal.
    return Objects.equals(this.west, boundingBox.west) &&
        Objects.equals(this.east, boundingBox.east) &&
        Objects.equals(this.south, boundingBox.south) &&
        Objects.equals(this.north, boundingBox.north);
  }

  @Override
  public int hashCode() {
    // This hashes the same four fields that equals compares, which keeps equal boxes at equal hash
    // codes.
    return Objects.hash(west, east, south, north);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BoundingBox {\n");
    sb.append("    west: ").append(toIndentedString(west)).append("\n");
    sb.append("    east: ").append(toIndentedString(east)).append("\n");
    sb.append("    south: ").append(toIndentedString(south)).append("\n");
    sb.append("    north: ").append(toIndentedString(north)).append("\n");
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
    // Each newline gains four spaces so that a multi-line value lines up under its field in the
    // toString output.
    return o.toString().replace("\n", "\n    ");
  }
}
