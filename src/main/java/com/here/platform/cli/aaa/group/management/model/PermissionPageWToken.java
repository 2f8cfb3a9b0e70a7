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

/** A page of permissions, with a pageToken for retrieving the next page. */
@JsonPropertyOrder({
  PermissionPageWToken.JSON_PROPERTY_TOTAL,
  PermissionPageWToken.JSON_PROPERTY_PAGE_TOKEN,
  PermissionPageWToken.JSON_PROPERTY_COUNT,
  PermissionPageWToken.JSON_PROPERTY_DATA
})
@JsonTypeName("PermissionPageWToken")
public class PermissionPageWToken {
  public static final String JSON_PROPERTY_TOTAL = "total";
  private Integer total;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_COUNT = "count";
  private Integer count;

  public static final String JSON_PROPERTY_DATA = "data";
  private List<ActivePermission> data = null;

  public PermissionPageWToken() {}

  public PermissionPageWToken total(Integer total) {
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

  public PermissionPageWToken pageToken(String pageToken) {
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

  public PermissionPageWToken count(Integer count) {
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

  public PermissionPageWToken data(List<ActivePermission> data) {
    this.data = data;
    return this;
  }

  public PermissionPageWToken addDataItem(ActivePermission dataItem) {
    if (this.data == null) {
      this.data = new ArrayList<>();
    }
    this.data.add(dataItem);
    return this;
  }

  /**
   * The permissions of this page.
   *
   * @return data
   */
  @Nullable
  @ApiModelProperty(value = "The permissions of this page.")
  @JsonProperty(JSON_PROPERTY_DATA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<ActivePermission> getData() {
    return data;
  }

  public void setData(List<ActivePermission> data) {
    this.data = data;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PermissionPageWToken permissionPageWToken = (PermissionPageWToken) o;
    return Objects.equals(this.total, permissionPageWToken.total)
        && Objects.equals(this.pageToken, permissionPageWToken.pageToken)
        && Objects.equals(this.count, permissionPageWToken.count)
        && Objects.equals(this.data, permissionPageWToken.data);
  }

  @Override
  public int hashCode() {
    return Objects.hash(total, pageToken, count, data);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PermissionPageWToken {\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
    sb.append("    pageToken: ").append(toIndentedString(pageToken)).append("\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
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
