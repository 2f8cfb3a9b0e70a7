/*
 * Holds one page of linkable resources and the pageToken for fetching the next page, as a Jackson
 * model written in the order pageToken then items. Items can be supplied whole through items(...)
 * or setItems, which keep the given list, or one by one through addItemsItem, which creates the
 * list on first use. equals, hashCode and toString cover both fields.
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

/** A page of ways a resource can be linked, with a pageToken for retrieving the next page. */
@JsonPropertyOrder({
  LinkableResourceList.JSON_PROPERTY_PAGE_TOKEN,
  LinkableResourceList.JSON_PROPERTY_ITEMS
})
@JsonTypeName("LinkableResourceList")
public class LinkableResourceList {
  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null until filled, so readers must check for null before iterating. An empty page and an unset
  // page differ under equals.
  private List<DetailedLinkableResource> items = null;

  public LinkableResourceList() {}

  public LinkableResourceList pageToken(String pageToken) {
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

  public LinkableResourceList items(List<DetailedLinkableResource> items) {
    this.items = items;
    return this;
  }

  // Creates an ArrayList only when items is null; otherwise it appends to whatever list is there,
  // including one the caller passed in.
  public LinkableResourceList addItemsItem(DetailedLinkableResource itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The linkable resources of this page.
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "The linkable resources of this page.")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<DetailedLinkableResource> getItems() {
    return items;
  }

  public void setItems(List<DetailedLinkableResource> items) {
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Requires identical runtime classes, so a subclass instance never equals a
      // LinkableResourceList.
      return false;
    }
    LinkableResourceList linkableResourceList = (LinkableResourceList) o;
    return Objects.equals(this.pageToken, linkableResourceList.pageToken)
        && Objects.equals(this.items, linkableResourceList.items);
  }

  @Override
  public int hashCode() {
    // Combines pageToken and items, so two pages with equal tokens and equal item lists in the
    // same order hash alike.
    return Objects.hash(pageToken, items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LinkableResourceList {\n");
    sb.append("    pageToken: ").append(toIndentedString(pageToken)).append("\n");
    // The item list prints through its own toString, and toIndentedString pushes each nested line
    // four spaces to the right.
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
