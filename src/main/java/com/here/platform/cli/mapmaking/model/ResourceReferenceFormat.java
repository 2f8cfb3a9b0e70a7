/*
 * Holds one optional format string for JSON exchange. The fluent format method and the setter
 * write the same field, and equals, hashCode and toString all read it, so two instances with the
 * same format are equal, including when both are null.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Format of a resource that an operation reads or writes.
 */
@JsonPropertyOrder({
  ResourceReferenceFormat.JSON_PROPERTY_FORMAT
})
@JsonTypeName("ResourceReferenceFormat")
public class ResourceReferenceFormat {
  public static final String JSON_PROPERTY_FORMAT = "format";
  private String format;

  public ResourceReferenceFormat() {
  }

  // Returns this, so the call can be chained after the constructor.
  public ResourceReferenceFormat format(String format) {
    this.format = format;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_FORMAT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof keeps a subclass instance from ever equaling
    // an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceReferenceFormat resourceReferenceFormat = (ResourceReferenceFormat) o;
    return Objects.equals(this.format, resourceReferenceFormat.format);
  }

  @Override
  public int hashCode() {
    return Objects.hash(format);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceReferenceFormat {\n");
    sb.append("    format: ").append(toIndentedString(format)).append("\n");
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
    // Indents every line after the first by four spaces, so "a\nb" becomes "a\n    b" and nested
    // output lines up under its field label.
    return o.toString().replace("\n", "\n    ");
  }
}
