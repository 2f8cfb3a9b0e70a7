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

/** A page of group members, with a pageToken for retrieving the next page. */
@JsonPropertyOrder({
  GroupMemberPageWToken.JSON_PROPERTY_TOTAL,
  GroupMemberPageWToken.JSON_PROPERTY_PAGE_TOKEN,
  GroupMemberPageWToken.JSON_PROPERTY_COUNT,
  GroupMemberPageWToken.JSON_PROPERTY_DATA
})
@JsonTypeName("GroupMemberPageWToken")
public class GroupMemberPageWToken {
  public static final String JSON_PROPERTY_TOTAL = "total";
  private Integer total;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_COUNT = "count";
  private Integer count;

  public static final String JSON_PROPERTY_DATA = "data";
  private List<GroupMember> data = null;

  public GroupMemberPageWToken() {}

  public GroupMemberPageWToken total(Integer total) {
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

  public GroupMemberPageWToken pageToken(String pageToken) {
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

  public GroupMemberPageWToken count(Integer count) {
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

  public GroupMemberPageWToken data(List<GroupMember> data) {
    this.data = data;
    return this;
  }

  public GroupMemberPageWToken addDataItem(GroupMember dataItem) {
    if (this.data == null) {
      this.data = new ArrayList<>();
    }
    this.data.add(dataItem);
    return this;
  }

  /**
   * The members of this page.
   *
   * @return data
   */
  @Nullable
  @ApiModelProperty(value = "The members of this page.")
  @JsonProperty(JSON_PROPERTY_DATA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<GroupMember> getData() {
    return data;
  }

  public void setData(List<GroupMember> data) {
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
    GroupMemberPageWToken groupMemberPageWToken = (GroupMemberPageWToken) o;
    return Objects.equals(this.total, groupMemberPageWToken.total)
        && Objects.equals(this.pageToken, groupMemberPageWToken.pageToken)
        && Objects.equals(this.count, groupMemberPageWToken.count)
        && Objects.equals(this.data, groupMemberPageWToken.data);
  }

  @Override
  public int hashCode() {
    return Objects.hash(total, pageToken, count, data);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GroupMemberPageWToken {\n");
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
