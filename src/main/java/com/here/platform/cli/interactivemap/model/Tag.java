/*
 * Pairs a tag id with a Long version, which Jackson maps to the JSON keys id and version. Both
 * fields start null and are set through setters or through the chaining methods id and version,
 * which return this. equals, hashCode and toString are built from the same two fields.
 */
package com.here.platform.cli.interactivemap.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A tag of a layer version.
 */
@JsonPropertyOrder({
  Tag.JSON_PROPERTY_ID,
  Tag.JSON_PROPERTY_VERSION
})
@JsonTypeName("Tag")
public class Tag {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_VERSION = "version";
  // Long holds versions beyond the int range, and the field stays null when the JSON has no
  // version key.
  private Long version;

  public Tag() {
  }

  public Tag id(String id) {
    this.id = id;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  // Takes a boxed Long, so a literal needs the L suffix: version(3L) compiles but version(3) does
  // not, because an int does not box to Long.
  public Tag version(Long version) {
    this.version = version;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Long getVersion() {
    return version;
  }

  public void setVersion(Long version) {
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Tag tag = (Tag) o;
    // Versions compare by value through Long.equals, so two tags with id "t" and version 5L are
    // equal however each Long was created.
    return Objects.equals(this.id, tag.id) &&
        Objects.equals(this.version, tag.version);
  }

  @Override
  public int hashCode() {
    // Objects.hash(id, version) folds both fields into one int the same way on every call,
    // matching the fields that equals checks.
    return Objects.hash(id, version);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Tag {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
