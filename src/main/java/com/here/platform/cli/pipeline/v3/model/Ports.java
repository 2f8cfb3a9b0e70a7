/*
 * Jackson model with a single nullable property, a CatalogPorts object under "catalogPorts". It is
 * filled by Jackson through setCatalogPorts or by chaining catalogPorts(...), which returns this.
 * equals and hashCode defer to CatalogPorts's own equality, and toString nests that object's text
 * one indent deeper.
 */
package com.here.platform.cli.pipeline.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@JsonPropertyOrder({
  Ports.JSON_PROPERTY_CATALOG_PORTS
})
@JsonTypeName("Ports")
public class Ports {
  public static final String JSON_PROPERTY_CATALOG_PORTS = "catalogPorts";
  // Null when the JSON has no "catalogPorts" key; no empty default object is created.
  private CatalogPorts catalogPorts;

  public Ports() {
  }

  public Ports catalogPorts(CatalogPorts catalogPorts) {
    this.catalogPorts = catalogPorts;
    return this;
  }

  /**
   * Get catalogPorts
   * @return catalogPorts
   **/
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CATALOG_PORTS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public CatalogPorts getCatalogPorts() {
    return catalogPorts;
  }


  public void setCatalogPorts(CatalogPorts catalogPorts) {
    this.catalogPorts = catalogPorts;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check means a subclass instance never equals a plain instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Ports ports = (Ports) o;
    // Two instances are equal exactly when their catalogPorts are equal by CatalogPorts.equals, or
    // both are null.
    return Objects.equals(this.catalogPorts, ports.catalogPorts);
  }

  @Override
  public int hashCode() {
    return Objects.hash(catalogPorts);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Ports {\n");
    sb.append("    catalogPorts: ").append(toIndentedString(catalogPorts)).append("\n");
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
    // Any multi-line CatalogPorts text gets four spaces after each newline so it sits inside this
    // block.
    return o.toString().replace("\n", "\n    ");
  }

}
