/*
 * Holds one page of Artifact items together with a next value and a PagedQuery of paging
 * parameters, as a JSON body that Jackson reads and writes through the annotated getters and the
 * plain setters. Code that builds an instance can chain the fluent methods, each of which sets one
 * field and returns the same object. The equals, hashCode and toString methods all cover the same
 * three fields, so two pages are equal exactly when their items, next and page are pairwise equal.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * One page of artifacts.
 */
@JsonPropertyOrder({
  // The order listed here fixes the order in which the three properties are written to JSON,
  // independent of the order of the fields or getters.
  ListArtifactsResponse.JSON_PROPERTY_ITEMS,
  ListArtifactsResponse.JSON_PROPERTY_NEXT,
  ListArtifactsResponse.JSON_PROPERTY_PAGE
})
@JsonTypeName("ListArtifactsResponse")
public class ListArtifactsResponse {
  public static final String JSON_PROPERTY_ITEMS = "items";
  // Keeps the reference handed to items() or setItems, so later changes to the caller's list show
  // through here; it stays null when the body has no items property.
  private List<Artifact> items;

  public static final String JSON_PROPERTY_NEXT = "next";
  private String next;

  public static final String JSON_PROPERTY_PAGE = "page";
  private PagedQuery page;

  public ListArtifactsResponse() {
  }

  // Returns this so calls chain, for example new
  // ListArtifactsResponse().items(list).next(n).page(p).
  public ListArtifactsResponse items(List<Artifact> items) {
    this.items = items;
    return this;
  }

  // With USE_DEFAULTS, whether a null or empty value is written is left to the class or mapper
  // default rather than decided for this property.
  @Nullable
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<Artifact> getItems() {
    return items;
  }

  public void setItems(List<Artifact> items) {
    this.items = items;
  }

  public ListArtifactsResponse next(String next) {
    this.next = next;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_NEXT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getNext() {
    return next;
  }

  public void setNext(String next) {
    this.next = next;
  }

  public ListArtifactsResponse page(PagedQuery page) {
    this.page = page;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PAGE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public PagedQuery getPage() {
    return page;
  }

  public void setPage(PagedQuery page) {
    this.page = page;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass is never equal to this
    // one, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListArtifactsResponse listArtifactsResponse = (ListArtifactsResponse) o;
    return Objects.equals(this.items, listArtifactsResponse.items) &&
        Objects.equals(this.next, listArtifactsResponse.next) &&
        Objects.equals(this.page, listArtifactsResponse.page);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items, next, page);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ListArtifactsResponse {\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    next: ").append(toIndentedString(next)).append("\n");
    sb.append("    page: ").append(toIndentedString(page)).append("\n");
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
    // For example, a nested PagedQuery printing "class PagedQuery {\n    from: a\n}" becomes
    // "class PagedQuery {\n        from: a\n    }", so its lines sit one level deeper than this
    // object's own fields.
    return o.toString().replace("\n", "\n    ");
  }
}
