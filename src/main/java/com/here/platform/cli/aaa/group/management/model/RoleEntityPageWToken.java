/*
 * Holds one page of role entities from a paged listing, together with a total, the number of items
 * on this page and a token for asking for the next page. Jackson annotations on the getters map
 * these to and from JSON. The entity list can be built with the fluent data and addDataItem
 * methods or replaced with setData, while total, pageToken and count have getters only. equals,
 * hashCode and toString each cover all four fields, and toString indents nested values through
 * toIndentedString.
 */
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

/**
 * A page of results, with a pageToken for retrieving the next page.
 */
@JsonPropertyOrder({
  // Fixes the order in which Jackson writes the four keys, whatever the order of fields or
  // methods.
  RoleEntityPageWToken.JSON_PROPERTY_TOTAL,
  RoleEntityPageWToken.JSON_PROPERTY_PAGE_TOKEN,
  RoleEntityPageWToken.JSON_PROPERTY_COUNT,
  RoleEntityPageWToken.JSON_PROPERTY_DATA
})
@JsonTypeName("RoleEntityPageWToken")
public class RoleEntityPageWToken {
  // Each JSON_PROPERTY constant is the key used both in the property order list and in the
  // matching getter's @JsonProperty, so changing one constant renames the key in both places.
  public static final String JSON_PROPERTY_TOTAL = "total";
  private Integer total;

  public static final String JSON_PROPERTY_PAGE_TOKEN = "pageToken";
  private String pageToken;

  public static final String JSON_PROPERTY_COUNT = "count";
  private Integer count;

  public static final String JSON_PROPERTY_DATA = "data";
  // Starts as null rather than an empty list, so a page nobody filled has no list at all until
  // addDataItem or a setter supplies one.
  private List<RoleEntity> data = null;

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

  // Stores the given list itself, not a copy, and returns this for chaining; later addDataItem
  // calls append to that same list, so an unmodifiable list makes them throw.
  public RoleEntityPageWToken data(List<RoleEntity> data) {

    this.data = data;
    return this;
  }

  public RoleEntityPageWToken addDataItem(RoleEntity dataItem) {
    // The list is created only on the first add; once data is non-null the existing list is kept
    // and appended to.
    if (this.data == null) {
      this.data = new ArrayList<RoleEntity>();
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
    // Comparing getClass rather than using instanceof means a subclass instance never equals an
    // instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoleEntityPageWToken roleEntityPageWToken = (RoleEntityPageWToken) o;
    // Objects.equals treats two nulls as equal, but a null data list and an empty one are not
    // equal.
    return Objects.equals(this.total, roleEntityPageWToken.total)
        && Objects.equals(this.pageToken, roleEntityPageWToken.pageToken)
        && Objects.equals(this.count, roleEntityPageWToken.count)
        && Objects.equals(this.data, roleEntityPageWToken.data);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal pages get equal hash codes.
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
    // Adds four spaces after every newline so a multi-line value stays inside this object's block;
    // for example "a\nb" becomes "a\n    b", while the first line stays right after its label.
    return o.toString().replace("\n", "\n    ");
  }
}
