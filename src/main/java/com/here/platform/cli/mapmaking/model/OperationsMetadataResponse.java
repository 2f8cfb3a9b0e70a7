/*
 * Wraps the list of operation descriptions a project can use under the single JSON key items.
 * Jackson writes the list through getItems and fills it through setItems, and the fluent items
 * method makes the same assignment and returns this. equals, hashCode and toString all work from
 * that one list.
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
 * The operations available to a map project.
 */
@JsonPropertyOrder({
  OperationsMetadataResponse.JSON_PROPERTY_ITEMS
})
@JsonTypeName("OperationsMetadataResponse")
public class OperationsMetadataResponse {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null when the items key is absent and empty when the array is empty. The list passed in is
  // kept as given, not copied, so later changes by the caller show through.
  private List<OperationMetadata> items;

  public OperationsMetadataResponse() {
  }

  public OperationsMetadataResponse items(List<OperationMetadata> items) {
    this.items = items;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<OperationMetadata> getItems() {
    return items;
  }

  public void setItems(List<OperationMetadata> items) {
    this.items = items;
  }

  // Two responses are equal when their lists hold equal elements in the same order. Two null lists
  // also count as equal, but a null list and an empty list do not.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OperationsMetadataResponse operationsMetadataResponse = (OperationsMetadataResponse) o;
    return Objects.equals(this.items, operationsMetadataResponse.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationsMetadataResponse {\n");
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
