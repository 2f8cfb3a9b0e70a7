/*
 * Models one downloadable variant of a schema as an id and a URL, read and written by Jackson
 * through the annotated getters. The fluent methods return this for chaining, and the setters
 * assign in place. equals and hashCode compare both fields, and toString prints them one per line.
 */
package com.here.platform.cli.artifact.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A downloadable variant of a schema, such as its data store bundle.
 */
@JsonPropertyOrder({
  Variant.JSON_PROPERTY_ID,
  Variant.JSON_PROPERTY_URL
})
@JsonTypeName("Variant")
public class Variant {
  public static final String JSON_PROPERTY_ID = "id";
  private String id;

  public static final String JSON_PROPERTY_URL = "url";
  // Kept as text; nothing here checks that it is a valid URL.
  private String url;

  public Variant() {
  }

  public Variant id(String id) {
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

  public Variant url(String url) {
    this.url = url;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_URL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null or an object of another class is never equal, so a subclass instance never matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Variant variant = (Variant) o;
    // Two variants with the same id but different URLs are not equal.
    return Objects.equals(this.id, variant.id) &&
        Objects.equals(this.url, variant.url);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields as equals.
    return Objects.hash(id, url);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Variant {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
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
    // For example "x\ny" becomes "x\n    y"; a null field prints as "null".
    return o.toString().replace("\n", "\n    ");
  }
}
