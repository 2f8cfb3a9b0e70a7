/*
 * Models a single data property holding a list of role entities, with the same JSON key, list
 * handling, equality and text form as the data part of RoleEntityPageWToken but without the paging
 * fields. Its Jackson type name is RoleEntityPageWToken_allOf. The list can be passed in whole
 * through data or setData, or grown one item at a time with addDataItem.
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

@JsonPropertyOrder({RoleEntityPageWTokenAllOf.JSON_PROPERTY_DATA})
@JsonTypeName("RoleEntityPageWToken_allOf")
public class RoleEntityPageWTokenAllOf {
  public static final String JSON_PROPERTY_DATA = "data";
  // Null until assigned or first appended to; in that state getData returns null, not an empty
  // list.
  private List<RoleEntity> data = null;

  // Keeps the caller's list reference and returns this, so a call such as new
  // RoleEntityPageWTokenAllOf().data(list) can be chained further.
  public RoleEntityPageWTokenAllOf data(List<RoleEntity> data) {

    this.data = data;
    return this;
  }

  public RoleEntityPageWTokenAllOf addDataItem(RoleEntity dataItem) {
    // An ArrayList is allocated only while data is still null; repeated calls append to the same
    // list and keep duplicates in insertion order.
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

  // Bean-style counterpart of data(list): same assignment of the caller's reference, but returns
  // nothing.
  public void setData(List<RoleEntity> data) {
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
    RoleEntityPageWTokenAllOf roleEntityPageWTokenAllOf = (RoleEntityPageWTokenAllOf) o;
    // With only one field, equality comes down to null-safe equality of the two lists, which
    // compares elements pairwise in order.
    return Objects.equals(this.data, roleEntityPageWTokenAllOf.data);
  }

  @Override
  public int hashCode() {
    // Hashes only data, matching the single field equals compares.
    return Objects.hash(data);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RoleEntityPageWTokenAllOf {\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   *
   * @param o Object to convert
   * @return String
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A value whose text is "x\ny" comes out as "x\n    y", so its second line sits four spaces
    // deeper inside the enclosing braces.
    return o.toString().replace("\n", "\n    ");
  }
}
