/*
 * Carries the ResourceRelationRequest entries to add to a project, under the single JSON key
 * items. The list starts null and can be set whole or extended one entry at a time through
 * addItemsItem. equals, hashCode and toString depend on that list alone.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** Resources to add to a project. */
@JsonPropertyOrder({
  ResourceRelationList.JSON_PROPERTY_ITEMS
})
@JsonTypeName("ResourceRelationList")
public class ResourceRelationList {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null until items are assigned or appended. Under equals, a null list differs from an empty
  // one.
  private List<ResourceRelationRequest> items = null;

  public ResourceRelationList() {}

  // Stores the caller's list reference in place of any list built earlier.
  public ResourceRelationList items(List<ResourceRelationRequest> items) {
    this.items = items;
    return this;
  }

  // Builds the ArrayList on first use, then appends in call order. Null and repeated entries are
  // accepted as given.
  public ResourceRelationList addItemsItem(ResourceRelationRequest itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The resources to add.
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "The resources to add.")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourceRelationRequest> getItems() {
    return items;
  }

  public void setItems(List<ResourceRelationRequest> items) {
    this.items = items;
  }

  // Equal only to another object of exactly this class whose list is equal entry by entry in
  // order, or when both lists are null.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceRelationList resourceRelationList = (ResourceRelationList) o;
    return Objects.equals(this.items, resourceRelationList.items);
  }

  // Hashes the single list, matching what equals compares.
  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    // Writes the items field on its own line. A null list appears as null, and newlines in the
    // list's text are indented four spaces.
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceRelationList {\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
