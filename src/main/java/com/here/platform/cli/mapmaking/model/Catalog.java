/*
 * Holds two optional strings, hrn and name, which Jackson maps to the JSON keys hrn and name, and
 * serves as the element type of the BaseMapsListResponse items. Fields are set through setters or
 * through the chaining methods hrn and name. equals and hashCode use both fields, and toString
 * prints them on separate lines.
 */
package com.here.platform.cli.mapmaking.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * A base map catalog.
 */
@JsonPropertyOrder({
  Catalog.JSON_PROPERTY_HRN,
  Catalog.JSON_PROPERTY_NAME
})
@JsonTypeName("Catalog")
public class Catalog {
  public static final String JSON_PROPERTY_HRN = "hrn";
  // Stored exactly as received; this class checks no format.
  private String hrn;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public Catalog() {
  }

  public Catalog hrn(String hrn) {
    this.hrn = hrn;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_HRN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHrn() {
    return hrn;
  }

  public void setHrn(String hrn) {
    this.hrn = hrn;
  }

  public Catalog name(String name) {
    this.name = name;
    return this;
  }

  @Nullable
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Catalog catalog = (Catalog) o;
    // Both strings must match exactly, case included, for two catalogs to be equal, so a catalog
    // with only hrn set never equals one that also has a name.
    return Objects.equals(this.hrn, catalog.hrn) &&
        Objects.equals(this.name, catalog.name);
  }

  @Override
  public int hashCode() {
    // Two catalogs with hrn "h" and name null always give the same hash, since Objects.hash counts
    // a null as 0.
    return Objects.hash(hrn, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Catalog {\n");
    sb.append("    hrn: ").append(toIndentedString(hrn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
