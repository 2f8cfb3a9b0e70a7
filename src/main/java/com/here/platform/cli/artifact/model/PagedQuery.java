/*
 * Holds the paging parameters of a list request or response: a from string, a limit, an order and
 * a sort, written to JSON in that order. Each field is nullable and is set either by a fluent
 * method that returns this or by a plain setter, and Jackson reads it back through the annotated
 * getter. ListArtifactsResponse and ListSchemasResponse embed an instance as their page property,
 * and their toString methods indent its printed form one level.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Paging of a list response: the start token, page size and sort order.
 */
@JsonPropertyOrder({
  // Fixes the JSON property order; the nesting indentation in the list responses depends only on
  // toString, not on this.
  PagedQuery.JSON_PROPERTY_FROM,
  PagedQuery.JSON_PROPERTY_LIMIT,
  PagedQuery.JSON_PROPERTY_ORDER,
  PagedQuery.JSON_PROPERTY_SORT
})
@JsonTypeName("PagedQuery")
public class PagedQuery {
  public static final String JSON_PROPERTY_FROM = "from";
  // Null until set by from() or setFrom; nothing here checks its format.
  private String from;

  public static final String JSON_PROPERTY_LIMIT = "limit";
  // A boxed Long, so null can stand for no limit given, and a value beyond the int range still
  // fits.
  private Long limit;

  public static final String JSON_PROPERTY_ORDER = "order";
  private String order;

  public static final String JSON_PROPERTY_SORT = "sort";
  private String sort;

  public PagedQuery() {
  }

  public PagedQuery from(String from) {
    this.from = from;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_FROM)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFrom() {
    return from;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  // A zero or negative limit is stored as given, because nothing here checks the range.
  public PagedQuery limit(Long limit) {
    this.limit = limit;
    return this;
  }

  // Returns null rather than 0 when unset, so callers unboxing into a long must check for null
  // first.
  @Nullable
  @JsonProperty(JSON_PROPERTY_LIMIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getLimit() {
    return limit;
  }

  public void setLimit(Long limit) {
    this.limit = limit;
  }

  public PagedQuery order(String order) {
    this.order = order;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ORDER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getOrder() {
    return order;
  }

  public void setOrder(String order) {
    this.order = order;
  }

  public PagedQuery sort(String sort) {
    this.sort = sort;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getSort() {
    return sort;
  }

  public void setSort(String sort) {
    this.sort = sort;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PagedQuery pagedQuery = (PagedQuery) o;
    // Compares limit with Long.equals, so Long.valueOf(20) and another Long 20 match regardless of
    // object identity.
    return Objects.equals(this.from, pagedQuery.from) &&
        Objects.equals(this.limit, pagedQuery.limit) &&
        Objects.equals(this.order, pagedQuery.order) &&
        Objects.equals(this.sort, pagedQuery.sort);
  }

  @Override
  public int hashCode() {
    // The same four fields go into the hash as into equals, keeping the equals and hashCode
    // contract.
    return Objects.hash(from, limit, order, sort);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PagedQuery {\n");
    sb.append("    from: ").append(toIndentedString(from)).append("\n");
    // A Long prints as its decimal text, so a limit of 20 appears as "limit: 20".
    sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
    sb.append("    order: ").append(toIndentedString(order)).append("\n");
    sb.append("    sort: ").append(toIndentedString(sort)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Every one of these fields prints on a single line, so this method only changes output for
    // values that contain line breaks.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
