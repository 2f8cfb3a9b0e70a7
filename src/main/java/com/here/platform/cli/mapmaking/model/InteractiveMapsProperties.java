/*
 * Wraps the optional list of property names that an interactive-map layer marks as searchable, as
 * a Jackson-mapped object. The list starts null and is created on the first add, so an object
 * nobody filled has no list at all rather than an empty one.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder(InteractiveMapsProperties.JSON_PROPERTY_SEARCHABLE_PROPERTIES)
@JsonTypeName("InteractiveMapsProperties")
public class InteractiveMapsProperties {
  public static final String JSON_PROPERTY_SEARCHABLE_PROPERTIES = "searchableProperties";
  /**
   * Null, not empty, at the start, so an untouched object can be told apart from one given an
   * empty list.
   */
  private List<String> searchableProperties = null;

  public InteractiveMapsProperties searchableProperties(List<String> searchableProperties) {

    this.searchableProperties = searchableProperties;
    return this;
  }

  public InteractiveMapsProperties addSearchablePropertiesItem(
      String searchablePropertiesItem) {
    // Creates the list lazily so adding works on a fresh object; a list set earlier is appended to
    // in place.
    if (this.searchableProperties == null) {
      this.searchableProperties = new ArrayList<>();
    }
    this.searchableProperties.add(searchablePropertiesItem);
    return this;
  }

  /**
   * A list properties that must be indexed for faster queries.
   *
   * @return searchableProperties
   */
  @Nullable
  @ApiModelProperty(
      example = "[\"incidentType\"]",
      value = "A list properties that must be indexed for faster queries.")
  @JsonProperty(JSON_PROPERTY_SEARCHABLE_PROPERTIES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getSearchableProperties() {
    // May return null; the mapper's default inclusion decides whether a null is written.
    return searchableProperties;
  }

  public void setSearchableProperties(List<String> searchableProperties) {
    this.searchableProperties = searchableProperties;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InteractiveMapsProperties interactiveMapsProperties = (InteractiveMapsProperties) o;
    // A null list and an empty list are not equal here, because Objects.equals(null, []) is false.
    return Objects.equals(this.searchableProperties, interactiveMapsProperties.searchableProperties);
  }

  @Override
  public int hashCode() {
    return Objects.hash(searchableProperties);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class InteractiveMapsProperties {\n");

    sb.append("    searchableProperties: ")
      .append(toIndentedString(searchableProperties))
      .append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Turns a null list into the text null instead of failing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
