/*
 * Wraps the statuses of a project's operations under the single JSON key items, one
 * OperationStatus per element. Jackson writes the list through getItems and fills it through
 * setItems, and each element is read with OperationStatus's own keys and enums.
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
 * The operations of a map project.
 */
@JsonPropertyOrder({
  OperationsResponse.JSON_PROPERTY_ITEMS
})
@JsonTypeName("OperationsResponse")
public class OperationsResponse {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null when items is absent and empty for an empty array, so a loop over getItems must check for
  // null first.
  private List<OperationStatus> items;

  public OperationsResponse() {
  }

  public OperationsResponse items(List<OperationStatus> items) {
    this.items = items;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<OperationStatus> getItems() {
    return items;
  }

  public void setItems(List<OperationStatus> items) {
    this.items = items;
  }

  // Delegates to List.equals, which compares each OperationStatus in turn with its twelve-field
  // equals. Order matters, so lists [a, b] and [b, a] differ.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    OperationsResponse operationsResponse = (OperationsResponse) o;
    return Objects.equals(this.items, operationsResponse.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class OperationsResponse {\n");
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
