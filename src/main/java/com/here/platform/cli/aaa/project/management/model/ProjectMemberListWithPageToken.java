/*
 * Wraps one page of ProjectMember objects with a total count and a token for the next page.
 * Jackson writes the JSON keys in the order total, pageToken, items. Values are set either through
 * fluent methods that return this, for chaining, or through standard setters used in binding. All
 * three fields feed equals, hashCode and toString.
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

/** A page of project members, with a pageToken for retrieving the next page. */
@JsonPropertyOrder({
  // Controls the order of keys in written JSON.
  ProjectMemberListWithPageToken.JSON_PROPERTY_TOTAL,
  ProjectMemberListWithPageToken.JSON_PROPERTY_PAGE_TOKEN,
  ProjectMemberListWithPageToken.JSON_PROPERTY_ITEMS
})
@JsonTypeName("ProjectMemberListWithPageToken")
public class ProjectMemberListWithPageToken {
  public static final String JSON_PROPERTY_TOTAL = "total";
  // Nullable boxed count, stored as given; it can disagree with the size of the items list without
  // any check here.
  private Integer total;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_ITEMS = "items";
  // Null until assigned or first added to, so getItems may return null on a page built without
  // items.
  private List<ProjectMember> items = null;

  public ProjectMemberListWithPageToken() {}

  public ProjectMemberListWithPageToken total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Total number of members.
   *
   * @return total
   */
  @Nullable
  @ApiModelProperty(value = "Total number of members.")
  @JsonProperty(JSON_PROPERTY_TOTAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public ProjectMemberListWithPageToken pageToken(String pageToken) {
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

  // Keeps the given list by reference instead of copying it, so later appends through this page
  // also alter the caller's list.
  public ProjectMemberListWithPageToken items(List<ProjectMember> items) {
    this.items = items;
    return this;
  }

  // On the first call this creates an ArrayList, then appends; members are kept in call order and
  // the same member can be added twice.
  public ProjectMemberListWithPageToken addItemsItem(ProjectMember itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The members of this page.
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "The members of this page.")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ProjectMember> getItems() {
    return items;
  }

  public void setItems(List<ProjectMember> items) {
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // Returns false for null and for any object whose runtime class differs, subclasses
      // included.
      return false;
    }
    ProjectMemberListWithPageToken projectMemberListWithPageToken = (ProjectMemberListWithPageToken) o;
    // Each field is compared with Objects.equals; the items lists compare member by member in
    // order, using ProjectMember.equals.
    return Objects.equals(this.total, projectMemberListWithPageToken.total)
        && Objects.equals(this.pageToken, projectMemberListWithPageToken.pageToken)
        && Objects.equals(this.items, projectMemberListWithPageToken.items);
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals, so equal pages yield equal hashes.
    return Objects.hash(total, pageToken, items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectMemberListWithPageToken {\n");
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
    // Each ProjectMember in items prints across several lines, and this replace pushes those lines
    // four extra spaces right, so they nest visibly under the items key.
    return o.toString().replace("\n", "\n    ");
  }
}
