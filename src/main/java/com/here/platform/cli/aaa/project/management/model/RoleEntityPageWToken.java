/*
 * Holds one page of role entities returned by a paged listing: the total, a token for fetching the
 * next page, the count on this page, and the entity list itself, serialized by Jackson under fixed
 * JSON names. The three numeric and token fields have only getters here, while the entity list can
 * be replaced wholesale with data or setData or grown one item at a time with addDataItem.
 * Equality, hashing and the printed form all cover the same four fields.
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

/**
 * Page of entities with page token
 */
@JsonPropertyOrder({
  // Fixes the JSON key order as total, pageToken, count, data, whatever order the fields are
  // declared in.
  RoleEntityPageWToken.JSON_PROPERTY_TOTAL,
  RoleEntityPageWToken.JSON_PROPERTY_PAGE_TOKEN,
  RoleEntityPageWToken.JSON_PROPERTY_COUNT,
  RoleEntityPageWToken.JSON_PROPERTY_DATA
})
@JsonTypeName("RoleEntityPageWToken")
public class RoleEntityPageWToken {

  public static final String JSON_PROPERTY_TOTAL = "total";
  private Integer total;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_COUNT = "count";
  private Integer count;

  public static final String JSON_PROPERTY_DATA = "data";
  // Starts as null rather than an empty list, so getData returns null until a list is assigned or
  // an item is added, keeping an absent list distinct from an empty one.
  private List<RoleEntity> data = null;

  public RoleEntityPageWToken() {}

  /**
   * Total entities
   *
   * @return total
   */
  @Nullable
  @ApiModelProperty(example = "10", value = "Total entities")
  @JsonProperty(JSON_PROPERTY_TOTAL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTotal() {
    return total;
  }

  /**
   * The pageToken used to retrieve the next page of entities
   *
   * @return pageToken
   */
  @Nullable
  @ApiModelProperty(
      example = "7afd7f8e94eb4844ba45",
      value = "The pageToken used to retrieve the next page of entities")
  @JsonProperty(JSON_PROPERTY_PAGE_TOKEN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getPageToken() {
    return pageToken;
  }

  /**
   * number of items returned
   *
   * @return count
   */
  @Nullable
  @ApiModelProperty(example = "2", value = "number of items returned")
  @JsonProperty(JSON_PROPERTY_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getCount() {
    return count;
  }

  // Keeps the caller's list reference itself, so later changes the caller makes to that list show
  // up here; passing null clears the list. Returns this so calls can be chained.
  public RoleEntityPageWToken data(List<RoleEntity> data) {
    this.data = data;
    return this;
  }

  // Creates the backing ArrayList only on the first add; after data or setData, items are appended
  // to whatever list was assigned there.
  public RoleEntityPageWToken addDataItem(RoleEntity dataItem) {
    if (this.data == null) {
      this.data = new ArrayList<>();
    }
    this.data.add(dataItem);
    return this;
  }

  /**
   * Get data
   *
   * @return data
   */
  @Nullable
  @ApiModelProperty(
      example =
          "[{\"entityHrn\":\"hrn:here:account::myrealm:user/HERE-64badba9-4242-4859-88d5-74563a8f0899\",\"entityType\":\"user\",\"info\":{\"userId\":\"HERE-64badba9-4242-4859-88d5-74563a8f0899\",\"userHrn\":\"hrn:here:account::myrealm:user/HERE-64badba9-4242-4859-88d5-74563a8f0899\",\"realm\":\"myrealm\",\"firstname\":\"John\",\"lastname\":\"Williams\",\"email\":\"john.williams@example.com\",\"state\":\"enabled\"}},{\"entityHrn\":\"hrn:here:account::myrealm:app/0123456789ABCDEFGHHIJKLM\",\"entityType\":\"app\",\"info\":{\"clientId\":\"0123456789ABCDEFGHHIJKLM\",\"clientHrn\":\"hrn:here:account::myrealm:app/0123456789ABCDEFGHHIJKLM\",\"realm\":\"myrealm\",\"name\":\"Some Application\",\"description\":\"Application for doing something.\",\"ownerId\":\"HERE-00000000-0000-0000-0000-000000000000\",\"ownerHrn\":\"hrn:here:account::myrealm:user/HERE-00000000-0000-0000-0000-000000000000\"}}]",
      value = "")
  @JsonProperty(JSON_PROPERTY_DATA)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<RoleEntity> getData() {
    return data;
  }

  public void setData(List<RoleEntity> data) {
    this.data = data;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means an instance of a subclass is never
    // equal to an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoleEntityPageWToken roleEntityPageWToken = (RoleEntityPageWToken) o;
    // Objects.equals makes each field comparison null-safe: two pages that both have null data are
    // equal, but a null list and an empty list are not.
    return Objects.equals(this.total, roleEntityPageWToken.total)
        && Objects.equals(this.pageToken, roleEntityPageWToken.pageToken)
        && Objects.equals(this.count, roleEntityPageWToken.count)
        && Objects.equals(this.data, roleEntityPageWToken.data);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the four fields that equals compares, so equal pages always produce equal
    // hash codes.
    return Objects.hash(total, pageToken, count, data);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class RoleEntityPageWToken {\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
    sb.append("    pageToken: ").append(toIndentedString(pageToken)).append("\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first of a nested value, so a value printing as "a\nb" becomes
    // "a\n    b" and stays nested under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
