/*
 * Carries one page of resource policy resources: a list of ResourcePolicyResource items plus the
 * pageToken string, serialized as pageToken and then items. The list can be replaced whole through
 * items(...) or setItems. It can also grow one entry at a time through addItemsItem, which creates
 * it on first use. equals, hashCode and toString all cover both the token and the list.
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

/** A page of the resources of a resource policy, with a pageToken for retrieving the next page. */
@JsonPropertyOrder({
  ResourcePolicyResourceList.JSON_PROPERTY_PAGE_TOKEN,
  ResourcePolicyResourceList.JSON_PROPERTY_ITEMS
})
@JsonTypeName("ResourcePolicyResourceList")
public class ResourcePolicyResourceList {
  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_ITEMS = "items";
  // Starts null rather than empty, so the getter returns null until items are set or added. Under
  // equals, a null list does not match an empty one.
  private List<ResourcePolicyResource> items = null;

  public ResourcePolicyResourceList() {}

  // Fluent setter for the token, returning this so it can chain with items(...) or addItemsItem.
  public ResourcePolicyResourceList pageToken(String pageToken) {
    this.pageToken = pageToken;
    return this;
  }

  /**
   * The pageToken used to retrieve the next page.
   *
   * @return pageToken
   */
  @Nullable
  @ApiModelProperty(value = "The pageToken used to retrieve the next page.")
  @JsonProperty(JSON_PROPERTY_PAGE_TOKEN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPageToken() {
    return pageToken;
  }

  public void setPageToken(String pageToken) {
    this.pageToken = pageToken;
  }

  // Keeps the given list reference as is and drops any earlier list, including entries added
  // through addItemsItem.
  public ResourcePolicyResourceList items(List<ResourcePolicyResource> items) {
    this.items = items;
    return this;
  }

  // Creates an ArrayList only while the list is still null, then appends. For example, two calls
  // on a fresh object leave a two-element list. After items(...) or setItems, the append goes into
  // the caller's list, so that list must accept additions.
  public ResourcePolicyResourceList addItemsItem(ResourcePolicyResource itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The resources of this page.
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "The resources of this page.")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ResourcePolicyResource> getItems() {
    return items;
  }

  public void setItems(List<ResourcePolicyResource> items) {
    this.items = items;
  }

  // Pages match only when both are this exact class with equal tokens and equal lists. List
  // equality compares entries pairwise in order, so the same resources in a different order are
  // not equal.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourcePolicyResourceList resourcePolicyResourceList = (ResourcePolicyResourceList) o;
    return Objects.equals(this.pageToken, resourcePolicyResourceList.pageToken)
        && Objects.equals(this.items, resourcePolicyResourceList.items);
  }

  // Combines the token and the list as equals does, so equal pages hash alike.
  @Override
  public int hashCode() {
    return Objects.hash(pageToken, items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourcePolicyResourceList {\n");
    sb.append("    pageToken: ").append(toIndentedString(pageToken)).append("\n");
    // The list prints through its own toString. Any newline in that text is pushed four spaces
    // deeper so it stays under the items label.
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
