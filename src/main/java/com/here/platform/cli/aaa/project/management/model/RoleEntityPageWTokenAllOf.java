/*
 * Holds only the list of role entities, serialized under the JSON key data and typed by Jackson as
 * RoleEntityPageWToken_allOf. The list can be replaced with data or setData or extended with
 * addDataItem, and equality, hashing and the printed form depend on that list alone.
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

/** RoleEntityPageWTokenAllOf */
@JsonPropertyOrder({RoleEntityPageWTokenAllOf.JSON_PROPERTY_DATA})
@JsonTypeName("RoleEntityPageWToken_allOf")
public class RoleEntityPageWTokenAllOf {

  public static final String JSON_PROPERTY_DATA = "data";
  // Null until a list is assigned or the first item is added, so getData can return null rather
  // than an empty list.
  private List<RoleEntity> data = null;

  public RoleEntityPageWTokenAllOf() {}

  // Stores the caller's list reference as is and returns this for chaining; null clears the list.
  public RoleEntityPageWTokenAllOf data(List<RoleEntity> data) {
    this.data = data;
    return this;
  }

  // Lazily creates an ArrayList on the first call; later calls append to the list already held,
  // including one that was assigned through data or setData.
  public RoleEntityPageWTokenAllOf addDataItem(RoleEntity dataItem) {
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
    // Uses getClass, so a subclass instance never compares equal, even when it holds the same
    // list.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoleEntityPageWTokenAllOf roleEntityPageWTokenAllOf = (RoleEntityPageWTokenAllOf) o;
    // Equality reduces to list equality: both null is equal, while null versus an empty list is
    // not.
    return Objects.equals(this.data, roleEntityPageWTokenAllOf.data);
  }

  @Override
  public int hashCode() {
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
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each line after the first, so a nested "x\ny" prints as "x\n    y" beneath its
    // label.
    return o.toString().replace("\n", "\n    ");
  }
}
