package com.here.platform.cli.aaa.group.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/** A page of plans, with a pageToken for retrieving the next page. */
@JsonPropertyOrder({
  AttachedUnscopedPlanPageWithToken.JSON_PROPERTY_TOTAL,
  AttachedUnscopedPlanPageWithToken.JSON_PROPERTY_PAGE_TOKEN,
  AttachedUnscopedPlanPageWithToken.JSON_PROPERTY_ITEMS
})
@JsonTypeName("AttachedUnscopedPlanPageWithToken")
public class AttachedUnscopedPlanPageWithToken {
  public static final String JSON_PROPERTY_TOTAL = "total";
  private Integer total;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_ITEMS = "items";
  private List<AttachedUnscopedPlan> items = null;

  public AttachedUnscopedPlanPageWithToken() {}

  public AttachedUnscopedPlanPageWithToken total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Total number of plans.
   *
   * @return total
   */
  @Nullable
  @ApiModelProperty(value = "Total number of plans.")
  @JsonProperty(JSON_PROPERTY_TOTAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTotal() {
    return total;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public AttachedUnscopedPlanPageWithToken pageToken(String pageToken) {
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

  public AttachedUnscopedPlanPageWithToken items(List<AttachedUnscopedPlan> items) {
    this.items = items;
    return this;
  }

  public AttachedUnscopedPlanPageWithToken addItemsItem(AttachedUnscopedPlan itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * The plans of this page.
   *
   * @return items
   */
  @Nullable
  @ApiModelProperty(value = "The plans of this page.")
  @JsonProperty(JSON_PROPERTY_ITEMS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<AttachedUnscopedPlan> getItems() {
    return items;
  }

  public void setItems(List<AttachedUnscopedPlan> items) {
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AttachedUnscopedPlanPageWithToken attachedUnscopedPlanPageWithToken = (AttachedUnscopedPlanPageWithToken) o;
    return Objects.equals(this.total, attachedUnscopedPlanPageWithToken.total)
        && Objects.equals(this.pageToken, attachedUnscopedPlanPageWithToken.pageToken)
        && Objects.equals(this.items, attachedUnscopedPlanPageWithToken.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(total, pageToken, items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AttachedUnscopedPlanPageWithToken {\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
