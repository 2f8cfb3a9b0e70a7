/*
 * Holds one page of apps read from JSON: a list of GenericResponse items and a total count, mapped
 * by Jackson under the keys items and total. The list can be set whole or grown with addItemsItem.
 * equals, hashCode and toString cover both fields.
 */
package com.here.platform.cli.aaa.selfservice.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** A page of registered apps. */
@JsonPropertyOrder({
  GetAllAppsResponse.JSON_PROPERTY_ITEMS,
  GetAllAppsResponse.JSON_PROPERTY_TOTAL
})
@JsonTypeName("GetAllAppsResponse")
public class GetAllAppsResponse {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null, not empty, when no list was set.
  private List<GenericResponse> items = null;

  public static final String JSON_PROPERTY_TOTAL = "total";
  // Kept apart from the list: nothing here checks total against items.size(), so a page of 10
  // items can carry a total of 250.
  private Integer total;

  public GetAllAppsResponse items(List<GenericResponse> items) {
    this.items = items;
    return this;
  }

  // Creates an ArrayList on first use, then appends; a list set earlier through items() or
  // setItems receives the new entry instead.
  public GetAllAppsResponse addItemsItem(GenericResponse itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * Get items
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<GenericResponse> getItems() {
    return items;
  }

  public void setItems(List<GenericResponse> items) {
    this.items = items;
  }

  public GetAllAppsResponse total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Get total
   *
   * @return total
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_TOTAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetAllAppsResponse getAllAppsResponse = (GetAllAppsResponse) o;
    // Items compare element by element and in order, each through GenericResponse.equals.
    return Objects.equals(this.items, getAllAppsResponse.items)
        && Objects.equals(this.total, getAllAppsResponse.total);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, total);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetAllAppsResponse {\n");
    // The whole list prints through its own toString, and any newlines in it are indented by
    // toIndentedString.
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
