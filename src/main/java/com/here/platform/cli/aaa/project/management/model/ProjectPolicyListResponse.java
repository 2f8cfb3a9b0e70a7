/*
 * Holds one page of ProjectPolicyResponse entries with a total and a token for fetching the next
 * page. Jackson reads and writes it as JSON, with the keys in the order total, pageToken, items.
 * State is three mutable fields, settable through chainable methods or plain setters. equals,
 * hashCode and toString all use those same fields.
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

/** A page of project policies, with a pageToken for retrieving the next page. */
@JsonPropertyOrder({
  // Serialized key order; unlisted properties would follow these.
  ProjectPolicyListResponse.JSON_PROPERTY_TOTAL,
  ProjectPolicyListResponse.JSON_PROPERTY_PAGE_TOKEN,
  ProjectPolicyListResponse.JSON_PROPERTY_ITEMS
})
@JsonTypeName("ProjectPolicyListResponse")
public class ProjectPolicyListResponse {
  public static final String JSON_PROPERTY_TOTAL = "total";
  // Boxed so that an absent total can be null; it is not derived from, or validated against, the
  // items list.
  private Integer total;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_ITEMS = "items";
  // Initially null; an empty list assigned later is not equal to this null under equals.
  private List<ProjectPolicyResponse> items = null;

  public ProjectPolicyListResponse() {}

  public ProjectPolicyListResponse total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Total number of policies.
   *
   * @return total
   */
  @Nullable
  @ApiModelProperty(value = "Total number of policies.")
  @JsonProperty(JSON_PROPERTY_TOTAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public ProjectPolicyListResponse pageToken(String pageToken) {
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

  // Assigns the caller's list directly, without a copy, so both sides share it.
  public ProjectPolicyListResponse items(List<ProjectPolicyResponse> items) {
    this.items = items;
    return this;
  }

  // Lazily creates the backing list, then appends in call order, with no duplicate check.
  public ProjectPolicyListResponse addItemsItem(ProjectPolicyResponse itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The policies of this page.
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "The policies of this page.")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ProjectPolicyResponse> getItems() {
    return items;
  }

  public void setItems(List<ProjectPolicyResponse> items) {
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // A null argument or one of a different runtime class, even a subclass, is unequal.
      return false;
    }
    ProjectPolicyListResponse projectPolicyListResponse = (ProjectPolicyListResponse) o;
    // Two pages match only if total, pageToken and the ordered items lists all match; a null total
    // and a total of 0 count as different.
    return Objects.equals(this.total, projectPolicyListResponse.total)
        && Objects.equals(this.pageToken, projectPolicyListResponse.pageToken)
        && Objects.equals(this.items, projectPolicyListResponse.items);
  }

  @Override
  public int hashCode() {
    // Hashes the three fields used by equals, preserving the equal-objects, equal-hashes rule.
    return Objects.hash(total, pageToken, items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectPolicyListResponse {\n");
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
    // Replaces each line break with a line break plus four spaces, so multi-line values nest under
    // their key; "m\nn" becomes "m\n    n".
    return o.toString().replace("\n", "\n    ");
  }
}
