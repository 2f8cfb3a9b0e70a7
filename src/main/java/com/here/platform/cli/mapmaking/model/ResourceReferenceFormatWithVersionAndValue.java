/*
 * Carries a resource's format, numeric version and value for JSON, written in that property order;
 * all three fields are optional and start as null. The fluent methods and setters write them, and
 * the getters feed Jackson. Equals, hashCode and toString read all three, so any change to the
 * field set must touch each of them.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A resource that an operation run read or wrote, with its version.
 */
@JsonPropertyOrder({
  ResourceReferenceFormatWithVersionAndValue.JSON_PROPERTY_FORMAT,
  ResourceReferenceFormatWithVersionAndValue.JSON_PROPERTY_VERSION,
  ResourceReferenceFormatWithVersionAndValue.JSON_PROPERTY_VALUE
})
@JsonTypeName("ResourceReferenceFormatWithVersionAndValue")
public class ResourceReferenceFormatWithVersionAndValue {
  public static final String JSON_PROPERTY_FORMAT = "format";
  private String format;

  public static final String JSON_PROPERTY_VERSION = "version";
  // Boxed Long, so a missing version stays null instead of reading as zero.
  private Long version;

  public static final String JSON_PROPERTY_VALUE = "value";
  private ResourceReferenceValue value;

  public ResourceReferenceFormatWithVersionAndValue() {
  }

  public ResourceReferenceFormatWithVersionAndValue format(String format) {
    this.format = format;
    return this;
  }

  // USE_DEFAULTS leaves the choice of dropping a null format to the mapper's or class's inclusion
  // setting.
  @Nullable
  @JsonProperty(JSON_PROPERTY_FORMAT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public ResourceReferenceFormatWithVersionAndValue version(Long version) {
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

  // Keeps the given reference, so this instance shares the value object with the caller.
  public ResourceReferenceFormatWithVersionAndValue value(ResourceReferenceValue value) {
    this.value = value;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_VALUE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ResourceReferenceValue getValue() {
    return value;
  }

  public void setValue(ResourceReferenceValue value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceReferenceFormatWithVersionAndValue resourceReferenceFormatWithVersionAndValue = (ResourceReferenceFormatWithVersionAndValue) o;
    // Fields compare in order with Objects.equals, so two nulls match; the value field compares
    // through ResourceReferenceValue's own equals.
    return Objects.equals(this.format, resourceReferenceFormatWithVersionAndValue.format) &&
        Objects.equals(this.version, resourceReferenceFormatWithVersionAndValue.version) &&
        Objects.equals(this.value, resourceReferenceFormatWithVersionAndValue.value);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal instances hash alike.
    return Objects.hash(format, version, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceReferenceFormatWithVersionAndValue {\n");
    sb.append("    format: ").append(toIndentedString(format)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    // The value's own multi-line toString passes through toIndentedString, which shifts its inner
    // lines four spaces right under the "value:" label.
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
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
