/*
 * Models one page of a paged listing of cross-realm trusts, which Jackson maps to a JSON object
 * whose keys are written as total, pageToken, items. Values reach the fields through chaining
 * methods that return this or through void setters, and the getters carry the JSON names and allow
 * null. The items list is only created on demand, and equals, hashCode and toString all cover the
 * three fields.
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

/** A page of cross-realm trusts, with a pageToken for retrieving the next page. */
@JsonPropertyOrder({
  // Each name comes from a constant below, so the order list and the property mappings cannot
  // drift apart.
  CrossRealmTrustListWithPageToken.JSON_PROPERTY_TOTAL,
  CrossRealmTrustListWithPageToken.JSON_PROPERTY_PAGE_TOKEN,
  CrossRealmTrustListWithPageToken.JSON_PROPERTY_ITEMS
})
@JsonTypeName("CrossRealmTrustListWithPageToken")
public class CrossRealmTrustListWithPageToken {
  public static final String JSON_PROPERTY_TOTAL = "total";
  // Boxed Integer, so an absent total stays null instead of becoming zero.
  private Integer total;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null until set or first added to, keeping an omitted list distinct from an empty one.
  private List<CrossRealmTrust> items = null;

  public CrossRealmTrustListWithPageToken() {}

  public CrossRealmTrustListWithPageToken total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Total number of trusts.
   *
   * @return total
   */
  @Nullable
  @ApiModelProperty(value = "Total number of trusts.")
  @JsonProperty(JSON_PROPERTY_TOTAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  // The token is stored as given; an empty or null value is not treated specially here.
  public CrossRealmTrustListWithPageToken pageToken(String pageToken) {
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

  // Keeps the given list itself, so changes the caller makes later are seen by this page and by
  // its equals and hashCode.
  public CrossRealmTrustListWithPageToken items(List<CrossRealmTrust> items) {
    this.items = items;
    return this;
  }

  // Creates an ArrayList if none is held yet, then appends the trust, even when it is null or a
  // duplicate.
  public CrossRealmTrustListWithPageToken addItemsItem(CrossRealmTrust itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The trusts of this page.
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "The trusts of this page.")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<CrossRealmTrust> getItems() {
    return items;
  }

  public void setItems(List<CrossRealmTrust> items) {
    this.items = items;
  }

  // Requires the exact same class and equal values for total, pageToken and the items list
  // compared in order.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CrossRealmTrustListWithPageToken crossRealmTrustListWithPageToken = (CrossRealmTrustListWithPageToken) o;
    return Objects.equals(this.total, crossRealmTrustListWithPageToken.total)
        && Objects.equals(this.pageToken, crossRealmTrustListWithPageToken.pageToken)
        && Objects.equals(this.items, crossRealmTrustListWithPageToken.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(total, pageToken, items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CrossRealmTrustListWithPageToken {\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
    sb.append("    pageToken: ").append(toIndentedString(pageToken)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Keeps multi-line element text inside the printed items list nested under the items label
    // rather than at the left margin.
    return o.toString().replace("\n", "\n    ");
  }
}
