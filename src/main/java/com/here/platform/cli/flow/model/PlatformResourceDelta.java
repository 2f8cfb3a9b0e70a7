/*
 * Records one changed value in a resource: a path string plus the value before and after the
 * change. Old and new values are typed Object, so Jackson fills them with whatever JSON shape
 * arrives, such as maps, lists, strings or numbers. Equality, hashing and printing then rely on
 * those objects' own equals, hashCode and toString. Fields are filled by the setters the mapper
 * calls after the no-argument constructor, or by fluent methods that return the instance.
 */
package com.here.platform.cli.flow.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  PlatformResourceDelta.JSON_PROPERTY_PATH,
  PlatformResourceDelta.JSON_PROPERTY_OLD_VALUE,
  PlatformResourceDelta.JSON_PROPERTY_NEW_VALUE
})
@JsonTypeName("PlatformResourceDelta")
public class PlatformResourceDelta {
  public static final String JSON_PROPERTY_PATH = "path";
  private String path;

  public static final String JSON_PROPERTY_OLD_VALUE = "oldValue";
  // Left null when unset; nothing requires it to differ from newValue, and both may be null.
  private Object oldValue;

  public static final String JSON_PROPERTY_NEW_VALUE = "newValue";
  private Object newValue;

  public PlatformResourceDelta() {
  }

  public PlatformResourceDelta path(String path) {
    this.path = path;
    return this;
  }

  /**
   * Get path
   * @return path
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PATH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPath() {
    return path;
  }


  public void setPath(String path) {
    this.path = path;
  }


  // Fluent methods chain, e.g. new PlatformResourceDelta().path(p).oldValue(a).newValue(b), each
  // step returning the same object.
  public PlatformResourceDelta oldValue(Object oldValue) {
    this.oldValue = oldValue;
    return this;
  }

  /**
   * Get oldValue
   * @return oldValue
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_OLD_VALUE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Object getOldValue() {
    return oldValue;
  }


  public void setOldValue(Object oldValue) {
    this.oldValue = oldValue;
  }


  public PlatformResourceDelta newValue(Object newValue) {
    this.newValue = newValue;
    return this;
  }

  /**
   * Get newValue
   * @return newValue
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NEW_VALUE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Object getNewValue() {
    return newValue;
  }


  public void setNewValue(Object newValue) {
    this.newValue = newValue;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlatformResourceDelta platformResourceDelta = (PlatformResourceDelta) o;
    // All three fields must match; because the values are Object, two maps with the same entries
    // compare equal, while Integer 1 and Long 1 do not.
    return Objects.equals(this.path, platformResourceDelta.path) &&
        Objects.equals(this.oldValue, platformResourceDelta.oldValue) &&
        Objects.equals(this.newValue, platformResourceDelta.newValue);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields equals compares, so deltas that are equal also share a hash
    // code.
    return Objects.hash(path, oldValue, newValue);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PlatformResourceDelta {\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    oldValue: ").append(toIndentedString(oldValue)).append("\n");
    sb.append("    newValue: ").append(toIndentedString(newValue)).append("\n");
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
    // Nested values such as maps print through their own toString, with any inner line breaks
    // shifted four spaces right.
    return o.toString().replace("\n", "\n    ");
  }

}
