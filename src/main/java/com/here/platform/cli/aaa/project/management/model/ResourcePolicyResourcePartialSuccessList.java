/*
 * Wraps a single list of ResourcePolicyResource entries, under the key items, for the result of
 * adding resources to a policy. The list can be replaced whole or extended entry by entry, and it
 * is created lazily. Equality, hashing and the text form all depend on that list alone.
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

/** The resources of a resource policy that were or were not added. */
@JsonPropertyOrder({
  ResourcePolicyResourcePartialSuccessList.JSON_PROPERTY_ITEMS
})
@JsonTypeName("ResourcePolicyResourcePartialSuccessList")
public class ResourcePolicyResourcePartialSuccessList {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null until set or first added to. The getter returns whatever is held, so a caller must handle
  // null as well as an empty list.
  private List<ResourcePolicyResource> items = null;

  public ResourcePolicyResourcePartialSuccessList() {}

  // Stores the caller's list reference, replacing any list built earlier through addItemsItem.
  public ResourcePolicyResourcePartialSuccessList items(List<ResourcePolicyResource> items) {
    this.items = items;
    return this;
  }

  // Creates an ArrayList on the first call while the list is null, then appends; later calls only
  // append. Duplicate entries are kept, since nothing checks for them.
  public ResourcePolicyResourcePartialSuccessList addItemsItem(ResourcePolicyResource itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The resources of the request.
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "The resources of the request.")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourcePolicyResource> getItems() {
    return items;
  }

  public void setItems(List<ResourcePolicyResource> items) {
    this.items = items;
  }

  // Two lists match only when both are exactly this class and their items are equal entry by entry
  // in order. Two null lists also count as equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourcePolicyResourcePartialSuccessList resourcePolicyResourcePartialSuccessList = (ResourcePolicyResourcePartialSuccessList) o;
    return Objects.equals(this.items, resourcePolicyResourcePartialSuccessList.items);
  }

  // Hashes only the items, in step with equals. A null list hashes to 31, from Arrays.hashCode's
  // start value of 1 times 31 plus 0.
  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    // Prints the single items field. A null list shows as the word null, and the list's own
    // newlines are indented four spaces.
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourcePolicyResourcePartialSuccessList {\n");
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
