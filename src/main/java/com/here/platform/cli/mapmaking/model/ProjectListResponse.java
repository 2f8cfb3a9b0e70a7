/*
 * Wraps the map projects and their status under the single JSON key items, one ProjectStatus per
 * element. Jackson writes the list through getItems and fills it through setItems, and the fluent
 * items method assigns the list and returns this. equals, hashCode and toString depend only on
 * that list.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Map projects and their status.
 */
@JsonPropertyOrder({
  ProjectListResponse.JSON_PROPERTY_ITEMS
})
@JsonTypeName("ProjectListResponse")
public class ProjectListResponse {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null when the key is absent and an empty list for an empty array. The caller's list is stored
  // as it is, so changing that list later changes this response.
  private List<ProjectStatus> items;

  public ProjectListResponse() {
  }

  public ProjectListResponse items(List<ProjectStatus> items) {
    this.items = items;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ProjectStatus> getItems() {
    return items;
  }

  public void setItems(List<ProjectStatus> items) {
    this.items = items;
  }

  // Requires exactly the same class, then uses List.equals, which compares the projects one by one
  // in order. Two null lists count as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectListResponse projectListResponse = (ProjectListResponse) o;
    return Objects.equals(this.items, projectListResponse.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  // The list's own toString can span several lines, and toIndentedString moves every line after
  // the first four spaces right, under items.
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectListResponse {\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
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
