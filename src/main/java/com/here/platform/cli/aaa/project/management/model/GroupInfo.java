/*
 * Holds a group's id and name as a JSON model, which Jackson writes in the order id then name.
 * Values can be set through the chaining methods, which return the same instance, or through the
 * plain setters. equals, hashCode and toString all read both fields.
 */
package com.here.platform.cli.aaa.project.management.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/** The group an entity grant is for. */
@JsonPropertyOrder({
  GroupInfo.JSON_PROPERTY_ID,
  GroupInfo.JSON_PROPERTY_NAME
})
@JsonTypeName("GroupInfo")
public class GroupInfo {
  // JSON key of the id. The property order and the getter's annotation both use it, so renaming it
  // changes the key in both places.
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public GroupInfo() {}

  // Sets id and returns this instance so calls can chain, for example new
  // GroupInfo().id(x).name(y).
  public GroupInfo id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The unique identifier of the group.
   *
   * @return id
   */
  @Nullable
  @ApiModelProperty(value = "The unique identifier of the group.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public GroupInfo name(String name) {
    this.name = name;
    return this;
  }

  /**
   * The name of the group.
   *
   * @return name
   */
  @Nullable
  @ApiModelProperty(value = "The name of the group.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so a subclass instance never equals a GroupInfo, even with
    // the same id and name.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GroupInfo groupInfo = (GroupInfo) o;
    return Objects.equals(this.id, groupInfo.id)
        && Objects.equals(this.name, groupInfo.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GroupInfo {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /** Convert the given object to string with each line indented by 4 spaces (except the first line). */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines so nested multi-line values line up under their field: "a\nb"
    // becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
