/*
 * A mutable Jackson bean for a page of AppInfo items with a "pageToken" and a "total" count,
 * written in the order items, pageToken, total. The fluent methods set a field and return this so
 * a page can be built in a single chain, and the getters and setters serve Jackson. All three
 * fields are nullable and none is checked against another: nothing here ties total to the size of
 * items. equals, hashCode and toString read all three fields.
 */
package com.here.platform.cli.aaa.authentication.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** A page of apps. */
@JsonPropertyOrder({
  AppPageWithToken.JSON_PROPERTY_ITEMS,
  AppPageWithToken.JSON_PROPERTY_PAGE_TOKEN,
  AppPageWithToken.JSON_PROPERTY_TOTAL
})
@JsonTypeName("AppPageWithToken")
public class AppPageWithToken {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null by default, so a page built without items reports null and not an empty list.
  private List<AppInfo> items = null;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_TOTAL = "total";
  // A boxed Integer that stays null when absent; unboxing it to int in that case throws
  // NullPointerException.
  private Integer total;

  public AppPageWithToken items(List<AppInfo> items) {
    this.items = items;
    return this;
  }

  // Creates the list the first time an item is added, then appends; if a list that rejects add was
  // passed to items, this call fails.
  public AppPageWithToken addItemsItem(AppInfo itemsItem) {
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
  public List<AppInfo> getItems() {
    // Hands back the stored list itself, so edits to it change this page.
    return items;
  }

  public void setItems(List<AppInfo> items) {
    this.items = items;
  }

  public AppPageWithToken pageToken(String pageToken) {
    this.pageToken = pageToken;
    return this;
  }

  /**
   * Get pageToken
   *
   * @return pageToken
   */
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PAGE_TOKEN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPageToken() {
    return pageToken;
  }

  public void setPageToken(String pageToken) {
    this.pageToken = pageToken;
  }

  public AppPageWithToken total(Integer total) {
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
    AppPageWithToken appPageWithToken = (AppPageWithToken) o;
    // All three fields must match; items is compared element by element in order, and a null total
    // equals only another null total.
    return Objects.equals(this.items, appPageWithToken.items)
        && Objects.equals(this.pageToken, appPageWithToken.pageToken)
        && Objects.equals(this.total, appPageWithToken.total);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, which keeps the hash contract for use in sets and
    // maps.
    return Objects.hash(items, pageToken, total);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppPageWithToken {\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    pageToken: ").append(toIndentedString(pageToken)).append("\n");
    // total prints as "null" when unset, through toIndentedString.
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
    // Shifts every line after the first four spaces right so that nested objects line up, for
    // example "p\nq" becomes "p\n    q".
    return o.toString().replace("\n", "\n    ");
  }
}
