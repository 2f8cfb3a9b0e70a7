/*
 * Wraps a list of FlowResource items with four Integer numbers, offset, limit, count and total, as
 * a Jackson bean read from or written to JSON. Every field starts null and is filled by the
 * setters Jackson calls after the no-argument constructor, or by fluent methods that return the
 * same instance for chaining. Equals and hashCode take all five fields, so two result objects
 * match only when the items and every number agree.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Objects;

@JsonPropertyOrder({
  ResourceQueryResults.JSON_PROPERTY_ITEMS,
  ResourceQueryResults.JSON_PROPERTY_OFFSET,
  ResourceQueryResults.JSON_PROPERTY_LIMIT,
  ResourceQueryResults.JSON_PROPERTY_COUNT,
  ResourceQueryResults.JSON_PROPERTY_TOTAL
})
@JsonTypeName("ResourceQueryResults")
public class ResourceQueryResults {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null until assigned; an empty JSON array gives an empty list, while an absent key leaves null.
  private List<FlowResource> items = null;

  public static final String JSON_PROPERTY_OFFSET = "offset";
  // The four numbers are boxed Integers, so each can be null when its key is missing; unboxing one
  // into an int without a check throws NullPointerException.
  private Integer offset;

  public static final String JSON_PROPERTY_LIMIT = "limit";
  private Integer limit;

  public static final String JSON_PROPERTY_COUNT = "count";
  private Integer count;

  public static final String JSON_PROPERTY_TOTAL = "total";
  // No relation is enforced among offset, limit, count, total and the size of items; each value is
  // stored exactly as given.
  private Integer total;

  public ResourceQueryResults() {
  }

  public ResourceQueryResults items(List<FlowResource> items) {
    this.items = items;
    return this;
  }

  /**
   * Get items
   * @return items
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<FlowResource> getItems() {
    return items;
  }


  public void setItems(List<FlowResource> items) {
    this.items = items;
  }


  // Accepts any Integer, including null or a negative value, with no range check.
  public ResourceQueryResults offset(Integer offset) {
    this.offset = offset;
    return this;
  }

  /**
   * Get offset
   * @return offset
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_OFFSET)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getOffset() {
    return offset;
  }


  public void setOffset(Integer offset) {
    this.offset = offset;
  }


  public ResourceQueryResults limit(Integer limit) {
    this.limit = limit;
    return this;
  }

  /**
   * Get limit
   * @return limit
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_LIMIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getLimit() {
    return limit;
  }


  public void setLimit(Integer limit) {
    this.limit = limit;
  }


  public ResourceQueryResults count(Integer count) {
    this.count = count;
    return this;
  }

  /**
   * Get count
   * @return count
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getCount() {
    return count;
  }


  public void setCount(Integer count) {
    this.count = count;
  }


  public ResourceQueryResults total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Get total
   * @return total
   **/
  @javax.annotation.Nullable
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
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceQueryResults resourceQueryResults = (ResourceQueryResults) o;
    // Integer fields compare by value through Objects.equals, so an offset of 0 in both instances
    // matches, and null matches only null.
    return Objects.equals(this.items, resourceQueryResults.items) &&
        Objects.equals(this.offset, resourceQueryResults.offset) &&
        Objects.equals(this.limit, resourceQueryResults.limit) &&
        Objects.equals(this.count, resourceQueryResults.count) &&
        Objects.equals(this.total, resourceQueryResults.total);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields in the same order as equals, so equal results always produce the
    // same hash.
    return Objects.hash(items, offset, limit, count, total);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceQueryResults {\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    // Numbers print as their decimal text, e.g. offset: 20, or as null when unset.
    sb.append("    offset: ").append(toIndentedString(offset)).append("\n");
    sb.append("    limit: ").append(toIndentedString(limit)).append("\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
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
    // Integers never contain line breaks, so the four-space indent only affects multi-line text
    // coming from the items list.
    return o.toString().replace("\n", "\n    ");
  }

}
