/*
 * Carries only the paging fields of a listing: total, pageToken and count, with no item list.
 * Jackson writes them in that order and maps each one through the annotated getter and the plain
 * setter. The chaining methods set a field and return this, so a page can be built in one
 * expression. equals, hashCode and toString use all three fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** The paging part of a page: its total and the pageToken for the next page. */
@JsonPropertyOrder({
  PageWToken.JSON_PROPERTY_TOTAL,
  PageWToken.JSON_PROPERTY_PAGE_TOKEN,
  PageWToken.JSON_PROPERTY_COUNT
})
@JsonTypeName("PageWToken")
public class PageWToken {
  public static final String JSON_PROPERTY_TOTAL = "total";
  // Boxed Integer, so an absent total stays null instead of 0; callers that unbox it must check
  // for null first.
  private Integer total;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_COUNT = "count";
  // Also boxed. Nothing here ties count to total, so both values are kept exactly as received or
  // set.
  private Integer count;

  public PageWToken() {}

  // Returns this for chaining, for example new PageWToken().total(10).count(5).pageToken(t).
  public PageWToken total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Total entities
   *
   * @return total
   */
  @Nullable
  @ApiModelProperty(value = "Total entities")
  @JsonProperty(JSON_PROPERTY_TOTAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public PageWToken pageToken(String pageToken) {
    this.pageToken = pageToken;
    return this;
  }

  /**
   * The pageToken used to retrieve the next page of entities
   *
   * @return pageToken
   */
  @Nullable
  @ApiModelProperty(value = "The pageToken used to retrieve the next page of entities")
  @JsonProperty(JSON_PROPERTY_PAGE_TOKEN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPageToken() {
    return pageToken;
  }

  public void setPageToken(String pageToken) {
    this.pageToken = pageToken;
  }

  public PageWToken count(Integer count) {
    this.count = count;
    return this;
  }

  /**
   * number of items returned
   *
   * @return count
   */
  @Nullable
  @ApiModelProperty(value = "number of items returned")
  @JsonProperty(JSON_PROPERTY_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Rejects null and any other class, including subclasses, before the cast below.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PageWToken pageWToken = (PageWToken) o;
    // Objects.equals treats two nulls as equal, so two PageWToken instances with no fields set are
    // equal.
    return Objects.equals(this.total, pageWToken.total)
        && Objects.equals(this.pageToken, pageWToken.pageToken)
        && Objects.equals(this.count, pageWToken.count);
  }

  @Override
  public int hashCode() {
    return Objects.hash(total, pageToken, count);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PageWToken {\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
    sb.append("    pageToken: ").append(toIndentedString(pageToken)).append("\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // For an Integer the text has no newline and comes back unchanged; only a pageToken that
    // contains newlines would be indented.
    return o.toString().replace("\n", "\n    ");
  }
}
