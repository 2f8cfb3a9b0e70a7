/*
 * Pairs a resource format with the value that locates the resource, written as the JSON keys
 * format and then value. The nested FormatEnum maps each format to its exact JSON string and back,
 * and value is another model object read with its own keys. Both fields are nullable and can be
 * set fluently or through setters, and both drive equals, hashCode and toString.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A resource of a map project, such as its live map catalog or an export.
 */
@JsonPropertyOrder({
  ProjectResource.JSON_PROPERTY_FORMAT,
  ProjectResource.JSON_PROPERTY_VALUE
})
@JsonTypeName("ProjectResource")
public class ProjectResource {
  /**
   * Format of the resource.
   */
  public enum FormatEnum {
    /**
     * The JSON strings differ in case from the constant names; for example S3GEOJSON is written as
     * s3GeoJson, and fromValue needs that exact text.
     */
    INPUT("input"),
    LIVEMAP("livemap"),
    S3GEOJSON("s3GeoJson"),
    S3GEOPARQUET("s3GeoParquet");

    private String value;

    FormatEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans the four constants in declaration order. null or any other text, such as LiveMap,
     * throws IllegalArgumentException, which fails reading the whole resource.
     */
    @JsonCreator
    public static FormatEnum fromValue(String value) {
      for (FormatEnum b : FormatEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_FORMAT = "format";
  private FormatEnum format;

  public static final String JSON_PROPERTY_VALUE = "value";
  private ResourceReferenceValue value;

  public ProjectResource() {
  }

  public ProjectResource format(FormatEnum format) {
    this.format = format;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_FORMAT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public FormatEnum getFormat() {
    return format;
  }

  public void setFormat(FormatEnum format) {
    this.format = format;
  }

  public ProjectResource value(ResourceReferenceValue value) {
    this.value = value;
    return this;
  }

  // This getValue returns the resource's value object, while FormatEnum.getValue returns a format
  // string; the two only share a name.
  @Nullable
  @JsonProperty(JSON_PROPERTY_VALUE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public ResourceReferenceValue getValue() {
    return value;
  }

  public void setValue(ResourceReferenceValue value) {
    this.value = value;
  }

  // Equal only for the same class with the same format constant and equal value objects. Enum
  // constants compare by identity, so format needs no deeper check.
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProjectResource projectResource = (ProjectResource) o;
    return Objects.equals(this.format, projectResource.format) &&
        Objects.equals(this.value, projectResource.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(format, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ProjectResource {\n");
    sb.append("    format: ").append(toIndentedString(format)).append("\n");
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
